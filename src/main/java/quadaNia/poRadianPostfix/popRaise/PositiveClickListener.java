/*
 * Posts result 0 for the DialogManager.dialogId current at click time; ShowPositiveDialogRunnable
 * attaches it as the builder's positive button.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    final ShowPositiveDialogRunnable owner;

    PositiveClickListener(ShowPositiveDialogRunnable owner) 
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 0 = positive button
        DialogManager.postDialogResult(DialogManager.dialogId, 0);
    }
}
