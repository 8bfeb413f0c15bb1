package quadaNia.poRadianPostfix.popRaise;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import quadaNia.poRadianPostfix.popRaise.dispLevBatc.EventDispatcher;

final class DispatchActionRunnable implements Runnable 
{
    final String action;

    DispatchActionRunnable(String action) 
    {
        this.action = action;
    }

    @Override
    public void run() 
    {
        Logger.info(StringDecoder.decode(""), 
                           StringDecoder.decode("") + action);
        if (StringDecoder.decode("").equals(action)) 
        {
            EventDispatcher.getInstance().postMessage(10, null);
        } 
        else if (StringDecoder.decode("").equals(action)) 
        {
            EventDispatcher.getInstance().postMessage(11, null);
        }
    }
}
