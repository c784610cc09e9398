/*
 * Declares the deprecated push API methods. They cover registration with app id, key and package
 * name, a release flag, user id and alias binding, and debug and HMS update switches. They also
 * cover a Xiaomi MiPush configuration setter and setters or registration for error, click,
 * message, device id and permission listeners. Every method carries @Deprecated.
 */
package com.dortefen.wbpush;

import android.content.Context;

import com.xiaomi.mipush.sdk.PushConfiguration;

/**
 * 用来处理过时的api
 */
public interface IDeprecatedPushService {

    @Deprecated
    void registerPush(Context context, String appId, String appKey, String appPn);

    @Deprecated
    void setRelease(boolean release);

    /**
     * Overload that takes an extra time string alongside the id.
     */
    @Deprecated
    void binderUserID(String id, String time);

    @Deprecated
    void binderUserID(String id);

    @Deprecated
    public boolean isRelease();

    @Deprecated
    public void enableDebug(Context context, boolean enable);

    @Deprecated
    public void setEnableUpdateHms(boolean enableUpdateHms);

    @Deprecated
    public void binderAlias(String alias);

    @Deprecated
    void enableNotificationMessageClicked(boolean isPageCreate);

    @Deprecated
    void setMiPushConfiguration(PushConfiguration pushConfiguration);

    @Deprecated
    void setErrorListener(Push.PushErrorListener errorListener);

    @Deprecated
    void setNotificationMessageClickedListener(Push.NotificationMessageClickedListener listener);

    @Deprecated
    void registerMessageListener(Push.MessageListener listener);

    @Deprecated
    void unregisterMessageListener(Push.MessageListener listener);

    @Deprecated
    void setDeviceIDAvailableListener(Push.DeviceIDAvailableListener listener);

    @Deprecated
    void setRequiredPermissionsListener(Push.RequiredPermissionsListener listener);
}
