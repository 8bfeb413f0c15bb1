/*
 * Shows a full-screen, transparent, non-cancelable cover dialog and hides it again. One static
 * dialog is shared: maCover builds and shows it unless one is already showing, then schedules a
 * CoverDismissTask; copServer dismisses it when showing.
 */
package quadaNia.concFaDisk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import quadaNia.concFaDisk.strings.StringDecoder;
import quadaNia.concFaDisk.core.ResourceIds;

/**
 * 显示加载动画
 */
public class WaitDialog {

    /**
     * Kept after dismissal; maCover tests isShowing, not just null, so a dismissed dialog is
     * replaced by a fresh one.
     */
    private static AlertDialog dialog;
    public static final String TAG = "";
    private static final long DISMISS_DELAY_MS = 5 * 1000; // 5000

    /**
     * 显示全屏遮罩对话框，延时后自动关闭
     * 
     * @param context the applicaiton or activitycurrent context that a
     *        AlertDialog will be associating and binding
     */
    public static void maCover(Context context) {
        Logger.debug(TAG, StringDecoder.decode("") + context); //$NON-NLS-2$
        if (null == context)
            return;
        try {
            // already showing
            if (dialog != null && dialog.isShowing())
                return;
            // dialog is null or not showing
            dialog = new AlertDialog.Builder(context).create();
            // Transparent
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable());
            dialog.setCancelable(false);
            // 过滤按键事件
            dialog.setOnKeyListener(new DialogKeyFilter());
            // 显示期间暂不获取焦点
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // Shown while not focusable, then given its layout and immersive flags, and only then
            // allowed focus; the layout is set after show() because AlertDialog installs its own
            // content when first created.
            dialog.show();

            // 设置填充内容
            dialog.setContentView(ResourceIds.Layouts.waitDialog);
            dialog.setCanceledOnTouchOutside(false);
            // 全屏沉浸模式
            hideSystemUi(dialog.getWindow().getDecorView());
            // 恢复获取焦点
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // 延时自动关闭对话框
            new Handler().postDelayed(new CoverDismissTask(), DISMISS_DELAY_MS);
        }
        catch (Exception ex) {
            // new Handler() needs a Looper on the calling thread; without one the exception
            // arrives here after the dialog is already showing, so nothing is scheduled.
            ex.printStackTrace();
            Logger.error(TAG, StringDecoder.decode("") + ex.getMessage()); //$NON-NLS-2$
        }
    }

    public static void copServer() {
        Logger.debug(TAG, StringDecoder.decode("")); //$NON-NLS-2$
        if (null != dialog)
            if (dialog.isShowing())
                dialog.dismiss();
    }

    private static void hideSystemUi(View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Runs only from API 19, where IMMERSIVE_STICKY exists; the LAYOUT flags let content
            // fill the space behind the hidden bars.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
