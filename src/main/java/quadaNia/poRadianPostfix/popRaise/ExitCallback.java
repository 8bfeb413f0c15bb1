/*
 * Exit-dialog hooks, read from AppHelper.exitCallback by the button listeners.
 */
package quadaNia.poRadianPostfix.popRaise;

public interface ExitCallback
{
    void showDialog();
    void confirmExit();
    void cancelExit();
}
