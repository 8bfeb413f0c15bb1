package syviZo.asRelational.iniStr;

import android.view.View;

class KeyboardClickListener implements View.OnClickListener {
  final KeyboardHost2 host;

  KeyboardClickListener(final KeyboardHost2 host) {
    this.host = host;
  }

  @Override
  public void onClick(final View view) {
    host.submitText(host.editText.getText().toString());
    // close the keyboard unless it is to be kept open
    if (!host.keepOpen) {
      host.closeKeyboard();
    }
  }
}
