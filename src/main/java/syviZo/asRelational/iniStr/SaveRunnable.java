/*
 * Hands str to the static KeyboardHost2.customSave when run, so the save happens on the executing
 * thread.
 */
package syviZo.asRelational.iniStr;

class SaveRunnable implements Runnable {
    final KeyboardHost2 host;

    final String str;

    SaveRunnable(KeyboardHost2 host, String str) {
        this.host = host;
        this.str = str;
    }

    @Override
    public void run() {
        KeyboardHost2.customSave(str);
    }
}
