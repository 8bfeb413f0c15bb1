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
        ClipboardManager clipboardmanager = (ClipboardManager)activity.getSystemService(StringDecoder.decode(""));
        String s = "";
        if (clipboardmanager.hasPrimaryClip())
        {
            CharSequence clipText = clipboardmanager.getPrimaryClip().getItemAt(0).getText();
            if (clipText != null)
            {
                s = clipText.toString();
            }
        }
        instantiatedInfiniteOrd.runOnGLThread(new ClipboardResultTask(this, s));
    }

    final Activity activity;
}
