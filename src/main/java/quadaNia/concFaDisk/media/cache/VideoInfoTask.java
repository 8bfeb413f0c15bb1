/*
 * Reads a stored VideoInfo for one path, either as a Callable for asynchronous execution or by
 * calling fetchVideoInfo directly. Each call opens a DataManager on the current top activity and
 * cacheRootDir, then reads the object under a key built around the path.
 */
package quadaNia.concFaDisk.media.cache;

import java.util.concurrent.Callable;

import app.sdk.text.StringDecoder;
import app.sdk.base.lifecycle.ActivityTracker;
import app.sdk.base.storage.DataManager;
import app.core.media.VideoInfo;

// 描述：用于异步获取视频信息
final class VideoInfoTask implements Callable {
    final String path;

    // 构造函数，初始化路径
    VideoInfoTask(String path) {
        this.path = path;
    }

    // 重写Callable接口的call方法，返回视频信息
    @Override
    public Object call() throws Exception {
        // Delegates to fetchVideoInfo, so both entry points read the same way.
        return this.fetchVideoInfo();
    }

    // 同步获取视频信息
    public VideoInfo fetchVideoInfo() throws Exception {
        // 获取DataManager实例，使用缓存根目录
        DataManager dataManager = DataManager.open(ActivityTracker.getInstance().getTopActivity(), CacheConstants.cacheRootDir, StringDecoder.decode(""));
        // 从缓存中读取视频信息对象
        return dataManager.readObject(VideoInfo.class, StringDecoder.decode("") + this.path + StringDecoder.decode(""));
    }
}
