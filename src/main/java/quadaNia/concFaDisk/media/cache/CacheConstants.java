/*
 * Shared cache constants; both directory paths are built from the app's files directory and the
 * device id.
 */
package quadaNia.concFaDisk.media.cache;

import app.sdk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import platform.device.DeviceInfo;

/**
 * 缓存相关常量
 */
public class CacheConstants {
    public static final String cacheDirName = StringDecoder.decode("");

    /**
     * 待播放视频队列容量
     */
    public static final int MAX_PENDING = 5;
    /**
     * Computed once at class load from Logger's context, so that context must already exist when
     * any member of this class is first touched.
     */
    public static final String videoCacheDir = Logger.getContext().getFilesDir().getPath() + StringDecoder.decode("") + DeviceInfo.getId() + StringDecoder.decode("");

    public static final String cacheRootDir = Logger.getContext().getFilesDir().getPath() + StringDecoder.decode("") + DeviceInfo.getId();
}
