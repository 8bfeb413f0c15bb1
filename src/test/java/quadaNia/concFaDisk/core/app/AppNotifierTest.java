/*
 * Checks AppNotifier's toasts and exit dialog through Robolectric shadows. A toast with no context
 * given goes through the top of ActivityStack, so with no Activity there nothing is shown. The
 * exit dialog's buttons are clicked and the main looper idled, so that the dismissal and any exit
 * run before the assertions.
 */
package quadaNia.concFaDisk.core.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import syviZo.asRelational.iniStr.LaunchedApp;

public class AppNotifierTest extends LaunchedApp {

    @Test
    public void toastsShowOnTheTopActivityOrAGivenContext() {
        AppNotifier.showShortToast("saved");
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        AppNotifier.showLongToast(app.getApplicationContext(), "synced");
        assertEquals("synced", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void toastWithNoActivityIsDropped() {
        // Removing the launcher leaves no top Activity, so the toast that follows has nowhere to
        // show and is dropped instead of failing.
        ActivityStack.getInstance().remove(app);
        AppNotifier.showLongToast("lost");
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Shared by both button tests: it shows the dialog on the launcher and checks its title and
     * its visible icon before a button is pressed.
     */
    private AlertDialog showExitDialog() {
        AppNotifier.getInstance().showExitDialog(app);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("App", shadowOf(dialog).getTitle().toString());
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertNotNull(icon.getDrawable());
        return dialog;
    }

    @Test
    public void exitDialogCancelKeepsTheApp() {
        AlertDialog dialog = showExitDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click's follow-up work is queued on the main looper, so it must run before the
        // dialog state is checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertSame(app, ActivityStack.getInstance().getTopActivity());
        assertFalse(app.isFinishing());
    }

    @Test
    public void exitDialogConfirmExitsTheApp() {
        int[] told = {0};
        // The listener is added before the dialog opens, so confirming can be counted: exactly one
        // call is expected.
        ActivityStack.getInstance().addExitListener(() -> told[0]++);
        AlertDialog dialog = showExitDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(app.isFinishing());
        assertEquals(0, ActivityStack.getInstance().size());
        assertEquals(1, told[0]);
    }
}
