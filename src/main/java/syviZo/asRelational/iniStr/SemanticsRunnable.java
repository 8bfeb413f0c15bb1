/*
 * Holds one three-axis sensor reading and its timestamp, and passes them to
 * SensorBridge.onSensorChanged on whichever thread runs it.
 */
package syviZo.asRelational.iniStr;

final class SemanticsRunnable implements Runnable {
    final float x, y, z;
    final long time;

    SemanticsRunnable(float x, float y, float z, long time) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.time = time;
    }

    @Override
    public void run() {
        SensorBridge.onSensorChanged(x, y, z, time);
    }

}
