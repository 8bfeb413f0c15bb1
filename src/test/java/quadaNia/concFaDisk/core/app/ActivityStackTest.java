/*
 * Exercises the shared ActivityStack singleton against the launcher Activity that LaunchedApp
 * pushes before each test. It covers lookup, finishing by class or position, window flags set on
 * every tracked Activity, and exit with listeners. The sizes asserted here count the launcher as
 * the one entry present at the start. Because the stack outlives each test, LaunchedApp's
 * finishAll clears whatever a test leaves behind.
 */
package quadaNia.concFaDisk.core.app;

import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import syviZo.asRelational.iniStr.LaunchedApp;
import syviZo.asRelational.iniStr.funProRes;

public class ActivityStackTest extends LaunchedApp {

    private final ActivityStack stack = ActivityStack.getInstance();

    private Activity other() {
        return Robolectric.buildActivity(Activity.class).create().get();
    }

    @Test
    public void registryTracksPushedActivities() {
        Activity other = other();
        stack.push(other);
        // A null push must be ignored: the expected size of 2 counts only the launcher and other.
        stack.push(null);
        assertEquals(2, stack.size());
        assertSame(other, stack.getTopActivity());
        // Lookup is by class, so the launcher is found by funProRes.class, and a class with no
        // entry gives null.
        assertSame(app, stack.findActivity(funProRes.class));
        assertNull(stack.findActivity(String.class));

        stack.remove(other);
        assertSame(app, stack.getTopActivity());
        stack.remove(app);
        // With the launcher gone too the stack is empty, and getTopActivity gives null rather than
        // throwing.
        assertNull(stack.getTopActivity());
    }

    @Test
    public void finishingRemovesTheChosenActivities() {
        Activity first = other();
        Activity second = other();
        stack.push(first);
        stack.push(second);
        // Both plain Activities finish but the launcher, a subclass of Activity, stays on top, so
        // this matching is by exact class.
        stack.finishAllOfClass(Activity.class);
        assertTrue(first.isFinishing() && second.isFinishing());
        assertSame(app, stack.getTopActivity());

        Activity third = other();
        stack.push(third);
        stack.finishAllExcept(funProRes.class);
        assertTrue(third.isFinishing());
        assertFalse(app.isFinishing());

        stack.push(other());
        stack.finishTop();
        assertSame(app, stack.getTopActivity());
        stack.finish(app);
        assertTrue(app.isFinishing());
        assertEquals(0, stack.size());
        // finishTop on an empty stack must do nothing.
        stack.finishTop();
        assertEquals(0, stack.size());
    }

    @Test
    public void keepScreenOnReachesEveryActivity() {
        Activity other = other();
        stack.push(other);
        stack.keepScreenOn();
        assertTrue((app.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((other.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON) != 0);

        stack.clearKeepScreenOn();
        assertEquals(0, app.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
        assertEquals(0, other.getWindow().getAttributes().flags & FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void exitFinishesAllAndTellsTheListeners() {
        int[] told = {0};
        Activity other = other();
        stack.push(other);
        stack.addExitListener(() -> told[0]++);
        // exitApp finishes every tracked Activity, empties the stack and calls each listener once.
        stack.exitApp(app);
        assertTrue(app.isFinishing() && other.isFinishing());
        assertEquals(0, stack.size());
        assertEquals(1, told[0]);
    }
}
