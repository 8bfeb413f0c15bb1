/*
 * Holds two strings and a count fixed at construction and passes them, in the same order, to
 * UiHelper.showTitledMessage each time run() is called.
 */
package quadaNia.poRadianPostfix.popRaise;

final class TitledMessageRunnable implements Runnable 
{
    final String firstArg;
    final String secondArg;
    final int count;

    TitledMessageRunnable(String firstArg, String secondArg, int count) 
    {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.count = count;
    }

    @Override
    public void run() 
    {
        UiHelper.showTitledMessage(firstArg, secondArg, count);
    }
}
