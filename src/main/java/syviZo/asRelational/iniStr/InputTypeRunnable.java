/*
 * Sends text to AppController.onTextInput together with the owner's handle and the edit field's
 * mode, which is read at run time as the input id.
 */
package syviZo.asRelational.iniStr;

class InputTypeRunnable implements Runnable {
    final FocusChangeListener listener;

    final String text;

    InputTypeRunnable(FocusChangeListener listener, String text) {
        this.listener = listener;
        this.text = text;
    }

    @Override
    public void run() {
        int inputId = listener.editText.mode;
        AppController.onTextInput(listener.owner.handle, text,inputId);
    }
}
