/*
 * Carries a touch id array and two value arrays, stored as given without copying, and passes them
 * to the owner's touchHandler.handleTouches when run, so the touches are handled on whichever
 * thread executes it.
 */
package syviZo.asRelational.iniStr;

class ArrayUpdateRunnable implements Runnable {
    final MainView owner;

    final int[] ids;

    final float[] firstValues;

    final float[] secondValues;

    ArrayUpdateRunnable(MainView owner, int[] ids, float[] firstValues, float[] secondValues) {
        this.owner = owner;
        this.ids = ids;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
    }

    @Override
    public void run() {
        owner.touchHandler.handleTouches(ids, firstValues,
                secondValues);
    }

}
