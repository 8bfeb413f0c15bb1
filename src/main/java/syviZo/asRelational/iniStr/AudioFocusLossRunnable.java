/*
 * Handles a ducking focus loss by reporting state 3 to AudioController and then marking
 * ByteStreamHandler inactive.
 */
package syviZo.asRelational.iniStr;

class AudioFocusLossRunnable implements Runnable {
    final AudioFocusListener listener;

    AudioFocusLossRunnable(AudioFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AudioController.notifyState(3);
        ByteStreamHandler.setActive(false);
    }
}
