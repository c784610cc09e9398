package wp_surety;

import android.content.Context;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

import ralrazo.ErrorCallback;
import ralrazo.MessageCallback;
import ralrazo.NotificationCallback;
import ralrazo.NotificationStatusListener;
import ralrazo.PermissionRequester;
import ralrazo.PushCallback;
import ralrazo.ReportCallback;
import ralrazo.StatusCallback;
import ralrazo.TokenCallback;

/**
 * 各厂商通道的事件中心：Token、消息、错误、通知状态和权限请求都经由这里交给Push设置的回调
 */
public final class PushCenter implements PushCallback {
    private static volatile PushCenter instance;

    public Context appContext;
    public ReportCallback reportCallback;
    public ErrorCallback errorCallback;
    public StatusCallback statusCallback;
    public TokenCallback tokenCallback;
    public MessageCallback messageCallback;
    public NotificationCallback notificationCallback;

    public final NotificationStatusListener notificationStatusListener = new NotificationStatusListener() {
        @Override
        public void onNotificationStatus(int status) {
            if (statusCallback != null) {
                statusCallback.onNotificationStatus(status);
            }
        }
    };

    public final PermissionRequester permissionRequester = new PermissionRequester() {
        @Override
        public void request(String[] permissions) {
            if (statusCallback != null) {
                statusCallback.notifyPermissionsRequired(permissions);
            }
        }
    };

    public static PushCenter getInstance() {
        if (instance == null) {
            synchronized (PushCenter.class) {
                if (instance == null) {
                    instance = new PushCenter();
                }
            }
        }
        return instance;
    }

    @Override
    public void onMessageArrive(PushMessageModel messageModel) {
        if (messageCallback == null) {
            PLog.e("PushCenter", "onMessageArrive: messageCallback is null");
            return;
        }
        messageCallback.onMessageArrive(messageModel);
    }

    public void onError(int errorCode, String message) {
        if (errorCallback != null) {
            errorCallback.onError(errorCode, message);
        }
    }

    public void onTokenArrive(String pushType, String token, boolean result) {
        if (tokenCallback == null) {
            PLog.e("PushCenter", "onTokenArrive: tokenCallback is null, type=" + pushType);
            return;
        }
        tokenCallback.onTokenArrive(pushType, token, result);
    }

    @Override
    public void reportMessageOperation(Push.PushMessage message, ArriveReportParameter.OperateType operateType, String pushType, Context context) {
        if (reportCallback != null) {
            reportCallback.reportMessage(message, operateType, pushType, context);
        }
    }

    public void notifyNotificationClicked(Push.PushMessage message) {
        if (notificationCallback != null) {
            notificationCallback.notifyNotificationClicked(message);
        }
    }
}
