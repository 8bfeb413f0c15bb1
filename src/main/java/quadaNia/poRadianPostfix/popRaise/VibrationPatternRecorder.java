/*
 * Appends one on/off step to the shared pattern list in instantiatedInfiniteOrd, creating the list
 * on first use. If a play task already closed the pattern, the two closing entries are removed
 * first, so the new step extends the open pattern. The first step's on-time is stored in
 * firstOnTime and a leading 0 takes its place. The list therefore starts with a zero wait,
 * followed by alternating off and on times. Exceptions are logged and swallowed.
 */
package quadaNia.poRadianPostfix.popRaise;

import java.util.ArrayList;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class VibrationPatternRecorder
implements Runnable
{

    VibrationPatternRecorder(int onTime, int offTime)
    {
        this.onTime = onTime;
        this.offTime = offTime;
    }

    public void run()
    {
        try
        {
            long onTime1 = onTime;
            long offTime1 = offTime;
            if (instantiatedInfiniteOrd.patternTimes == null)
            {
                instantiatedInfiniteOrd.patternTimes = new ArrayList<>();
            }
            if (instantiatedInfiniteOrd.patternClosed)
            {
                // These two removals undo exactly the firstOnTime and the trailing 0 that closing
                // appended, since both sit at the end.
                instantiatedInfiniteOrd.patternTimes.remove(instantiatedInfiniteOrd.patternTimes.size() - 1);
                instantiatedInfiniteOrd.patternTimes.remove(instantiatedInfiniteOrd.patternTimes.size() - 1);
                instantiatedInfiniteOrd.patternClosed = false;
            }
            // The first on-time is kept aside and appended when the pattern is closed
            if (instantiatedInfiniteOrd.patternTimes.size() == 0)
            {
                instantiatedInfiniteOrd.firstOnTime = onTime1;
                // Example: steps (100,50) then (200,30) give [0,50,200,30], and closing later
                // appends 100 and 0.
                instantiatedInfiniteOrd.patternTimes.add(Long.valueOf(0L));
            } else
            {
                instantiatedInfiniteOrd.patternTimes.add(onTime1);
            }
            instantiatedInfiniteOrd.patternTimes.add(offTime1);
            return;
        }
        catch (Exception exception)
        {
            Logger.error(instantiatedInfiniteOrd.TAG, StringDecoder.decode("") + exception.getMessage());
            exception.printStackTrace();
            return;
        }
    }

    final int onTime;
    final int offTime;
}
