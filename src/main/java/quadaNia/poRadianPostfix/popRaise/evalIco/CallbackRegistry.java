/*
 * Contract for adding, removing and notifying StringCallback instances.
 */
package quadaNia.poRadianPostfix.popRaise.evalIco;

public interface CallbackRegistry {
    void addCallback(StringCallback stringCallback);

    void notifyCallbacks();

    void removeCallback(StringCallback stringCallback);
}
