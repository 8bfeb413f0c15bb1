/*
 * Sets DialogManager.dialogId, the id every dialog button and cancel listener reports when it
 * fires.
 */
package quadaNia.poRadianPostfix.popRaise;

final class StateSetterRunnable implements Runnable {
    final int value;

    StateSetterRunnable(int value) 
    {
        this.value = value;
    }

    @Override
    public void run() {
        DialogManager.dialogId = value;
    }
}
