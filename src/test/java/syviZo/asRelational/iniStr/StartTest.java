/*
 * Checks the launcher's bookkeeping and opening storage. While alive, funProRes must be the
 * package's launch Activity, the top of ActivityStack and funProRes.getContext(), and once
 * destroyed it must leave both. representDeviceEnumerators.open returns false without a context,
 * and with one it reaches table creation, which ends in SQLiteException.
 */
package syviZo.asRelational.iniStr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteException;

import org.junit.Test;

import quadaNia.concFaDisk.core.app.ActivityStack;

public class StartTest extends LaunchedApp {

    @Test
    public void launcherComesUpOnTheStackAndLeavesIt() {
        ActivityStack stack = ActivityStack.getInstance();
        System.out.println("Started " + app.getClass().getName() + ", label \"" + app.getApplicationInfo().loadLabel(
                app.getPackageManager()) + "\"; top of ActivityStack: " + stack.getTopActivity());
        assertEquals(funProRes.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        assertSame(app, stack.getTopActivity());
        assertSame(app, funProRes.getContext());

        // Driving the full pause, stop and destroy sequence runs onDestroy, which takes the
        // launcher off the stack and clears the static context.
        controller.pause().stop().destroy();
        assertNull(stack.findActivity(funProRes.class));
        assertNull(funProRes.getContext());
    }

    @Test
    public void storageRefusesWithoutAContext() {
        // Destroying the launcher first clears funProRes's static context, so open has none to
        // use.
        controller.destroy();
        assertFalse(representDeviceEnumerators.open("app.db", "pairs"));
    }

    @Test
    public void storageStopsAtItsHiddenTableSql() {
        // DatabaseHelper.onCreate runs the hidden CREATE statement, left undecoded
        assertThrows(SQLiteException.class, () -> representDeviceEnumerators.open("app.db", "pairs"));
    }
}
