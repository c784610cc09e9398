/*
 * Tracks whether something is close to the device's proximity sensor and runs a callback on each
 * reading. start looks up the sensor once through SensorManagerProxy.getHyDefaultSensor and
 * registers this object as its listener; stop unregisters it and keeps the sensor for a later
 * start. Each reading compares the distance with the sensor's maximum range, stores the near/far
 * result in lastStateReportIsNear and then runs the callback. start, stop and both sensor
 * callbacks first call threadChecker.checkIsOnValidThread.
 */
package com.dortefen.wrtc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import com.soldavik.hook.SensorManagerProxy;
import com.dortefen.wrtc.util.AssetTextReader;
import com.dortefen.wrtc.util.WrtcLog;

import org.wrtc.ThreadUtils;

public class AppRtcProximitySensor implements SensorEventListener {

    private Sensor proximitySensorObject;
    /**
     * Latest result from onSensorChanged: true when the reported distance was below the sensor's
     * maximum range.
     */
    private boolean lastStateReportIsNear;

    private Runnable sensorChangedListener;
    private SensorManager sensorManager;
    private ThreadUtils.ThreadChecker threadChecker;

    public AppRtcProximitySensor(Context context, Runnable sensorChangedListener) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.sensorChangedListener = sensorChangedListener;
        this.threadChecker = new ThreadUtils.ThreadChecker();
    }

    private boolean acquireSensor() {
        // The sensor is looked up once and cached, so repeated starts reuse it.
        if (null != proximitySensorObject)
            return true;
        proximitySensorObject = SensorManagerProxy.getHyDefaultSensor(sensorManager, Sensor.TYPE_PROXIMITY);
        // A null lookup means no proximity sensor is available; start then returns false and
        // registers nothing.
        if (proximitySensorObject == null) {
            return false;
        }
        logProximitySensorInfo();
        return true;
    }

    private void logProximitySensorInfo() {
        if (proximitySensorObject == null) {
            return;
        }

        StringBuilder infoBuilder = new StringBuilder("name=");
        infoBuilder.append(proximitySensorObject.getName());
        infoBuilder.append(", vendor: ").append(proximitySensorObject.getVendor());
        infoBuilder.append(", power: ").append(proximitySensorObject.getPower());
        infoBuilder.append(", resolution: ").append(proximitySensorObject.getResolution());
        infoBuilder.append(", max range: ").append(proximitySensorObject.getMaximumRange());
        // Each extra field is read only on SDK levels that have its getter: getMinDelay from 9,
        // getStringType from 20, and the last three from 21.
        if (Build.VERSION.SDK_INT >= 9) {
            infoBuilder.append(", min delay: ").append(proximitySensorObject.getMinDelay());
        }
        if (Build.VERSION.SDK_INT >= 20) {
            infoBuilder.append(", type: ").append(proximitySensorObject.getStringType());
        }
        if (Build.VERSION.SDK_INT >= 21) {
            infoBuilder.append(", max delay: ").append(proximitySensorObject.getMaxDelay());
            infoBuilder.append(", reporting mode: ").append(proximitySensorObject.getReportingMode());
            infoBuilder.append(", isWakeUpSensor: ").append(proximitySensorObject.isWakeUpSensor());
        }
        final String proximitySensorInfo = "Proximity sensor: " + infoBuilder.toString();
        WrtcLog.systemLogd("AppRTCProximitySensor", "logProximitySensorInfo() ," + "info = [" + proximitySensorInfo + "]");
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        threadChecker.checkIsOnValidThread();
        AssetTextReader.checkCondition(sensor.getType() == Sensor.TYPE_PROXIMITY);
        if (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            WrtcLog.systemLogd("AppRTCProximitySensor", "onAccuracyChanged() , The values returned by this sensor cannot be trusted");
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        threadChecker.checkIsOnValidThread();
        AssetTextReader.checkCondition(event.sensor.getType() == Sensor.TYPE_PROXIMITY);
        float distanceInCentimeters = event.values[0];
        // For example, with a maximum range of 5.0, a reading of 0.0 is near and a reading of 5.0
        // is far.
        if (distanceInCentimeters < proximitySensorObject.getMaximumRange()) {
            lastStateReportIsNear = true;
        } else {
            lastStateReportIsNear = false;
        }

        WrtcLog.systemLogd("AppRTCProximitySensor", "onSensorChanged() , lastStateReportIsNear = [" + lastStateReportIsNear + "]");
        // The callback runs on every event, even when the near/far result did not change.
        if (sensorChangedListener != null) {
            sensorChangedListener.run();
        }


        WrtcLog.systemLogd("AppRTCProximitySensor", "onSensorChanged" + AssetTextReader.getThreadInfo() + ": "
                + "accuracy=" + event.accuracy
                + ", timestamp=" + event.timestamp + ", distance=" + event.values[0]);
    }

    public boolean start() {
        threadChecker.checkIsOnValidThread();
        WrtcLog.systemLogd("AppRTCProximitySensor", "start() , ThreadInfo = [" + AssetTextReader.getThreadInfo() + "]");
        if (!acquireSensor()) {
            return false;
        }
        // SENSOR_DELAY_NORMAL is the slowest standard rate, enough for near/far changes.
        sensorManager.registerListener(this, proximitySensorObject, SensorManager.SENSOR_DELAY_NORMAL);
        return true;
    }

    public void stop() {
        threadChecker.checkIsOnValidThread();
        WrtcLog.systemLogd("AppRTCProximitySensor", "stop() , ThreadInfo = [" + AssetTextReader.getThreadInfo() + "]");
        // Nothing to unregister if start never found a sensor.
        if (proximitySensorObject == null) {
            return;
        }

        sensorManager.unregisterListener(this, proximitySensorObject);
    }
}
