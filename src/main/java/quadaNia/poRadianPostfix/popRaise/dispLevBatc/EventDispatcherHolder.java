package quadaNia.poRadianPostfix.popRaise.dispLevBatc;

// Holds the single shared dispatcher instance.
class EventDispatcherHolder {

    static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcherHolder(){
    }

}
