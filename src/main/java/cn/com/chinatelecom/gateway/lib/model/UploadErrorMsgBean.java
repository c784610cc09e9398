/*
 * Builds one error report. The caller supplies the failing function, the error text and the
 * network type. The four-argument constructor fills in everything else from DeviceInfo,
 * android.os.Build and the system clock, so each instance is a snapshot taken at construction.
 */
package cn.com.chinatelecom.gateway.lib.model;

import android.content.Context;
import android.os.Build;

import cn.com.chinatelecom.gateway.lib.utils.DeviceInfo;

public class UploadErrorMsgBean {

    public String fun; // SDK功能，表示产生错误的位置
    public String errorInfo; // 错误信息
    public String sdkVersion; // 版本
    public String imsi; // IMSI
    public String deviceId; // 设备ID
    public String networkType; // 网络类型
    public String userAgent; // Http协议中的 User-Agent字 段
    public String operatorType; // 运营商类型
    public String osInfo; // 系统版本
    public String imei; // IMEI
    public String mobileBrand; // 手机品牌
    public String terminalInfo; // 手机型号
    public String mobileModel; // 手机型号

    public String timeStamp; // 毫秒级时间戳
    public String bussinessType; // 接入的业务类型

    /**
     * Leaves every field null, for callers that fill the fields one by one.
     */
    public UploadErrorMsgBean() {
    }

    /**
     * 构造方法
     *
     * @param context    上下文
     * @param fun        sdk功能
     * @param errorInfo  错误信息
     * @param netWorkTpe 网络类型
     */
    public UploadErrorMsgBean(Context context, String fun, String errorInfo, String netWorkTpe) {
        this.fun = fun;
        this.errorInfo = errorInfo;
        // A fixed literal, not read from any build setting.
        this.sdkVersion = "v2.0";
        // The identifiers come from the DeviceInfo helpers using the caller's context.
        this.imsi = DeviceInfo.getImsi(context);
        this.deviceId = DeviceInfo.getDeviceId(context);
        this.networkType = netWorkTpe;
        this.userAgent = DeviceInfo.getUserAgent(context);
        this.operatorType = DeviceInfo.getOperatorType(context);
        this.osInfo = "Android:" + Build.VERSION.RELEASE;
        this.imei = DeviceInfo.getImei(context);
        this.mobileBrand = Build.BRAND;
        // terminalInfo and mobileModel both take Build.MODEL, so they always hold the same string.
        this.terminalInfo = Build.MODEL;
        this.mobileModel = Build.MODEL;
        // Stored as a decimal string of epoch milliseconds, captured when the object is built
        // rather than when it is sent.
        this.timeStamp = Long.toString(System.currentTimeMillis());
        // A fixed literal for every report built this way.
        this.bussinessType = "1";
    }
}
