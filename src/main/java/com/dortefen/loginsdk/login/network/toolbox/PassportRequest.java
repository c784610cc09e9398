package com.dortefen.loginsdk.login.network.toolbox;

import com.dortefen.loginsdk.network.ResponseParser;
import com.dortefen.loginsdk.network.WuBaRequest;

import java.io.File;
import java.util.Map;

/**
 * 登录接口的同步请求，由 PassportRequests.execute 发出。method 为 0 时参数放在地址上，1 时放在表单里
 */
public class PassportRequest<T> extends WuBaRequest<T> {

    public static final int GET = 0;
    public static final int POST = 1;

    private final int method;

    public PassportRequest(int method, String url, Map<String, String> params, final ResponseConverter converter) {
        super(url);
        this.method = method;
        setFormParams(params);
        setParser(new ResponseParser<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public T parse(String response) throws Exception {
                return (T) converter.convert(response);
            }
        });
    }

    public int getMethod() {
        return method;
    }

    public void setFormParams(Map<String, String> params) {
        if (method == GET) {
            addUrlParams(params);
        } else {
            addBodyParams(params);
        }
    }

    public void addFile(String fieldName, String fileName, File file, String mimeType) {
        setFile(fieldName, file);
    }

    /**
     * 旧 HTTP 客户端的参数（如 cookie 策略）。现客户端的 cookie 统一由票据生成，不需要此项
     */
    public void setHttpParameter(String name, Object value) {
    }
}
