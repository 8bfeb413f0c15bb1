/*
 * Receives the billing client's connection outcome for one product key and passes it to every
 * handler in BillingManager.handlers. On success each handler learns whether it owns the key, then
 * the owner reconnects, completes setup and queries SKUs for that key, in that order. A failed
 * setup is logged and delivered to each handler as a SETUP purchase result with no purchases, and
 * a disconnect notifies every handler before being logged.
 */
package quadaNia.oauth;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import java.util.Iterator;

class SetupListener implements BillingClientStateListener {
    final BillingManager owner;
    final String key;

    SetupListener(BillingManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any code other than OK takes the failure path below.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Iterator<BillingHandler> callbacks = BillingManager.handlers.iterator();
            while (callbacks.hasNext()) {
                BillingHandler handler = callbacks.next();
                // True only for the handler whose productId equals this key; all others get false.
                handler.onConnectionChanged(handler.productId.equals(this.key));
            }

            // The owner steps run only after every handler has heard of the connection.
            this.owner.reconnect(this.key);

            this.owner.onSetupComplete(this.key);
            this.owner.querySkuList(this.key);

            return;
        }
        BillingManager.logError("初始化失败:onSetupFail:code=" + billingResult.getResponseCode());
        BillingManager.logError("初始化失败:onSetupFail:msg=" + billingResult.getDebugMessage());
        Iterator<BillingHandler> callbacks = BillingManager.handlers.iterator();
        while (callbacks.hasNext()) {
            BillingHandler handler = callbacks.next();
            handler.onPurchaseResult(BillingEvent.SETUP, billingResult, handler.productId.equals(this.key), null);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Iterator<BillingHandler> callbacks = BillingManager.handlers.iterator();
        while (callbacks.hasNext()) {
            BillingHandler handler = callbacks.next();
            handler.onDisconnected();
        }
        BillingManager.logError("初始化失败:onBillingServiceDisconnected");
    }
}
