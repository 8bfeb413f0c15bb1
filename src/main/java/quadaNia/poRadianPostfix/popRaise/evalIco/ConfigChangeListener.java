/*
 * Single hook that fires after the stored configuration changes.
 */
package quadaNia.poRadianPostfix.popRaise.evalIco;

public interface ConfigChangeListener {
    void onChanged();
}
