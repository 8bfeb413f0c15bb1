/*
 * Shows a dialog from the shared builder if ensureDialogBuilder left one, then sets
 * DialogManager.needsDialogInit; a null builder skips both the show and the flag.
 */
package quadaNia.poRadianPostfix.popRaise;

import quadaNia.common.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class ShowDialogRunnable implements Runnable {

    @Override
    public void run() {
        DialogManager.ensureDialogBuilder();
        if (DialogManager.dialogBuilder != null) {
            Logger.debug(DialogManager.class.getName(), StringDecoder.decode(""));
            DialogManager.dialogBuilder.show();
            DialogManager.needsDialogInit = true;
        }
    }
}
