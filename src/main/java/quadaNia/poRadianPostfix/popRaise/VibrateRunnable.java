/*
 * Vibrates the device for durationMillis through the system Vibrator; if the service lookup
 * returns null, the NullPointerException is only printed. It leaves UiHelper.vibrationTime alone,
 * which CancelVibrationRunnable resets.
 */
package quadaNia.poRadianPostfix.popRaise;

import android.app.Activity;
import android.os.Vibrator;

import quadaNia.concFaDisk.text.StringDecoder;

final class VibrateRunnable implements Runnable {
    final Activity activity;
    final long durationMillis;

    VibrateRunnable(Activity activity, long durationMillis) {
        this.activity = activity;
        this.durationMillis = durationMillis;
    }

    @Override
    public void run() {
        try {
            Vibrator vibrator = (Vibrator) activity.getSystemService(StringDecoder.decode(""));
            vibrator.vibrate(durationMillis);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
