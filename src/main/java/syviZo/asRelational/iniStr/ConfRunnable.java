/*
 * Captures a message and code so dataMod.conFu can be called later, when the runnable runs.
 */
package syviZo.asRelational.iniStr;

final class ConfRunnable implements Runnable {
    ConfRunnable(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void run() {
        dataMod.conFu(message, code);
    }

    final String message;
    final int code;
}
