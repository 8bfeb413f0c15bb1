/*
 * Turns the on/off times in instantiatedInfiniteOrd.patternTimes into a pattern array and
 * schedules a VibrateRepeatTask to play it after delay milliseconds. A pending vibration is
 * removed before the new one is posted, so only the newest one is queued. If
 * VibrationPatternRecorder left the pattern open, this task closes it first. It then recomputes
 * patternDuration as the length of one repeat cycle. Exceptions are logged and swallowed, and
 * nothing is scheduled when no pattern has been recorded.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.os.Handler;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class DelayedVibrateTask
implements Runnable
{

    DelayedVibrateTask(Activity activity, boolean repeat, long delay)
    {
        this.activity = activity;
        this.repeat = repeat;
        this.delay = delay;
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
                // Closing appends the held-back first on-time and a zero off-time, and the flag
                // stops a later run from appending them a second time.
                if (!instantiatedInfiniteOrd.patternClosed)
                {
                    instantiatedInfiniteOrd.patternTimes.add(Long.valueOf(instantiatedInfiniteOrd.firstOnTime));
                    instantiatedInfiniteOrd.patternTimes.add(Long.valueOf(0L));
                    instantiatedInfiniteOrd.patternClosed = true;
                }
                long pattern[] = new long[instantiatedInfiniteOrd.patternTimes.size()];
                instantiatedInfiniteOrd.patternDuration = 0L;
                int i = 0;
                for (int j = 0; j < instantiatedInfiniteOrd.patternTimes.size(); j++)
                {
                    pattern[j] = ((Long)instantiatedInfiniteOrd.patternTimes.get(j)).longValue();
                    instantiatedInfiniteOrd.patternDuration += (Long)instantiatedInfiniteOrd.patternTimes.get(j);
                }

                // The duration leaves out the entries before the repeat index, where a repeat starts again
                for (; i < instantiatedInfiniteOrd.repeatIndex; i++)
                {
                    // Example: recorded steps (100,50) and (200,30) close to [0,50,200,30,100,0],
                    // which sums to 380; with repeatIndex 2 the loop subtracts 0 and 50, giving
                    // 330.
                    instantiatedInfiniteOrd.patternDuration -= pattern[i];
                }

                // The handler is created on first use, on the thread running this task.
                if (instantiatedInfiniteOrd.handler == null)
                {
                    instantiatedInfiniteOrd.handler = new Handler();
                }
                if (instantiatedInfiniteOrd.pendingVibration != null)
                {
                    instantiatedInfiniteOrd.handler.removeCallbacks(instantiatedInfiniteOrd.pendingVibration);
                }
                instantiatedInfiniteOrd.pendingVibration = new VibrateRepeatTask(this, pattern);
                // The delay is in milliseconds, as Handler.postDelayed expects.
                instantiatedInfiniteOrd.handler.postDelayed(instantiatedInfiniteOrd.pendingVibration, delay);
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
    final long delay;
}
