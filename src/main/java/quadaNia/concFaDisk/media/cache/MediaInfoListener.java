/*
 * Logs MediaPlayer info events for a VideoPlayer without changing any player state. It first logs
 * the extra value, then one decoded message picked by the event kind: unknown, rendering start,
 * buffering start or end, audio not playing, or any other code.
 */
package quadaNia.concFaDisk.media.cache;

import android.media.MediaPlayer;
import android.util.Log;

import sdk.core.strings.StringDecoder;

class MediaInfoListener implements MediaPlayer.OnInfoListener {

    final VideoPlayer videoPlayer;

    MediaInfoListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Log.i(VideoPlayer.TAG, StringDecoder.decode("") + extra);
        switch (what) {
            case MediaPlayer.MEDIA_INFO_UNKNOWN:
                Log.i(VideoPlayer.TAG, StringDecoder.decode(""));
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                Log.i(VideoPlayer.TAG, StringDecoder.decode(""));
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                Log.i(VideoPlayer.TAG, StringDecoder.decode(""));
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                Log.i(VideoPlayer.TAG, StringDecoder.decode(""));
                break;
            case MediaPlayer.MEDIA_INFO_AUDIO_NOT_PLAYING:
                Log.i(VideoPlayer.TAG, StringDecoder.decode(""));
                break;
            // Any code not matched above, including ones added in later platform levels, falls
            // through to this generic message.
            default:
                Log.i(VideoPlayer.TAG, StringDecoder.decode(""));
                break;
        }
        // Returning false reports that the event was not handled, which fits a listener that only
        // observes.
        return false;
    }

}
