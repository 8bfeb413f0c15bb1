/*
 * Turns a dialog button click into owner.dialog.listener.onResult with nextId and result code 3,
 * whichever button was pressed; nothing happens when there is no listener.
 */
package syviZo.asRelational.iniStr;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final DialogHolder owner;

    DialogClickListener(DialogHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if ( owner.dialog.listener != null) {
            owner.dialog.listener.onResult( owner.dialog.nextId, 3);
        }
    }
}
