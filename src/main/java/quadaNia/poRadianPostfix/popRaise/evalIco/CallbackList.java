/*
 * Keeps StringCallbacks in a list and calls each one with an empty string when notified.
 */
package quadaNia.poRadianPostfix.popRaise.evalIco;

import java.util.ArrayList;
import java.util.List;

public class CallbackList implements CallbackRegistry {
    private List<StringCallback> callbacks = new ArrayList<>();

    @Override
    public void addCallback(StringCallback stringCallback) {
        if (this.callbacks != null) {
            this.callbacks.add(stringCallback);
        }
    }

    @Override
    public void removeCallback(StringCallback stringCallback) {
        // The same callback can be added more than once; List.remove uses equals and takes out
        // only the first match.
        if (this.callbacks != null && !this.callbacks.isEmpty()) {
            this.callbacks.remove(stringCallback);
        }
    }

    @Override
    public void notifyCallbacks() {
        // Callbacks run in the order they were added, and each one receives an empty string.
        for (int i = 0; i < this.callbacks.size(); i++) {
            this.callbacks.get(i).accept("");
        }
    }
}
