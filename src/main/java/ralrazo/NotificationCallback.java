package ralrazo;

import com.dortefen.wbpush.Push;

/**
 * 通知被点击的回调
 */
public interface NotificationCallback {
    void notifyNotificationClicked(Push.PushMessage message);
}
