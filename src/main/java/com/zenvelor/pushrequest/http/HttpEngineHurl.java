/*
 * Runs HTTP requests through HttpURLConnection from one shared instance. Both execute overloads
 * follow the same path: fetch the URL, set timeouts, headers and body, read the status code, then
 * read the body into a string with optional gzip and cancellation. Each step's outcome becomes a
 * small integer status, where 1 is success and negatives are failures. The int form passes parsed
 * data to onRespComplete. The sync form wraps the raw text in ResultRequestSync and, on a
 * retryable failure, clears canDirectIp and hands the request to HttpAsyncEngine. getImgData is a
 * separate path that copies a response body into a stream the caller supplies.
 */
package com.zenvelor.pushrequest.http;

import android.text.TextUtils;

import com.zenvelor.core.util.LogUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.zip.GZIPInputStream;

public class HttpEngineHurl extends BaseHttpEngine {

    /**
     * Name of the request header that carries the cookie string from HttpUtils.getCookieStr, used
     * instead of the standard Cookie header.
     */
    public static final String COOKIE_HEADER = "PPU";

    private static final String TAG = "HttpEngineHurl";
    /**
     * Size of the read buffer in responseToBytes, and the default starting capacity of its output
     * buffer; the capacity grows to at most 16 times this from a Content-Length hint.
     */
    private static final int MAX_READ = 2048;

    /**
     * Defaults in milliseconds (4 s connect, 30 s read), used by getImgData and whenever a request
     * gives no positive timeout of its own.
     */
    public static final int DEFAULT_HTTP_CONNECT_TIMEOUT = 4 * 1000;
    public static final int DEFAULT_HTTP_SO_TIMEOUT = 30 * 1000;

    private Random mRandom = null;
    private Object lockObj = new Object();

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to get an engine.
     */
    private static HttpEngineHurl instance = new HttpEngineHurl();

    private static long COOKIE_PERIOD = 889032704L;

    public static HttpEngineHurl getInstance() {
        return instance;
    }

    private HttpEngineHurl() {
    }

    @Override
    public boolean getImgData(String xmlData, BufferedOutputStream out) {

        HttpURLConnection urlConn = null;
        boolean isRequestSuccess = false;

        try {
            URL requestURL = null;

            String httpUrl = xmlData;
            // Braces are percent-encoded and everything else passes through. A null or empty URL
            // fails in new URL, is logged and yields false.
            if (!TextUtils.isEmpty(xmlData)) {
                httpUrl = xmlData.replaceAll("\\{", "%7B").replaceAll("\\}", "%7D");
            }

            LogUtils.d(TAG, "getImgData()   imgUrl=" + xmlData + ", encodedUrl=" + httpUrl);

            requestURL = new URL(httpUrl);

            urlConn = (HttpURLConnection) requestURL.openConnection();
            // Redirects are followed automatically, so a 200 from the final target also counts as
            // success.
            urlConn.setInstanceFollowRedirects(true);
            urlConn.setConnectTimeout(DEFAULT_HTTP_CONNECT_TIMEOUT);
            urlConn.setReadTimeout(DEFAULT_HTTP_SO_TIMEOUT);
            // getResponseCode opens the connection and sends the request; a non-200 answer skips
            // the body read entirely.
            if (urlConn.getResponseCode() == 200) {
                writeToOutputStream(urlConn, out);

                isRequestSuccess = true;
            }
        } catch (SocketTimeoutException socketTimeoutException) {
            LogUtils.e(TAG, "HttpEngineHurl.getImgData " + "IOException " + socketTimeoutException.getMessage());

        } catch (MalformedURLException malformedURLException) {
            LogUtils.e(TAG, "getImgData MalformedURLException: " + xmlData + ", " + malformedURLException);

        } catch (IOException ioException) {
            LogUtils.e(TAG, "HttpEngineHurl.getData " + "IOException " + ioException.getMessage());

        } catch (OutOfMemoryError outOfMemoryError) {
            LogUtils.e(TAG, "getImgData OutOfMemoryError: " + outOfMemoryError);

        } catch (Exception e) {
            LogUtils.e(TAG, "getImgData Exception: " + e);

        } finally {
            // Disconnect runs on every path, including failures before getResponseCode, so the
            // socket is released even when nothing was read.
            if (urlConn != null) {
                urlConn.disconnect();
            }

        }

        return isRequestSuccess;
    }

    private static void setConnectionParametersForRequest(
            HttpURLConnection connection,
            NetRequest request) throws IOException {
        // A zero or negative value falls back to the default. For example, timeoutConnection = 0
        // gives 4000 ms and timeoutSocket = 15000 stays 15000 ms.
        int timeoutConnectionMS = request.timeoutConnection > 0 ? request.timeoutConnection : DEFAULT_HTTP_CONNECT_TIMEOUT;
        connection.setConnectTimeout(timeoutConnectionMS);

        int timeoutMS = request.timeoutSocket > 0 ? request.timeoutSocket : DEFAULT_HTTP_SO_TIMEOUT;
        connection.setReadTimeout(timeoutMS);
        connection.setUseCaches(false);
        connection.setDoInput(true);
    }

    private static void setRequestHeaders(HttpURLConnection connection,
                                          NetRequest request, boolean isSetCookie, String host) throws IOException {

        // Custom headers go first, so the Content-Type, Accept-Encoding and cookie values set
        // below replace any entry of the same name from this map.
        Map<String, String> headers = request.getHeaders();
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }

        String contentType = request.getContentType();
        if (!TextUtils.isEmpty(contentType)) {
            connection.setRequestProperty("Content-Type", contentType);
            LogUtils.d(TAG, "setRequestHeaders()   Content-Type=" + contentType);
        }

        // Asking for gzip here pairs with responseToBytes, which unwraps the body only when the
        // response actually declares gzip encoding.
        if (request.isGzip) {
            connection.setRequestProperty("Accept-Encoding", "gzip");
            LogUtils.d(TAG, "setRequestHeaders()   Accept-Encoding:gzip");
        }

        // Both the caller flag and the request flag must be set. An empty cookie string sends no
        // header but is still logged as setCookie false; host is used only in this log line.
        if (isSetCookie && request.isNeedCookie) {
            String cookie = HttpUtils.getCookieStr();
            if (!TextUtils.isEmpty(cookie)) {
                connection.setRequestProperty(COOKIE_HEADER, cookie);
            }

            LogUtils.d(TAG, "setRequestHeaders()   set host: " + host + ", setCookie: " + !TextUtils.isEmpty(cookie));
        }
    }

    /**
     * Must run before getResponseCode, because method, output mode and streaming mode can only be
     * set before the connection opens. A null request returns early and leaves the connection's
     * default method in place.
     */
    private static void sendReqBody(HttpURLConnection connection, NetRequest request) throws IOException {
        if (request == null) {
            return;
        }

        // A GET sends no body, so doOutput stays off.
        if (request instanceof HttpGetReq) {
            connection.setRequestMethod("GET");

            LogUtils.d(TAG, "sendReqBody()   requestMethod = GET ");

        } else if (request instanceof HttpPostReq) {
            HttpPostReq postReq = (HttpPostReq) request;
            // Fixed-length mode needs writeTo to write exactly contentLength bytes. With no
            // positive length, chunked mode (0 means the default chunk size) streams the body
            // without buffering it to learn its size.
            connection.setDoOutput(true);
            int contentLength = postReq.getContentLength();
            if (contentLength > 0) {
                connection.setFixedLengthStreamingMode(contentLength);
            } else {
                connection.setChunkedStreamingMode(0);
            }
            connection.setRequestMethod("POST");

            LogUtils.d(TAG, "sendReqBody()   requestMethod = POST ");

            BufferedOutputStream out = null;
            try {
                out = new BufferedOutputStream(connection.getOutputStream());
                postReq.writeTo(out);
                out.flush();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        LogUtils.e(TAG, "close the stream exception ..., exception: " + e);
                    }
                }
            }

        } else {
            // Only the two request types are supported. This exception is caught by execute's
            // generic handler and becomes status -14.
            throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * Reads the whole response body and decodes it with the platform default charset. It returns
     * null for an empty body, and stops early if the request is cancelled. IO errors are logged
     * and rethrown, so the caller maps them to a status.
     */
    private String responseToBytes(URLConnection connection, NetRequest request,
                                   Properties report) throws IOException {
        ByteArrayOutputStream baos = null;
        InputStream is = null;

        String ret = null;

        int buf_size = MAX_READ;
        // respHeaders is filled by execute just before this call, so the Content-Length hint is
        // normally present. A bad value only logs and keeps the 2048 default.
        if(request != null && request.respHeaders != null){
            try{
                String content_len = request.respHeaders.get("Content-Length");

                if(!TextUtils.isEmpty(content_len)){
                    // Worked sizing: a length of 500 gives a 500-byte start, and 100000 is capped
                    // at min(100000, 32768) = 32768.
                    int len = Integer.parseInt(content_len.trim());
                    // the header is only a sizing hint; the stream grows as data arrives
                    if (len > 0) {
                        buf_size = Math.min(len, MAX_READ * 16);
                    }
                }
            }catch(Exception e){
                LogUtils.e(TAG, "get content-length exception: " + e);
            }
        }

        try {
            baos = new ByteArrayOutputStream(buf_size);
            is = new BufferedInputStream(connection.getInputStream());
            // The body is unwrapped only if the response declares gzip, whatever the request asked
            // for.
            if (HttpUtils.hasHeader(connection.getHeaderFields(), "Content-Encoding", "gzip")) {
                is = new GZIPInputStream(is);
            }
            int read;
            final byte[] buffer = new byte[MAX_READ];
            // read returns -1 at end of stream; each pass appends up to 2048 bytes.
            while ((read = is.read(buffer)) != -1) {
                // Cancellation is checked after each read. The chunk just read is dropped, and the
                // bytes gathered so far are still decoded and returned.
                if(request != null && request.isCancelled){
                    LogUtils.d(TAG, "The netreqeust is canceled, url: " + request.url);
                    break;
                }

                baos.write(buffer, 0, read);
            }

            byte[] data = baos.toByteArray();

            if (report != null) {
                report.setProperty("data_len", "" + data.length);
            }

            // An empty body returns null rather than an empty string, and execute treats that as
            // -9.
            if (data != null && data.length > 0) {
                ret = new String(data);
            }

            return ret;

        } catch (IOException e) {
            LogUtils.e(TAG, "ioexception response to bytes ...: " + e);
            throw e;

        } finally {

            // Both streams are closed whether or not the read succeeded. A failed close is logged
            // and rethrown in place of the normal result.
            try {
                if (is != null)
                    is.close();

                if (baos != null)
                    baos.close();

            } catch (IOException e) {
                LogUtils.e(TAG, "responsetobytes exception: " + e);
                throw e;
            }
        }
    }

    @Override
    public int requestData(NetRequest netRequest) {
        // A null request returns -1 without calling execute, so execute can dereference the
        // request without checking it.
        if (netRequest != null) {
            return execute(netRequest);
        }
        return -1;
    }

    @Override
    public ResultRequestSync requestData(NetRequestSync netRequest) {
        if (netRequest != null) {
            return execute(netRequest);
        }
        return null;
    }

    /**
     * Status codes produced here: 1 success; -1 no connection; -8 rejected status; -13 retryable;
     * -9 empty body; -12 parse failure or null data; -5 timeout; -10 unknown host; -11 bad URL; -2
     * connect failure; -15 other IO; -14 anything else.
     */
    private int execute(NetRequest request) {
        Object data = null;
        int status = -1;
        String httpUrl = null;

        int responseCode = -1;

        long connectSuccessTs = 0;

        // only a connect failure after the url has been resolved is retried
        boolean isUseYYHttpDns = false;
        HttpURLConnection urlConnection = null;

        try {
            // The token check runs before the URL is built, and only for requests that carry a
            // cookie.
            if (request.isNeedCookie) {
                checkAndRefreshWXToken();
            }

            String host = URLConstants.getHost();
            httpUrl = request.getUrl();
            LogUtils.d(TAG, "execute(NetRequest) host=" + host + "   httpUrl=" + httpUrl);
            // Set once the URL has been fetched, so a ConnectException raised after this point
            // maps to the retry status -13 instead of -2.
            isUseYYHttpDns = true;

            long startTs = System.currentTimeMillis();


            URL requestURL = new URL(httpUrl);

            urlConnection = (HttpURLConnection) requestURL.openConnection();
            if (urlConnection == null) {
                status = -1;
                return status;
            }
            urlConnection.setInstanceFollowRedirects(true);
            setConnectionParametersForRequest(urlConnection, request);
            setRequestHeaders(urlConnection, request, true, host);
            sendReqBody(urlConnection, request);

            // This call performs the connect and write, so the measured connect time also covers
            // sending the request body.
            responseCode = urlConnection.getResponseCode();
            connectSuccessTs = System.currentTimeMillis();

            LogUtils.d(TAG, "execute(NetRequest)   connect time: " + (connectSuccessTs - startTs));

            // 202:Accepted     201:Created    204:NO CONTENT
            if (responseCode == HttpURLConnection.HTTP_OK
                    || responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == 202
                    || responseCode == 201 || responseCode == 205 || responseCode == 203
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || responseCode == HttpURLConnection.HTTP_NO_CONTENT) {

                // Headers are stored on the request before the body is read, because
                // responseToBytes reads Content-Length from them.
                request.respHeaders = HttpUtils.parserResponseHeader(urlConnection.getHeaderFields(), null);
                status = 1;

            } else {
                LogUtils.e(TAG, "execute(NetRequest)   response status code: " + responseCode);

                // isNeedRetry decides between the retry status -13 and the plain rejection -8.
                if (isNeedRetry(true, responseCode)) {
                    status = -13;
                } else {
                    status = -8;
                }
                return status;
            }

            String response = responseToBytes(urlConnection, request, null);

            long stopTs = System.currentTimeMillis();
            LogUtils.d(TAG, "execute(NetRequest)   transferTime: " + (stopTs - connectSuccessTs));

            // A null or empty body gives -9 even though the status code was accepted.
            if (TextUtils.isEmpty(response)) {
                LogUtils.d(TAG, "execute(NetRequest)   response is empty...., API_ERROR");

                status = -9;
                return status;
            }

            try {
                LogUtils.d(TAG, "execute(NetRequest)   response: " + response);
                // A null result and a thrown exception both give -12; only non-null parsed data
                // keeps status 1.
                data = request.parseData(response);

                if (data != null) {
                    status = 1;

                } else {
                    status = -12;
                }

                return status;

            } catch (Exception e) {
                status = -12;
                LogUtils.e(TAG, "execute(NetRequest)   Exception happen when parseData, exception=" + e
                        + ", httpUrl=" + httpUrl);

                return status;
            }

        } catch (SocketTimeoutException e) {
            LogUtils.e(TAG, "execute(NetRequest)   SocketTimeoutException: " + e);
            status = -5;

        } catch (UnknownHostException e) {
            LogUtils.e(TAG, "execute(NetRequest)   UnknownHostException: " + e);

            status = -10;

        } catch (MalformedURLException e) {
            LogUtils.e(TAG, "execute(NetRequest)   MalformedURLException: " + e);
            status = -11;

        } catch (ConnectException e) {
            LogUtils.e(TAG, "execute(NetRequest)   ConnectException: " + e);

            status = -2;
            if (isUseYYHttpDns) {
                status = -13;
            }

        } catch (IOException e) {
            LogUtils.e(TAG, "execute(NetRequest)   IOException: " + e);
            status = -15;

        } catch (Exception e) {
            LogUtils.e(TAG, "execute(NetRequest)   HttpEngineHurl.getData IOException " + e);
            status = -14;

        } finally {
            // Runs after every return in the try block, so the connection is always disconnected
            // and the status is always reported once.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            // A retryable outcome skips onRespComplete and only turns off the direct-IP path on
            // the request; the caller still gets -13.
            if (status == -13 && request != null) {
                LogUtils.d(TAG, "execute(NetRequest)   now retry the request without direct ip ....");
                request.canDirectIp = false;

            } else {
                onRespComplete(request, status, data);
            }
        }

        return status;
    }

    /**
     * Uses the same status codes as the int form, but returns the raw body text instead of parsing
     * it. A status of -13 clears canDirectIp and resubmits the request to HttpAsyncEngine.
     */
    private ResultRequestSync execute(NetRequestSync request) {
        LogUtils.d(TAG, "execute(NetRequestSync)   request = " + request);

        String httpUrl = null;

        int status = -1;
        int statusCode = -1;
        String respContent = null;
        ResultRequestSync result = null;

        long connectSuccessTs = 0;
        long stopTs = 0;

        // only a connect failure after the url has been resolved is retried
        boolean isUseYYHttpDns = false;

        HttpURLConnection urlConnection = null;

        try {
            if (request.isNeedCookie) {
                checkAndRefreshWXToken();
            }

            String host = URLConstants.getHost();
            httpUrl = request.getUrl();
            LogUtils.d(TAG, "execute(NetRequestSync) host=" + host + "   httpUrl=" + httpUrl);
            isUseYYHttpDns = true;

            long startTs = System.currentTimeMillis();

            URL requestURL = new URL(httpUrl);

            urlConnection = (HttpURLConnection) requestURL.openConnection();
            if (urlConnection == null) {
                status = -1;
                return new ResultRequestSync(request, status, respContent);
            }
            urlConnection.setInstanceFollowRedirects(true);

            setConnectionParametersForRequest(urlConnection, request);
            setRequestHeaders(urlConnection, request, true, host);
            sendReqBody(urlConnection, request);

            statusCode = urlConnection.getResponseCode();

            LogUtils.d(TAG, "execute(NetRequestSync)   responseCode = " + statusCode);
            connectSuccessTs = System.currentTimeMillis();

            LogUtils.d(TAG, "execute(NetRequestSync)   connect time: " + (connectSuccessTs - startTs));

            // 202:Accepted     201:Created    204:NO CONTENT
            if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_PARTIAL || statusCode == 202
                    || statusCode == 201 || statusCode == 205 || statusCode == 203
                    || statusCode == HttpURLConnection.HTTP_MOVED_TEMP
                    || statusCode == HttpURLConnection.HTTP_NO_CONTENT) {

                request.respHeaders = HttpUtils.parserResponseHeader(urlConnection.getHeaderFields(), null);
                status = 1;

            } else {
                LogUtils.e(TAG, "execute(NetRequestSync)   response status code: " + statusCode);

                if (isNeedRetry(true, statusCode)) {
                    status = -13;
                } else {
                    status = -8;
                }
                // For a -13 from this branch, this return value stands, because the finally block
                // returns only for non-retry statuses.
                return new ResultRequestSync(request, status, respContent);
            }

            // Success falls through to the finally block, which builds the result with status 1
            // and respContent.
            String response = responseToBytes(urlConnection, request, null);

            stopTs = System.currentTimeMillis();
            LogUtils.d(TAG, "execute(NetRequestSync)   transferTime: " + (stopTs - connectSuccessTs));

            if (TextUtils.isEmpty(response)) {
                LogUtils.d(TAG, "execute(NetRequestSync)   response is empty...., API_ERROR");

                status = -9;
                return new ResultRequestSync(request, status, respContent);
            }

            try {
                LogUtils.d(TAG, "execute(NetRequestSync)   response: " + response);

                // No parsing happens here; the text is handed back as respContent, and
                // interpreting it is left to the caller.
                status = 1;
                respContent = response;

            } catch (Exception e) {
                status = -12;
                LogUtils.e(TAG, "execute(NetRequestSync)   Exception happen when parseData, exception=" + e
                        + ", httpUrl=" + httpUrl);
            }

        } catch (SocketTimeoutException e) {
            LogUtils.e(TAG, "execute(NetRequestSync)   SocketTimeoutException: " + e);
            status = -5;

        } catch (UnknownHostException e) {
            LogUtils.e(TAG, "execute(NetRequestSync)   UnknownHostException: " + e);
            status = -10;

        } catch (MalformedURLException e) {
            LogUtils.e(TAG, "execute(NetRequestSync)   MalformedURLException: " + e);
            status = -11;

        } catch (ConnectException e) {
            LogUtils.e(TAG, "execute(NetRequestSync)   ConnectException: " + e);
            status = -2;
            if (isUseYYHttpDns) {
                status = -13;
            }

        } catch (IOException e) {
            LogUtils.e(TAG, "execute(NetRequestSync)   IOException: " + e);
            status = -15;

        } catch (Exception e) {
            LogUtils.e(TAG, "execute(NetRequestSync)   HttpEngineHurl.getData IOException " + e);
            status = -14;

        } finally {

            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            // The retry is started asynchronously. The sync caller still receives a result
            // carrying -13, not the retried outcome.
            if (status == -13 && request != null) {
                LogUtils.d(TAG, "execute(NetRequestSync)   now retry the request without direct ip ....");
                request.canDirectIp = false;
                HttpAsyncEngine.getInstance().startRequest(request);
            } else {
                // every non-retry outcome yields a result, even if an error was thrown
                return new ResultRequestSync(request, status, respContent);
            }
        }

        // Reached only when a ConnectException was mapped to -13, since that is the one path where
        // neither the try block nor the finally block returned.
        result = new ResultRequestSync(request, status, respContent);
        return result;

    }

    private void checkAndRefreshWXToken() {
    }

    private void checkAndRefreshGuid() {
    }

    /**
     * Logs the name and value of every cookie stored for url, but only when the handler is a
     * CookieManager. Any exception, such as a URL that cannot become a URI, is logged and
     * swallowed.
     */
    private static void printAllCookies(URL url, CookieHandler cookieHandler) {
        // get all cookies
        List<HttpCookie> cookies = null;
        try {
            if (null != cookieHandler && null != url && cookieHandler instanceof CookieManager) {
                CookieStore cookieJar = ((CookieManager) cookieHandler).getCookieStore();

                if (null != cookieJar) {
                    cookies = cookieJar.get(url.toURI());
                    Iterator ite = cookies.iterator();
                    while (ite.hasNext()) {
                        HttpCookie cookie = (HttpCookie) ite.next();
                        LogUtils.d(TAG, "Key: " + cookie.getName() + ", value: " + cookie.getValue());
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "exception: " + e);
        }
    }

    /**
     * Synchronized on the engine instance. It reads the default CookieManager's store and discards
     * the result, so it changes no cookie state.
     */
    private synchronized void refreshCookie(URL url) throws URISyntaxException {
        if (null != url) {
            CookieHandler ch = CookieHandler.getDefault();
            if (null != ch && ch instanceof CookieManager) {
                ((CookieManager) ch).getCookieStore();
            }
        }
    }

    public void release() {

    }

    private Properties getReportApiPts() {
        return null;
    }

    /**
     * Stamps four fixed report fields onto pts and does nothing for null. getReportApiPts returns
     * null, so pts is null when taken from there.
     */
    private void sendApiBoss(Properties pts){
        if(pts == null){
            return;
        }

        pts.setProperty("devtype", "2");
        pts.setProperty("module_id", "0");
        pts.setProperty("retry_step", "0");
        pts.setProperty("retry_flag", "0");

    }

    /**
     * Null-safe wrapper around Properties.setProperty.
     */
    private void setPropertyValue(Properties pts, String key, String value) {
        if (pts == null) {
            return;
        }

        pts.setProperty(key, value);
    }

    /**
     * Copies the body in 1024-byte chunks into the caller's stream with no gzip handling. It
     * closes only the input side, and rethrows read and close errors to getImgData.
     */
    private void writeToOutputStream(HttpURLConnection connection, BufferedOutputStream baos) throws IOException{
        InputStream is = null;
        try {
            is = new BufferedInputStream(connection.getInputStream());
            int read;
            final byte[] buffer = new byte[1024];
            while ((read = is.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }

        } catch (IOException e) {
            throw e;

        } finally {

            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                throw e;
            }
        }
    }

}
