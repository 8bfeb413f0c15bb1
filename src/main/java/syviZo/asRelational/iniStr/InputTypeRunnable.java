package syviZo.asRelational.iniStr;

class InputTypeRunnable implements Runnable {
    final FocusChangeListener listener;

    final String text;

    InputTypeRunnable(FocusChangeListener s, String str) {
        listener = s;
        text = str;
    }

    @Override
    public void run() {
        int inputId = listener.editText.mode;
        AppController.onTextInput(listener.owner.handle, text,inputId);
    }
}
