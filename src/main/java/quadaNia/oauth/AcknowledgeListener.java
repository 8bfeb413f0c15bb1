/*
 * Passes the Play Billing answer to an acknowledge request for one purchase on to every handler in
 * the shared static BillingManager.handlers list. The purchase and product id come from the
 * constructor, because the callback result itself carries no purchase.
 */
package quadaNia.oauth;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

/**
 * 确认购买结果监听器
 */
class AcknowledgeListener implements AcknowledgePurchaseResponseListener {

    /**
     * The purchase being acknowledged. It is handed to handlers on success, and its SKU is used
     * for extra info on failure.
     */
    private Purchase request;
    private String productId;
    final BillingManager manager;

    public AcknowledgeListener(BillingManager billingManager, String productId, Purchase request) {
        this.manager = billingManager;
        this.productId = productId;
        this.request = request;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
        // Only OK counts as acknowledged; anything else goes to onEventResult.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (BillingHandler handler : BillingManager.handlers) {
                // The flag is true only for handlers whose productId equals this listener's
                // product id. Other handlers are still notified, but with false.
                handler.onAcknowledged(request, handler.productId.equals(productId));
            }
        } else {
            for (BillingHandler handler : BillingManager.handlers) {
                // On failure, each handler also gets the manager's extra info for the purchase's
                // SKU.
                handler.onEventResult(BillingEvent.AcKnowledgePurchase, result, handler.productId.equals(productId), manager.skuExtraInfo(request.getSku()));
            }
            if (BillingManager.debug) {
                BillingManager.log("确认购买失败," + "responseCode:" + result.getResponseCode() + ",msg:" + result.getDebugMessage());
            }
        }
    }
}
