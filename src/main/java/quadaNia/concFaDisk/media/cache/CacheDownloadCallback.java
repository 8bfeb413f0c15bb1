/*
 * Handles the outcome of one video download for VideoCacheManager. Received bytes are decrypted
 * into a file with the manager's videoKey. On success the VideoInfo gets the CRC, file name and
 * modify time, is saved asynchronously and is handed to every registered OnVideoReadyListener. The
 * manager's failCount is then copied into lastFailCount, failCount and consecutiveErrors go to
 * zero, and message 5 carrying messageTag is sent to the handler. A null file, an exception
 * anywhere in that path, or onFailure instead reports an event and starts the fallback task,
 * leaving the counters unchanged.
 */
package quadaNia.concFaDisk.media.cache;

import android.os.Message;

import java.io.File;

import analytics.event.EventReporter;
import app.sdk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import app.sdk.base.util.FallbackTask;
import app.sdk.base.net.download.DownloadCallback;
import app.core.media.VideoInfo;

/**
 * 回调接口
 */
class CacheDownloadCallback implements DownloadCallback {
    // 失败时的回退任务
    final FallbackTask fallbackTask;
    // 当前视频对象
    final VideoInfo videoInfo;
    // 视频水平 CRC32
    final String horizontalCrc;
    // 下载开始时间
    final long startTime;
    // 视频下载地址
    final String url;
    // 消息标签
    final String messageTag;
    // 所属的缓存管理器
    final VideoCacheManager manager;

    CacheDownloadCallback(final VideoCacheManager manager, final String url, final FallbackTask fallbackTask, final VideoInfo videoInfo, final String horizontalCrc, final long startTime, final String messageTag) {
        this.manager = manager;
        this.url = url;
        this.fallbackTask = fallbackTask;
        this.videoInfo = videoInfo;
        this.horizontalCrc = horizontalCrc;
        this.startTime = startTime;
        this.messageTag = messageTag;
    }

    // 接收到下载数据的回调方法
    @Override
    public void onDataReceived(final byte[] bytes) {

        // The catch also covers the listener calls and the message send, so an exception thrown by
        // a listener starts the fallback even though the VideoInfo was already updated and queued
        // for saving.
        try {
            //解密
            final File file = this.manager.decryptBytes(bytes, this.url, this.manager.videoKey);
            // 如果解密后的文件为空，则上报并执行回退任务
            if (file == null) {
                EventReporter.report(StringDecoder.decode(""), null);

                this.manager.startFallbackTask(this.fallbackTask);
                return;
            }

            // Only the file name is stored; VideoPlayer resolves it against
            // CacheConstants.videoCacheDir when it builds the playback path.
            this.videoInfo.setHorizontalVideocrc(this.horizontalCrc);
            this.videoInfo.setVideoHorizontalPath(file.getName());
            this.videoInfo.setLastModifyTime(System.currentTimeMillis());
            // 计算下载时间
            final long l = System.currentTimeMillis() - this.startTime;

            // The reported duration is milliseconds since the startTime given to the constructor;
            // for example, a start of 1000 and a current time of 4500 report 3500.
            EventReporter.report(StringDecoder.decode(""), StringDecoder.decode("") + l + StringDecoder.decode(""));

            // 记录任务完成信息
            Logger.info(VideoCacheManager.TAG, StringDecoder.decode("") + this.videoInfo.toString());
            // 异步更新视频信息
            VideoCacheUtils.updateVideoAsync(this.videoInfo);
            //通知
            if (this.manager.listeners != null) {
                //通知视频播放
                for (final OnVideoReadyListener onVideoReadyListener : this.manager.listeners) {
                    //通知播放
                    onVideoReadyListener.onVideoReady(this.videoInfo);
                }
            }
            //上次失败次数更新为失败次数
            this.manager.lastFailCount = this.manager.failCount;
            //失败次数重置为0
            this.manager.failCount = 0;
            //重置当前连续的错误次数
            this.manager.consecutiveErrors = 0;
            //生成一个消息
            final Message obtain = Message.obtain();
            //消息标识
            obtain.what = 5;
            // The tag passed in at construction rides on the message, so the handler can tell
            // which download finished.
            obtain.obj = this.messageTag;
            // handler发送消息
            this.manager.handler.sendMessage(obtain);
        } catch (final Exception ex) {
            Logger.error(VideoCacheManager.TAG, StringDecoder.decode("") + ex.getMessage(), ex);
            EventReporter.report(StringDecoder.decode(""), null);

            this.manager.startFallbackTask(this.fallbackTask);
        }
    }

    @Override
    public void onFailure(Exception ex) {
        Logger.info(VideoCacheManager.TAG, StringDecoder.decode("") + ex.getMessage());

        ex.printStackTrace();

        EventReporter.report(StringDecoder.decode(""), null);

        // On a download failure no counters change; only the success path resets them.
        this.manager.startFallbackTask(this.fallbackTask);
    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(final int progress) {
    }
}
