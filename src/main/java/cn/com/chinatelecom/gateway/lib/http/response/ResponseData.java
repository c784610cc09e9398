package cn.com.chinatelecom.gateway.lib.http.response;

/**
 * One HTTP answer of the gateway: status code and body text.
 */
public class ResponseData {
    public int code;
    public String body;

    public ResponseData(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
