package com.dortefen.actionlog.utils;

import com.dortefen.wubacomponentapi.net.INetWork;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 未设置自定义网络层时使用的默认实现（okhttp3）。
 * 同步方法失败时返回空串（下载返回null），异步方法在IO线程执行并把异常交给订阅者
 */
final class DefaultNetWork implements INetWork {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient client = new OkHttpClient();

    private static HttpUrl buildUrl(String url, Method type, Map<String, String> query) {
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (type != Method.POST && query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private static Request.Builder withHeaders(Request.Builder builder, Map<String, String> header) {
        if (header != null) {
            for (Map.Entry<String, String> entry : header.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private static Request request(String url, Method type, Map<String, String> header, Map<String, String> query) {
        Request.Builder builder = withHeaders(new Request.Builder().url(buildUrl(url, type, query)), header);
        if (type == Method.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (query != null) {
                for (Map.Entry<String, String> entry : query.entrySet()) {
                    form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
                }
            }
            builder.post(form.build());
        }
        return builder.build();
    }

    /**
     * 表单参数和一个文件部分（formName / fileName）组成的multipart请求
     */
    private static Request uploadRequest(String url, Map<String, String> header, Map<String, String> query,
                                         String formName, String fileName, RequestBody part) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        body.addFormDataPart(formName, fileName, part);
        return withHeaders(new Request.Builder().url(url), header).post(body.build()).build();
    }

    private String execute(Request request) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new Exception("http " + response.code());
            }
            return response.body().string();
        }
    }

    private File download(Request request, String savepath) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new Exception("http " + response.code());
            }
            File file = new File(savepath);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }
    }

    private static <T> Observable<T> async(Callable<T> callable) {
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io());
    }

    private String orEmpty(Callable<String> callable) {
        try {
            return callable.call();
        } catch (Exception e) {
            LogUtils.error("DefaultNetWork", String.valueOf(e), e);
            return "";
        }
    }

    @Override
    public Observable<String> httpAsync(String url, Method type, Map<String, String> header, Map<String, String> query) {
        return async(() -> execute(request(url, type, header, query)));
    }

    @Override
    public String httpSync(String url, Method type, Map<String, String> header, Map<String, String> query) {
        return orEmpty(() -> execute(request(url, type, header, query)));
    }

    @Override
    public Observable<File> downFileAsync(String downloadurl, Method type, String savepath,
                                          Map<String, String> header, Map<String, String> query) {
        return async(() -> download(request(downloadurl, type, header, query), savepath));
    }

    @Override
    public File downFileSync(String downloadurl, Method type, String savepath,
                             Map<String, String> header, Map<String, String> query) {
        try {
            return download(request(downloadurl, type, header, query), savepath);
        } catch (Exception e) {
            LogUtils.error("DefaultNetWork", String.valueOf(e), e);
            return null;
        }
    }

    @Override
    public Observable<String> uploadFileAsync(String uploadurl, Map<String, String> header, Map<String, String> query,
                                              String formName, String fileName, File file) {
        return async(() -> execute(uploadRequest(uploadurl, header, query, formName, fileName,
                RequestBody.create(OCTET_STREAM, file))));
    }

    @Override
    public String uploadFileSync(String uploadurl, Map<String, String> header, Map<String, String> query,
                                 String formName, String fileName, File file) {
        return orEmpty(() -> execute(uploadRequest(uploadurl, header, query, formName, fileName,
                RequestBody.create(OCTET_STREAM, file))));
    }

    @Override
    public Observable<String> uploadBytesAsync(String url, Map<String, String> header, Map<String, String> query,
                                               String formName, String fileName, byte[] bytes) {
        return async(() -> execute(uploadRequest(url, header, query, formName, fileName,
                RequestBody.create(OCTET_STREAM, bytes))));
    }

    @Override
    public String uploadBytesSync(String url, Map<String, String> header, Map<String, String> query,
                                  String formName, String fileName, byte[] bytes) {
        return orEmpty(() -> execute(uploadRequest(url, header, query, formName, fileName,
                RequestBody.create(OCTET_STREAM, bytes))));
    }
}
