/*
 * Adapts EventListener callbacks to a GLSurfaceView. Surface data goes straight to GlUtils on the
 * calling thread. Every other callback wraps its arguments in a Runnable and uses queueEvent, so
 * that work runs on the view's GL thread.
 */
package syviZo.asRelational.iniStr;

import android.opengl.GLSurfaceView;

import syviZo.asRelational.listener.EventListener;

final class HyperlinkHost implements EventListener.EventData {
  final GLSurfaceView view;

  HyperlinkHost(final GLSurfaceView view) {
    this.view = view;
  }

  @Override
  public void onSurfaceData(int[] retvalHeaders, int[] retvalRows) {
    GlUtils.setSurfaceData(retvalHeaders, retvalRows);
  }

  @Override
  public void onIntPair(int p1, int p2) {
    view.queueEvent(new IntPairRunnable(this, p1, p2));
  }

  @Override
  public void onIntFloat(int p1, float p2) {
    view.queueEvent(new IntFloatRunnable(this, p1, p2));
  }

  @Override
  public void onInt(int value) {
    view.queueEvent(new IntCallRunnable(this, value));
  }

  @Override
  public void onSecondInt(int n) {
    view.queueEvent(new IntRunnable(this, n));
  }

  @Override
  public void onBoolean(boolean f) {
    view.queueEvent(new HyperlinkTask(this, f));
  }
}
