/*
 * Bridges the app's listener calls to a GameScene: phase and numeric events are passed to the
 * scene, while callbacks from the scene go to the EventData handed to dispatchData. dispatchData
 * must run first, since it stores that EventData and registers the scene callback adapter; until
 * then the adapter drops every callback. Scene exceptions in the notify methods are logged and
 * swallowed, so callers never see them.
 */
package syviZo.asRelational.listener.game;

import android.util.Log;

import com.gamebridge.scene.api.GameScene;
import com.gamebridge.scene.api.SceneException;

import syviZo.asRelational.listener.EventListener;

import quadaNia.concFaDisk.strings.StringDecoder;

public class GameListenerAdapter implements EventListener {
	/**
	 * 日志标签
	 */
	private static final String logTag = StringDecoder.decode("");

	/**
	 * Set only in dispatchData when the scene reports version 2 or higher, and it gates the media
	 * callback.
	 */
	private boolean sceneActive = false;

	/**
	 * Holds the last non-null EventData passed to dispatchData, and each adapter callback checks
	 * it for null before forwarding.
	 */
	private EventData sceneListener;

	private GameScene scene = new GameScene();

	private GameScene.SceneListener sceneAdapter = new GameScene.SceneListener() {

		@Override
		public void onPageScroll(int pageid, float position) {
			if (sceneListener != null)
				sceneListener.onPageScroll(pageid, position);
		}

		@Override
		public void onItemLists(int[] newsnos, int[] advids) {
			if (sceneListener != null)
				sceneListener.onItemLists(newsnos, advids);
		}

		@Override
		public void onMedia(int mediaid) {
			if (!sceneActive)
				return;
			if (sceneListener != null)
				sceneListener.onMedia(mediaid);
		}

		@Override
		public void onTypeChanged(int type) {
			if (sceneListener != null)
				sceneListener.onTypeChanged(type);
		}

		@Override
		public void onKeepMusic(boolean keepamusic) {
			if (sceneListener != null)
				sceneListener.onKeepMusic(keepamusic);
		}

		@Override
		public void onVideoSession(int videoid, int sessionid) {
			if (sceneListener != null)
				sceneListener.onVideoSession(videoid, sessionid);
		}
	};

	@Override
	public boolean dispatchData(EventData data) {
		if (data == null)
			return false;
		// Stored before the version check, so the callback target is replaced even when
		// registration later fails.
		sceneListener = data;
		try {
			int version = scene.getVersion();

			// version 1 is the minimum; media callbacks are only forwarded from version 2 on
			if (version < 1) {
				Log.d(logTag, StringDecoder.decode("") + version
						+ StringDecoder.decode("") + 1);
				return false;
			}
			if (version >= 2)
				sceneActive = true;

			// For example, version 1 registers the adapter but does not turn media callbacks on,
			// while version 3 also enables them.
			return scene.registerListener(sceneAdapter);
		} catch (SceneException e) {
			return false;
		} catch (NoSuchMethodError e) {
			return false;
		}
	}

	/**
	 * Lifecycle callbacks send nothing to the scene.
	 */
	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onEvent(EventType event, int itemId, int parent) {
		try {
			GameScene.GamePhase phase;
			// Only these five event types have a scene phase, and any other is logged with nothing
			// sent.
			switch (event) {
			case LAUNCH_BEGIN:
				phase = GameScene.GamePhase.GAME_LAUNCH_BEGIN;
				break;
			case LAUNCH_END:
				phase = GameScene.GamePhase.GAME_LAUNCH_END;
				break;
			case SCENECHANGE_BEGIN:
				phase = GameScene.GamePhase.GAME_SCENECHANGE_BEGIN;
				break;
			case SCENECHANGE_END:
				phase = GameScene.GamePhase.GAME_SCENECHANGE_END;
				break;
			case INSCENE:
				phase = GameScene.GamePhase.GAME_INSCENE;
				break;
			default:
				Log.e(logTag, StringDecoder
						.decode("")
						+ event);
				return;
			}
			scene.notifyPhase(phase, itemId, parent);
		} catch (SceneException e) {
			Log.d(logTag, StringDecoder
					.decode(""));
		}
	}

	@Override
	public void onIntEvent(int itemID, int eventType, int parent) {
		try {
			scene.notifyIntEvent(itemID, eventType, parent);
		} catch (SceneException e) {
			Log.d(logTag, StringDecoder
					.decode(""));
		}
	}

	@Override
	public void onValueEvent(int itemID, float value, int parent) {
		try {
			scene.notifyValueEvent(itemID, value, parent);
		} catch (SceneException e) {
			Log.d(logTag, StringDecoder
					.decode(""));
		}
	}

	@Override
	public void onFloatEvent(float x, float y) {
		try {
			scene.notifyFloatEvent(x, y);
		} catch (SceneException e) {
			Log.d(logTag, StringDecoder
					.decode(""));
		}
	}

	@Override
	public String describe() {
		return StringDecoder
				.decode("")
				+ scene.getVersion();
	}
}
