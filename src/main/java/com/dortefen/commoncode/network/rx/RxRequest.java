package com.dortefen.commoncode.network.rx;

import com.dortefen.commoncode.network.rx.parser.RxParser;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一次 Rx 网络请求的描述：url、方法（0 GET，1 POST）、参数、Header、上传文件、下载位置、超时、重试次数，
 * 以及把响应转成 T 的 {@link RxParser}。由 RxHttpEngine 执行。
 */
public class RxRequest<T> {

    public static final int GET = 0;
    public static final int POST = 1;

    private String url;
    private int method = GET;
    private int timeout;
    private int retryTimes;
    private RxParser<T> parser;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<FilePart> files = new ArrayList<>();
    private String downloadFile;
    private String downloadDir;

    public RxRequest<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public RxRequest<T> setMethod(int method) {
        this.method = method;
        return this;
    }

    public int getMethod() {
        return method;
    }

    /**
     * @param timeout 毫秒，0 为引擎默认
     */
    public RxRequest<T> setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * @param retryTimes 网络失败后再试的次数
     */
    public RxRequest<T> setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    /**
     * 设置解析器，请求的结果类型随之变为解析器的类型
     */
    @SuppressWarnings("unchecked")
    public <R> RxRequest<R> setParser(RxParser<R> parser) {
        RxRequest<R> request = (RxRequest<R>) this;
        request.parser = parser;
        return request;
    }

    public RxParser<T> getParser() {
        return parser;
    }

    public RxRequest<T> addParam(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public RxRequest<T> addParamMap(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public RxRequest<T> addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 以 multipart 表单上传文件（请求按 POST 发出）
     */
    public RxRequest<T> addFile(String formName, String fileName, File file, String mimeType) {
        files.add(new FilePart(formName, fileName, file, mimeType));
        return this;
    }

    public List<FilePart> getFiles() {
        return files;
    }

    /**
     * 下载到的文件路径
     */
    public RxRequest<T> setDownloadFile(String downloadFile) {
        this.downloadFile = downloadFile;
        return this;
    }

    public String getDownloadFile() {
        return downloadFile;
    }

    /**
     * 下载到的目录，文件名取 url 路径的最后一段
     */
    public RxRequest<T> setDownloadDir(String downloadDir) {
        this.downloadDir = downloadDir;
        return this;
    }

    public String getDownloadDir() {
        return downloadDir;
    }

    public static class FilePart {
        public final String formName;
        public final String fileName;
        public final File file;
        public final String mimeType;

        FilePart(String formName, String fileName, File file, String mimeType) {
            this.formName = formName;
            this.fileName = fileName;
            this.file = file;
            this.mimeType = mimeType;
        }
    }
}
