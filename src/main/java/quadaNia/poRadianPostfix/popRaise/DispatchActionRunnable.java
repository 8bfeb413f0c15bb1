/*
 * Maps an action string to a message for the EventDispatcher singleton: after logging the action,
 * one decoded string selects MessageCodes.CODE_10, another selects CODE_11, and any other action
 * is only logged.
 */
package quadaNia.poRadianPostfix.popRaise;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;
import quadaNia.poRadianPostfix.popRaise.dispLevBatc.EventDispatcher;
import quadaNia.poRadianPostfix.popRaise.dispLevBatc.MessageCodes;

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
        // At most one message is posted per run, always with a null payload.
        if (StringDecoder.decode("").equals(action)) 
        {
            EventDispatcher.getInstance().postMessage(MessageCodes.CODE_10, null);
        } 
        else if (StringDecoder.decode("").equals(action)) 
        {
            EventDispatcher.getInstance().postMessage(MessageCodes.CODE_11, null);
        }
    }
}
