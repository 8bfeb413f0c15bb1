/*
 * Posts result 1 for the DialogManager.dialogId current at click time; the button codes are 0
 * positive, 1 neutral, and 2 negative or cancel.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.content.DialogInterface;

class NeutralClickListener implements DialogInterface.OnClickListener {
    final NeutralButtonTask owner;

    NeutralClickListener(NeutralButtonTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 1 = neutral button
        DialogManager.postDialogResult(DialogManager.dialogId, 1);
    }
}
