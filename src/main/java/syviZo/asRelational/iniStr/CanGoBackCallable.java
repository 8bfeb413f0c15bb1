package syviZo.asRelational.iniStr;

import java.util.concurrent.Callable;

final class CanGoBackCallable implements Callable {
    final int key;

    CanGoBackCallable(int i) {
        this.key = i;
    }

    @Override
    public Object call() throws Exception {
        return canGoBack();
    }

    public Boolean canGoBack() throws Exception {
        BrowserView tw = BrowserRegistry.views.get(key);
        if (tw == null || !tw.canGoBack()) {
            return false;
        }
        return true;
    }

}
