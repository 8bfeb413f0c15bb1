/*
 * Sets the shared builder's positive button to the given label, with PositiveClickListener posting
 * result 0; ensureDialogBuilder runs first so dialogBuilder is ready.
 */
package quadaNia.poRadianPostfix.popRaise;

import quadaNia.common.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class ShowPositiveDialogRunnable implements Runnable {
    final String message;

    ShowPositiveDialogRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        DialogManager.ensureDialogBuilder();
        Logger.debug(DialogManager.class.getName(), 
                         StringDecoder.decode("") + message);
        DialogManager.dialogBuilder.setPositiveButton(message, new PositiveClickListener(this));
    }
}
