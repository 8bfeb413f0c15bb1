/*
 * Base callback type whose hooks are empty or return defaults, so subclasses override only what
 * they need. The acknowledge and consume listeners loop over the registered handlers and call
 * these hooks, passing isHandlerSKU as true when the handler's productId matches the purchase's
 * product.
 */
package quadaNia.oauth;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public class BillingHandler {

    /**
     * 是否跳过处理
     *
     * @return 默认false
     */
    public boolean isSkipped(String serverToken, Purchase request, boolean isHandlerSKU) {
        // By default no purchase is skipped.
        return false;
    }

    public void runEscapeConn(Purchase request) {
    }

    public void onRelease() {

    }

    /**
     * 带结果的事件回调,如消耗或确认购买失败
     */
    public void onEventResult(BillingEvent event, BillingResult responseBean, boolean isHandlerSKU, String extraInfo) {
    }

    public void onEvent(BillingEvent event, boolean isHandlerSKU) {
    }

    /**
     * 判断该商品能否被处理
     *
     * @return 是否接受后续处理,默认true
     */
    public boolean shouldHandlePurchase(Purchase request, boolean isHandlerSKU) {
        // By default every purchase is accepted for further processing.
        return true;
    }

    public void onSkuDetails(List<PurchaseHistoryRecord> purchaseHistory) {
    }

    /**
     * The product this handler is responsible for. Listeners call equals on it with their own
     * product id to work out the isHandlerSKU flag.
     */
    public String productId = null;


    public void onPurchasesQueried(String purchaseToken, List<SkuDetails> list, boolean isSkipped) {
    }

    /**
     * 消耗完毕通知
     */
    public void onConsumed(Purchase request, String purchaseToken, boolean isHandleSKU) {
    }

    /**
     * @param connected 链接结果
     */
    public void onConnectionChanged(boolean connected) {

    }


    /**
     * 确认完成通知
     */
    public void onAcknowledged(Purchase request, boolean isHandleSKU) {
    }
}
