/*
 * Declares the current push API: initialising with a PushConfig, and binding one user (optionally
 * with a source), a user list or aliases, as well as undoing those bindings. It also covers
 * connecting to an Activity, handling granted permissions, reporting clicked messages, managing
 * WPushListener instances, reading the environment flag and recording the privacy grant.
 */
package com.dortefen.wbpush;

import android.app.Activity;
import android.content.Context;

import com.dortefen.wbpush.parameter.bean.UserInfo;

import java.util.List;
import java.util.Set;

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

    void addPushListener(Push.WPushListener pushListener);

    void removePushListener(Push.WPushListener pushListener);

    void bindAliasList(Set<String> aliasList);

    void unbindAlias();

    void initPush(Context context, PushConfig pushConfig);

    void grantMobPrivacy(boolean granted);
}
