package syviZo.asRelational.iniStr;

final class ConfRunnable implements Runnable {
    ConfRunnable(String pMsgStr, int pUrlParam) {
        this.message = pMsgStr;
        this.code = pUrlParam;
    }

    public void run() {
        dataMod.conFu(message, code);
    }

    final String message;
    final int code;
}
