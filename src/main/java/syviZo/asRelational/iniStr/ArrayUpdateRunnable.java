package syviZo.asRelational.iniStr;

class ArrayUpdateRunnable implements Runnable {
    final MainView owner;

    final int[] ids;

    final float[] firstValues;

    final float[] secondValues;

    ArrayUpdateRunnable(MainView view, int[] idArray, float[] fs, float[] fs2) {
        owner = view;
        ids = idArray;
        firstValues = fs;
        secondValues = fs2;
    }

    @Override
    public void run() {
        owner.touchHandler.handleTouches(ids, firstValues,
                secondValues);
    }

}
