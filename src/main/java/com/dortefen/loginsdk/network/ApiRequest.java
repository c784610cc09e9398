package com.dortefen.loginsdk.network;

import java.io.File;
import java.util.Map;

/**
 * {@link WubaHttpClient} 发出的一个请求：地址、参数、头与可选的上传文件
 */
public interface ApiRequest {

    String getUrl();

    Map<String, String> getQueryParams();

    Map<String, String> getHeaders();

    Map<String, String> getFormParams();

    boolean isBusinessTokenRequired();

    File getFile();

    String getFileFieldName();
}
