/*
 * Captures an id and two colour components and passes them to the RendererHost's renderer through
 * updateColor when run. The renderer field is read only at run time, so it must be set by then.
 */
package syviZo.asRelational.iniStr;

class ColorUpdateTask
          implements Runnable {
    final                RendererHost context;
    final                            int              id;
    final                            float            red;
    final                            float            green;

    ColorUpdateTask(RendererHost context, int id, float red, float green) {
        this.context = context;
        this.id = id;
        this.red = red;
        this.green = green;
    }

    @Override
    public void run() {
        context.renderer.updateColor(
				  id,
				  red,
				  green);
    }
}
