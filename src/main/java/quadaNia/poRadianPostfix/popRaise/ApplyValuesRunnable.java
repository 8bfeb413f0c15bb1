/*
 * Carries two ints into a Runnable that logs them and forwards them, in the same order, to
 * DialogManager.applyValues when run.
 */
package quadaNia.poRadianPostfix.popRaise;

import quadaNia.common.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class ApplyValuesRunnable implements Runnable {
    final int firstValue;
    final int secondValue;

    ApplyValuesRunnable(int firstValue, int secondValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        Logger.debug(
            DialogManager.class.getName(),
            StringDecoder.decode("") 
                + String.valueOf(firstValue) 
                + StringDecoder.decode("") 
                + String.valueOf(secondValue)
        );
        // Both values were fixed in the constructor, so later changes by whoever created this task
        // do not reach this call.
        DialogManager.applyValues(firstValue, secondValue);
    }
}
