/*
 * Runs one HttpRequest over HttpURLConnection, streams the response into a StreamReceiver and
 * posts the outcome to a ResponseCallback on the main looper. performRequest configures the
 * connection, adds headers, writes a POST body, checks the status and reads the stream. Failures
 * go through retryOrFail, which decrements the shared retryCount and either re-enters execute on
 * the same thread after retryDelay or reports the error. A cancel flag is polled between steps.
 */
package com.dortefen.xxzl.common.network.network;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import com.dortefen.xxzl.common.async.BackgroundTask;
import com.dortefen.xxzl.common.network.request.HttpRequest;
import com.dortefen.xxzl.common.network.request.ResponseCallback;
import com.dortefen.xxzl.common.network.request.StreamReceiver;

public class NetworkRequest {

    public HttpRequest request;
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    public int connectTimeout = 15000;
    /**
     * Total attempts, not extra ones: each failure decrements it and retries only while it stays
     * above zero, so 1 means a single try.
     */
    public int retryCount = 1;
    /**
     * Milliseconds the request thread sleeps before each retry.
     */
    public int retryDelay = 3000;
    public StreamReceiver receiver;
    public ResponseCallback callback;
    /**
     * Error last handed to notifyResult; it is set on the calling thread before the posted
     * callback runs.
     */
    private NetworkResponse result;
    /**
     * Polled before starting, after the status check and after each chunk; a cancelled run posts
     * no callback because onCancel is empty.
     */
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    private SSLSocketFactory sslSocketFactory;
    private HostnameVerifier hostnameVerifier;

    public NetworkRequest(HttpRequest inRequest, StreamReceiver inReceiver) {
        request = inRequest;
        receiver = inReceiver;
    }

    public boolean isCancel() {
        return this.cancelled.get();
    }

    public void cancel() {
        this.cancelled.getAndSet(true);
    }

    private void configureKeepAlive() {
        // Turns off HTTP keep-alive process-wide on platform levels below Froyo.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    public void connect() {
        configureKeepAlive();
        execute();
    }

    public void execute() {
        // On the main thread the work moves to a background task, since performRequest refuses
        // that thread; elsewhere it runs inline and blocks.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            executeAsync();
            return;
        }
        performRequest();
    }

    public void executeAsync() {
        new BackgroundTask<Integer>() {
            @Override
            protected Integer run() {
                return runSynchronously();
            }

            // An exception escaping performRequest is reported as a server error, which can itself
            // retry; the task then yields 1, otherwise 0.
            protected Integer runSynchronously() {
                try {
                    performRequest();
                } catch (Exception e) {
                    onServerError();
                    return 1;
                }
                return 0;
            }
        }.start();
    }

    public void executeOnCurrentThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            performRequest();
        } else {
            executeAsync();
        }
    }

    public void performRequest() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException("This thread(ui) forbids invoke.");
        } else if (isCancel()) {
            onCancel();
        } else {
            boolean completed = false;
            // Remaining attempts before this try; retryOrFail may decrement retryCount and
            // recurse, so finally compares the two to see whether this attempt ended the request.
            final int attemptsLeft = this.retryCount;
            HttpURLConnection connection = null;
            try {
                connection = openConnection();
                addHeaders(connection);
                writeRequestBody(connection);
                // Any status outside 200–299 counts as a failure with code -2 and may be retried:
                // 204 passes, 304 and 500 do not.
                NetworkResponse error = checkStatus(connection.getResponseCode());
                if (error != null) {
                    retryOrFail(error);
                } else if (!isCancel()) {
                    completed = readResponse(connection);
                    if (completed) {
                        onSuccess();
                    }
                }
            } catch (IOException e) {
                onTimeout();
            } catch (Exception e2) {
                onServerError();
            } finally {
                // Only the attempt that did not retry calls setFinished. With retryCount 2, the
                // first try fails and drops it to 1 before recursing, so its finally sees 1 != 2
                // with attemptsLeft 2 and skips; the nested try, with attemptsLeft 1, reports.
                if (receiver != null && (this.retryCount == attemptsLeft || attemptsLeft <= 1)) {
                    receiver.setFinished(completed);
                }
                disconnect(connection);
            }
        }
    }

    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    private HttpURLConnection openConnection() throws Exception {
        // The custom SSL factory and hostname verifier apply only to HTTPS connections, and only
        // when set.
        HttpURLConnection connection = (HttpURLConnection) ConnectionFactory.openConnection(new URL(request.getUrl()));
        if (connection instanceof HttpsURLConnection && sslSocketFactory != null) {
            ((HttpsURLConnection) connection).setSSLSocketFactory(sslSocketFactory);
        }

        if (connection instanceof HttpsURLConnection && hostnameVerifier != null) {
            ((HttpsURLConnection) connection).setHostnameVerifier(hostnameVerifier);
        }

        connection.setRequestProperty("Content-Type", request.getContentType());
        connection.setRequestMethod(request.getMethod().toUpperCase());
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(connectTimeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        return connection;
    }

    private void writeRequestBody(HttpURLConnection connection) throws IOException {
        // Only POST, in any letter case, sends a body.
        if (request.getMethod().equalsIgnoreCase("POST")) {
            connection.setDoOutput(true);
            request.writeBody(connection);
        }
    }

    private void addHeaders(HttpURLConnection connection) {
        // Entries of getParams are sent as request headers; a key whose value getString rejects is
        // skipped.
        JSONObject headers = request.getParams();
        if (headers != null) {
            Iterator<String> keys = headers.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    connection.addRequestProperty(key, headers.getString(key));
                } catch (JSONException e) {
                }
            }
        }
    }

    private NetworkResponse checkStatus(int responseCode) {
        return (200 > responseCode || responseCode >= 300) ? NetworkResponse.create(-2, "啊哦！似乎网络出问题了") : null;
    }

    private boolean readResponse(HttpURLConnection connection) throws IOException {
        receiver.reset();
        byte[] bits = new byte[512];
        InputStream inputStream = connection.getInputStream();
        while (true) {
            // Reads up to 512 bytes at a time and passes only the filled length; -1 marks the end
            // of the body.
            int size = inputStream.read(bits);
            if (size == -1) {
                return true;
            }
            receiver.append(bits, size);
            // Cancellation is checked after appending, so a chunk already read is kept.
            if (isCancel()) {
                onCancel();
                return false;
            }
        }
    }

    private void disconnect(HttpURLConnection connection) {
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
            }
        }
    }

    private void notifyResult(final NetworkResponse error, final Object obj) {
        final ResponseCallback callbackRef = this.callback;
        if (callbackRef != null) {
            // deliver is posted to the main looper and runs later, while result below is set at
            // once on this thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callbackRef.deliver(NetworkRequest.this, error, obj);
                }
            });
        }
        this.result = error;
    }

    public NetworkResponse getError() {
        return this.result;
    }

    public Object getResult() {
        return this.receiver != null ? this.receiver.getData() : null;
    }

    private void onCancel() {
    }

    private void onSuccess() {
        notifyResult(this.receiver.getError(), this.receiver.getData());
    }

    private void onNoNetwork() {
        retryOrFail(NetworkResponse.create(-1, "您的手机似乎断网了"));
    }

    private void onTimeout() {
        fail("网络慢的像蜗牛呢");
    }

    private void fail(String errString) {
        retryOrFail(NetworkResponse.create(-2, errString));
    }

    private void onServerError() {
        retryOrFail(NetworkResponse.create(Integer.MIN_VALUE, "服务器说她有点累"));
    }

    private boolean shouldRetry() {
        // Decrements before testing: from 2 it becomes 1 and retries, from 1 it becomes 0 and
        // gives up.
        this.retryCount--;
        return this.retryCount > 0;
    }

    private void retryOrFail(NetworkResponse error) {
        if (shouldRetry()) {
            try {
                // An interrupted sleep prints its stack trace and the retry still happens.
                Thread.sleep((long) this.retryDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Recursing on the same thread means the failed attempt's finally runs only after all
            // later attempts return.
            execute();
            return;
        }
        notifyResult(error, null);
    }
}
