/*
 * Runnable that ActivityStack.keepScreenOn posts to each activity's UI thread, since window flags
 * are changed there; it adds the keep-screen-on flag.
 */
package quadaNia.concFaDisk.core.app;

import android.app.Activity;
import android.view.WindowManager;

class KeepScreenOnTask implements Runnable {

    final ActivityStack outer;
    final Activity activity;

    KeepScreenOnTask(ActivityStack activityStack, Activity activity) {
        outer = activityStack;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
