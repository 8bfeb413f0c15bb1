package syviZo.asRelational.iniStr;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import quadaNia.concFaDisk.core.app.ActivityStack;

/** Each test starts from the launcher Activity, as the host starts the app, and ends with it gone. */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedApp {

    protected ActivityController<funProRes> controller;
    protected funProRes app;

    @Before
    public void launch() {
        // setup() runs create through resume, so onCreate has already pushed the launcher onto
        // ActivityStack before each test.
        controller = Robolectric.buildActivity(funProRes.class).setup();
        app = controller.get();
    }

    @After
    public void close() {
        // ActivityStack is a singleton shared by all tests, so it is emptied here to keep one
        // test's activities out of the next.
        ActivityStack.getInstance().finishAll();
        // Some tests destroy the controller themselves, and this check keeps it from being
        // destroyed twice.
        if (!app.isDestroyed()) {
            controller.destroy();
        }
    }
}
