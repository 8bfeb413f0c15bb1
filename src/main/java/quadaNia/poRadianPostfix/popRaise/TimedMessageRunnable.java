/*
 * Holds a text and a count fixed at construction and passes them unchanged to
 * UiHelper.showTimedMessage when run.
 */
package quadaNia.poRadianPostfix.popRaise;

final class TimedMessageRunnable implements Runnable 
{
    final String text;
    final int count;

    TimedMessageRunnable(String text, int count) 
    {
        this.text = text;
        this.count = count;
    }

    @Override
    public void run() 
    {
        UiHelper.showTimedMessage(text, count);
    }
}
