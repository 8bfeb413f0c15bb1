/*
 * Receives each dispatched message's what and obj on the main thread.
 */
package quadaNia.poRadianPostfix.popRaise.dispLevBatc;

public interface MessageListener {

    void onMessage(int what, Object obj);

}
