package app.adbase.banner;

import lib.common.text.StringCodec;
import lib.common.util.log.LogHelper;

class NotifyTask implements Runnable {
    final BaseBannerAd job;
    NotifyTask(BaseBannerAd ad) { this.job = ad; }
    @Override public void run() {
        LogHelper.log(job.logTag, job.placementId + StringCodec.decode(""));
        job.onClickAd();
    }
}
