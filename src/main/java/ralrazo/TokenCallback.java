package ralrazo;

/**
 * 通道拿到Token的回调
 */
public interface TokenCallback {
    void onTokenArrive(String pushType, String token, boolean result);
}
