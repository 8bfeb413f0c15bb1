package app.adbase.banner;

import lib.common.text.StringCodec;
import lib.common.util.log.LogHelper;

class LoadAndRunTask implements Runnable {
    final BaseBannerAd job;
    LoadAndRunTask(BaseBannerAd ad) { this.job = ad; }
    @Override public void run() {
        job.recordPauseStart(job.placementId);
        LogHelper.log(job.logTag, job.placementId + StringCodec.decode(""));
        job.onRetryLoad();
    }
}
