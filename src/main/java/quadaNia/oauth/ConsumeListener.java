/*
 * Receives the Play Billing result of consuming one purchase and reports it to every handler in
 * BillingManager.handlers. Each call is marked with whether the handler's productId equals the
 * product id given at construction. On OK, handlers get onConsumed with the stored purchase and
 * the token returned by the library. Otherwise they get onEventResult with the failed result.
 */
package quadaNia.oauth;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * 消耗结果监听器
 */
class ConsumeListener implements ConsumeResponseListener {
    private String productId;
    private Purchase request;
    final BillingManager manager;

    public ConsumeListener(BillingManager billingManager, String productId, Purchase request) {
        this.manager = billingManager;
        this.productId = productId;
        this.request = request;
    }


    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
        // Any response code other than OK counts as a failure and is reported to every handler.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingHandler handler : BillingManager.handlers) {
                handler.onConsumed(request, purchaseToken, handler.productId.equals(productId));
            }
        } else {
            for (BillingHandler handler : BillingManager.handlers) {
                // Unlike the acknowledge failure path, no extra info is looked up here, and null
                // is passed instead.
                handler.onEventResult(BillingEvent.COMSUME, result, handler.productId.equals(productId), null);
            }
            if (BillingManager.debug) {
                // The failure is logged only when the static debug flag is set.
                BillingManager.log("消耗失败," + "responseCode:" + result.getResponseCode() + ",msg:" + result.getDebugMessage());
            }
        }
    }
}
