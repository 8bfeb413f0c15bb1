package syviZo.asRelational.iniStr;

final class HideKeyboardTask implements Runnable {
    HideKeyboardTask(int pSubMsg) {
        id=pSubMsg;
    }

    public void run() {
        AppController.hideSoftKeyboard(id);
    }

    final int id;
}
