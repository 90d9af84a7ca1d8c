package app.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reports a shake after three strong peaks at least 150 ms apart, then ignores motion for 1 s.
 */
public class ShakeDetector implements SensorEventListener {

    public long lastStepTime;
    public int shakeCount;
    public long lastCheckTime;
    public long lastShakeTime;
    public float[] gravity = new float[3];
    public float[] linearAcceleration = new float[3];
    public Context context;
    public SensorManager sensorManager;
    public OnShakeListener listener;

    public ShakeDetector(Context context, OnShakeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Listens to the accelerometer (called when the app comes to the foreground). */
    public void onResume() {
        // Looked up again on every call and stored on the detector, so onStop unregisters from
        // the same manager.
        sensorManager = (SensorManager) context.getSystemService("sensor");
        if (sensorManager != null) {
            // accelerometer
            Sensor defaultSensor = sensorManager.getDefaultSensor(1);
            if (defaultSensor != null) {
                // Rate 1 is SENSOR_DELAY_GAME.
                sensorManager.registerListener(this, defaultSensor, 1);
            }
        }
    }

    /** Stops listening (called when the app goes to the background). */
    public void onStop() {
        // Stays null if onResume never ran or the service lookup returned null.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    public interface OnShakeListener {
        void onShake();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // low-pass filter isolates gravity from the raw acceleration
        gravity[0] = 0.8f * gravity[0] + 0.19999999f * event.values[0];
        // The factor 0.8 moves gravity 20% toward each new reading.
        gravity[1] = 0.8f * gravity[1] + 0.19999999f * event.values[1];
        gravity[2] = 0.8f * gravity[2] + 0.19999999f * event.values[2];
        linearAcceleration[0] = event.values[0] - gravity[0];
        linearAcceleration[1] = event.values[1] - gravity[1];
        linearAcceleration[2] = event.values[2] - gravity[2];

        long now = System.currentTimeMillis();

        // The filter above runs on every event, so gravity keeps tracking between checks; peak
        // checks run at most every 50 ms.
        if ((now - lastCheckTime) < 50) {
            return;
        }

        if (System.currentTimeMillis() - lastShakeTime < 1000) {
            return;
        }

        lastCheckTime = now;

        // The squared magnitude avoids a square root. The threshold of 600 corresponds to about
        // 24.5 m/s² of linear acceleration.
        float motionValue = linearAcceleration[0] * linearAcceleration[0]
                + linearAcceleration[1] * linearAcceleration[1]
                + linearAcceleration[2] * linearAcceleration[2];

        if (motionValue > 600.0) {
            if ((System.currentTimeMillis() - this.lastStepTime) > 150) {
                lastStepTime = System.currentTimeMillis();
                ++shakeCount;
                if (shakeCount >= 3) {
                    shakeCount = 0;
                    listener.onShake();
                    lastShakeTime = System.currentTimeMillis();
                }
            }
        } else if (shakeCount > 0) {
            // A partial count resets when no peak has come for 1.5 s.
            if ((System.currentTimeMillis() - this.lastStepTime) > 1500) {
                shakeCount = 0;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
