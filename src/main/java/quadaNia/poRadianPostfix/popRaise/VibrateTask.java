/*
 * Plays the recorded vibration pattern at once; DelayedVibrateTask does the same work but
 * schedules it for later. It removes any pending delayed vibration, closes the pattern if it is
 * still open, and builds the pattern array and patternDuration. It then cancels the current
 * vibration and starts the new one. Nothing plays when no pattern has been recorded.
 * vibrateStartTime is set even if the vibrate call threw a NullPointerException, because that
 * exception is caught locally.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.os.Vibrator;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class VibrateTask
implements Runnable
{

    VibrateTask(Activity activity, boolean repeat)
    {
        this.activity = activity;
        this.repeat = repeat;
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
                long pattern[] = new long[instantiatedInfiniteOrd.patternTimes.size()];
                instantiatedInfiniteOrd.patternDuration = 0L;
                // Clamped to 0, so with repeat set and repeatIndex -1 the whole pattern loops from
                // its start.
                int i = Math.max(instantiatedInfiniteOrd.repeatIndex, 0);
                for (int j = 0; j < instantiatedInfiniteOrd.patternTimes.size(); j++)
                {
                    pattern[j] = ((Long)instantiatedInfiniteOrd.patternTimes.get(j)).longValue();
                    instantiatedInfiniteOrd.patternDuration += (Long)instantiatedInfiniteOrd.patternTimes.get(j);
                }

                // The duration leaves out the entries before the repeat index, where a repeat starts again
                for (int k = 0; k < instantiatedInfiniteOrd.repeatIndex; k++)
                {
                    // Example: [0,50,200,30,100,0] sums to 380. A repeatIndex of 2 subtracts 0 and
                    // 50, giving 330, while -1 or 0 subtracts nothing.
                    instantiatedInfiniteOrd.patternDuration -= pattern[k];
                }

                try
                {
                    Vibrator vibrator = (Vibrator)activity.getSystemService(StringDecoder.decode(""));
                    vibrator.cancel();
                    if (!repeat)
                    {
                        // Without repeat, -1 makes vibrate play the pattern once, whatever
                        // repeatIndex holds.
                        i = -1;
                    }
                    vibrator.vibrate(pattern, i);
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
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
