/*
 * Sets the title on the shared DialogManager.dialogBuilder, calling ensureDialogBuilder first so
 * the builder is prepared before setTitle runs.
 */
package quadaNia.poRadianPostfix.popRaise;

import quadaNia.common.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class SetTitleRunnable implements Runnable {
    final String title;

    SetTitleRunnable(String title) 
    {
        this.title = title;
    }

    @Override
    public void run() 
    {
        DialogManager.ensureDialogBuilder();
        Logger.debug(DialogManager.class.getName(), StringDecoder.decode("") + title);
        DialogManager.dialogBuilder.setTitle(title);
    }
}
