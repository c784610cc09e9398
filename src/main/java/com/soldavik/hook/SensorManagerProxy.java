/*
 * Caches SensorManager answers in one static field per sensor type and per call. This covers the
 * accelerometer, pressure and rotation-vector sensors, plus the all-sensors list. Other types pass
 * straight through on every call. No ProxyController gate applies here, so a null result is not
 * kept and the manager is asked again next time.
 */
package com.soldavik.hook;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

public class SensorManagerProxy {

    /**
     * The field suffixes follow the type constant values: 1 is the accelerometer, 6 is pressure,
     * 11 is rotation vector, and _1 stands for TYPE_ALL, which is -1.
     */
    private static Sensor sensor1;
    private static Sensor sensor6;
    private static Sensor sensor11;
    private static List<Sensor> sensorList_1;
    private static List<Sensor> sensorList1;
    private static List<Sensor> sensorList6;
    private static List<Sensor> sensorList11;

    /**
     * Example: two calls with TYPE_PRESSURE query the manager once and return the same Sensor. Two
     * calls with TYPE_GYROSCOPE query it twice.
     */
    public static Sensor getHyDefaultSensor(SensorManager sensorManager, int type) {
        if (type == Sensor.TYPE_ACCELEROMETER) {
            if(sensor1 == null){
                sensor1 = sensorManager.getDefaultSensor(type);
            }
            return sensor1;
        } else if (type == Sensor.TYPE_PRESSURE) {
            if(sensor6 == null){
                sensor6 = sensorManager.getDefaultSensor(type);
            }
            return sensor6;
        } else if (type == Sensor.TYPE_ROTATION_VECTOR) {
            if(sensor11 == null){
                sensor11 = sensorManager.getDefaultSensor(type);
            }
            return sensor11;
        }

        return sensorManager.getDefaultSensor(type);
    }

    /**
     * Lists are cached apart from default sensors. getHyDefaultSensor and getHySensorList with
     * type 1 therefore each query the manager once.
     */
    public static List<Sensor> getHySensorList(SensorManager sensorManager,int type) {
        if (type == Sensor.TYPE_ALL) {
            if(sensorList_1 == null){
                sensorList_1 = sensorManager.getSensorList(type);
            }
            return sensorList_1;
        } else if (type == Sensor.TYPE_ACCELEROMETER) {
            if(sensorList1 == null){
                sensorList1 = sensorManager.getSensorList(type);
            }
            return sensorList1;
        } else if (type == Sensor.TYPE_PRESSURE) {
            if(sensorList6 == null){
                sensorList6 = sensorManager.getSensorList(type);
            }
            return sensorList6;
        } else if (type == Sensor.TYPE_ROTATION_VECTOR) {
            if(sensorList11 == null){
                sensorList11 = sensorManager.getSensorList(type);
            }
            return sensorList11;
        }

        return sensorManager.getSensorList(type);
    }
}
