/*
 * Runnable that carries an index and an x/y pair and applies them to the owner's controller
 * through setPoint when run.
 */
package syviZo.asRelational.iniStr;

class PointTask implements Runnable {
  final int index;
  final float x;
  final float y;
  final ProgrammingHost owner;

  PointTask(final ProgrammingHost owner, int index, float x, float y) {
    this.owner = owner;
    this.index = index;
    this.x = x;
    this.y = y;
  }

  @Override
  public void run() {
    owner.controller.setPoint(index, x, y);
  }
}
