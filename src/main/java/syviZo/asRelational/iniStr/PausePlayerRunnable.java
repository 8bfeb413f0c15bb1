/*
 * Pauses the player held by the shared funProRes instance, then hides the player, its overlay and
 * each of its children.
 */
package syviZo.asRelational.iniStr;

import static android.view.View.GONE;

import android.util.Log;

import quadaNia.concFaDisk.strings.StringDecoder;
import quadaNia.poRadianPostfix.popRaise.parameterRec;

class PausePlayerRunnable implements Runnable {
    PausePlayerRunnable(funProRes owner) {
        this.owner = owner;
    }

    public void run() {
        // Without an overlay, nothing is paused or hidden.
        if( funProRes.instance.overlay == null )
            return;

        parameterRec.optionOverrideRais();
        Log.e(funProRes.TAG, StringDecoder.decode(""));

        // Focus loss is reported before the pause, and hiding happens only after the player is
        // paused.
        funProRes.instance.unityPlayer.windowFocusChanged(false);
        funProRes.instance.unityPlayer.pause();
        funProRes.instance.unityPlayer.setVisibility(GONE);
        funProRes.instance.overlay.setVisibility(GONE);
        for (int i = 0; i < funProRes.instance.unityPlayer.getChildCount(); i++) {
            funProRes.instance.unityPlayer.getChildAt(i).setVisibility(GONE);
        }
    }

    final funProRes owner;

}
