/*
 * When run, passes the stored index to selectIndex on the RendererHost's renderer, reading that
 * renderer field at run time.
 */
package syviZo.asRelational.iniStr;

class IndexTask
          implements Runnable {
    final                RendererHost context;
    final                            int              index;

    IndexTask(RendererHost context, int index) {
        this.context = context;
        this.index = index;
    }

    @Override
    public void run() {
        context.renderer.selectIndex(index);
    }
}
