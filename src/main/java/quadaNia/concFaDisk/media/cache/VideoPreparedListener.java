/*
 * Starts a prepared video muted, stores its duration in the player's bufferedTime, and reports
 * plays that begin from the start to VideoCacheManager.
 */
package quadaNia.concFaDisk.media.cache;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlayer videoPlayer;

    VideoPreparedListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 静音播放
        mp.setVolume(0.0F, 0.0F);

        int duration = mp.getDuration();
        videoPlayer.bufferedTime = duration;
        videoPlayer.videoView.start();
        // Only plays starting at position zero are reported, so resumed playback is not counted
        // again. VideoCompletionListener resets the position for each new video.
        if (videoPlayer.currentVideo != null && videoPlayer.currentVideo.getId() != null && videoPlayer.savedPosition == 0) {
            // 从头开始播放时通知缓存管理
            VideoCacheManager.getInstance().onPlayStarted(videoPlayer.currentVideo.getId());
        }
    }


}
