package com.dortefen.xxzl.sauron.model;

import android.app.Application;

/**
 * 设备指纹
 */
public interface IFingerprintService {
    String getVersion();

    void init(String appName);

    String getXxid(String callTag);

    String getMinXxid(String callTag);

    String getBBid(String callTag);

    void setInitParam(String callTag, String model);

    void setInitParam(String callTag, String key, String value);

    void checkAll(String callTag, String permissions, int noticeType, String noticeContent);

    void subscribeInitComplete(Object callBack, String callTag);

    void unRegisterInitCallBack(Object callBack, String callTag);

    void registerFingerPrint(Application application, String tag);
}
