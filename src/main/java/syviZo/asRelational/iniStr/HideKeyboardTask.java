/*
 * Hides the soft keyboard for the stored input id when run.
 */
package syviZo.asRelational.iniStr;

final class HideKeyboardTask implements Runnable {
    HideKeyboardTask(int id) {
        this.id = id;
    }

    public void run() {
        AppController.hideSoftKeyboard(id);
    }

    final int id;
}
