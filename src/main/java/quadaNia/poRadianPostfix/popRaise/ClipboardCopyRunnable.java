/*
 * Puts the captured text on the system clipboard as a plain-text primary clip with a null label,
 * replacing the current primary clip.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;

import quadaNia.concFaDisk.text.StringDecoder;

final class ClipboardCopyRunnable implements Runnable {
    final Activity activity;
    final String text;

    ClipboardCopyRunnable(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        // Nothing here catches a failed lookup, so a null service makes the next line throw.
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(StringDecoder.decode(""));
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
