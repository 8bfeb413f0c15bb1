/*
 * Builds a non-cancelable alert dialog with the app's icon and label, a message from TextResources
 * and two buttons. The buttons' clicks go to CancelExitClickListener and ConfirmExitClickListener.
 * The dialog is shown only while the activity is not finishing. After it is shown, its window
 * width is set to a fraction of the screen width that depends on orientation.
 * TextResources.dialogListener, when set, is notified afterwards.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

final class ShowAppDialogTask
implements Runnable
{

    ShowAppDialogTask()
    {
    }

    public void run()
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        PackageManager packageManager = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(packageManager.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(packageManager.getApplicationLabel(activity.getApplicationInfo()));
        builder.setMessage(TextResources.getText(StringDecoder.decode(""), activity));
        // Not cancelable, so pressing back does not dismiss it and the user must choose one of the
        // two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(TextResources.getText(StringDecoder.decode(""), activity), new CancelExitClickListener(this));
        builder.setPositiveButton(TextResources.getText(StringDecoder.decode(""), activity), new ConfirmExitClickListener(this));
        AlertDialog alertDialog = builder.create();
        // A finishing activity only logs its state; no dialog is shown and the listener is not
        // called.
        if (!activity.isFinishing())
        {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + activity.isFinishing());
            try
            {
                alertDialog.show();
                WindowManager windowManager = (WindowManager)activity.getSystemService(StringDecoder.decode(""));
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                // Example: a 1080x1920 portrait screen gives 972 px, and a 1920x1080 landscape
                // screen gives 960 px. A square screen takes the landscape branch.
                if (displayMetrics.heightPixels > displayMetrics.widthPixels)
                {
                    // The cast drops the fraction, so 0.9 of 1081 px becomes 972, not 972.9.
                    layoutParams.width = (int)(displayMetrics.widthPixels * 0.9);
                } else
                {
                    layoutParams.width = (int)(displayMetrics.widthPixels * 0.5);
                }
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + displayMetrics.widthPixels + StringDecoder.decode("") + layoutParams.width);
                alertDialog.getWindow().setAttributes(layoutParams);
            }
            catch (Exception exception)
            {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + exception.toString());
                exception.printStackTrace();
            }
            // Runs even if showing or sizing threw, because the catch above swallows the
            // exception.
            if (TextResources.dialogListener != null)
            {
                TextResources.dialogListener.showDialog();
            }
            return;
        } else
        {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + activity.isFinishing());
            return;
        }
    }
}
