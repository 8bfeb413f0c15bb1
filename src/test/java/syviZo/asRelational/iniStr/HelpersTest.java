/*
 * Tests three helpers: ReflectUtil reading a static field and calling a method by name,
 * NoProxySelector, and EglConfigChooser's fallback through EGL attribute lists. The EGL tests hand
 * the chooser a Driver in place of a real EGL implementation. Driver records each attribute array
 * passed to eglChooseConfig and decides matches with a predicate. The tests then count the
 * attempts and read single attributes back with value.
 */
package syviZo.asRelational.iniStr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.opengl.EGL14;
import android.os.Build;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import org.junit.Test;

import syviZo.asRelational.net.NoProxySelector;

public class HelpersTest extends LaunchedApp {

    /**
     * An empty EGLConfig used only as an identity that assertSame can compare against the
     * chooser's result.
     */
    private static final EGLConfig CONFIG = new EGLConfig() { };

    @Test
    public void reflectionReadsFieldsAndCallsMethods() {
        Integer sdk = ReflectUtil.getStaticField(Build.VERSION.class, "SDK_INT");
        // The field read by reflection must equal the SDK level that the Robolectric runtime
        // reports.
        assertEquals(Integer.valueOf(35), sdk);
        String name = ReflectUtil.invokeMethod(app, "getPackageName", new Class[0], new Object[0]);
        assertEquals("syviZo.asRelational.iniStr", name);
    }

    @Test
    public void reflectionGivesNullForWhatIsMissing() {
        // A missing field or method yields null instead of an exception.
        assertNull(ReflectUtil.getStaticField(Build.VERSION.class, "NO_SUCH_FIELD"));
        assertNull(ReflectUtil.invokeMethod(app, "noSuchMethod", new Class[0], new Object[0]));
    }

    @Test
    public void proxySelectorGoesDirectAndRefusesNull() {
        NoProxySelector selector = new NoProxySelector();
        // Any URI gives a one-element list holding Proxy.NO_PROXY, while a null URI throws
        // IllegalArgumentException.
        assertEquals(List.of(java.net.Proxy.NO_PROXY), selector.select(URI.create("https://localhost/")));
        assertThrows(IllegalArgumentException.class, () -> selector.select(null));
    }

    /**
     * A test double of the EGL driver: eglChooseConfig answers CONFIG where matches says so. It
     * implements EGL10 itself, as a Proxy would load EGL10's natives.
     */
    private static final class Driver implements EGL10 {
        /**
         * Every attribute array passed to eglChooseConfig, kept in call order.
         */
        final List<int[]> asked = new ArrayList<>();
        /**
         * The return value of eglChooseConfig, independent of whether a match is reported, so a
         * failing call that still fills in a config can be tested.
         */
        final boolean succeeds;
        final Predicate<int[]> matches;

        Driver(boolean succeeds, Predicate<int[]> matches) {
            this.succeeds = succeeds;
            this.matches = matches;
        }

        @Override
        public boolean eglChooseConfig(EGLDisplay display, int[] attrs, EGLConfig[] configs, int size, int[] count) {
            // A match writes CONFIG and a count of 1, and a miss writes null and 0, mirroring the
            // output arrays that the real call fills.
            asked.add(attrs);
            boolean match = matches.test(attrs);
            configs[0] = match ? CONFIG : null;
            count[0] = match ? 1 : 0;
            return succeeds;
        }

        /**
         * The chooser is expected to call nothing but eglChooseConfig, so any other call fails the
         * test.
         */
        public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object o) { throw new UnsupportedOperationException(); }
        public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext x, int[] a) { throw new UnsupportedOperationException(); }
        public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { throw new UnsupportedOperationException(); }
        public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object o, int[] a) { throw new UnsupportedOperationException(); }
        public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object o, int[] a) { throw new UnsupportedOperationException(); }
        public boolean eglDestroyContext(EGLDisplay d, EGLContext x) { throw new UnsupportedOperationException(); }
        public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { throw new UnsupportedOperationException(); }
        public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int i, int[] a) { throw new UnsupportedOperationException(); }
        public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] c, int i, int[] a) { throw new UnsupportedOperationException(); }
        public EGLContext eglGetCurrentContext() { throw new UnsupportedOperationException(); }
        public EGLDisplay eglGetCurrentDisplay() { throw new UnsupportedOperationException(); }
        public EGLSurface eglGetCurrentSurface(int i) { throw new UnsupportedOperationException(); }
        public EGLDisplay eglGetDisplay(Object o) { throw new UnsupportedOperationException(); }
        public int eglGetError() { throw new UnsupportedOperationException(); }
        public boolean eglInitialize(EGLDisplay d, int[] a) { throw new UnsupportedOperationException(); }
        public boolean eglMakeCurrent(EGLDisplay d, EGLSurface s, EGLSurface r, EGLContext x) { throw new UnsupportedOperationException(); }
        public boolean eglQueryContext(EGLDisplay d, EGLContext x, int i, int[] a) { throw new UnsupportedOperationException(); }
        public String eglQueryString(EGLDisplay d, int i) { throw new UnsupportedOperationException(); }
        public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int i, int[] a) { throw new UnsupportedOperationException(); }
        public boolean eglReleaseThread() { throw new UnsupportedOperationException(); }
        public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { throw new UnsupportedOperationException(); }
        public boolean eglTerminate(EGLDisplay d) { throw new UnsupportedOperationException(); }
        public boolean eglWaitGL() { throw new UnsupportedOperationException(); }
        public boolean eglWaitNative(int i, Object o) { throw new UnsupportedOperationException(); }
    }

    /**
     * Scans attrs as key/value pairs, two at a time, and stops before the last slot so that a
     * trailing terminator is never read as a key. For {EGL_DEPTH_SIZE, 24, terminator}, i=0
     * matches and 24 is returned. A key that is absent gives -1, because i=2 fails the test i < 2.
     */
    private static int value(int[] attrs, int key) {
        for (int i = 0; i < attrs.length - 1; i += 2) {
            if (attrs[i] == key) {
                return attrs[i + 1];
            }
        }
        return -1;
    }

    @Test
    public void eglChooserFallsBackUntilAConfigMatches() {
        // The assertions below show the fifth argument, 24, as EGL_DEPTH_SIZE on the first attempt
        // and the seventh, 4, as EGL_SAMPLES on the second.
        EglConfigChooser chooser = new EglConfigChooser(8, 8, 8, 8, 24, 8, 4);
        // Only lists whose EGL_SAMPLES is explicitly 0 match; value's -1 for an absent key counts
        // as a miss.
        Driver driver = new Driver(true, attrs -> value(attrs, EGL10.EGL_SAMPLES) == 0);
        assertSame(CONFIG, chooser.chooseConfig(driver, null));
        List<int[]> asked = driver.asked;
        // Depth 24 with 4 samples fails, then depth 16 with 4 samples fails, and the third list,
        // with 0 samples, matches and ends the search at three calls.
        assertEquals(3, asked.size());
        assertEquals(24, value(asked.get(0), EGL10.EGL_DEPTH_SIZE));
        assertEquals(16, value(asked.get(1), EGL10.EGL_DEPTH_SIZE));
        assertEquals(4, value(asked.get(1), EGL10.EGL_SAMPLES));
    }

    @Test
    public void eglChooserGivesNullWhenNoConfigMatches() {
        // The array form takes the same values in the same order, here with no stencil or samples.
        EglConfigChooser chooser = new EglConfigChooser(new int[] {8, 8, 8, 8, 16, 0, 0});
        Driver driver = new Driver(true, attrs -> false);
        assertNull(chooser.chooseConfig(driver, null));
        List<int[]> asked = driver.asked;
        // When nothing matches, the chooser makes four attempts, and the last asks for OpenGL ES 2
        // rendering alone.
        assertEquals(4, asked.size());
        assertEquals(EGL14.EGL_OPENGL_ES2_BIT, value(asked.get(3), EGL10.EGL_RENDERABLE_TYPE));
        // Length 3 means the last list holds just the renderable-type pair and one closing entry.
        assertEquals(3, asked.get(3).length);

        // The driver reports a match but returns false, and the chooser must still give null, so
        // it heeds the call's result and not only the count.
        assertNull(chooser.chooseConfig(new Driver(false, attrs -> true), null));
    }
}
