/*
 * Plays cached videos in an overlay on an Activity, fed by VideoCacheManager. attach must run
 * first: it builds a container, a cover view and a VideoView, wires the media listeners, registers
 * this player with the manager and starts an asynchronous load. onVideoReady keeps the first video
 * as currentVideo and queues later ones. takeNextVideo drains that queue until it finds a video
 * whose file exists. showAt lays out the views on its first call and only re-shows and resumes
 * afterwards; hide pauses and hides; release stops playback, detaches the views and unregisters,
 * after which showAt does nothing.
 */
package quadaNia.concFaDisk.media.cache;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import analytics.event.EventReporter;
import app.sdk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import app.core.media.VideoInfo;
import platform.device.screen.ScreenInfo;

/**
 * 视频播放
 */
public class VideoPlayer implements OnVideoReadyListener {
    /**
     * The cover view is laid over the video with identical layout params, and its clicks go to
     * ResourceClickListener.
     */
    private View coverView;
    private RelativeLayout container;
    private MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    private View.OnClickListener coverClickListener = new ResourceClickListener(this);
    VideoInfo currentVideo;
    private MediaPlayer.OnErrorListener errorListener = new MediaErrorListener(this);
    private MediaPlayer.OnInfoListener infoListener = new MediaInfoListener(this);
    /**
     * Bounded to CacheConstants.MAX_PENDING entries; offer fails when the queue is full, and the
     * extra video is then dropped.
     */
    private Queue<VideoInfo> pendingVideos;
    private Activity activity;
    VideoView videoView;
    private long playStartTime = 0;

    /**
     * 当前视频是否已下载
     */
    private volatile boolean videoExists = false;

    /**
     * Captured by pausePlayback and used by resumePlayback's seekTo; it stays 0 until the first
     * pause.
     */
    int savedPosition = 0;

    long bufferedTime = 0;

    MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    static final String TAG = "";

    /**
     * 附加到Activity
     */
    public void attach(Activity activity) {
        this.activity = activity;
        this.coverView = new View(activity);
        this.videoView = new VideoView(activity);
        this.container = new RelativeLayout(activity);
        // 将容器添加到Activity
        activity.addContentView(this.container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // 设置覆盖视图的点击事件
        this.coverView.setOnClickListener(this.coverClickListener);
        // 设置音频焦点请求（Android 8.0及以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AUDIOFOCUS_NONE stops the VideoView from requesting audio focus when it plays, so
            // audio from other apps is not interrupted.
            this.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        // 设置播放完成监听器
        this.videoView.setOnCompletionListener(this.completionListener);
        // 设置信息监听器
        this.videoView.setOnInfoListener(this.infoListener);
        // 设置错误监听器
        this.videoView.setOnErrorListener(this.errorListener);
        // 初始化缓存
        initCache();
    }

    /**
     * 初始化缓存
     */
    private void initCache() {
        // 创建待处理视频队列
        pendingVideos = new LinkedBlockingQueue<>(CacheConstants.MAX_PENDING);
        // 添加视频准备监听器
        VideoCacheManager.getInstance().addListener(this);
        try {
            // 异步加载视频
            VideoCacheUtils.loadVideoAsync(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频准备回调
     */
    @Override
    public void onVideoReady(VideoInfo video) {
        try {

            // Whatever arrives first while nothing is current becomes currentVideo; after that,
            // non-null videos are queued for takeNextVideo. With five already waiting, a sixth is
            // discarded.
            if (currentVideo == null) {
                currentVideo = video;
            } else if (video != null) {
                if (pendingVideos != null) {
                    pendingVideos.offer(video);
                    Logger.debug(TAG, StringDecoder.decode("") + pendingVideos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当前视频文件是否存在
     *
     * @return 是否存在
     */
    public boolean hasVideo() {
        if (currentVideo != null) {
            // Refreshed only while a current video is set; otherwise the last computed value is
            // returned unchanged.
            videoExists = new File(getVideoPath()).exists();
        }
        Logger.debug(TAG, StringDecoder.decode("") + pendingVideos);
        Logger.debug(TAG, StringDecoder.decode("") + currentVideo);
        return videoExists;
    }

    /**
     * 在指定位置显示视频
     *
     * @param x      位置
     * @param y      位置
     * @param width  宽度
     * @param height 高度
     */
    public void showAt(int x, int y, int width, int height) {
        Logger.debug(TAG, String.format(StringDecoder.decode(""), this.container, this.videoView, this.currentVideo));
        if (this.container != null && this.videoView != null && this.currentVideo != null) {
            // An empty container means this is the first display, so the layout is built and the
            // path is set; later calls take the else branch and only resume.
            if (this.container.getChildCount() == 0) {
                int safeScreenWidth = ScreenInfo.getScreenWidth();
                int safeScreenHeight = ScreenInfo.getScreenHeight();
                // Inputs are in a 640-wide design space. With a 1080-wide screen the scale is
                // 1.6875, so x 100, y 200, w 320, h 180 become left 168, top 337, width 540,
                // height 303.
                double DPR = this.getScale();
                int top = (int) (DPR * y);
                int left = (int) (DPR * x);
                int videoHeight = (int) (DPR * height);
                int videoWidth = (int) (DPR * width);
                // y is treated as distance from the bottom edge. With a screen height of 1920, 337
                // + 303 fits, so top becomes 1920 − 337 − 303 = 1280. If the video would overflow,
                // top becomes 0; a negative y places the view flush with the bottom.
                if (top + videoHeight > safeScreenHeight) {
                    top = 0;
                } else {
                    if (top >= 0) {
                        top = safeScreenHeight - top;
                    } else {
                        top = safeScreenHeight;
                    }
                    top -= videoHeight;
                }
                // The video is shifted left to end at the right edge when it overflows, and
                // clamped to 0 when left is negative. Math.abs below turns a negative result,
                // which occurs when the video is wider than the screen, into a positive margin.
                if (left + videoWidth > safeScreenWidth) {
                    left = safeScreenWidth - videoWidth;
                } else if (left < 0) {
                    left = 0;
                }
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
                rlp.setMargins(Math.abs(left), Math.abs(top), 0, 0);
                this.videoView.setVisibility(View.VISIBLE);
                // The cover is added after the video with the same params, so it sits above it in
                // the RelativeLayout.
                this.container.addView(this.videoView, rlp);
                if (this.coverView != null) {
                    this.coverView.setVisibility(View.VISIBLE);
                    this.container.addView(this.coverView, rlp);
                }
                this.videoView.setVideoPath(this.getVideoPath());
                this.videoView.setZOrderOnTop(true);
                this.videoView.setOnPreparedListener(this.preparedListener);
                // This start time is what hide subtracts to report the visible duration.
                playStartTime = System.currentTimeMillis();
                // Focus is abandoned after each start or resume, so playback does not keep other
                // audio silenced.
                abandonAudioFocus();
            } else {
                this.videoView.setVisibility(View.VISIBLE);
                if (this.coverView != null) {
                    this.coverView.setVisibility(View.VISIBLE);
                }
                playStartTime = System.currentTimeMillis();
                this.resumePlayback();
            }

            EventReporter.report(StringDecoder.decode(""), null);
        }


    }

    // 以640为基准宽度计算缩放比例
    private double getScale() {
        // Uses the portrait width or the landscape height, so the scale is based on the same
        // screen dimension in either orientation.
        int safeScreenWidth = ScreenInfo.isLandscape()
                ? ScreenInfo.getScreenHeight() : ScreenInfo.getScreenWidth();
        return safeScreenWidth / 640.0;
    }

    public boolean isPlaying() {
        if (this.videoView != null) {
            return this.videoView.isPlaying();
        }
        return false;
    }

    /**
     * 隐藏视频
     */
    public void hide() {
        // 隐藏
        if (this.videoView != null && this.videoView.getVisibility() == View.VISIBLE) {
            this.pausePlayback();
            this.videoView.setVisibility(View.GONE);
            if (this.coverView != null) {
                this.coverView.setVisibility(View.GONE);
            }
        }
        // 从开始显示到隐藏的时长
        long timeSpent = (System.currentTimeMillis() - playStartTime);

        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode("") + timeSpent + StringDecoder.decode(""));


    }

    /**
     * 继续播放
     */
    public void resumePlayback() {
        try {
            if (this.videoView != null) {
                this.videoView.resume();
                // After resume, playback jumps back to the position saved by the last
                // pausePlayback.
                this.videoView.seekTo(this.savedPosition);
                abandonAudioFocus();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        // The position is saved only when the video can pause and is playing, so hiding a stopped
        // video keeps the older savedPosition.
        if (this.videoView != null && this.videoView.canPause() && this.videoView.isPlaying()) {
            this.videoView.pause();
            this.savedPosition = this.videoView.getCurrentPosition();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        if (this.videoView != null) {
            this.videoView.stopPlayback();
            this.videoView.destroyDrawingCache();
            // Nulling the view makes the later null checks in showAt, isPlaying, hide and the
            // playback methods skip their work.
            this.videoView = null;
        }
        // 释放容器
        if (this.container != null) {
            this.container.removeAllViews();
            // The container is removed from its parent so the overlay leaves the Activity's
            // content.
            if (this.container.getParent() != null) {
                ((ViewGroup) this.container.getParent()).removeView(this.container);
            }
            this.container = null;
        }
        // Unregistering stops the manager from delivering further videos to this released player.
        VideoCacheManager.getInstance().removeListener(this);
    }


    /**
     * Called after each start or resume; it does nothing if attach never ran.
     */
    final void abandonAudioFocus() {
        if (this.activity != null) {
            ((AudioManager) this.activity.getSystemService(StringDecoder.decode(""))).abandonAudioFocus(null);
        }
    }

    /**
     * 获取视频路径
     *
     * @return 文件存在且非空时的绝对路径，否则为空字符串
     */
    final String getVideoPath() {
        // 如果视频对象不为空
        if (currentVideo != null) {
            // 创建视频文件对象
            File file = new File(CacheConstants.videoCacheDir, this.currentVideo.getVideoHorizontalPath());
            // 记录日志，包含文件是否存在、文件大小和路径
            Logger.debug(TAG, StringDecoder.decode("") + file.exists() + StringDecoder.decode("") + file.length() + StringDecoder.decode("") + file.getAbsolutePath());
            // 如果文件存在且大小不为0
            if (file.exists() && file.length() > 0) {
                // 返回文件的绝对路径
                return file.getAbsolutePath();
            }
        }
        // 返回空字符串
        return "";
    }

    /**
     * 获取下一个视频
     *
     * @return 队列中第一个文件有效的视频，队列为空时返回当前视频
     */
    final VideoInfo takeNextVideo() {
        // 如果待处理视频队列不为空且大小不为0
        while (true) {
            // If the queue is empty, the current video is returned again. This method never
            // changes currentVideo itself.
            if (pendingVideos == null || pendingVideos.size() == 0) {
                // 返回当前视频
                return currentVideo;
            }
            // 获取待处理视频队列中的第一个视频
            VideoInfo video = pendingVideos.poll();
            // Null entries and entries with a missing or zero-length file are polled and discarded
            // for good. For example, for a queue of [A missing, B present], A is dropped, B is
            // returned, and the queue is left empty.
            if (video != null) {
                // 创建视频文件对象
                File file = new File(CacheConstants.videoCacheDir, video.getVideoHorizontalPath());
                // 记录日志，包含文件是否存在、文件大小和路径
                Logger.debug(TAG, StringDecoder.decode("") + file.exists() + StringDecoder.decode("") + file.length() + StringDecoder.decode("") + file.getAbsolutePath());
                // 如果文件存在且大小不为0
                if (file.exists() && file.length() > 0) {
                    return video;
                }
            }
        }
    }
}
