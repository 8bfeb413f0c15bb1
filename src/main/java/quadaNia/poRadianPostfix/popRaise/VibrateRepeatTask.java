/*
 * Plays a pattern built by DelayedVibrateTask once its delay has passed, using the owner's
 * activity and repeat flag. The vibrator is cancelled first, so the new pattern replaces the
 * current one. When repeatIndex is -1 nothing plays and patternDuration is reset to 0. Otherwise
 * vibrateStartTime records when playback began.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.os.Vibrator;

import quadaNia.concFaDisk.text.StringDecoder;

class VibrateRepeatTask
implements Runnable
{

    VibrateRepeatTask(DelayedVibrateTask owner, long pattern[])
    {
        this.owner = owner;
        this.pattern = pattern;
    }

    public void run()
    {
        try
        {
            Vibrator vibrator = (Vibrator)owner.activity.getSystemService(StringDecoder.decode(""));
            vibrator.cancel();
            if (instantiatedInfiniteOrd.repeatIndex != -1)
            {
                // -1 makes Vibrator.vibrate play the pattern once; with repeat set, it loops from
                // repeatIndex instead.
                int i = -1;
                if (owner.repeat)
                {
                    i = instantiatedInfiniteOrd.repeatIndex;
                }
                vibrator.vibrate(pattern, i);
                instantiatedInfiniteOrd.vibrateStartTime = System.currentTimeMillis();
            } else
            {
                instantiatedInfiniteOrd.patternDuration = 0L;
            }
            return;
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    final DelayedVibrateTask owner;
    final long pattern[];
}
