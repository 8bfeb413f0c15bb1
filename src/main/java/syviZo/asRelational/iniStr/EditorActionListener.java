/*
 * On any editor action, hides the ImeEditText's host unless its secure flag is set. Returning
 * false leaves the action to default handling too.
 */
package syviZo.asRelational.iniStr;

import android.view.KeyEvent;
import android.widget.TextView;

class EditorActionListener
		  implements TextView.OnEditorActionListener {
	final ImeEditText imeEditText;

	EditorActionListener(ImeEditText imeEditText) {
		this.imeEditText = imeEditText;
	}

	@Override
	public boolean onEditorAction(TextView v,
								  int actionId,
								  KeyEvent event) {
		if (!this.imeEditText.secure) {
			this.imeEditText.host.hide();
		}
		return false;
	}
}
