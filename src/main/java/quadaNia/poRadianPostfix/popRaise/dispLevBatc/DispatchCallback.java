/*
 * Relays each message handled by the dispatcher's Handler to the dispatcher's listeners, passing
 * only what and obj.
 */
package quadaNia.poRadianPostfix.popRaise.dispLevBatc;

import android.os.Handler;
import android.os.Message;

// Forwards every message on the main looper to all registered listeners.
class DispatchCallback implements Handler.Callback {

    final EventDispatcher dispatcher;

    DispatchCallback(EventDispatcher dispatcher){
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(Message msg) {

        // listeners stays null until the first addListener call, so messages handled before then
        // reach no one.
        if (dispatcher.listeners != null && !dispatcher.listeners.isEmpty()) {
            for (MessageListener listener : dispatcher.listeners) {
                listener.onMessage(msg.what, msg.obj);
            }
        }
        // Returning false lets Handler also run its own handleMessage afterwards.
        return false;
    }
}
