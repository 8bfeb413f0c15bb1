package app.adbase.banner;

import lib.common.text.StringCodec;
import lib.common.util.log.LogHelper;

class SaveAndCloseTask implements Runnable {
    final BaseBannerAd job;
    SaveAndCloseTask(BaseBannerAd ad) { this.job = ad; }
    @Override public void run() {
        LogHelper.log(job.logTag, job.getAdType() + StringCodec.decode(""));
        job.recordReloadStart(job.getAdType());
        job.onHideAd();
    }
}
