package syviZo.asRelational.iniStr;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final DialogHolder owner;

    DialogClickListener(DialogHolder al) {
        owner = al;
    }

    @Override
    public void onClick(DialogInterface okdialog, int type) {
        if ( owner.dialog.listener != null) {
            owner.dialog.listener.onResult( owner.dialog.nextId, 3);
        }
    }
}
