/*
 * Receives the result of an SKU details query and, when at least one SKU comes back, starts the
 * purchase flow for it on the stored activity through the shared static billing client.
 */
package quadaNia.oauth;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

class PurchaseLaunchListener implements  SkuDetailsResponseListener {

    final BillingManager manager;
    final Activity activity;

    PurchaseLaunchListener(BillingManager manager,Activity activity){
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult,
                   List<SkuDetails> skuDetailsList) {
        // Only the first SKU is bought. A null or empty list, whatever the response code, starts
        // nothing and reports nothing.
        if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetailsList.get(0))
                    .build();
            BillingManager.billingClient.launchBillingFlow(activity, flowParams);
        }
    }
}
