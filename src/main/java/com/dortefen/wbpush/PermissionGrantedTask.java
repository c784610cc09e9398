/*
 * Runs the setup that follows granted permissions. Without a context on Push it only logs and
 * stops. Otherwise it connects the Gt service through Push.connectGtService, then registers with
 * MiPushClient when ParameterManager reports Mi support.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.ParameterManager;
import com.xiaomi.mipush.sdk.MiPushClient;

final class PermissionGrantedTask implements Runnable {
  private Push push;

  PermissionGrantedTask(Push push) {
    this.push = push;
  }

  @Override
  public final void run() {
    // Any exception from connecting or registering is caught and logged, so this runnable never
    // throws to whatever runs it.
    try {
      if(push.mContext == null) {
        PushUtils2.logDebug(Push.TAG, "handleGrantedPermissions mContext is null");
        return;
      }

      PushUtils2.logDebug(Push.TAG, "registerPush_handleGrantedPermissions" );
      Push.connectGtService(push.mContext);

      if(ParameterManager.getInstance().isMiSupported()) {
         // Both calls use the id and key from ParameterManager; a miPushConfiguration set on Push
         // is passed on, and null selects the overload without one.
         if(push.miPushConfiguration==null) {
            PushUtils2.logDebug(Push.TAG, "handleGrantedPermissions register mipush with default config");
            MiPushClient.registerPush(push.mContext, ParameterManager.getInstance().getXMPushId(), ParameterManager.getInstance().getXMPushKey());
         }else {
            PushUtils2.logDebug(Push.TAG, "handleGrantedPermissions register mipush with PushConfiguration");
            MiPushClient.registerPush(push.mContext, ParameterManager.getInstance().getXMPushId(), ParameterManager.getInstance().getXMPushKey(), push.miPushConfiguration);
         }
       }
    } catch (Exception e) {
      PushUtils2.logDebug(Push.TAG, "handleGrantedPermissions exception " + e.getMessage());
    }
  }
}
