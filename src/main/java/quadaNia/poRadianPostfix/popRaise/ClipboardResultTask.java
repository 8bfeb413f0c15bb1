package quadaNia.poRadianPostfix.popRaise;

class ClipboardResultTask
implements Runnable
{

    ClipboardResultTask(ClipboardReadTask clipboardreadtask, String s)
    {
        owner = clipboardreadtask;
        text = s;
    }

    public void run()
    {
        instantiatedInfiniteOrd.contextByte(text);
    }

    final String text;
    final ClipboardReadTask owner;
}
