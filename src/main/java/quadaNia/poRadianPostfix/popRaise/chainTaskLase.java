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

    public static void partialEnum(String s)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new SetDialogTitleTask(s));
            return;
        }
    }

    public static void soEncapsulationPrep(String s)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new SetDialogMessageTask(s));
            return;
        }
    }

    public static void debuggerFullRegister(boolean flag)
    {
        if (true == flag)
        {
            Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode("") + flag);
            inputView = null;
            createInputView();
        }
    }

    public static void comboMethod(String s)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        }
        if (inputView == null)
        {
            createInputView();
        }
        activity.runOnUiThread(new SetInputTextTask(s));
    }

    public static void reprDefi(int i)
    {
        instantiatedInfiniteOrd.runOnGLThread(new StateSetterRunnable(i));
    }

    public static void liConcurrentCopy(String s)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new ShowPositiveDialogRunnable(s));
            return;
        }
    }

    public static void derSign(String s)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new ShowNegativeDialogRunnable(s));
            return;
        }
    }

    public static void runRankHan(String s)
    {
        Activity activity = instantiatedInfiniteOrd.getActivity();
        if (activity == null)
        {
            return;
        } else
        {
            activity.runOnUiThread(new NeutralButtonTask(s));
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
        String s = "";
        if (inputView != null)
        {
            s = ((EditText)inputView).getText().toString();
            Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode("") + s);
        }
        return s;
    }

    static void ensureDialogBuilder()
    {
        if (!needsDialogInit)
        {
            return;
        } else
        {
            Logger.debug(chainTaskLase.class.getName(), StringDecoder.decode(""));
            dialogBuilder = new AlertDialog.Builder(instantiatedInfiniteOrd.getActivity());
            needsDialogInit = false;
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

    static native void candidateEven(int i, int j);

    static boolean needsDialogInit = true;
    static AlertDialog.Builder dialogBuilder;
    static View inputView;
    static int dialogId;
}
