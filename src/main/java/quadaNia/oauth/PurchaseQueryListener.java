/*
 * Handles the billing client's purchase history answer and passes it to every handler in
 * BillingManager.handlers. On success the handlers get the records; otherwise they get a HISTORY
 * purchase result.
 */
package quadaNia.oauth;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

class PurchaseQueryListener implements PurchaseHistoryResponseListener {

    final BillingManager manager;
    private String productId;

    public PurchaseQueryListener(BillingManager manager, String productId){
        this.manager = manager;
        this.productId = productId;
    }

    @Override
    public void onPurchaseHistoryResponse( BillingResult billingResult,  List<PurchaseHistoryRecord> list) {

        // Only OK with a list counts as success; a null list counts as failure.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (BillingHandler listener : BillingManager.handlers)
                listener.onSkuDetails(list);
        }
        else{
            for (BillingHandler listener : BillingManager.handlers)
                listener.onPurchaseResult(BillingEvent.HISTORY, billingResult, listener.productId.equals(productId), null);
        }
    }
}
