/*
 * Wraps an InputConnection for an InputEditText. A delete-key press is passed to the edit text's
 * handleDeleteKey, and a digit-key release writes that digit over the current selection. Every
 * event is still forwarded to the wrapped connection afterwards.
 */
package syviZo.asRelational.iniStr;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class DigitInputConnection
		  extends InputConnectionWrapper {
	final                InputEditText   editText;

	public DigitInputConnection(InputEditText editText, InputConnection target, boolean mutable) {
		super(target,
				  mutable);
		this.editText = editText;
	}

	@Override
	public boolean sendKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			this.editText.handleDeleteKey();

		} else if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() >= KeyEvent.KEYCODE_0 && event.getKeyCode() <= KeyEvent.KEYCODE_9) {
			try {
				int selectionIndex = this.editText.getSelectionStart();
				// The digit replaces the range from selection start to selection end. For "1234"
				// with selection 1..3 and key 7, the text becomes "174" and the cursor moves to 2.
				this.editText.setText(editText.getText()
											  .toString()
											  .substring(0,
														 this.editText.getSelectionStart()) + (event.getKeyCode() - KeyEvent.KEYCODE_0) +
											  this.editText.getText()
														   .toString()
														   .substring(this.editText.getSelectionEnd(),
																	  this.editText.getText()
																				   .length()));
				selectionIndex += 1;
				this.setSelection(selectionIndex,
								  selectionIndex);
			} catch (Exception e) {
			}
		}
		return super.sendKeyEvent(event);
	}

	@Override
	public boolean commitText(CharSequence text,
							  int newCursorPosition) {
		return super.commitText(text,
								newCursorPosition);
	}
}
