/*
 * Picks an EGL configuration for an OpenGL ES 2 surface from the requested channel, depth, stencil
 * and multisample sizes. chooseConfig builds up to four attribute lists, each looser than the one
 * before. It hands each list to tryChooseConfig and stops at the first that matches. The sizes are
 * held in a seven-entry array in the order red, green, blue, alpha, depth, stencil, samples.
 */
package syviZo.asRelational.iniStr;

import android.opengl.EGL14;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

public class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {
    public EglConfigChooser(int redBits, int greenBits, int blueBits, int alphaBits,
                               int depthBits, int stencilBits, int msaaSampleCount) {
        mBitSizes = new int[] { redBits, greenBits, blueBits, alphaBits, depthBits, stencilBits, msaaSampleCount };
    }

    /**
     * The array reference is kept as given and must hold at least seven entries in the other
     * constructor's order, or chooseConfig throws.
     */
    public EglConfigChooser(int[] bitSizes) {
        mBitSizes = bitSizes;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        EGLConfig config = null;
        // Try progressively less demanding attribute lists until one matches
        for(int type = 0; type < 4; type++) {
            int[] attrList = null;
            if (type == 0) {
                // The first pass asks for every size exactly; sample buffers are enabled only when
                // a sample count above zero is requested.
                attrList = new int[]{
                    EGL10.EGL_RED_SIZE, mBitSizes[0],
                    EGL10.EGL_GREEN_SIZE, mBitSizes[1],
                    EGL10.EGL_BLUE_SIZE, mBitSizes[2],
                    EGL10.EGL_ALPHA_SIZE, mBitSizes[3],
                    EGL10.EGL_DEPTH_SIZE, mBitSizes[4],
                    EGL10.EGL_STENCIL_SIZE, mBitSizes[5],
                    EGL10.EGL_SAMPLE_BUFFERS, mBitSizes[6] > 0 ? 1 : 0,
                    EGL10.EGL_SAMPLES, mBitSizes[6],
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
                };
            }
            else if (type == 1) {
                // The second pass caps depth at 16 bits when 24 or more was asked, so 24 becomes
                // 16; below 24 this list equals the first.
                attrList = new int[]{
                    EGL10.EGL_RED_SIZE, mBitSizes[0],
                    EGL10.EGL_GREEN_SIZE, mBitSizes[1],
                    EGL10.EGL_BLUE_SIZE, mBitSizes[2],
                    EGL10.EGL_ALPHA_SIZE, mBitSizes[3],
                    EGL10.EGL_DEPTH_SIZE, mBitSizes[4] >= 24 ? 16 : mBitSizes[4],
                    EGL10.EGL_STENCIL_SIZE, mBitSizes[5],
                    EGL10.EGL_SAMPLE_BUFFERS, mBitSizes[6] > 0 ? 1 : 0,
                    EGL10.EGL_SAMPLES, mBitSizes[6],
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
                };
            }
            else if (type == 2) {
                // The third pass also drops multisampling.
                attrList = new int[]{
                    EGL10.EGL_RED_SIZE, mBitSizes[0],
                    EGL10.EGL_GREEN_SIZE, mBitSizes[1],
                    EGL10.EGL_BLUE_SIZE, mBitSizes[2],
                    EGL10.EGL_ALPHA_SIZE, mBitSizes[3],
                    EGL10.EGL_DEPTH_SIZE, mBitSizes[4] >= 24 ? 16 : mBitSizes[4],
                    EGL10.EGL_STENCIL_SIZE, mBitSizes[5],
                    EGL10.EGL_SAMPLE_BUFFERS, 0,
                    EGL10.EGL_SAMPLES, 0,
                    EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL10.EGL_NONE
                };
            }
            else {
                // The last pass keeps only the ES 2 renderable bit and accepts any sizes.
                attrList = new int[]{ EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE };
            }

            config = tryChooseConfig(egl, display, attrList);
            if (config != null) {
                break;
            }
        }

        // Every pass failed, so the null result is logged and then returned to the caller.
        if (config == null) {
            Logger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return config;
    }

    private EGLConfig tryChooseConfig(EGL10 egl, EGLDisplay display, int[] attrList) {
        // EGL returns at most one config here and reports how many matched.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numMatchingConfigs = new int[1];

        if (!egl.eglChooseConfig(display, attrList, configs, 1, numMatchingConfigs)) {
            return null;
        }

        // A successful call can still match nothing, so the count is checked before the slot is
        // used.
        if (numMatchingConfigs[0] > 0) {
            return configs[0];
        }

        return null;
    }

    private int[] mBitSizes;
    private final int minSamples = 4;
    private final int bufferSize = 64;
}
