package ralrazo;

/**
 * 通知开关状态的回调
 */
public interface NotificationStatusListener {
    void onNotificationStatus(int status);
}
