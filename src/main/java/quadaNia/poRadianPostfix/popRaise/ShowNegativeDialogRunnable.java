/*
 * Gives the shared builder a negative button with the given label and a listener that posts result
 * 2. It also installs a cancel listener that posts the same code, so a cancel and a button press
 * look alike to DialogManager.postDialogResult.
 */
package quadaNia.poRadianPostfix.popRaise;

import quadaNia.common.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class ShowNegativeDialogRunnable implements Runnable {
    final String message;

    ShowNegativeDialogRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        DialogManager.ensureDialogBuilder();
        Logger.debug(DialogManager.class.getName(), 
                         StringDecoder.decode("") + message);
        DialogManager.dialogBuilder.setNegativeButton(message, new NegativeClickListener(this));
        DialogManager.dialogBuilder.setOnCancelListener(new NegativeCancelListener(this));
    }
}
