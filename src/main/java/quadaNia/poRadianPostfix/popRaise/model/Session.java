/*
 * Lazily created process-wide holder of a current page index, an enabled flag and a list of
 * PageInfo entries.
 */
package quadaNia.poRadianPostfix.popRaise.model;

import java.util.ArrayList;

public class Session {

    /**
     * currentPage is independent of entries; nothing checks that it is a valid index into the
     * list.
     */
    private int currentPage;
    private boolean enabled;
    private ArrayList<PageInfo> entries = new ArrayList<>();

    private static Session instance = null;

    private Session() {
    }

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }

        return instance;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the live list, not a copy, so changes made by callers alter the session's state
     * directly.
     */
    public ArrayList<PageInfo> getEntries() {
        return entries;
    }

    public void setEntries(ArrayList<PageInfo> entries) {
        this.entries = entries;
    }

}
