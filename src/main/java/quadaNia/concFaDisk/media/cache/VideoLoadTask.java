/*
 * Finds the first stored video record whose cached file is present and hands it to the player
 * through onVideoReady.
 */
package quadaNia.concFaDisk.media.cache;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import app.core.strings.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import app.core.util.activity.ActivityTracker;
import app.core.util.data.DataManager;
import app.core.media.VideoInfo;

final class VideoLoadTask implements Callable<VideoInfo> {
    final VideoPlayer player;

    VideoLoadTask(VideoPlayer player) {
        this.player = player;
    }


    @Override
    public VideoInfo call() throws Exception {
        //查询视频记录
        DataManager dm = DataManager.open(ActivityTracker.getInstance().getTopActivity(), VideoCacheConfig.CACHE_ROOT_DIR, StringDecoder.decode(""));
        // When started through loadVideoAsync, this runs on an executor thread, so onVideoReady is
        // also called off the main thread.
        List<VideoInfo> videos = dm.queryList(VideoInfo.class, StringDecoder.decode(""), StringDecoder.decode(""));
        Logger.info(VideoCacheUtils.TAG, StringDecoder.decode("") + videos);
        if(videos != null) {
            for (VideoInfo video : videos) {
                // Records whose horizontal file is missing from the cache directory are skipped.
                // The first record in list order whose file exists wins.
                if(new File(VideoCacheConfig.VIDEO_CACHE_DIR, video.getVideoHorizontalPath()).exists()) {
                    Logger.info(VideoCacheUtils.TAG, StringDecoder.decode("") + video.toString());
                    player.onVideoReady(video);
                    return video;
                }
            }
        }

        // A null list, or a list with no record whose file exists, gives null without notifying
        // the player.
        return null;
    }

}
