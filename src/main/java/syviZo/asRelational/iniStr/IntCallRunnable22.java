package syviZo.asRelational.iniStr;

final class IntCallRunnable22 implements Runnable {
    IntCallRunnable22(int pSubMsg) {
        id=pSubMsg;
    }

    public void run() {
        AppController.hideSoftKeyboard(id);
    }

    final int id;
}
