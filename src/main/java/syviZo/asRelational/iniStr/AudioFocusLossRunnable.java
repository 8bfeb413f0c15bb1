package syviZo.asRelational.iniStr;

class AudioFocusLossRunnable implements Runnable {
    final AudioFocusListener listener;

    AudioFocusLossRunnable(AudioFocusListener audioPlusPanel) {
        listener = audioPlusPanel;
    }

    @Override
    public void run() {
        AudioController.notifyState(3);
        ByteStreamHandler.setActive(false);
    }
}
