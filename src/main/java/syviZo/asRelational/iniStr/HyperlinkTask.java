/*
 * Passes the boolean it was built with to the static HyperlinkHandler.handleHyperlink on whichever
 * thread runs the task.
 */
package syviZo.asRelational.iniStr;

class HyperlinkTask
          implements Runnable {
    final                GlRendererCallback context;
    final                            boolean      is;

    HyperlinkTask(GlRendererCallback context, boolean is) {
        this.context = context;
        this.is = is;
    }

    @Override
    public void run() {
        HyperlinkHandler.handleHyperlink(is);
    }
}
