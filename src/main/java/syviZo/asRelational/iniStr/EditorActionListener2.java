package syviZo.asRelational.iniStr;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener2 implements TextView.OnEditorActionListener {
    EditorActionListener2(TextInputHost pTextInputEmbedder, InputEditText pTextInputTrigger) {
        owner = pTextInputEmbedder;
        state = pTextInputTrigger;
    }

    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if(actionId == 5) {
            state.mode = 1;
            AppController.hideSoftKeyboard(owner.inputId);
            return true;
        }
        else if( actionId == 6 || actionId == 4 || actionId == 3 || actionId == 2 ) {
            state.mode = 3;
            AppController.hideSoftKeyboard(owner.inputId);
        }
        return false;
    }

    final TextInputHost owner;
    final InputEditText state;
}
