package com.dortefen.wubacomponentapi.net;

import java.io.File;
import java.util.Map;

import rx.Observable;

/**
 * 组件对网络层的接口：请求、下载、上传，各有同步和异步（rx）两种
 */
public interface INetWork {

    /**
     * 请求方式
     */
    enum Method {
        GET, POST
    }

    Observable<String> httpAsync(String url, Method type, Map<String, String> header, Map<String, String> query);

    String httpSync(String url, Method type, Map<String, String> header, Map<String, String> query);

    Observable<File> downFileAsync(String downloadurl, Method type, String savepath,
                                   Map<String, String> header, Map<String, String> query);

    File downFileSync(String downloadurl, Method type, String savepath,
                      Map<String, String> header, Map<String, String> query);

    Observable<String> uploadFileAsync(String uploadurl, Map<String, String> header, Map<String, String> query,
                                       String formName, String fileName, File file);

    String uploadFileSync(String uploadurl, Map<String, String> header, Map<String, String> query,
                          String formName, String fileName, File file);

    Observable<String> uploadBytesAsync(String url, Map<String, String> header, Map<String, String> query,
                                        String formName, String fileName, byte[] bytes);

    String uploadBytesSync(String url, Map<String, String> header, Map<String, String> query,
                           String formName, String fileName, byte[] bytes);
}
