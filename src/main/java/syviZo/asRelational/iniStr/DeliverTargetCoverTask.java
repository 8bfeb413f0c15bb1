/*
 * Looks up the view registered in InputBridge.views for the renderer id, casts it to InputEditText
 * and hands it the cover id through deliverTargetCover. When no view is registered for the id, the
 * task does nothing.
 */
package syviZo.asRelational.iniStr;

final class DeliverTargetCoverTask
          implements Runnable {
    final                int            rendererId;
    final                            int            coverId;

    DeliverTargetCoverTask(int rendererId, int coverId) {
        this.rendererId = rendererId;
        this.coverId = coverId;
    }

    @Override
    public void run() {
        InputEditText editText = (InputEditText) InputBridge.views.get(rendererId);
        if (editText != null) {
            editText.deliverTargetCover(coverId);
        }
    }
}
