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
        PackageManager packagemanager = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(packagemanager.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(packagemanager.getApplicationLabel(activity.getApplicationInfo()));
        builder.setMessage(TextResources.getText(StringDecoder.decode(""), activity));
        builder.setCancelable(false);
        builder.setNegativeButton(TextResources.getText(StringDecoder.decode(""), activity), new CancelExitClickListener(this));
        builder.setPositiveButton(TextResources.getText(StringDecoder.decode(""), activity), new ConfirmExitClickListener(this));
        AlertDialog alertdialog = builder.create();
        if (!activity.isFinishing())
        {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + activity.isFinishing());
            try
            {
                alertdialog.show();
                WindowManager windowmanager = (WindowManager)activity.getSystemService(StringDecoder.decode(""));
                DisplayMetrics displaymetrics = new DisplayMetrics();
                windowmanager.getDefaultDisplay().getMetrics(displaymetrics);
                WindowManager.LayoutParams layoutparams = alertdialog.getWindow().getAttributes();
                if (displaymetrics.heightPixels > displaymetrics.widthPixels)
                {
                    layoutparams.width = (int)(displaymetrics.widthPixels * 0.9);
                } else
                {
                    layoutparams.width = (int)(displaymetrics.widthPixels * 0.5);
                }
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + displaymetrics.widthPixels + StringDecoder.decode("") + layoutparams.width);
                alertdialog.getWindow().setAttributes(layoutparams);
            }
            catch (Exception exception)
            {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + exception.toString());
                exception.printStackTrace();
            }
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
