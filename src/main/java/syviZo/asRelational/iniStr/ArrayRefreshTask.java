/*
 * Carries three arrays to the RendererHost's renderer and passes them unchanged to refreshArrays
 * when run. Only the array references are kept, so any change the caller makes to the arrays
 * before run is seen by the renderer.
 */
package syviZo.asRelational.iniStr;

class ArrayRefreshTask
          implements Runnable {
    final                RendererHost context;
    final                            int[]   typeEnums;
    final                            float[] widthRatios;
    final                            float[] heightRatios;

    ArrayRefreshTask(RendererHost context,
                     int[] typeEnums,
                     float[] widthRatios,
                     float[] heightRatios) {
        this.context = context;
        this.typeEnums = typeEnums;
        this.widthRatios = widthRatios;
        this.heightRatios = heightRatios;
    }

    @Override
    public void run() {
        context.renderer.refreshArrays(typeEnums,
                                       widthRatios,
                                       heightRatios);
    }
}
