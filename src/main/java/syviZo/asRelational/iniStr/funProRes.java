package syviZo.asRelational.iniStr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import quadaNia.concFaDisk.core.app.ActivityStack;

/**
 * The launcher Activity: the context that the app's classes reach through getContext(),
 * kept on ActivityStack while it lives.
 */
public class funProRes extends Activity {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The most recently created instance wins; getContext returns it until that instance is
        // destroyed.
        context = this;
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        // Only the current holder clears the field, so destroying an older instance leaves a newer
        // one's context in place.
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }
}
