/*
 * Deletes files in the video cache directory that no stored VideoInfo record refers to. It opens a
 * DataManager on the cache root through the top activity and queries the VideoInfo records. Each
 * file name is then matched against the records' horizontal video paths. If there are no records
 * at all, every file in the directory is removed. Nothing happens when the directory does not
 * exist or cannot be listed.
 */
package quadaNia.concFaDisk.media.cache;

import java.io.File;
import java.util.List;

import sdk.core.common.db.DataManager;
import sdk.core.common.lifecycle.ActivityMonitor;
import quadaNia.concFaDisk.util.Logger;
import app.core.media.VideoInfo;
import sdk.core.strings.StringDecoder;

final class UnusedFileCleaner implements Runnable {
    @Override
    public void run() {
        File file = new File(CachePaths.videoCacheDir);
        if (file.exists()) {
            DataManager dm = DataManager.open(ActivityMonitor.getInstance().getTopActivity(),
                    CachePaths.cacheRootDir, StringDecoder.decode(""));

            List<VideoInfo> videoInfos = dm.query(VideoInfo.class, StringDecoder.decode(""),
                    StringDecoder.decode(""));
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + videoInfos.size());
            File[] files = file.listFiles();
            // listFiles returns null when the path cannot be read as a directory.
            if (files == null) {
                return;
            }
            for (File f : files) {
                if (videoInfos.isEmpty()) {
                    f.delete();
                } else {
                    // Files still referenced by a stored video are kept, all others are removed
                    boolean find = true;
                    for (VideoInfo info : videoInfos) {
                        if (f.getName().equals(info.getVideoHorizontalPath())) {
                            // The matched record is removed so that it cannot protect a second
                            // file, and the break right after it avoids a
                            // ConcurrentModificationException from the for-each loop. Example:
                            // records [a, b] and files [a, c, b] keep a, delete c, then keep b.
                            videoInfos.remove(info);
                            find = false;
                            break;
                        }
                    }
                    if (find) {
                        f.delete();
                    }
                }
            }
        }
    }
}
