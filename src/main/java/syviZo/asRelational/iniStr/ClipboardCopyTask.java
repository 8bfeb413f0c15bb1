/*
 * Runnable that puts its text on the system clipboard as a plain-text clip, using the clipboard
 * service from ActivityProvider.context.
 */
package syviZo.asRelational.iniStr;

import android.content.ClipData;
import android.content.ClipboardManager;

import quadaNia.concFaDisk.strings.StringDecoder;

final class ClipboardCopyTask implements Runnable {
  final String text;

  ClipboardCopyTask(String text) {
    this.text = text;
  }

  @Override
  public void run() {
    ClipboardManager clipboard = (ClipboardManager) ActivityProvider.context.getSystemService(StringDecoder.decode(""));
    ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), text);
    clipboard.setPrimaryClip(clip);
  }
}
