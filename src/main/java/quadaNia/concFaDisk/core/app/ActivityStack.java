package quadaNia.concFaDisk.core.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.Stack;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

/**
 * Manage all of the Android Activitics
 * 
 * @member activityStack activityStack Stack<Activity> the activity stack
 */
public final class ActivityStack {

    ActivityStack() {
    }
    private static Stack<Activity> activityStack = new Stack<Activity>();
    /** 退出监听器 */
    private Set<AppExitListener> exitListeners = new LinkedHashSet<AppExitListener>();

    /**
     * Global access point
     * 
     * @return The only static instance
     */
    public static ActivityStack getInstance() {
        return ActivityStackHolder.INSTANCE;
    }

    /**
     * @return Current stack's size
     */
    public int size() {
        return activityStack.size();
    }

    /**
     * Add the activity to the top of the Stack
     * 
     * @param activity The activity to add, ignored if null
     */
    public void push(Activity activity) {
        assert activityStack != null;
        if (null != activity)
            activityStack.add(activity);
    }

    /**
     * Remove specified activity from the Stack
     * 
     * @param activity The activity to be removed
     */
    public void remove(Activity activity) {
        assert activityStack != null;
        if (null != activity)
            activityStack.remove(activity);
    }

    /**
     * Get current activity (the last Element in Stack)
     * 
     * @return Activity the top activity, or null if the Stack is empty
     */
    public Activity getTopActivity() {
        assert activityStack != null;
        if (true == activityStack.isEmpty())
            return null;
        else
            return activityStack.lastElement();
    }

    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (true == activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finish the current activity (the last Element in Stack) and remove it from Stack, does nothing if the Stack is empty
     */
    public void finishTop() {
        finish(getTopActivity());
    }

    /**
     * Finish specified activity and remove it from Stack, does nothing if activity is null
     * 
     * @param activity The activity to be finished and removed
     */
    public void finish(Activity activity) {
        if (null != activity) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Kill all of the same class activities
     * 
     * @param cls the same class type
     */
    public void finishAllOfClass(Class<?> cls) {
        // iterate over a copy, finish() removes from the stack
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (true == activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /**
     * 保持所有活动屏幕常亮
     */
    public void keepScreenOn() {
        try {
            for (Activity activity : activityStack) {
                activity.runOnUiThread(new KeepScreenOnTask(this, activity));
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void clearKeepScreenOn() {
        try {
            for (Activity activity : activityStack) {
                activity.runOnUiThread(new ClearScreenOnTask(this, activity));
            }
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Kill all activities except the same class(cls) activitiy
     * 
     * @param cls the remain class
     */
    public void finishAllExcept(Class<?> cls) {
        // iterate over a copy, finish() removes from the stack
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (false == activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    /** Finish all activities and clear the Stack */
    public void finishAll() {
        Logger.log(StringDecoder.decode("")); //$NON-NLS-2$

        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();

    }

    /**
     * Finish all activities and notify the exit listeners, exits the process if that fails
     */
    public void exitApp(Context context) {
        Logger.log(StringDecoder.decode(""));//$NON-NLS-2$
        try {
            finishAll();
            notifyExitListeners();
            Logger.log(StringDecoder.decode("")); //$NON-NLS-2$
        }
        catch (Exception error) {
            System.exit(-1);
            Logger.log(StringDecoder.decode("")); //$NON-NLS-2$
            error.printStackTrace();
        }
    }

    /**
     * 注册应用程序退出监听器
     * 
     * @param aEL 监听器
     */
    public void addExitListener(AppExitListener aEL) {
        exitListeners.add(aEL);
    }

    /**
     * 当应用程序退出时，通知监听器
     * 
     * @see AppExitListener
     */
    private void notifyExitListeners() {
        Logger.log(StringDecoder.decode("")); //$NON-NLS-2$
        for (AppExitListener aEL : exitListeners) {
            aEL.onAppExit();
        }
    }
}
