package ralrazo;

/**
 * 通道需要运行时权限时的请求
 */
public interface PermissionRequester {
    void request(String[] permissions);
}
