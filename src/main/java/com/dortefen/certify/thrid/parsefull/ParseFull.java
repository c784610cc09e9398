package com.dortefen.certify.thrid.parsefull;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dortefen.certify.thrid.parsefull.impl.SimpleResultHandler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 一次认证接口请求：按构建的参数发出 GET/POST，在后台解析响应，再在主线程交给显示器和结果处理。
 * 系统属性 certify.server（如 http://127.0.0.1:8090）设置后，请求改发到该服务器的同一路径。
 */
public class ParseFull {

    /** 网络失败（无 HTTP 状态）时的状态值 */
    public static final int STATUS_NET_ERROR = -1;

    public static class ParseResult {
        /** HTTP 状态码，网络失败为 STATUS_NET_ERROR */
        public int status;
        /** 解析器给出的结果，解析失败为 null */
        public Object result;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ParseBuilder mBuilder;
    private volatile Call mCall;
    private volatile boolean mCanceled;

    private ParseFull(ParseBuilder builder) {
        mBuilder = builder;
    }

    /**
     * 设置了 certify.server 时，地址改指向该服务器的同一路径；认证的其他请求（资质上传、提交）也经此
     */
    public static String onServer(String url) {
        String server = System.getProperty("certify.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(server);
        return HttpUrl.parse(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public void execute(OkHttpClient client) {
        if (mBuilder.mDisplay != null) {
            mBuilder.mDisplay.onPreExecute(this);
        }
        if (mBuilder.mFileError != null) {
            ParseResult result = new ParseResult();
            result.status = STATUS_NET_ERROR;
            finish(result);
            return;
        }
        mCall = client.newCall(mBuilder.request());
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ParseResult result = new ParseResult();
                result.status = STATUS_NET_ERROR;
                finish(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ParseResult result = new ParseResult();
                result.status = response.code();
                String body = response.body() == null ? null : response.body().string();
                if (response.isSuccessful() && body != null) {
                    for (NetParse parser : mBuilder.mParsers) {
                        try {
                            result.result = parser.parse(body);
                            break;
                        } catch (Exception e) {
                            result.result = null;
                        }
                    }
                }
                finish(result);
            }
        });
    }

    private void finish(final ParseResult result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (mBuilder.mDisplay != null) {
                    mBuilder.mDisplay.onPostExecute(ParseFull.this);
                }
                if (!mCanceled && mBuilder.mHandler != null) {
                    mBuilder.mHandler.onParseFinishMain(ParseFull.this, result);
                }
            }
        });
    }

    /**
     * 取消后结果不再交给结果处理
     */
    public void cancel() {
        mCanceled = true;
        if (mCall != null) {
            mCall.cancel();
        }
    }

    public static class ParseBuilder {
        private final Context mContext;
        private HttpUrl mUrl;
        private boolean mPost;
        private final Map<String, String> mParams = new LinkedHashMap<>();
        private final Headers.Builder mHeaders = new Headers.Builder();
        private final MultipartBody.Builder mFiles = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private boolean mHasFile;
        private IOException mFileError;
        private final List<NetParse> mParsers = new ArrayList<>();
        private NetDisplay mDisplay;
        private SimpleResultHandler mHandler;

        public ParseBuilder(Context context) {
            mContext = context;
        }

        public ParseBuilder url(HttpUrl url) {
            mUrl = url;
            return this;
        }

        /** 值为 null 的参数不发送 */
        public ParseBuilder addParams(String name, String value) {
            if (value != null) {
                mParams.put(name, value);
            }
            return this;
        }

        public ParseBuilder header(String name, String value) {
            mHeaders.set(name, value == null ? "" : value);
            return this;
        }

        public ParseBuilder addHeader(String name, String value) {
            mHeaders.add(name, value == null ? "" : value);
            return this;
        }

        public ParseBuilder addImageFile(String name, String mimeType, String path) {
            File file = new File(path);
            mFiles.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse(mimeType), file));
            mHasFile = true;
            return this;
        }

        public ParseBuilder addFile(String name, String mimeType, String fileName, InputStream in) {
            try {
                byte[] buffer = new byte[8192];
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                mFiles.addFormDataPart(name, fileName, RequestBody.create(MediaType.parse(mimeType), out.toByteArray()));
                mHasFile = true;
            } catch (IOException e) {
                e.printStackTrace();
                mFileError = e;
            }
            return this;
        }

        public ParseBuilder get() {
            mPost = false;
            return this;
        }

        public ParseBuilder post() {
            mPost = true;
            return this;
        }

        public ParseBuilder addNetParser(NetParse parser) {
            mParsers.add(parser);
            return this;
        }

        public ParseBuilder displayer(NetDisplay display) {
            mDisplay = display;
            return this;
        }

        public ParseBuilder resultHandler(SimpleResultHandler handler) {
            mHandler = handler;
            return this;
        }

        public ParseFull build() {
            return new ParseFull(this);
        }

        private HttpUrl target() {
            return HttpUrl.parse(onServer(mUrl.toString()));
        }

        private Request request() {
            Request.Builder request = new Request.Builder().headers(mHeaders.build());
            if (!mPost) {
                HttpUrl.Builder url = target().newBuilder();
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    url.addQueryParameter(e.getKey(), e.getValue());
                }
                return request.url(url.build()).get().build();
            }
            RequestBody body;
            if (mHasFile) {
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    mFiles.addFormDataPart(e.getKey(), e.getValue());
                }
                body = mFiles.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : mParams.entrySet()) {
                    form.add(e.getKey(), e.getValue());
                }
                body = form.build();
            }
            return request.url(target()).post(body).build();
        }
    }
}
