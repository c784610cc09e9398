package com.dortefen.wbpush;

import android.app.Activity;

import com.dortefen.wbpush.parameter.bean.UserInfo;

import java.util.List;

public interface IPushService {

    @Deprecated
    void reportPushMessageClicked(Push.PushMessage message);

    void bindUser(String uid);

    void bindUser(String uid, String source);

    void bindUserList(List<UserInfo> userInfoList);

    void bindAlias(String alias);

    void unBindUserList();

    void connectService(Activity activity);

    void handleGrantedPermissions();

    boolean getEnvironment();

    void reportPassThroughMessageClicked(Push.PushMessage message);

    void addPushErrorListener(Push.PushErrorListener errorListener);

    void removePushErrorListener(Push.PushErrorListener errorListener);

    void addNotifMessageClickedListener(Push.NotificationMessageClickedListener listener);

    void removeNotifMessageClickedListener(Push.NotificationMessageClickedListener listener);

    void addMessageListener(Push.MessageListener listener);

    void removeMessageListener(Push.MessageListener listener);

    void addDeviceIDAvailableListener(Push.DeviceIDAvailableListener listener);

    void removeDeviceIDAvailableListener(Push.DeviceIDAvailableListener listener);

    void addRequiredPermissionsListener(Push.RequiredPermissionsListener listener);

    void removeRequiredPermissionsListener(Push.RequiredPermissionsListener listener);
}
