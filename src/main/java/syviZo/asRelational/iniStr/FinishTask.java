/*
 * Runnable that calls finish() on the owner's controller when run.
 */
package syviZo.asRelational.iniStr;

class FinishTask implements Runnable {
  final ProgrammingHost owner;

  FinishTask(final ProgrammingHost owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.controller.finish();
  }
}
