package quadaNia.concFaDisk.core.app;

/**
 * 当应用程序退出时的回调监听器
 * @see ActivityStack#addExitListener(AppExitListener)
 * @see ActivityStack#notifyExitListeners()
 * 
 */
public interface AppExitListener {

    /**
     * 当应用程序退出时回调
     */
    public void onAppExit();
}
