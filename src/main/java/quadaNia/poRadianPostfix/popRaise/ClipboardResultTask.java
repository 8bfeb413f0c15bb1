/*
 * Posted to the GL thread by ClipboardReadTask, and passes the clipboard text it read to
 * instantiatedInfiniteOrd.contextByte.
 */
package quadaNia.poRadianPostfix.popRaise;

class ClipboardResultTask
implements Runnable
{

    ClipboardResultTask(ClipboardReadTask owner, String text)
    {
        this.owner = owner;
        this.text = text;
    }

    public void run()
    {
        instantiatedInfiniteOrd.contextByte(text);
    }

    final String text;
    final ClipboardReadTask owner;
}
