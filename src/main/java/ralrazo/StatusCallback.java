package ralrazo;

/**
 * 通知开关状态与权限请求的回调
 */
public interface StatusCallback {
    void onNotificationStatus(int status);

    void notifyPermissionsRequired(String[] permissions);
}
