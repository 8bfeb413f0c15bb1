/*
 * Callback contract for receiving a VideoInfo once a video becomes ready.
 */
package quadaNia.concFaDisk.media.cache;

import app.core.media.VideoInfo;

public interface OnVideoReadyListener {

    void onVideoReady(VideoInfo video);

}
