/*
 * On a click, acts on the VideoPlayer's current video. It tells the VideoCacheManager singleton
 * the video's id, opens the video's URL, and reports an event tagged with the id. It then requests
 * a URL built by combining a configured value with the video's package name. Nothing happens while
 * there is no current video, for example after MediaErrorListener has cleared it.
 */
package quadaNia.concFaDisk.media.cache;

import android.view.View;

import sdk.analytics.report.EventReporter;
import quadaNia.concFaDisk.util.Logger;
import sdk.core.common.util.TextHelper;
import sdk.core.media.UrlRequester;
import sdk.core.strings.StringDecoder;
import sdk.platform.util.AppConfig;
import sdk.platform.util.UrlOpener;

class ResourceClickListener implements View.OnClickListener {
    final VideoPlayer videoPlayer;

    ResourceClickListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onClick(View v) {
        try {
            Logger.debug(VideoPlayer.TAG, StringDecoder.decode("") + videoPlayer.currentVideo);
            // currentVideo is set to null by MediaErrorListener when playback fails, so this check
            // keeps every later step from dereferencing null.
            if (videoPlayer.currentVideo == null) {
                return;
            }


            VideoCacheManager.getInstance().onVideoClicked(videoPlayer.currentVideo.getId());

            UrlOpener.open(videoPlayer.currentVideo.getUrl());

            EventReporter.report(StringDecoder.decode(""),
                    StringDecoder.decode("") + videoPlayer.currentVideo.getId());
            // The package-name request runs last and inside its own try block, so a failure here
            // comes after the click was recorded, the URL opened and the event reported. Both
            // catch blocks print and swallow, so the click handler never throws.
            try {
                String s = TextHelper.combine(AppConfig.getValue(StringDecoder.decode("")),
                        videoPlayer.currentVideo.getPkgName());
                UrlRequester.getInstance().request(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
