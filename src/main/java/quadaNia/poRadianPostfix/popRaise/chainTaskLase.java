/*
 * Static entry points that set up and show an AlertDialog through a shared builder, mostly by
 * posting tasks to the activity's UI thread. They can also add a single-line input view to that
 * dialog and read back the text typed into it. Each entry point that needs the activity returns
 * silently when instantiatedInfiniteOrd has none. The builder, the input view and the init flag
 * are static state shared with the task classes of this package, so only one builder and one input
 * view exist at a time. Dialog results are posted to the GL thread through postDialogResult.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

public class chainTaskLase
{

    public chainTaskLase()
    {
    }

    public static void partialEnum(String title)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new SetDialogTitleTask(title));
            return;
        }
    }

    public static void soEncapsulationPrep(String message)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new SetDialogMessageTask(message));
            return;
        }
    }

    public static void debuggerFullRegister(boolean flag)
    {
        // Only true resets the view; false leaves any existing input view as it is.
        if (true == flag)
        {
            Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode("") + flag);
            // Clearing the reference first makes CreateInputViewTask build a fresh EditText
            // instead of keeping the old one.
            inputView = null;
            createInputView();
        }
    }

    public static void comboMethod(String text)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        }
        // Creation is posted before SetInputTextTask, and the UI thread runs posted tasks in
        // order, so the view exists when its text is set.
        if (inputView == null)
        {
            createInputView();
        }
        activity.runOnUiThread(new SetInputTextTask(text));
    }

    public static void reprDefi(int dialogId)
    {
        // Unlike the other entry points, this one posts to the GL thread and does not check for an
        // activity.
        instantiatedInfiniteOrd.runOnGLThread(new StateSetterRunnable(dialogId));
    }

    public static void liConcurrentCopy(String label)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new ShowPositiveDialogRunnable(label));
            return;
        }
    }

    public static void derSign(String label)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new ShowNegativeDialogRunnable(label));
            return;
        }
    }

    public static void runRankHan(String label)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new NeutralButtonTask(label));
            return;
        }
    }

    public static void robustRank()
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new ShowDialogRunnable());
            return;
        }
    }

    public static String creationInfrastructureSignal()
    {
        // Returns an empty string, not null, when no input view exists.
        String text = "";
        if (inputView != null)
        {
            text = ((EditText)inputView).getText().toString();
            Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode("") + text);
        }
        return text;
    }

    static void ensureDialogBuilder()
    {
        // The flag makes the builder a one-time creation; later calls reuse it, so buttons and
        // views set earlier stay on it.
        if (!needsDialogInit)
        {
            return;
        } else
        {
            Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode(""));
            dialogBuilder = new AlertDialog.Builder(instantiatedInfiniteOrd.getActivity());
            needsDialogInit = false;
            // Every dialog created from this builder is non-cancelable.
            dialogBuilder.setCancelable(false);
            return;
        }
    }

    private static void createInputView()
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new CreateInputViewTask());
            return;
        }
    }

    static void postDialogResult(int dialogId, int button)
    {
        Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode("") + String.valueOf(dialogId) + StringDecoder.decode("") + String.valueOf(button));
        instantiatedInfiniteOrd.runOnGLThread(new CandidateEvenRunnable(dialogId, button));
    }

    /**
     * Declared native, so its body lives in a loaded native library.
     */
    static native void candidateEven(int i, int j);

    /**
     * Starts true so that the first ensureDialogBuilder call creates the builder.
     */
    static boolean needsDialogInit = true;
    static AlertDialog.Builder dialogBuilder;
    /**
     * Held as a View and cast to EditText where it is used; null means there is no input view.
     */
    static View inputView;
    static int dialogId;
}
