/*
 * On each global layout pass, compares the root view's height with the visible window frame. A
 * large gap counts as the soft keyboard being open, and the ImeEditText's focused flag changes
 * only on a transition.
 */
package syviZo.asRelational.iniStr;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener
		  implements ViewTreeObserver.OnGlobalLayoutListener {
	final ImeEditText imeEditText;

	KeyboardLayoutListener(ImeEditText imeEditText) {
		this.imeEditText = imeEditText;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		this.imeEditText.getWindowVisibleDisplayFrame(r);
		int heightDiff = imeEditText.getRootView()
										.getHeight() - (r.bottom - r.top);

		// With displayHeight 1920 the limit is 480. A 1920-pixel root and a 1100-pixel visible
		// frame differ by 820, so the keyboard counts as open and the top offset becomes r.bottom.
		if (heightDiff > imeEditText.displayHeight / 4) { // more than a quarter is covered
			if (!imeEditText.focused) {
				imeEditText.focused = true;
				imeEditText.setTopOffset(r.bottom);
			}
		} else {
			if (imeEditText.focused) {
				imeEditText.focused = false;
				this.imeEditText.host.hide();
			}
		}
	}
}
