/*
 * Declares the callbacks a subclass supplies: an argument-free onInit plus handlers given the
 * Activity on resume, pause and destroy.
 */
package quadaNia.concFaDisk.hooks;

import android.app.Activity;

public abstract class ActivityHook {
    private static String tag = "quadaNia.concFaDisk.zrmvj.fyn4tmhf8g";
    public abstract void onInit();
    public abstract void onResume(Activity activity);
    public abstract void onPause(Activity activity);
    public abstract void onDestroyed(Activity activity);
}
