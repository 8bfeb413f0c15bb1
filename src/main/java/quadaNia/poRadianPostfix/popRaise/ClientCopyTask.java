/*
 * Runnable that holds a value and a key and, when run, passes both to
 * instantiatedInfiniteOrd.coCopyClient.
 */
package quadaNia.poRadianPostfix.popRaise;

final class ClientCopyTask
implements Runnable
{

    ClientCopyTask(String value, String key)
    {
        this.value = value;
        this.key = key;
    }

    public void run()
    {
        instantiatedInfiniteOrd.coCopyClient(value, key);
    }

    final String value;
    final String key;
}
