/*
 * Asks the shared billing client for SKU details of one type, taking the SKU ids from
 * BillingManager's static lists. The asynchronous answer goes to a SkuDetailsListener bound to
 * this product id.
 */
package quadaNia.oauth;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class QuerySkuDetailsRunnable implements Runnable{

    final BillingManager manager;
    final String productId;
    final String skuType;

    QuerySkuDetailsRunnable(BillingManager manager,String productId,String skuType){
        this.manager = manager;
        this.productId = productId;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if( BillingManager.billingClient == null) {
            for (BillingHandler listener : BillingManager.handlers) {
                // With no client yet, each handler gets a QUERY result whose flag is true only for
                // a handler registered for this productId.
                listener.onOperationResult(BillingEvent.QUERY, listener.productId.equals(productId));
            }
            return;
        }
        List<String> skuList = new ArrayList<>();
        if(skuType.equals("inapp"))
            skuList.addAll(BillingManager.inAppSkus);
        else if(skuType.equals("subs"))
            skuList.addAll(BillingManager.subsSkus);
        // A type other than "inapp" or "subs", or an empty SKU list, sends no request and triggers
        // no callback.
        if (!skuList.isEmpty()) {

            SkuDetailsParams.Builder params =
                    SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(skuType);
            BillingManager.billingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsListener(manager,skuType,productId));
        }
    }
}
