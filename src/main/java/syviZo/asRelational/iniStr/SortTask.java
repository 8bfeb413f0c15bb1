/*
 * Keeps three arrays and hands them to sortItems on the RendererHost's renderer when run. The
 * arrays are held by reference, so the renderer sees whatever they contain at that moment.
 */
package syviZo.asRelational.iniStr;

class SortTask
          implements Runnable {
    final                RendererHost context;
    final                            int[]      typeEnums;
    final                            float[]    widthRatios;
    final                            float[]    startXRatios;

    SortTask(RendererHost context, int[] typeEnums, float[] widthRatios, float[] startXRatios) {
        this.context = context;
        this.typeEnums = typeEnums;
        this.widthRatios = widthRatios;
        this.startXRatios = startXRatios;
    }

    @Override
    public void run() {
        context.renderer.sortItems(
				  typeEnums,
				  widthRatios,
				  startXRatios);
    }
}
