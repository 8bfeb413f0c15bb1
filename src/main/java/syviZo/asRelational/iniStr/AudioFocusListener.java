/*
 * Reacts to audio focus changes by logging the change type and the current thread name, then
 * posting one runnable through ByteStreamHandler so the work happens outside this callback.
 * Permanent loss, transient loss, ducking loss and gain each post their own runnable, and any
 * other change type is only logged.
 */
package syviZo.asRelational.iniStr;

import android.media.AudioManager;
import android.util.Log;

import quadaNia.concFaDisk.text.StringDecoder;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
	/**
	 * 监听 音频焦点状态
	 * @param type
	 */
	@Override
	public void onAudioFocusChange(final int type) {
		Log.d(AudioController.TAG, StringDecoder.decode("") + type
				+ StringDecoder.decode("") + Thread.currentThread().getName());
		if (type == AudioManager.AUDIOFOCUS_LOSS) {
			Log.d(AudioController.TAG, StringDecoder.decode(""));
			ByteStreamHandler.post(new PermanentLossRunnable(this));
		} else if (type == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
			Log.d(AudioController.TAG,
					StringDecoder.decode(""));
			ByteStreamHandler.post(new PollRunnable(this));
		} else if (type == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
			Log.d(AudioController.TAG,
					StringDecoder.decode(""));
			ByteStreamHandler.post(new AudioFocusLossRunnable(this));
		} else if (type == AudioManager.AUDIOFOCUS_GAIN) {
			Log.d(AudioController.TAG,
					StringDecoder.decode(""));
			ByteStreamHandler.post(new FocusGainRunnable(this));
		}
	}
}
