/*
 * Reads the text of the first item in the primary clip on whichever thread runs this task, then
 * passes that text to the GL thread in a ClipboardResultTask.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.content.ClipboardManager;

import quadaNia.concFaDisk.text.StringDecoder;

final class ClipboardReadTask
implements Runnable
{

    ClipboardReadTask(Activity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        // The system service is cast to ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager)activity.getSystemService(StringDecoder.decode(""));
        // Stays empty when there is no primary clip or its first item has no text, so the GL side
        // always gets a non-null string.
        String text = "";
        if (clipboard.hasPrimaryClip())
        {
            CharSequence clipText = clipboard.getPrimaryClip().getItemAt(0).getText();
            if (clipText != null)
            {
                text = clipText.toString();
            }
        }
        instantiatedInfiniteOrd.runOnGLThread(new ClipboardResultTask(this, text));
    }

    final Activity activity;
}
