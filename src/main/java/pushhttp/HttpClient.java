package pushhttp;

import android.content.Context;

import com.dortefen.wbpush.PLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Push服务端的JSON POST请求，appid放在请求头
 */
public final class HttpClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static volatile HttpClient instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public static HttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public void postAsync(String url, final HttpCallback callback, String body, String appId) {
        Request request;
        try {
            request = new Request.Builder()
                    .url(url)
                    .header("appid", appId == null ? "" : appId)
                    .post(RequestBody.create(JSON, body == null ? "" : body))
                    .build();
        } catch (Exception e) {
            PLog.e("HttpClient", "postAsync bad request: " + e);
            callback.onFailure(e.toString());
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        callback.onFailure("http " + response.code());
                        return;
                    }
                    callback.onSuccess(response.body() == null ? "" : response.body().string());
                } finally {
                    response.close();
                }
            }
        });
    }
}
