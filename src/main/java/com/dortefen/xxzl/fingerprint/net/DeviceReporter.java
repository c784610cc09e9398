/*
 * Builds and sends a device-info request through a single lazily created instance.
 * reportDeviceInfo fills a protobuf DeviceInfoReqBody from FingerPrintSDK state: the app key with
 * a fixed suffix, bbid, xxid, user id, the current time and a screenshot value of "1". It then
 * passes the serialized bytes to FingerPrintUploader.upload. The shared
 * UploadFlags.deviceInfoUploading flag lets only a caller that finds it false send. start and init
 * pass their arguments with fixed codes to JniLib1755051718.cV.
 */
package com.dortefen.xxzl.fingerprint.net;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.FingerPrintSDK;
import com.dortefen.xxzl.fingerprint.proto.AndroidDeviceProto;

import java.util.concurrent.ConcurrentHashMap;

public class DeviceReporter {
    private Context context;
    private static volatile DeviceReporter instance;


    private DeviceReporter() {

    }

    /**
     * Double-checked locking on a volatile field; the instance holds no state until start or init
     * runs.
     */
    public static DeviceReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceReporter.class) {
                if (instance == null) {
                    instance = new DeviceReporter();
                }
            }
        }
        return instance;
    }

    private void reportDeviceInfo(Context context) {
        if (context == null) {
            return;
        }
        // Atomic gate: if another caller has already set the flag, this call builds nothing and
        // returns without a callback.
        if(UploadFlags.deviceInfoUploading.compareAndSet(false,true)) {

            AndroidDeviceProto.DeviceInfoReqBody.Builder deviceInfoBuilder = AndroidDeviceProto.DeviceInfoReqBody.newBuilder();
            // Plain string concatenation, so an app key of "k" gives check id "k999998".
            deviceInfoBuilder.setCheckId(FingerPrintSDK.mAppKey + "999998");
            deviceInfoBuilder.setBbid(FingerPrintSDK.getInstance().getBBid(this.context));
            // Epoch milliseconds written as a decimal string.
            deviceInfoBuilder.setCurrentTime(System.currentTimeMillis()+"");
            deviceInfoBuilder.setXxid(FingerPrintSDK.getInstance().getXxid(this.context));
            deviceInfoBuilder.setUserId(FingerPrintSDK.mUid);
            deviceInfoBuilder.setScreenShot("1");
            // 上传设备信息
            AndroidDeviceProto.DeviceInfoReqBody reqBody = deviceInfoBuilder.build();
            // Both callback results are forwarded to cV with codes 110 and 111.
            FingerPrintUploader.getInstance(context).upload(reqBody.toByteArray(), new ResponseCallback() {
                @Override
                public void onResult(String response, ResultCode resultCode) {
                    JniLib1755051718.cV(this, response, resultCode, 110);
                }

                @Override
                public void onResult(String message, ConcurrentHashMap<String, String> params, ResultCode resultCode) {
                    JniLib1755051718.cV(this, message, params, resultCode, 111);
                }
            });
        }
    }

    private void init(Context context) {
        JniLib1755051718.cV(this, context, 113);
    }

    public void start(Context context, String Uid) {
        JniLib1755051718.cV(this, context, Uid, 112);
    }
}
