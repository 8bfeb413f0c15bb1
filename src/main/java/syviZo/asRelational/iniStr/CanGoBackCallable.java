/*
 * Answers whether the BrowserView registered under key can go back, returning false when no view
 * is registered, with call returning that same Boolean.
 */
package syviZo.asRelational.iniStr;

import java.util.concurrent.Callable;

final class CanGoBackCallable implements Callable {
    final int key;

    CanGoBackCallable(int key) {
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        return canGoBack();
    }

    public Boolean canGoBack() throws Exception {
        BrowserView view = BrowserRegistry.views.get(key);
        if (view == null || !view.canGoBack()) {
            return false;
        }
        return true;
    }

}
