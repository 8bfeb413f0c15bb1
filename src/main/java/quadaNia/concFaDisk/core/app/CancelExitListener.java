/*
 * Negative-button handler for AppNotifier's exit dialog; it only dismisses the dialog, so no
 * activity is finished.
 */
package quadaNia.concFaDisk.core.app;

import android.content.DialogInterface;

class CancelExitListener implements DialogInterface.OnClickListener {

    final AppNotifier owner;

    CancelExitListener(AppNotifier owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
