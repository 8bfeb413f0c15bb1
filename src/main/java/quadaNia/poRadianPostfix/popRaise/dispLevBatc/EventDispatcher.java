/*
 * Lets any thread hand an int code and a payload to listeners on the main thread. getInstance
 * returns the instance held by EventDispatcherHolder. Its constructor builds a Handler on the main
 * looper with a DispatchCallback. postMessage queues a Message there, and the callback later walks
 * the listener list, which addListener creates lazily.
 */
package quadaNia.poRadianPostfix.popRaise.dispLevBatc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import quadaNia.concFaDisk.text.StringDecoder;

public class EventDispatcher {

    private static final String TAG = "";
    private Handler handler;
    /**
     * Package-private so DispatchCallback can iterate it; being copy-on-write, a dispatch loop
     * sees a snapshot while listeners are added or removed.
     */
    List<MessageListener> listeners;

    EventDispatcher(){

        if(handler == null) {
            handler = new Handler(Looper.getMainLooper(), new DispatchCallback(this));
        }
    }

    public void postMessage(int what, Object obj) {
        if(handler != null){
            Message msg = handler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            // Delivery is asynchronous: listeners run later on the main thread, not inside this
            // call.
            handler.sendMessage(msg);
        } else {
            Log.e(TAG, StringDecoder.decode(""));
        }
    }

    public boolean addListener(MessageListener listener){

        if(listeners == null){
            listeners = new CopyOnWriteArrayList<>();
        }

        if(listener == null){
            Log.i(TAG, StringDecoder.decode(""));
            return false;
        }

        // Duplicates are found with equals, so the same listener is registered at most once.
        if(listeners.contains(listener)) {
            return  false;
        } else {
            return listeners.add(listener);
        }

    }

    public boolean removeListener(MessageListener listener){
        if(listener != null && listeners != null) {
            return listeners.remove(listener);
        }
        return false;
    }

    public static EventDispatcher getInstance() {
        return EventDispatcherHolder.INSTANCE;
    }
}
