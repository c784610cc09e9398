package pushhttp;

/**
 * Push接口请求的结果回调，在请求线程回调
 */
public interface HttpCallback {
    void onSuccess(String responseBody);

    void onFailure(String message);
}
