/*
 * Handles the confirming button of the exit dialog: it dismisses the dialog, notifies
 * AppHelper.exitCallback if set, and then calls AppHelper.finishExit.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.content.DialogInterface;

class ConfirmExitClickListener implements DialogInterface.OnClickListener 
{
    final ShowAppDialogTask owner;

    ConfirmExitClickListener(ShowAppDialogTask owner) 
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        dialog.dismiss();
        ExitCallback callback = AppHelper.exitCallback;
        if (callback != null) 
        {
            callback.confirmExit();
        }
        // Runs even when no callback is registered, and only after confirmExit has returned.
        AppHelper.finishExit();
    }
}
