package ralrazo;

/**
 * 推送错误回调
 */
public interface ErrorCallback {
    void onError(int errorCode, String message);
}
