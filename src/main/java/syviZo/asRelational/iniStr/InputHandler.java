/*
 * Handles keyboard show and hide requests for MainView's edit field as Handler messages. Message 2
 * loads msg.obj as the field's text and opens the soft keyboard. Message 3 closes the keyboard,
 * returns focus to the owner view and notifies the HostActivity; other message codes are ignored.
 */
package syviZo.asRelational.iniStr;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

/**
 * 文字输入处理
 *
 */

class InputHandler extends Handler {
    final MainView owner;

    InputHandler(MainView owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // Nothing happens when the field is missing or does not take focus.
                if (owner.editText == null
                        || !owner.editText.requestFocus())
                    break;
                // The watcher is detached while the text is replaced and added back after reset,
                // so the programmatic change never reaches it.
                owner.editText.removeTextChangedListener(MainView.textWatcher);
                owner.editText.setText("");
                String str = (String) msg.obj;
                owner.editText.append(str);
                MainView.textWatcher.reset(str);
                owner.editText.addTextChangedListener(MainView.textWatcher);
                ((InputMethodManager)  MainView.rootView.getContext().getSystemService(
                        StringDecoder.decode(""))).showSoftInput(owner.editText, 0);
                Logger.log(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return;
            case 3:
                if (owner.editText != null) {
                    owner.editText
                            .removeTextChangedListener(MainView.textWatcher);
                    ((InputMethodManager)  MainView.rootView.getContext().getSystemService(
                            StringDecoder.decode(""))).hideSoftInputFromWindow(owner.editText.getWindowToken(),0);
                    // Focus goes back to the MainView before the activity is told the keyboard is
                    // hidden.
                    owner.requestFocus();
                    (( HostActivity)  MainView.rootView
                            .getContext()).onKeyboardHidden();
                    Logger.log(StringDecoder.decode(""),StringDecoder.decode(""));
                }

        }
    }

}
