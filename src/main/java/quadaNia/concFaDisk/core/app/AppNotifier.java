package quadaNia.concFaDisk.core.app;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import quadaNia.concFaDisk.text.StringDecoder;

/**
 * The notifier or UI wrapper for applicaition, it provide helper functions to user notable by UI.
 *
 */
public class AppNotifier {

    AppNotifier() {
    }

    public static AppNotifier getInstance() {
        return AppNotifierHolder.INSTANCE;
    }

    /**
     * @param msg Toast string
     */
    public static void showLongToast(String msg) {
        try {
            showLongToast(ActivityStack.getInstance().getTopActivity(), msg);
        }
        catch (Exception ex) {
        }
    }

    /**
     * @param msg Toast string
     */
    public static void showShortToast(String msg) {
        try {
            showShortToast(ActivityStack.getInstance().getTopActivity(), msg);
        }
        catch (Exception ex) {
        }
    }

    /**
     * Display shorter duration toast
     *
     * @param context current context
     * @param msg Toast string
     */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Display longer duration toast
     *
     * @param context current context
     * @param msg Toast string
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a dialog asking the user to confirm exiting the application.
     * 
     * @param context the current context
     */
    public void showExitDialog(Context context) {
        AlertDialog.Builder exit = new AlertDialog.Builder(context);
        exit.setIcon(context.getApplicationInfo().icon);
        exit.setTitle(context.getApplicationInfo().labelRes);
        exit.setMessage(StringDecoder.decode("")); //$NON-NLS-2$
        exit.setCancelable(false);
        exit.setNegativeButton(StringDecoder.decode(""), new CancelExitListener(this)); //$NON-NLS-2$
        exit.setPositiveButton(StringDecoder.decode(""), new ExitConfirmListener(this, context)); //$NON-NLS-2$
        exit.create();
        exit.show();
    }
}
