package com.kuaishou.android.platform;

import android.arch.lifecycle.DefaultLifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import lib.app.common.platform.Platform;
import app.sensor.ShakeDetector;

/**
 * Ties the shake detector to a lifecycle: b registers it on the accelerometer and a unregisters
 * it.
 */
public class Platform$2 implements DefaultLifecycleObserver {
    public final ShakeDetector val$sensorListener;

    public Platform$2(Platform platform, ShakeDetector sensorListener) {
        this.val$sensorListener = sensorListener;
    }

    @Override
    public void a(LifecycleOwner owner) {
        ShakeDetector sensorListener = this.val$sensorListener;
        SensorManager sensorManager = sensorListener.sensorManager;
        // Stays null if b never ran or the service lookup returned null.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
    }

    @Override
    public void b(LifecycleOwner owner) {
        ShakeDetector sensorListener = this.val$sensorListener;
        // Looked up again on every b call and stored on the detector, so a unregisters from the
        // same manager.
        sensorListener.sensorManager = (SensorManager) sensorListener.context.getSystemService("sensor");
        SensorManager sensorManager = sensorListener.sensorManager;
        if (sensorManager != null) {
            // accelerometer
            Sensor defaultSensor = sensorManager.getDefaultSensor(1);
            if (defaultSensor != null) {
                // Rate 1 is SENSOR_DELAY_GAME.
                sensorListener.sensorManager.registerListener(sensorListener, defaultSensor, 1);
            }
        }
    }
}
