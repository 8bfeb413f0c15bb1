/*
 * Plays a pending SoundEntry with its stored settings once its sample loads with status 0; other
 * statuses and unknown samples are ignored.
 */
package syviZo.asRelational.iniStr;

import android.media.SoundPool;

/**
 * 声音加载完成回调
 * 加载成功后开始播放
 */

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
	final SoundManager soundManager;

	public  SoundLoadListener(SoundManager soundManager) {
		this.soundManager = soundManager;
	}

	@Override
	public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
		if (status == 0) {
			// 播放声音
			SoundEntry sound = soundManager.pendingSounds.get(sampleId);
			if (sound != null) {
				sound.streamId = soundManager.play(sound.channel, sampleId, sound.leftVolume,
						sound.rightVolume, sound.loop, sound.rate);
				// streamId is written before notifyAll, so a thread waiting on the entry sees it
				// once woken.
				synchronized (sound) {
					sound.notifyAll();
				}
			}
		}
	}
}
