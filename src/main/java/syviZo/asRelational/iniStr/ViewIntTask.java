/*
 * Runnable that looks up a view by id in AppController.views and sets its int value; unknown ids
 * are ignored.
 */
package syviZo.asRelational.iniStr;

final class ViewIntTask implements Runnable {
  final int id;
  final int value;

  ViewIntTask(int id, int value) {
    this.id = id;
    this.value = value;
  }

  @Override
  public void run() {
    CustomEditText editText = AppController.views.get(id);
    if (editText != null) editText.setIntValue(value);
  }
}
