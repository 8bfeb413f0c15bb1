package app.adbase.banner;

import lib.common.text.StringCodec;
import lib.common.util.log.LogHelper;

class NotifyCloseTask implements Runnable {
    final BaseBannerAd job;
    NotifyCloseTask(BaseBannerAd ad) { this.job = ad; }
    @Override public void run() {
        LogHelper.log(job.logTag, job.placementId + StringCodec.decode(""));
        job.onLoadAd();
    }
}
