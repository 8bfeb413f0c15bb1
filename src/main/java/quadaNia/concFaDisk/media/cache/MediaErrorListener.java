/*
 * Handles MediaPlayer errors for a VideoPlayer. Every error's code pair is logged. For an error of
 * unknown type, the current video's cached file is deleted and the player moves on to the next
 * video it hands out. Returning true tells MediaPlayer the error was handled, so Android does not
 * go on to call the completion listener.
 */
package quadaNia.concFaDisk.media.cache;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;

import app.core.media.VideoInfo;
import sdk.core.strings.StringDecoder;

class MediaErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayer videoPlayer;

    MediaErrorListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        Log.i(VideoPlayer.TAG, String.format(StringDecoder.decode(""), what, extra));
        if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            // Any exception from the file or queue steps is printed and swallowed, so the method
            // still reaches its return true.
            try {
                if (videoPlayer.currentVideo != null) {
                    String path = videoPlayer.currentVideo.getVideoHorizontalPath();
                    File file = new File(CacheConstants.videoCacheDir, path);
                    file.delete();
                    VideoInfo next = videoPlayer.takeNextVideo();
                    // The comparison is by reference. Getting back the same instance that just
                    // failed leaves the player with no current video, so a later click finds null
                    // instead of an entry whose file was just deleted.
                    if (next == videoPlayer.currentVideo) {
                        videoPlayer.currentVideo = null;
                    } else {
                        videoPlayer.currentVideo = next;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
