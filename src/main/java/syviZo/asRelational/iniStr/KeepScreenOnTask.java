/*
 * When run, sets the owner's content view to keep the screen on if the stored value is true, and
 * clears that flag if it is false.
 */
package syviZo.asRelational.iniStr;

class KeepScreenOnTask
          implements Runnable {
    final                DisplayHost   owner;
    final                        boolean enable;

    KeepScreenOnTask(DisplayHost owner, boolean enable) {
        this.owner = owner;
        this.enable = enable;
    }

    @Override
    public void run() {
        owner.contentView.setKeepScreenOn(enable);
    }
}
