/*
 * When run, asks the RendererHost's renderer to update the item with the stored id, reading the
 * renderer only at that point.
 */
package syviZo.asRelational.iniStr;

class ItemTask
          implements Runnable {
    final                RendererHost context;
    final                            int            id;

    ItemTask(RendererHost context,
                   int id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        context.renderer.updateItem(id);
    }
}
