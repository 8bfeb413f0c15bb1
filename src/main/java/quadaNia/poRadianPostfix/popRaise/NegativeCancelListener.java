/*
 * Reports a cancelled dialog, such as one closed with the back key, as result 2 for
 * DialogManager.dialogId, which is read when the cancel happens rather than when the listener was
 * made.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.content.DialogInterface;

class NegativeCancelListener implements DialogInterface.OnCancelListener {
    final ShowNegativeDialogRunnable owner;

    NegativeCancelListener(ShowNegativeDialogRunnable owner) 
    {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) 
    {
        // Cancelling is reported like the negative button
        DialogManager.postDialogResult(DialogManager.dialogId, 2);
    }
}
