/*
 * Sets the text of the shared input view on the UI thread, and requires chainTaskLase.inputView to
 * already hold an EditText.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.widget.EditText;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class SetInputTextTask
implements Runnable
{

    SetInputTextTask(String text)
    {
        this.text = text;
    }

    public void run()
    {
        Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode("") + text);
        ((EditText)chainTaskLase.inputView).setText(text);
    }

    final String text;
}
