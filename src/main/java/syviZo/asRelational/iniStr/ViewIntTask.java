package syviZo.asRelational.iniStr;

final class ViewIntTask implements Runnable {
  final int id;
  final int value;

  ViewIntTask(int id, int str) {
    this.id = id;
    this.value = str;
  }

  @Override
  public void run() {
    CustomEditText editText = AppController.views.get(id);
    if (editText != null) editText.setIntValue(value);
  }
}
