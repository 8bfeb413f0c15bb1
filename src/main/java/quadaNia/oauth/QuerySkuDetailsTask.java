/*
 * Runs the same SKU query as QuerySkuDetailsRunnable but for one given handler. The answer goes to
 * a QueryResultListener that holds this task, and a missing client is reported to that handler
 * alone.
 */
package quadaNia.oauth;

import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

class QuerySkuDetailsTask implements Runnable{

    final BillingManager manager;
    final BillingHandler listener;
    final String skuType;

    QuerySkuDetailsTask(BillingManager manager,BillingHandler listener,String skuType){
        this.manager = manager;
        this.listener = listener;
        this.skuType = skuType;
    }

    @Override
    public void run() {
        if( BillingManager.billingClient == null){
            // Without a client, only this handler hears of it, as a QUERY result with the flag set
            // to true.
            listener.onOperationResult(BillingEvent.QUERY,true);
            return;
        }
        List<String> skuList = new ArrayList<>();
        if(skuType.equals("inapp"))
            skuList.addAll(BillingManager.inAppSkus);
        else if(skuType.equals("subs"))
            skuList.addAll(BillingManager.subsSkus);
        // An empty list, including one caused by an unknown type, means no request is sent and the
        // handler hears nothing.
        if (!skuList.isEmpty()) {

            SkuDetailsParams.Builder params =
                    SkuDetailsParams.newBuilder();
            params.setSkusList(skuList).setType(skuType);
            BillingManager.billingClient.querySkuDetailsAsync(params.build(),
                    new QueryResultListener(this));
        }
    }
}
