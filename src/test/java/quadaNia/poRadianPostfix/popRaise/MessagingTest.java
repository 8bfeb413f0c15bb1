/*
 * Tests the message classes in popRaise. EventDispatcher queues a code and an object on the main
 * looper for each registered MessageListener, and CallbackList calls its StringCallbacks in the
 * order they were added. Delivery is checked only after Robolectric's main looper is idled,
 * because postMessage enqueues rather than calls. The dispatcher is a singleton, so each test
 * removes the listeners it added to keep them out of later tests.
 */
package quadaNia.poRadianPostfix.popRaise;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import quadaNia.poRadianPostfix.popRaise.dispLevBatc.EventDispatcher;
import quadaNia.poRadianPostfix.popRaise.dispLevBatc.MessageCodes;
import quadaNia.poRadianPostfix.popRaise.dispLevBatc.MessageListener;
import quadaNia.poRadianPostfix.popRaise.evalIco.CallbackList;
import quadaNia.poRadianPostfix.popRaise.evalIco.StringCallback;
import syviZo.asRelational.iniStr.LaunchedApp;

public class MessagingTest extends LaunchedApp {

    @Test
    public void dispatcherDeliversOnTheMainLooperToEachListener() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        MessageListener one = (what, obj) -> first.add(what + ":" + obj);
        MessageListener two = (what, obj) -> second.add(what + ":" + obj);
        assertTrue(dispatcher.addListener(one));
        assertTrue(dispatcher.addListener(two));

        dispatcher.postMessage(MessageCodes.CODE_10, "paused");
        // Nothing has arrived yet, since postMessage only enqueues until the looper runs.
        assertTrue(first.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("10:paused"), first);
        assertEquals(List.of("10:paused"), second);

        assertTrue(dispatcher.removeListener(one));
        assertTrue(dispatcher.removeListener(two));
        // With both listeners removed this message reaches no one, so first keeps its single
        // entry.
        dispatcher.postMessage(MessageCodes.CODE_11, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, first.size());
    }

    @Test
    public void dispatcherKeepsDeliveringWhenAListenerRemovesItself() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        List<String> got = new ArrayList<>();
        MessageListener two = (what, obj) -> got.add("two");
        MessageListener three = (what, obj) -> got.add("three");
        // An anonymous class rather than a lambda, so that this refers to the listener itself when
        // it removes itself.
        MessageListener one = new MessageListener() {
            @Override
            public void onMessage(int what, Object obj) {
                got.add("one");
                dispatcher.removeListener(this);
            }
        };
        dispatcher.addListener(one);
        dispatcher.addListener(two);
        dispatcher.addListener(three);

        dispatcher.postMessage(MessageCodes.CODE_1, null);
        shadowOf(getMainLooper()).idle();
        // two and three still run in the same delivery after one removes itself, so removal during
        // dispatch must not skip or break later listeners.
        assertEquals(List.of("one", "two", "three"), got);
        // two and three stay registered after delivery, so they are taken off here, and one has
        // already removed itself.
        dispatcher.removeListener(two);
        dispatcher.removeListener(three);
    }

    @Test
    public void dispatcherRefusesNullAndDuplicateListeners() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        MessageListener listener = (what, obj) -> { };
        // Registration returns false for null or for a listener already present. Removal returns
        // false once the listener is gone, and for null.
        assertFalse(dispatcher.addListener(null));
        assertTrue(dispatcher.addListener(listener));
        assertFalse(dispatcher.addListener(listener));
        assertTrue(dispatcher.removeListener(listener));
        assertFalse(dispatcher.removeListener(listener));
        assertFalse(dispatcher.removeListener(null));
    }

    @Test
    public void callbackListNotifiesWhatIsAdded() {
        CallbackList callbacks = new CallbackList();
        List<String> got = new ArrayList<>();
        StringCallback first = got::add;
        StringCallback second = str -> got.add("second");
        callbacks.addCallback(first);
        callbacks.addCallback(second);
        callbacks.notifyCallbacks();
        // Callbacks run in the order they were added: first records the string passed to it,
        // second a fixed label.
        assertEquals(List.of("", "second"), got);

        // Once first is removed, a second notification appends only second's label.
        callbacks.removeCallback(first);
        callbacks.notifyCallbacks();
        assertEquals(List.of("", "second", "second"), got);
    }
}
