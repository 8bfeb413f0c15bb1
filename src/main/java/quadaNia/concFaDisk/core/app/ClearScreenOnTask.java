/*
 * Runnable that ActivityStack.clearKeepScreenOn posts to each activity's UI thread; it clears that
 * window's keep-screen-on flag so the screen can sleep.
 */
package quadaNia.concFaDisk.core.app;

import android.app.Activity;
import android.view.WindowManager;

class ClearScreenOnTask implements Runnable {

    final ActivityStack outer;
    final Activity activity;

    ClearScreenOnTask(ActivityStack activityStack, Activity activity) {
        outer = activityStack;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
