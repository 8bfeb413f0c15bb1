/*
 * Maps soft-keyboard editor actions to a mode on the shared InputEditText and hides the keyboard
 * for the owner's input id.
 */
package syviZo.asRelational.iniStr;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener2 implements TextView.OnEditorActionListener {
    EditorActionListener2(TextInputHost owner, InputEditText state) {
        this.owner = owner;
        this.state = state;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(actionId == EditorInfo.IME_ACTION_NEXT) {
            state.mode = 1;
            AppController.hideSoftKeyboard(owner.inputId);
            // Returning true consumes NEXT, so the default focus move does not happen.
            return true;
        }
        else if( actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO ) {
            state.mode = 3;
            AppController.hideSoftKeyboard(owner.inputId);
        }
        // Done, send, search and go fall through to false, so the widget's default handling still
        // runs; other actions change nothing.
        return false;
    }

    final TextInputHost owner;
    final InputEditText state;
}
