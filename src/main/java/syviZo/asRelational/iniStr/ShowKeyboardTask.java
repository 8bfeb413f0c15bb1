/*
 * Shows the soft keyboard for the stored input id when run.
 */
package syviZo.asRelational.iniStr;

final class ShowKeyboardTask implements Runnable {
    ShowKeyboardTask(int id) {
        this.id = id;
    }

    public void run() {
        AppController.showSoftKeyboard(id);
    }

    final int id;
}
