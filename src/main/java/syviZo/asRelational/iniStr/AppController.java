/*
 * Acts as a static bridge that lets code running off the UI thread drive edit-text views. Each
 * post method packs its arguments into a task Runnable and hands it to the host activity's
 * runOnUiThread. Views are tracked in the shared views map by integer id, which later tasks and
 * the keyboard helpers look up. The constructor must run first, because it sets the static
 * activity and views that every post method and lookup dereferences.
 */
package syviZo.asRelational.iniStr;

import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.inputmethod.InputMethodManager;

import quadaNia.concFaDisk.strings.StringDecoder;

public class AppController {
  static final String tag ="";
  static HostActivity activity;
  private static int nextId;
  /**
   * Private and never reassigned, so toPixels always multiplies by 5.
   */
  private static float scale = 5.0f;
  static ClientHost host;
  /**
   * Registry of views by id, shared with the task classes; an unknown id makes get return null,
   * which each reader here checks before use.
   */
  static SparseArray<CustomEditText> views;


  /**
   * Overwrites the static host, activity and views on each construction, so a second instance
   * discards the previously registered views.
   */
  public AppController(ClientHost host) {
    AppController.host = host;
    activity = (HostActivity) HostActivity.getInstance();
    views = new SparseArray<CustomEditText>();
  }


  /**
   * Truncates toward zero after scaling, e.g. 2.5 dp gives 12.5 and returns 12.
   */
  public static int toPixels(float dp) {
    return (int) (dp * scale);
  }

  /**
   * Reserves the current nextId before the task runs so the caller gets the id at once: with
   * nextId at 0, the task receives 0, 0 is returned and nextId becomes 1.
   */
  public static int postWithId(int text, int color, int inputType, int textSize, float textScale) {
    int viewId = nextId;
    activity.runOnUiThread(new TextInputHost(textScale, text, color, inputType, textSize, viewId));
    return nextId++;
  }

  public static void postFocus(int viewID) {
    activity.runOnUiThread(new MoveFocusTask(viewID));
  }

  public static void postTextFloat(int viewID, String text, float textScale) {
    activity.runOnUiThread(new TextFloatTask(viewID, text, textScale));
  }

  public static void postLoop(int text, int color, int inputType, int textSize, int viewID) {
    activity.runOnUiThread(new LoopTask(text, viewID, color, inputType, textSize));
  }

  public static void postText(int viewID, String text) {
    activity.runOnUiThread(new TextTask(viewID, text));
  }

  public static void postMiddleware(int text, int color, int inputType, int textSize, int viewID) {
    activity.runOnUiThread(new MiddlewareTask(text, viewID, color, inputType, textSize));
  }

  public static void postCommand(int viewID, int inputType) {
    activity.runOnUiThread(new CommandTask(viewID, inputType));
  }

  public static void postBool(int viewID, boolean inputType) {
    activity.runOnUiThread(new BoolTask(viewID, inputType));
  }

  public static void postGlobal(int viewID, String inputType) {
    activity.runOnUiThread(new GlobalTask(viewID, inputType));
  }

  public static void postIntPair(int viewID, int inputType) {
    activity.runOnUiThread(new IntPairTask(viewID, inputType));
  }

  public static void postIntPair2(int viewID, int inputType) {
    activity.runOnUiThread(new IntPairTask2(viewID, inputType));
  }

  public static void postViewInt(int viewID, int value) {
    activity.runOnUiThread(new ViewIntTask(viewID, value));
  }

  public static void postDeliverTarget(int viewID, int value) {
    activity.runOnUiThread(new DeliverTargetCoverTask(viewID, value));
  }

  public static void postDeclaration(int text, int color, int inputType, int textSize, int viewID) {
    activity.runOnUiThread(new DeclarationTask(text, color, inputType, textSize, viewID));
  }

  public static void postIntCall2(int viewID) {
    activity.runOnUiThread(new ShowKeyboardTask(viewID));
  }

  /**
   * Only logs when called off the main looper, and does nothing when the id has no registered
   * view.
   */
  static void showSoftKeyboard(int viewId) {
    // only allowed on the UI thread
    if (Looper.myLooper() != Looper.getMainLooper()) {
      Log.e(tag , StringDecoder.decode(""));
      return;
    }

    InputMethodManager imm = (InputMethodManager) HostActivity.getInstance().getSystemService(StringDecoder.decode(""));
    CustomEditText ed = views.get(viewId);
    if(ed != null) {
      // Focus is requested first so the edit text is the focused view when the input method is
      // asked to show input for it.
      ed.requestFocus();
      activity.getRootView().requestLayout();
      imm.showSoftInput(ed, 0);

      HostSurface v = activity.getRootView();
      v.setInputEnabled(true);
    }
  }

  static void hideSoftKeyboard(int viewId) {
    // only allowed on the UI thread
    if (Looper.myLooper() != Looper.getMainLooper()) {
      Log.e(tag , StringDecoder.decode(""));
      return;
    }

    InputMethodManager imm = (InputMethodManager) HostActivity.getInstance().getSystemService(StringDecoder.decode(""));
    CustomEditText ed = views.get(viewId);
    if(ed != null) {
      imm.hideSoftInputFromWindow(ed.getWindowToken(), /* flags */ 0);
      HostSurface v = activity.getRootView();
      v.setInputEnabled(false);
      // Hands focus back to the root surface once the keyboard is hidden, then refreshes the
      // activity.
      v.requestFocus();
      activity.refresh();
    }
  }

  private static native void constructProgrammerOnli(int i);

  private static native void exDis(int heap, String text);

  private static native void scrollDeduCop(int text, String confirmOncode, int code);

  /**
   * These public wrappers pass their arguments unchanged to the private native methods.
   */
  public static void constructProgrammer(int text) {
    constructProgrammerOnli(text);
  }

  public static void postIntCall22(int text) {
    activity.runOnUiThread(new HideKeyboardTask(text));
  }

  public static void exDis2(int heap, String text) {
    exDis(heap, text);
  }

  public static void scrollDeduCop2(int text, String confirmOncode, int code) {
    scrollDeduCop(text, confirmOncode, code);
  }
}
