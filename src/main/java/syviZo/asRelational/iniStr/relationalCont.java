package syviZo.asRelational.iniStr;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import quadaNia.concFaDisk.strings.StringDecoder;

/**
 * Class that listens to the Android device's motion sensors and forwards the accelerometer data.
 *
 */
public class relationalCont implements SensorEventListener {
    //constants
    private static final String TAG = "relationalCont";
    static final float LOW_PASS_ALPHA = 0.25f;
    final float[] accelValues = new float[3];
    final float[] magnetValues = new float[3];

    private int samplingRate = SensorManager.SENSOR_DELAY_GAME;
    private boolean magnetometerRegistered = false;
    private ControlGroup orientationData = new ControlGroup(this);

    //private variables
    private final int displayOrientation;

    private final Context context;
    private final SensorManager sensorManager;
    private final Sensor accelerometer;
    private final Sensor magnetometer;
    private final Sensor linearAcceleration;
    private final Sensor gyroscope;

    /**
     * Creates a new object that looks up the device's motion sensors.
     * @param context Current Activity context
     */
    public relationalCont(Context context) {
        this.context = context;
        this.sensorManager = (SensorManager) context.getSystemService( StringDecoder.decode(""));
        this.accelerometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = this.sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.linearAcceleration = this.sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        this.gyroscope = this.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Display display = ((WindowManager)context.getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
		this.displayOrientation = display.getOrientation();
    }

    public void registerMagnetometer(){
        magnetometerRegistered = true;
        sensorManager.registerListener(this, magnetometer, samplingRate);
    }

    public void registerSensors(){
        sensorManager.registerListener(this, accelerometer, samplingRate);
        sensorManager.registerListener(this, linearAcceleration, samplingRate);
        sensorManager.registerListener(this, gyroscope, samplingRate);
    }

    /**
     * Sets the sampling rate for the device sensors. Unregisters the sensors and registers them again with the new sampling rate. The period must be the period in seconds between samples taken.
     * @param period The period in seconds between samples taken.
     */
    public void setSamplingPeriod(float period){
        if(android.os.Build.VERSION.SDK_INT>android.os.Build.VERSION_CODES.GINGERBREAD_MR1){
            this.samplingRate = (int)(period*1000000);
        }
        unregisterSensors();
        registerSensors();
        if (magnetometerRegistered) {
            registerMagnetometer();
        }
    }

    /**
     * Removes any registered sensor monitoring for the device.
     */
    public void unregisterSensors() {
        this.sensorManager.unregisterListener(this);
    }

    /**
     * Method that returns the data from the orientation sensors.
     * @return ControlGroup
     */
    public ControlGroup getOrientationData() {
        return orientationData;
    }

    /**
     * Callback that occurs when sensor data is available.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        final int type = event.sensor.getType();

        if (type == Sensor.TYPE_LINEAR_ACCELERATION) {
            this.orientationData.first.x = event.values[0];
            this.orientationData.first.y = event.values[1];
            this.orientationData.first.z = event.values[2];
        }
        else if (type == Sensor.TYPE_GYROSCOPE) {
            this.orientationData.third.x = (float)Math.toDegrees(event.values[0]);
            this.orientationData.third.y = (float)Math.toDegrees(event.values[1]);
            this.orientationData.third.z = (float)Math.toDegrees(event.values[2]);
        }
        else if (type == Sensor.TYPE_ACCELEROMETER) {
            this.orientationData.second.x = event.values[0];
            this.orientationData.second.y = event.values[1];
            this.orientationData.second.z = event.values[2];

            final float x = event.values[0];
            final float y = event.values[1];
            final float z = event.values[2];

            { // save the raw values in accelValues, preserving object identity
                accelValues[0] = x;
                accelValues[1] = y;
                accelValues[2] = z;
            }

            { // Correct the Android coordinate system to match the current display orientation.
                float tmpX = x;
                float tmpY = y;
                float tmpZ = z;
                Configuration config = context.getResources().getConfiguration();
                if (config.orientation == Configuration.ORIENTATION_LANDSCAPE && this.displayOrientation != Surface.ROTATION_0) {
                    tmpX = -y;
                    tmpY =  x;
                }
                else if (config.orientation == Configuration.ORIENTATION_PORTRAIT && this.displayOrientation != Surface.ROTATION_0) {
                    tmpX = y;
                    tmpY = -x;
                }

                int acRot = ByteStreamHandler.getActivity().getWindowManager().getDefaultDisplay().getRotation();
                switch(acRot) {
                    case Surface.ROTATION_180:
                    case Surface.ROTATION_270:
                        tmpX = -tmpX;
                        tmpY = -tmpY;
                        break;

                    case Surface.ROTATION_0:
                    case Surface.ROTATION_90:
                        break;
                }
                assiProgrammingHa.updateAcceleration(tmpX, tmpY, tmpZ, event.timestamp);
            }
        }
        else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            magnetValues[0] = event.values[0];
            magnetValues[1] = event.values[1];
            magnetValues[2] = event.values[2];
        }
    }

    //Callback required by the interface; not used.
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    /**
     * Native function implemented by the game library.
     */
    public static native void semanticsGene(float accelX, float accelY, float accelZ, long timestamp);
}
