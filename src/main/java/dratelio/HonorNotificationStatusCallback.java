package dratelio;

import com.dortefen.wbpush.PLog;
import com.hihonor.push.sdk.HonorPushCallback;

import wp_surety.PushCenter;

/**
 * 荣耀通知开关状态：打开为0，关闭为1，交给PushCenter
 */
public final class HonorNotificationStatusCallback implements HonorPushCallback<Boolean> {
    @Override
    public void onSuccess(Boolean enabled) {
        int status = Boolean.TRUE.equals(enabled) ? 0 : 1;
        PLog.d("Supplier-Honor", "getNotificationCenterStatus, status:" + status);
        PushCenter.getInstance().notificationStatusListener.onNotificationStatus(status);
    }

    @Override
    public void onFailure(int code, String msg) {
        PLog.d("Supplier-Honor", "getNotificationCenterStatus, failed, code:" + code + ", msg:" + msg);
    }
}
