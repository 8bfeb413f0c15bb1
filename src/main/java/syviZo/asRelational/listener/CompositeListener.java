/*
 * Fans each lifecycle, event and data call out to every listener in its list, in insertion order,
 * so callers deal with one EventListener. The list starts with a single GameListenerAdapter.
 * dispatchData reports whether any member accepted the data, and describe joins the members'
 * descriptions.
 */
package syviZo.asRelational.listener;

import java.util.ArrayList;
import java.util.List;

import syviZo.asRelational.listener.game.GameListenerAdapter;
import quadaNia.concFaDisk.strings.StringDecoder;

public class CompositeListener implements EventListener {
	private static final int MAX_LISTENERS = 1000;

	private static final String logTag = StringDecoder
			.decode("");

	private static final String name = StringDecoder
			.decode("");

	/**
	 * The order of this list is the order in which every call reaches the members.
	 */
	private List<EventListener> listeners = new ArrayList<EventListener>();

	public CompositeListener() {
		listeners.add(new GameListenerAdapter());
	}

	public String getName() {
		return name;
	}

	@Override
	public String describe() {
		StringBuilder sb = new StringBuilder();
		// A separator goes between entries only, so three listeners give three descriptions and
		// two separators, and an empty list gives an empty string.
		for (int i = 0; i < listeners.size(); ++i) {
			EventListener l = listeners.get(i);
			String ls = l.describe();
			sb.append(ls);
			if (i < listeners.size() - 1)
				sb.append(StringDecoder
						.decode(""));
		}
		return sb.toString();
	}

	@Override
	public boolean dispatchData(EventData data) {
		boolean effective = false;
		for (EventListener listener : listeners) {
			// There is no short-circuit here, so every listener still receives the data after one
			// of them has returned true.
			if (listener.dispatchData(data))
				effective = true;
		}
		return effective;
	}

	@Override
	public void onStart() {
		for (EventListener listener : listeners)
			listener.onStart();
	}

	@Override
	public void onResume() {
		for (EventListener listener : listeners)
			listener.onResume();
	}

	@Override
	public void onPause() {
		for (EventListener listener : listeners)
			listener.onPause();
	}

	@Override
	public void onEvent(EventType event, int itemId, int parent) {
		for (EventListener listener : listeners)
			listener.onEvent(event, itemId, parent);
	}

	@Override
	public void onIntEvent(int itemID, int eventType, int parent) {
		for (EventListener listener : listeners)
			listener.onIntEvent(itemID, eventType, parent);
	}

	@Override
	public void onValueEvent(int itemID, float value, int parent) {
		for (EventListener listener : listeners)
			listener.onValueEvent(itemID, value, parent);
	}

	@Override
	public void onFloatEvent(float x, float y) {
		for (EventListener listener : listeners)
			listener.onFloatEvent(x, y);
	}

	public int getMaxListeners() {
		return MAX_LISTENERS;
	}

}
