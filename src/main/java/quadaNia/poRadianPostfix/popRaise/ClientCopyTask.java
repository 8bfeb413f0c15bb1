package quadaNia.poRadianPostfix.popRaise;

final class ClientCopyTask
implements Runnable
{

    ClientCopyTask(String s, String s1)
    {
        value = s;
        key = s1;
    }

    public void run()
    {
        instantiatedInfiniteOrd.coCopyClient(value, key);
    }

    final String value;
    final String key;
}
