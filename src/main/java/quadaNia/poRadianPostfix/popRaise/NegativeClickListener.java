/*
 * Posts result 2 for DialogManager.dialogId as read at click time, so a StateSetterRunnable run
 * before the click changes the reported id.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final ShowNegativeDialogRunnable owner;

    NegativeClickListener(ShowNegativeDialogRunnable owner) 
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        DialogManager.postDialogResult(DialogManager.dialogId, 2);
    }
}
