/*
 * Static helpers for the video cache directory and its database records. File checks scan the
 * direct entries of the cache directory on the calling thread. Cleanup, loading and record updates
 * are handed to the shared DataManager executor, so those callers return at once. findVideoById is
 * the exception: it waits until its lookup task finishes. Every directory scan treats a missing or
 * unreadable directory, where listFiles returns null, as empty.
 */
package quadaNia.concFaDisk.media.cache;

import android.text.TextUtils;

import java.io.File;

import app.core.strings.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import app.core.util.common.TMCUtil;
import app.core.util.data.DataManager;
import app.core.media.VideoInfo;
import app.platform.context.AppContext;

public class VideoCacheUtils {
    static final String TAG = "";

    /**
     * Only the direct entries are deleted. A non-empty subdirectory therefore survives and makes
     * the final directory delete return false. A directory that does not exist counts as success.
     */
    public static boolean deleteCacheDir(){
        File dir = new File(VideoCacheConfig.VIDEO_CACHE_DIR);
        if(dir.exists()){
           File[] files = dir.listFiles();
           if(files != null) {
               for (File file : files) {
                   file.delete();
               }
           }
           return dir.delete();
        }
        return true;
    }

    /**
     * 清理无用缓存
     */
    public static void cleanCache() {
        try {
            // If submitting fails, for example because the executor rejects the task, the
            // exception is printed and dropped, so the cleanup may never run.
            DataManager.EXECUTOR.submit(new UnusedFileCleaner());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据文件名判断文件是否存在
     */
    public static boolean cacheFileExists(String fileName) {
        File file = new File(VideoCacheConfig.VIDEO_CACHE_DIR, fileName);
        return file.exists();
    }

    /**
     * 缓存目录是否有视频缓存
     */
    public static boolean hasCachedVideo() {
        File dir = new File(VideoCacheConfig.VIDEO_CACHE_DIR);
        File[] files = dir.listFiles();
        if(files == null) return false;
        // Directories are skipped, and the scan stops at the first matching regular file.
        for (File file : files) {
            if (file.isFile() && file.getName().contains(StringDecoder.decode(""))) {
                return true;
            }
        }
        return false;
    }

    public static String getCachedVideoName() {
        File dir = new File(VideoCacheConfig.VIDEO_CACHE_DIR);
        File[] files = dir.listFiles();
        if(files == null) return "";
        // This is the same scan as hasCachedVideo, but it returns the bare name of the first
        // match, or an empty string when nothing matches.
        for (File file : files) {
            if (file.isFile() && file.getName().contains(StringDecoder.decode(""))) {
                return file.getName();
            }
        }
        return "";
    }

    public static String getCachedVideoPath() {
        File dir = new File(VideoCacheConfig.VIDEO_CACHE_DIR);
        File[] files = dir.listFiles();
        if(files == null) return "";
        // listFiles guarantees no order, so when several files match, which one's absolute path is
        // returned is unspecified.
        for (File file : files) {
            if (file.isFile() && file.getName().contains(StringDecoder.decode(""))) {
                return file.getAbsolutePath();
            }
        }
        return "";
    }

    public static String createCacheFileName(String videoUrl) {
        try {
            // The name is the current time in milliseconds, so two calls within the same
            // millisecond produce the same name. Any leftover file with that name is deleted
            // first.
            String fileName = String.valueOf(System.currentTimeMillis());
            File file = new File(VideoCacheConfig.VIDEO_CACHE_DIR, fileName);
            if(file.exists()) file.delete();
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringDecoder.decode("");
    }

    public static String extractVideoId(File file) {
        // The last five characters of the file name are dropped before the lookup. The name must
        // therefore be at least five characters long, or substring throws.
        String id = TMCUtil.getId(AppContext.getApplication(), file.getName().substring(0, file.getName().length() - 5));
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + id);
        return id;
    }

    /**
     * 异步加载缓存的视频
     */
    public static void loadVideoAsync(final VideoPlayer videoPlayer) {
        try {
            DataManager.EXECUTOR.submit(new VideoLoadTask(videoPlayer));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     *  异步更新数据
     */

    public static void updateVideoAsync(final VideoInfo video) {
        // Null videos and videos without an id are logged and dropped, because VideoUpdateTask
        // finds the stored record by id.
        if(video == null || TextUtils.isEmpty(video.getId())) {
            Logger.error(TAG, StringDecoder.decode(""));
            return;
        }
        try {
            DataManager.EXECUTOR.submit(new VideoUpdateTask(video));
        } catch (Exception e) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), e);
        }
    }

    public static VideoInfo findVideoById(String videoId) {
        if(videoId == null)
            return null;
        try {
            Logger.info(TAG, StringDecoder.decode("") + videoId);
            // This blocks the calling thread until the executor has run the lookup. Any failure,
            // including interruption, is logged as a warning and yields null.
            VideoInfo video = (VideoInfo) DataManager.EXECUTOR.submit(new VideoInfoTask(videoId)).get();
            Logger.info(TAG, StringDecoder.decode("") + video);
            return video;
        } catch (Exception e) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage(), e);
        }
        return null;
    }
}
