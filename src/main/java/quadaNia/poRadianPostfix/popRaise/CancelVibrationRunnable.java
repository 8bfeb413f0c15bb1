/*
 * Stops vibration in two steps: pending posts of UiHelper.vibrationRunnable are removed from
 * UiHelper.handler, then the system Vibrator is cancelled and UiHelper.vibrationTime is reset to
 * 0.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.os.Vibrator;

import quadaNia.common.text.StringDecoder;

final class CancelVibrationRunnable implements Runnable {
    final Activity activity;

    CancelVibrationRunnable(Activity activity) 
    {
        this.activity = activity;
    }

    @Override
    public void run() 
    {
        if (UiHelper.vibrationRunnable != null) 
        {
            UiHelper.handler.removeCallbacks(UiHelper.vibrationRunnable);
        }
        // If the service lookup yields null, cancel() throws, the exception is only printed, and
        // vibrationTime keeps its old value.
        try 
        {
            Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.decode(""));
            vibrator.cancel();
            UiHelper.vibrationTime = 0L;
        } 
        catch (NullPointerException e) 
        {
            e.printStackTrace();
        }
    }
}
