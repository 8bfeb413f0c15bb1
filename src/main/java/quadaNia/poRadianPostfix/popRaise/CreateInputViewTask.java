/*
 * Builds the shared single-line EditText on the UI thread if it does not exist yet, and attaches
 * it to the shared dialog builder.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.widget.EditText;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class CreateInputViewTask
implements Runnable
{

    CreateInputViewTask()
    {
    }

    public void run()
    {
        // The builder must exist before setView below, so it is ensured even when the input view
        // already exists.
        chainTaskLase.ensureDialogBuilder();
        if (chainTaskLase.inputView == null)
        {
            Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode(""));
            chainTaskLase.inputView = new EditText(instantiatedInfiniteOrd.getActivity());
            ((EditText)chainTaskLase.inputView).setSingleLine(true);
            chainTaskLase.dialogBuilder.setView(chainTaskLase.inputView);
        }
    }
}
