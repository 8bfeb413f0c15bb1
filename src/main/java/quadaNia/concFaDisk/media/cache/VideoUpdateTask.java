/*
 * Runs on the executor for updateVideoAsync and saves a video against the record stored under its
 * id.
 */
package quadaNia.concFaDisk.media.cache;

import app.core.strings.StringDecoder;
import app.core.util.activity.ActivityTracker;
import app.core.util.data.DataManager;
import app.core.media.VideoInfo;

final class VideoUpdateTask implements Runnable {
    final VideoInfo video;

    VideoUpdateTask(VideoInfo video) {
        this.video = video;
    }

    @Override
    public void run() {
        DataManager dataManager = DataManager.open(ActivityTracker.getInstance().getTopActivity(), VideoCacheConfig.CACHE_ROOT_DIR, StringDecoder.decode(""));
        // The lookup query is built around the video's id. If a record is found, it is passed to
        // video.update first. The video is saved in either case.
        VideoInfo record = dataManager.queryFirst(VideoInfo.class, StringDecoder.decode("") + video.getId() + StringDecoder.decode(""));
        if(record != null)
            video.update(record);
        dataManager.save(video);
    }
}
