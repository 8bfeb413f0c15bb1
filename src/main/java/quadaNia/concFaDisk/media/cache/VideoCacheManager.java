/*
 * Schedules, downloads and caches video entries on top of BaseCacheScheduler, storing files either
 * in external storage or under the app's files directory. The entry points scheduleStart,
 * startPlayback and playFromUrl run only when the base URL and app key are set (the last two also
 * need config data) and the scheduler is idle. Each clears idle and then posts message 3 or 4 to
 * the inherited handler. onSourceReady turns a fetched source into message 4.
 * handleDownloadRequest either reuses a cached file with a matching checksum, notifying listeners
 * and sending message 5, or starts a download completed by CacheDownloadCallback. The shared
 * counters failCount, attemptCount and retryCount carry retry state across these steps.
 */
package quadaNia.concFaDisk.media.cache;

import android.os.Message;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sdk.analytics.report.EventReporter;
import sdk.core.common.net.download.Downloader;
import quadaNia.concFaDisk.util.CryptoUtils;
import sdk.core.common.util.DataValidator;
import sdk.core.common.util.JsonData;
import quadaNia.concFaDisk.util.Logger;
import sdk.core.common.util.TextHelper;
import app.core.media.VideoInfo;
import sdk.core.media.scheduler.BaseCacheScheduler;
import sdk.core.strings.StringDecoder;
import sdk.platform.util.AppConfig;

public class VideoCacheManager extends BaseCacheScheduler {
    static final String TAG = "";
    /**
     * Stays null until the first addListener call, which is why removeListener and
     * handleDownloadRequest check for null first.
     */
    List<OnVideoReadyListener> listeners;

    public static VideoCacheManager getInstance() {
        return CacheManagerHolder.INSTANCE;
    }

    VideoCacheManager() {
        super();
        // With external storage the shared video cache directory is used. Otherwise the path is
        // built under the app's private files directory using the configured directory name.
        String rootPath = Logger.useExternalStorage()
                ? CachePaths.videoCacheDir
                : (Logger.getContext().getFilesDir().getPath() + StringDecoder.decode("")
                + AppConfig.getDirName() + StringDecoder.decode(""));
        cacheDir = rootPath;
        File file = new File(cacheDir);
        // The directory is created up front because downloads write their temp files into
        // cacheDir. The result of mkdirs is not checked.
        if (!file.exists()) {
            file.mkdirs();
        }
        taskType = StringDecoder.decode("");
    }

    public void addListener(OnVideoReadyListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(OnVideoReadyListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void scheduleStart() {
        // The idle flag lets only one cycle start at a time. Without config data, configRetryCount
        // grows and CacheCheckRunnable is posted after getDelay of that count. With config data,
        // message 3 is sent at once.
        if (!baseUrl.equals("") && !TextUtils.isEmpty(appKey)) {
            if (!idle) {
                return;
            }
            idle = false;
            if (TextUtils.isEmpty(configData)) {
                configRetryCount++;
                handler.postDelayed(new CacheCheckRunnable(this), getDelay(configRetryCount));
            } else {
                handler.sendEmptyMessage(3);
            }
        } else {
            Logger.debug(TAG, StringDecoder.decode("") + configData);
        }
    }

    /**
     * Proceeds only once failCount has reached 5. For example, at failCount 4 it just logs, while
     * at 5 it sends message 3 delayed by getDelay(5).
     */
    public void startPlayback() {
        if (!baseUrl.equals("") && !TextUtils.isEmpty(configData) && !TextUtils.isEmpty(appKey)
                && failCount >= 5) {
            if (!idle) {
                return;
            }
            idle = false;
            handler.sendEmptyMessageDelayed(3, getDelay(failCount));
            return;
        }
        Logger.debug(TAG, StringDecoder.decode("") + configData);
    }

    public void playFromUrl(String url) {
        if (!baseUrl.equals("") && !TextUtils.isEmpty(configData) && !TextUtils.isEmpty(appKey)) {
            if (!idle) {
                return;
            }
            idle = false;
            // An empty URL falls back to message 3. A non-empty URL is wrapped in JsonData and
            // sent as message 4.
            if (TextUtils.isEmpty(url)) {
                handler.sendEmptyMessage(3);
                return;
            }
            Message message = Message.obtain();
            message.what = 4;
            message.obj = new JsonData(url);
            handler.sendMessage(message);
            return;
        }
        Logger.debug(TAG, StringDecoder.decode("") + configData);
    }

    @Override
    protected void onSourceReady(String url) {
        JsonData data = new JsonData(url);
        // A source that is empty or lacks the required field is retried through a delayed message
        // 3, and failCount is left unchanged.
        if (url.isEmpty() || TextUtils.isEmpty(data.getString(StringDecoder.decode("")))) {
            Logger.warn(TAG, StringDecoder.decode("") + url);
            handler.sendEmptyMessageDelayed(3, getDelay(failCount));
            return;
        }
        // The failure count is kept in lastFailCount before failCount and attemptCount are reset
        // for the new source.
        lastFailCount = failCount;
        failCount = 0;
        attemptCount = 0;
        Message message = Message.obtain();
        message.what = 4;
        message.obj = data;
        handler.sendMessage(message);
    }

    private String getTempSuffix(boolean isNetworkAvailable) {
        return StringDecoder.decode(isNetworkAvailable ? "" : "");
    }

    @Override
    protected void handleDownloadRequest(JsonData data) {
        String downloadUrl = data.getString(StringDecoder.decode(""));
        String id = data.getString(StringDecoder.decode(""));
        String pkgName = data.getString(StringDecoder.decode(""));
        String cachePath = data.getString(StringDecoder.decode(""));
        String preCrc = data.getString(StringDecoder.decode(""));
        String imageCrc = data.getString(StringDecoder.decode(""));
        // Counts requests since the last success. On a cache hit it is copied into
        // lastAttemptCount and reset.
        attemptCount++;
        VideoInfo cachedVideo = VideoCacheUtils.findVideoById(id);

        // A cached file with a matching checksum is reused instead of downloading again
        if (cachedVideo != null && crcMatches(preCrc, cachedVideo.getHorizontalVideocrc())
                && VideoCacheUtils.cacheFileExists(cachedVideo.getVideoHorizontalPath())) {
            lastAttemptCount = attemptCount;
            attemptCount = 0;
            retryCount = 0;
            if (listeners != null) {
                for (OnVideoReadyListener listener : listeners) {
                    listener.onVideoReady(cachedVideo);
                }
            }
            // Message 5 carries the id of the video that is already cached, so the handler can
            // carry on without downloading it.
            Message message = Message.obtain();
            message.what = 5;
            message.obj = id;
            handler.sendMessage(message);
            return;
        }

        String tempSuffix = getTempSuffix(false);
        // The download source path comes from the request's cache path by swapping one decoded
        // substring for the temp suffix.
        String tempPath = cachePath.replace(StringDecoder.decode(""), tempSuffix);
        String videoPath = VideoCacheUtils.createCacheFileName(id);
        // The local target is named from the id via createCacheFileName and placed inside
        // cacheDir.
        String cacheTempPath = cacheDir + StringDecoder.decode("") + videoPath + StringDecoder.decode("");
        Logger.log(TAG, String.format(StringDecoder.decode(""), tempPath, cacheTempPath));
        EventReporter.report(StringDecoder.decode(""), null);
        // The start time, both checksums, the request data and the partly filled VideoInfo all go
        // to CacheDownloadCallback, which finishes the job once the download ends.
        long startPerformanceTime = System.currentTimeMillis();
        try {
            VideoInfo newVideoInfo = new VideoInfo();
            newVideoInfo.setId(id);
            newVideoInfo.setUrl(downloadUrl);
            newVideoInfo.setPkgName(pkgName);
            Downloader.getInstance().download(tempPath, cacheTempPath, new CacheDownloadCallback(this, imageCrc, data, newVideoInfo, preCrc, startPerformanceTime, id));
        } catch (Exception ex) {
            Logger.log(TAG, StringDecoder.decode("") + ex.getMessage(), ex);
            onDownloadFailed(data);
        }
    }

    /**
     * Reads the whole encrypted file into memory in 1024-byte chunks and decrypts it with a key
     * combined from password and seed. The result is written to a sibling file named after the
     * source plus a suffix. A missing or empty file, an empty seed, or any Throwable (including
     * the IOException for invalid output) makes it return null, so callers see null rather than an
     * exception.
     */
    private File decryptFile(File file, String seed, String password) throws Exception {
        try {
            if (!file.exists() || file.length() == 0) {
                Logger.debug(TAG, StringDecoder.decode("") + file);
                return null;
            }
            File destFile = new File(file.getParent(), file.getName() + StringDecoder.decode(""));
            if (TextUtils.isEmpty(seed)) {
                return null;
            }
            String finalSeed = TextHelper.combine(password, seed);
            FileInputStream is = new FileInputStream(file);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            is.close();
            byteArrayOutputStream.close();
            byte[] fileData = byteArrayOutputStream.toByteArray();
            byte[] results = CryptoUtils.decryptBytes(fileData, finalSeed);
            Logger.debug(TAG, StringDecoder.decode(""));
            // Output that fails DataValidator is turned into an IOException. The catch block below
            // then reports the failure and returns null.
            if (!DataValidator.isValid(results)) {
                throw new IOException(StringDecoder.decode(""));
            }
            FileOutputStream fileOutputStream = new FileOutputStream(destFile);
            fileOutputStream.write(results);
            fileOutputStream.close();
            EventReporter.report(StringDecoder.decode(""), null);
            return destFile;
        } catch (Throwable ex) {
            ex.printStackTrace();
            EventReporter.report(StringDecoder.decode(""), null);
            return null;
        }
    }

    /**
     * Works like decryptFile but takes bytes already in memory, and writes the result into
     * cacheDir under a name from createCacheFileName("") plus a suffix. Empty input, an empty
     * seed, invalid output or any Throwable, such as a null array, yields null.
     */
    private File decryptBytes(byte[] bytes, String seed, String password) throws Exception {
        try {
            if (bytes.length <= 0) {
                Logger.debug(TAG, StringDecoder.decode(""));
                return null;
            }
            if (TextUtils.isEmpty(seed)) {
                return null;
            }
            String finalSeed = TextHelper.combine(password, seed);
            Logger.debug(TAG, StringDecoder.decode(""));
            byte[] results = CryptoUtils.decryptBytes(bytes, finalSeed);
            if (!DataValidator.isValid(results)) {
                throw new IOException(StringDecoder.decode(""));
            }
            File destFile = new File(cacheDir, VideoCacheUtils.createCacheFileName("") + StringDecoder.decode(""));
            FileOutputStream fileOutputStream = new FileOutputStream(destFile);
            fileOutputStream.write(results);
            fileOutputStream.flush();
            fileOutputStream.close();
            EventReporter.report(StringDecoder.decode(""), null);
            return destFile;
        } catch (Throwable ex) {
            ex.printStackTrace();
            EventReporter.report(StringDecoder.decode(""), null);
            return null;
        }
    }
}
