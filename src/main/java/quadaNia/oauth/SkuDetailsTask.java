/*
 * Runnable that asks Play Billing for the details of one SKU of the given type and delivers the
 * answer asynchronously to the supplied listener. It does nothing while the shared static
 * billingClient is null, so it has to run after the client has been created.
 */
package quadaNia.oauth;

import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;

class SkuDetailsTask implements Runnable {
    final String skuType;
    final String sku;
    final BillingManager manager;
    final SkuDetailsResponseListener listener;

    SkuDetailsTask(BillingManager manager, String sku, String skuType, SkuDetailsResponseListener listener) {
        this.manager = manager;
        this.sku = sku;
        this.skuType = skuType;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (BillingManager.billingClient == null) {
            return;
        }
        final ArrayList<String> skuList = new ArrayList<>();
        // The query list always holds exactly this one SKU.
        skuList.add(sku);

        if (!skuList.isEmpty()) {
            SkuDetailsParams.Builder builder =
                    SkuDetailsParams.newBuilder();
            builder.setSkusList(skuList).setType(skuType);
            // The result arrives later on the listener, not as a return value of run.
            BillingManager.billingClient.querySkuDetailsAsync(builder.build(), listener);
        }
    }
}
