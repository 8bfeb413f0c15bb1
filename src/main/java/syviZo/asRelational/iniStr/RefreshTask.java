/*
 * Runnable that, from whatever thread runs it, posts a RefreshRunnable onto the HostActivity UI
 * thread.
 */
package syviZo.asRelational.iniStr;

class RefreshTask implements Runnable {
  final RefreshHost host;

  RefreshTask(RefreshHost host) {
    this.host = host;
  }

  @Override
  public void run() {
    HostActivity.instance.runOnUiThread(new RefreshRunnable(this));
  }
}
