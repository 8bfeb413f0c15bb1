/*
 * Starts the activity named by packageName and className from the application context. That
 * context is not an activity, so FLAG_ACTIVITY_NEW_TASK is added to allow the start. The intent's
 * action and category come from decoded strings. Any exception, such as ActivityNotFoundException
 * for a missing component, is printed and dropped.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class LaunchComponentTask
implements Runnable
{

    LaunchComponentTask(String packageName, String className)
    {
        this.packageName = packageName;
        this.className = className;
    }

    public void run()
    {
        try
        {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            Context context = instantiatedInfiniteOrd.getActivity().getApplicationContext();
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.addCategory(StringDecoder.decode(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(packageName, className));
            context.startActivity(intent);
            return;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    final String packageName;
    final String className;
}
