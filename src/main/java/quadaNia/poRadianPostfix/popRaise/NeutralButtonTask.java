/*
 * On the UI thread, makes sure the shared dialog builder exists and sets its neutral button to the
 * given text, with a NeutralButtonClickListener.
 */
package quadaNia.poRadianPostfix.popRaise;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class NeutralButtonTask
implements Runnable
{

    NeutralButtonTask(String text)
    {
        this.text = text;
    }

    public void run()
    {
        chainTaskLase.ensureDialogBuilder();
        Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode("") + text);
        // The button goes on the shared builder, so it applies to the dialog that builder creates
        // next.
        chainTaskLase.dialogBuilder.setNeutralButton(text, new NeutralButtonClickListener(this));
    }

    final String text;
}
