package syviZo.asRelational.iniStr;

final class ShowKeyboardTask implements Runnable {
    ShowKeyboardTask(int pSubMsg) {
        id=pSubMsg;
    }

    public void run() {
        AppController.showSoftKeyboard(id);
    }

    final int id;
}
