/*
 * Positive-button handler for AppNotifier's exit dialog: it dismisses the dialog first, then has
 * ActivityStack finish every tracked activity and notify exit listeners.
 */
package quadaNia.concFaDisk.core.app;

import android.content.Context;
import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final AppNotifier owner;
    final Context context;

    ExitConfirmListener(AppNotifier owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityStack.getInstance().exitApp(context);
    }
}
