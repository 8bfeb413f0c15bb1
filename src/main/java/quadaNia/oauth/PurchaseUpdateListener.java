/*
 * Turns a SKU details query result into a purchase flow launched on the shared static
 * billingClient, using the stored activity. Only the first SkuDetails in the list is used. If its
 * SKU matches the stored purchase's SKU, a plain purchase is started. Otherwise the stored
 * purchase is treated as the old item being replaced.
 */
package quadaNia.oauth;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * 商品详情查询回调,查询到商品后发起购买流程
 */
class PurchaseUpdateListener implements SkuDetailsResponseListener {
    final Purchase request;
    final Activity activity;
    final BillingManager manager;

    PurchaseUpdateListener(BillingManager manager, Purchase request, Activity activity) {
        this.manager = manager;
        this.request = request;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> purchases) {
        // A null or empty list returns without launching any flow.
        if (purchases == null) return;
        if (purchases.isEmpty()) return;

        // For example, if the stored purchase's SKU is "a", details for "a" start a plain
        // purchase, while details for "b" start a replacement of "a" by "b".
        String sku = purchases.get(0).getSku();
        if (sku.equals(request.getSku())) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(purchases.get(0))
                    .build();
            BillingManager.billingClient.launchBillingFlow(activity, flowParams);
        } else {
            // 替换已有购买
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setOldSku(request.getSku(), request.getPurchaseToken())
                    .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION)
                    .setSkuDetails(purchases.get(0))
                    .build();
            // The replacement passes the old SKU and its purchase token and uses immediate time
            // proration.
            BillingManager.billingClient.launchBillingFlow(activity, flowParams);
        }
    }
}
