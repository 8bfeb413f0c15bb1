package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.os.Vibrator;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class VibrateTask
implements Runnable
{

    VibrateTask(Activity activity, boolean flag)
    {
        this.activity = activity;
        repeat = flag;
    }

    public void run()
    {
        try
        {
            if (instantiatedInfiniteOrd.pendingVibration != null)
            {
                instantiatedInfiniteOrd.handler.removeCallbacks(instantiatedInfiniteOrd.pendingVibration);
            }
            if (instantiatedInfiniteOrd.patternTimes != null)
            {
                if (!instantiatedInfiniteOrd.patternClosed)
                {
                    instantiatedInfiniteOrd.patternTimes.add(Long.valueOf(instantiatedInfiniteOrd.firstOnTime));
                    instantiatedInfiniteOrd.patternTimes.add(Long.valueOf(0L));
                    instantiatedInfiniteOrd.patternClosed = true;
                }
                long al[] = new long[instantiatedInfiniteOrd.patternTimes.size()];
                instantiatedInfiniteOrd.patternDuration = 0L;
                int i = Math.max(instantiatedInfiniteOrd.repeatIndex, 0);
                for (int j = 0; j < instantiatedInfiniteOrd.patternTimes.size(); j++)
                {
                    al[j] = ((Long)instantiatedInfiniteOrd.patternTimes.get(j)).longValue();
                    instantiatedInfiniteOrd.patternDuration += (Long)instantiatedInfiniteOrd.patternTimes.get(j);
                }

                // The duration leaves out the entries before the repeat index, where a repeat starts again
                for (int k = 0; k < instantiatedInfiniteOrd.repeatIndex; k++)
                {
                    instantiatedInfiniteOrd.patternDuration -= al[k];
                }

                try
                {
                    Vibrator vibrator = (Vibrator)activity.getSystemService(StringDecoder.decode(""));
                    vibrator.cancel();
                    if (!repeat)
                    {
                        i = -1;
                    }
                    vibrator.vibrate(al, i);
                }
                catch (NullPointerException nullpointerexception)
                {
                    nullpointerexception.printStackTrace();
                }
                instantiatedInfiniteOrd.vibrateStartTime = System.currentTimeMillis();
            }
            return;
        }
        catch (Exception exception)
        {
            Logger.error(instantiatedInfiniteOrd.TAG, StringDecoder.decode("") + exception.getMessage());
            exception.printStackTrace();
            return;
        }
    }

    final Activity activity;
    final boolean repeat;
}
