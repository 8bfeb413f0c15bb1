/*
 * Moves a VideoPlayer on to its next video when playback ends, by writing the player's shared
 * fields directly.
 */
package quadaNia.concFaDisk.media.cache;

import android.media.MediaPlayer;

import app.core.strings.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayer videoPlayer;

    VideoCompletionListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Logger.info(VideoPlayer.TAG, StringDecoder.decode(""));
        try {
            videoPlayer.currentVideo = videoPlayer.takeNextVideo();
            // Resetting savedPosition to zero makes VideoPreparedListener treat the next video as
            // a fresh start and report it to VideoCacheManager.
            videoPlayer.savedPosition = 0;
            // When there is no next video, nothing is reloaded and playback simply stops. Any
            // exception is printed and swallowed.
            if (videoPlayer.videoView != null && videoPlayer.currentVideo != null) {
                videoPlayer.videoView.setVideoPath(videoPlayer.getVideoPath());
                videoPlayer.videoView.setOnPreparedListener(videoPlayer.preparedListener);
                videoPlayer.abandonAudioFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
