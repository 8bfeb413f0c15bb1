/*
 * Tracks focus on an InputEditText. Gaining focus queues a focusNative task, moves the cursor to
 * the end and marks input shown and active. Losing focus hides the view, queues an
 * InputTypeRunnable with the current text, finishes input and marks it hidden.
 */
package syviZo.asRelational.iniStr;

import android.util.Log;
import android.view.View;

import quadaNia.concFaDisk.codec.StringDecoder;

class FocusChangeListener
          implements View.OnFocusChangeListener {
    final                TextInputHost host;
    final                InputEditText editText;

    FocusChangeListener(TextInputHost host, InputEditText editText) {
        this.host = host;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {


        // Both flags are reset on every focus change, whichever direction focus moves.
        editText.setTag(true);
        editText.setFlag(false);


        if (hasFocus) {
            InputBridge.activity.queueTask(new focusNative(this));

            // move the cursor to the end of the text
            this.editText.setSelection(this.editText.getText()
                                            .length());

            InputBridge.host.setInputShown(true);
            InputBridge.activity.getInputHandler().setInputActive(true);
            Log.d(InputBridge.tag, StringDecoder.decode(""));

        } else {
            this.editText.setVisibility(View.GONE);
            // The text is captured here, before the task is queued, so the task carries the text
            // as it stood when focus was lost.
            String text = this.editText.getText()
																  .toString();


            InputBridge.activity.queueTask(new InputTypeRunnable
                    (this,
                     text));

            InputBridge.activity.finishInput();

            InputBridge.host.setInputShown(false);

            Log.d(InputBridge.tag, StringDecoder.decode(""));


        }

    }
}
