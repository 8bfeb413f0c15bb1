package syviZo.asRelational.iniStr;

final class IntCallRunnable2 implements Runnable {
    IntCallRunnable2(int pSubMsg) {
        id=pSubMsg;
    }

    public void run() {
        AppController.showSoftKeyboard(id);
    }

    final int id;
}
