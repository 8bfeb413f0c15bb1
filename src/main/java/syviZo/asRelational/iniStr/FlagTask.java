/*
 * Runnable that hands its stored flag string to the static KeyboardHost2.setFlag when run.
 */
package syviZo.asRelational.iniStr;

class FlagTask implements Runnable {
  final KeyboardHost2 host;
  final String flag;

  FlagTask(KeyboardHost2 host, String flag) {
    this.host = host;
    this.flag = flag;
  }

  @Override
  public void run() {
    KeyboardHost2.setFlag(flag);
  }
}
