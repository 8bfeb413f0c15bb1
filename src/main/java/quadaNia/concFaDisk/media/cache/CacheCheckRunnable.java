/*
 * Polls for a cache path on the manager's handler: each run stores the lookup result in the
 * manager's cachedPath and, while that is empty, increments retryCount and reposts itself with the
 * manager's delay for that count; once a value exists it sends message 3.
 */
package quadaNia.concFaDisk.media.cache;

import android.text.TextUtils;

import syviZo.asRelational.iniStr.ActivityProvider;

import app.sdk.text.StringDecoder;

/**
 * 缓存检测任务
 */
class CacheCheckRunnable implements Runnable {
    final VideoCacheManager manager;

    CacheCheckRunnable(VideoCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        this.manager.cachedPath = ActivityProvider.saveGeneric(StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(this.manager.cachedPath)) {
            // retryCount is never reset here, so each retry's delay comes from the running total
            // of attempts.
            this.manager.retryCount++;
            // 未取到时按重试次数延迟后再次检测
            this.manager.handler.postDelayed(this, this.manager.retryDelay(this.manager.retryCount));
            return;
        }
        this.manager.handler.sendEmptyMessage(3);
    }
}
