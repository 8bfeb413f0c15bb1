/*
 * When run, polls backgroundCoveCont with argument 2, then marks ByteStreamHandler inactive.
 */
package syviZo.asRelational.iniStr;

class PollRunnable implements Runnable {
    PollRunnable(AudioFocusListener host) {
        this.host = host;
    }

    public void run() {
        backgroundCoveCont.enclosingPoll(2);
        ByteStreamHandler.setActive(false);
    }

    final AudioFocusListener host;
}
