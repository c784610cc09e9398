/*
 * Runs HTTP requests through HttpURLConnection on a shared singleton. There are two entry points:
 * executeSync returns a NetResponse holding the raw body, and doExecute parses the body with the
 * request and reports the outcome to its listener. Both follow the same order: read host and URL,
 * open the connection, apply timeouts, set headers, set the method and write any body, then read
 * the status code and, for accepted codes, the headers and body. Every outcome is folded into an
 * integer status, 1 for success and a distinct negative value per failure. Status -13 marks the
 * request for a retry without direct IP.
 */
package com.zenvelor.wbrtckit.http;

import android.text.TextUtils;

import com.zenvelor.wbrtckit.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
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
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.zip.GZIPInputStream;

/**
 * shouldRetry and notifyListener are not declared in this class; they are reached through
 * BaseRequestHandler.
 */
public class HttpEngineHurl extends BaseRequestHandler {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed engine.
     */
    private static volatile HttpEngineHurl instance;
    private Random random=null;
    private Object lock=new Object();
    private static long SEED=889032704L;
    /**
     * Caps only the initial capacity of the response buffer at 64 KiB; the ByteArrayOutputStream
     * still grows past it for larger bodies.
     */
    private static final int MAX_INITIAL_BUFFER_SIZE = 64 * 1024;

    /**
     * Lazily creates one shared engine. The second null check inside the class lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static HttpEngineHurl getInstance() {
        if(instance == null) {
            synchronized (HttpEngineHurl.class) {
                if(instance == null) {
                    instance = new HttpEngineHurl();
                }
            }
        }
        return instance;
    }

    /**
     * Returns -1 for a null request without notifying any listener. Otherwise it returns the
     * status from executeInternal, which is -13 when a retry was flagged.
     */
    @Override
    public int doExecute(NetRequest request) {
        int result = -1;
        if(request != null) {
            result = executeInternal(request);
        }
        return result;
    }

    /**
     * Returns null for a null request, so callers must check before reading the response.
     */
    @Override
    public NetResponse executeSync(SyncRequest request) {
        NetResponse result=null;
        if (request != null) {
            result = executeSyncInternal(request);
        }
        return result;
    }

    /**
     * Same steps as executeInternal, but the body is kept unparsed as the response string and no
     * listener is notified. On -13 the same request is handed to AsyncRequestDispatcher with
     * canDirectIp cleared, and the -13 response is still returned to this caller.
     */
    private NetResponse executeSyncInternal(final SyncRequest request) {
        Logger.debug("HttpEngineHurl","execute(NetRequestSync) " +
                "  request = "+request);
        HttpURLConnection hurlConnection = null;
        String responseString = null;
        int status = -1;
        String httpUrl = null;
        String host=null;
        // Cleared before the URL is built, so a ConnectException raised while opening or using the
        // connection yields -13 (retry). Only one thrown before that point yields -2.
        boolean isFirstReuse=true;
        try {
            if(request.isNeedCookie){
                prepareCookies();
            }
            host= RtcUrls.getHost();
            httpUrl = request.getUrl();

            Logger.debug("HttpEngineHurl","execute(NetRequestSync) host="+host+
                    "   httpUrl="+httpUrl);
            // 此后的连接异常按去掉直连ip重试处理
            isFirstReuse = false;
            // 便于测试耗时，记录耗时时长
            long connectTime = System.currentTimeMillis();
            // A malformed URL throws MalformedURLException here and ends as -11.
            URL url = new URL(httpUrl);

            // 打开链接
            hurlConnection = (HttpURLConnection) url.openConnection();
            if (hurlConnection != null) {
                // Redirects the connection can follow itself are taken inside getResponseCode; a
                // 302 that still reaches the status check below counts as success.
                hurlConnection.setInstanceFollowRedirects(true);

                // 设置一些默认参数
                applyTimeouts(hurlConnection, request);

                // 设置头信息
                setRequestHeaders(hurlConnection, request,true,host);
                // 发送请求给服务器 设置请求参数
                sendRequestBody(hurlConnection, request);
                // getResponseCode sends the request and reads the status line, so timeouts,
                // headers, method and body must all be set before this call.
                int statusCode = hurlConnection.getResponseCode();
                Logger.debug("HttpEngineHurl","execute(NetRequestSync) " +
                        "  responseCode = "+statusCode);
                long reqTime = System.currentTimeMillis();
                Logger.debug("HttpEngineHurl","execute(NetRequestSync) " +
                        "  connect time: "+(reqTime - connectTime));

                // Accepted codes are 200, 201, 202, 203, 204, 205, 206 and 302. Any other, e.g.
                // 404, becomes -13 if shouldRetry(true, 404) is true, else -8, and no body is
                // read.
                if(!(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_PARTIAL
                        || statusCode == HttpURLConnection.HTTP_ACCEPTED || statusCode == HttpURLConnection.HTTP_CREATED
                        || statusCode == HttpURLConnection.HTTP_RESET || statusCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE
                        || statusCode == HttpURLConnection.HTTP_MOVED_TEMP || statusCode == HttpURLConnection.HTTP_NO_CONTENT)) {
                    Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                            "  response status code: " + statusCode);
                    final boolean retry = shouldRetry(true, statusCode);
                    status = retry ? -13 : -8;
                }
                else{
                    // Headers are stored on the request before readResponse, which looks up
                    // Content-Length in them to size its buffer.
                    request.respHeaders = HttpUtils.parseResponseHeaders(hurlConnection.getHeaderFields(), null);

                    String body = readResponse(hurlConnection, request, null);
                    long transferTime = System.currentTimeMillis();
                    Logger.debug("HttpEngineHurl","execute(NetRequestSync) " +
                            "  transferTime: "+(transferTime - reqTime));
                    // A null or empty body, e.g. from a 204 response, ends as -9.
                    if (!TextUtils.isEmpty(body)) {
                        try {
                            Logger.debug("HttpEngineHurl","execute(NetRequestSync) " +
                                    "  response: "+body);
                            responseString = body;
                            status = 1;
                        } catch (Exception e) {
                            status = -12;
                            Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                                    "  Exception happen when parseData, " +
                                    "exception="+e+", httpUrl="+httpUrl);
                        }
                    }
                    else {
                        Logger.debug("HttpEngineHurl","execute(NetRequestSync) " +
                                "  response is empty...., API_ERROR");
                        status = -9;
                    }
                }
            } else {
                status = -1;
            }
        } catch (SocketTimeoutException e) {
            Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                    "  SocketTimeoutException: "+e);
            status = -5;

        } catch (UnknownHostException e) {
            Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                    "  UnknownHostException: "+e);
            status = -10;

        } catch (MalformedURLException e) {
            Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                    "  MalformedURLException: "+e);
            status = -11;

        } catch (ConnectException e) {
            Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                    "  ConnectException: "+e);
            if(!isFirstReuse) {
                status = -13;
            }else {
                status = -2;
            }
        }  catch (IOException e) {
            Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                    "  IOException: "+e);
            status = -15;
        }catch (Exception e) {
            Logger.error("HttpEngineHurl","execute(NetRequestSync) " +
                    "  HttpEngineHurl.getData IOException "+e);
            status = -14;
        }
        finally {
            // Runs for every outcome, including caught exceptions, so the connection is released
            // before any retry is dispatched.
            if (hurlConnection != null) {
                hurlConnection.disconnect();
            }
            // The retry reuses this same request object, so canDirectIp stays false for every
            // later attempt with it.
            if(status == -13 && request!=null){
                Logger.debug("HttpEngineHurl","execute(NetRequestSync) " +
                        "  now retry the request without direct ip ....");
                request.canDirectIp = false;
                AsyncRequestDispatcher.getInstance().dispatch(request);
            }

        }
        // A NetResponse is returned even on failure; responseString stays null unless status is 1.
        return new NetResponse(request, status, responseString);
    }

    /**
     * Parses a non-empty body with request.parseResponse, and success needs a non-null result. The
     * status and parsed data are reported to the listener from finally. A -13 status only clears
     * canDirectIp and skips the listener, leaving the retry to whoever reads the returned status.
     */
    private int executeInternal(final NetRequest request) {
        HttpURLConnection hurlConnection = null;
        Object data = null;
        int status = -1;
        String httpUrl = null;
        String host=null;
        boolean isFirstReuse=true;
        try {
            if(request.isNeedCookie){
                prepareCookies();
            }
            host= RtcUrls.getHost();
            httpUrl = request.getUrl();

            Logger.debug("HttpEngineHurl","execute(NetRequest) host="+host+
                    "   httpUrl="+httpUrl);
            // 此后的连接异常按去掉直连ip重试处理
            isFirstReuse = false;
            // 便于测试耗时，记录耗时时长
            long connectTime = System.currentTimeMillis();
            URL url = new URL(httpUrl);

            // 打开链接
            hurlConnection = (HttpURLConnection) url.openConnection();
            if (hurlConnection != null) {
                hurlConnection.setInstanceFollowRedirects(true);

                // 设置一些默认参数
                applyTimeouts(hurlConnection, request);

                // 设置头信息
                setRequestHeaders(hurlConnection, request,true,host);
                // 发送请求给服务器 设置请求参数
                sendRequestBody(hurlConnection, request);
                int statusCode = hurlConnection.getResponseCode();
                long reqTime = System.currentTimeMillis();
                Logger.debug("HttpEngineHurl","execute(NetRequest) " +
                        "  connect time: "+(reqTime - connectTime));

                if(!(statusCode == HttpURLConnection.HTTP_OK || statusCode == HttpURLConnection.HTTP_PARTIAL
                        || statusCode == HttpURLConnection.HTTP_ACCEPTED || statusCode == HttpURLConnection.HTTP_CREATED
                        || statusCode == HttpURLConnection.HTTP_RESET || statusCode == HttpURLConnection.HTTP_NOT_AUTHORITATIVE
                        || statusCode == HttpURLConnection.HTTP_MOVED_TEMP || statusCode == HttpURLConnection.HTTP_NO_CONTENT)) {
                    Logger.error("HttpEngineHurl","execute(NetRequest) " +
                            "  response status code: " + statusCode);
                    final boolean retry = shouldRetry(true, statusCode);
                    status = retry ? -13 : -8;
                }
                else{
                    request.respHeaders = HttpUtils.parseResponseHeaders(hurlConnection.getHeaderFields(), null);

                    String responseString = readResponse(hurlConnection, request, null);
                    long transferTime = System.currentTimeMillis();
                    Logger.debug("HttpEngineHurl","execute(NetRequest) " +
                            "  transferTime: "+(transferTime - reqTime));
                    if (!TextUtils.isEmpty(responseString)) {
                        // parse
                        try {
                            Logger.debug("HttpEngineHurl","execute(NetRequest) " +
                                    "  response: "+responseString);
                            // A null parse result and a thrown parse exception both give -12.
                            data = request.parseResponse(responseString);
                            status = data != null ? 1 : -12;
                        } catch (Exception e) {
                            status = -12;
                            Logger.error("HttpEngineHurl","execute(NetRequest) " +
                                    "  Exception happen when parseData, " +
                                    "exception="+e+", httpUrl="+httpUrl);
                        }
                    }
                    else {
                        Logger.debug("HttpEngineHurl","execute(NetRequest) " +
                                "  response is empty...., API_ERROR");
                        status = -9;
                    }
                }
            } else {
                status = -1;
            }
        } catch (SocketTimeoutException e) {
            Logger.error("HttpEngineHurl","execute(NetRequest) " +
                    "  SocketTimeoutException: "+e);
            status = -5;

        } catch (UnknownHostException e) {
            Logger.error("HttpEngineHurl","execute(NetRequest) " +
                    "  UnknownHostException: "+e);
            status = -10;

        } catch (MalformedURLException e) {
            Logger.error("HttpEngineHurl","execute(NetRequest) " +
                    "  MalformedURLException: "+e);
            status = -11;

        } catch (ConnectException e) {
            Logger.error("HttpEngineHurl","execute(NetRequest) " +
                    "  ConnectException: "+e);
            if(!isFirstReuse) {
                status = -13;
            }else {
                status = -2;
            }
        }  catch (IOException e) {
            Logger.error("HttpEngineHurl","execute(NetRequest) " +
                    "  IOException: "+e);
            status = -15;
        }catch (Exception e) {
            Logger.error("HttpEngineHurl","execute(NetRequest) " +
                    "  HttpEngineHurl.getData IOException "+e);
            status = -14;
        }
        finally {
            if (hurlConnection != null) {
                hurlConnection.disconnect();
            }
            // A -13 status skips notifyListener, so the listener hears nothing about an attempt
            // that is to be retried. Every other status, success included, is reported exactly
            // once.
            if(status == -13 && request!=null){
                Logger.debug("HttpEngineHurl","execute(NetRequest) " +
                        "  now retry the request without direct ip ....");
                request.canDirectIp = false;
            }
            else {
                notifyListener(request, status, data);
            }
        }
        // Returned after notifying, so the caller of doExecute sees the same code the listener
        // got.
        return status;
    }

    /**
     * Logs the name and value of each cookie stored for the URL, but only when the handler is a
     * CookieManager with a store.
     */
    private static void logCookies(URL aURL,CookieHandler cookieHandler) {
        try {
            if (cookieHandler != null ) {
                if(aURL!=null&&cookieHandler instanceof CookieManager){
                    CookieStore cookieStore = ((CookieManager)cookieHandler).getCookieStore();
                    if(cookieStore!=null){
                        // toURI can throw URISyntaxException; it and any other exception are
                        // logged and swallowed, so logging cookies never fails a request.
                        for (HttpCookie cookie : cookieStore.get(aURL.toURI())) {
                            Logger.debug("HttpEngineHurl","Key: " + cookie.getName() + ", value: " + cookie.getValue());
                        }
                    }
                }
            }
        }catch (Exception e){
            Logger.error("HttpEngineHurl","exception: "+e);
        }
    }

    /**
     * Zero or negative request values fall back to defaults. For example, timeoutConnection 0 and
     * timeoutSocket 5000 give a 15000 ms connect timeout and a 5000 ms read timeout.
     */
    private static void applyTimeouts(HttpURLConnection urlConnection, NetRequest request) throws IOException {
        urlConnection.setConnectTimeout(request.timeoutConnection > 0 ? request.timeoutConnection : 15000);
        urlConnection.setReadTimeout(request.timeoutSocket > 0 ? request.timeoutSocket : 30000);
        // Caching is off so every call reaches the server.
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
    }
    //设置头信息
    private static void setRequestHeaders(HttpURLConnection hurlConnection, NetRequest request, boolean firstTime,String host) throws IOException {
        // The request's own headers go first, so the Content-Type, Accept-Encoding and PPU values
        // set afterwards replace any header of the same name from the map. Both callers pass
        // firstTime as true, and host is only logged.
        Map<String, String> headers = request.getHeaders();
        if (headers != null && headers.size() > 0) {
            for(Map.Entry<String, String> entry : headers.entrySet()) {
                hurlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }

        // set content type
        String contentType = request.getContentType();
        if(!TextUtils.isEmpty(contentType)) {
            hurlConnection.setRequestProperty("Content-Type",contentType);
            Logger.debug("HttpEngineHurl","setRequestHeaders()" +
                    "   Content-Type="+contentType);
        }

        //gzip
        if(request.isGzip) {
            // Because gzip is requested explicitly here, readResponse checks Content-Encoding and
            // unwraps the stream itself.
            hurlConnection.setRequestProperty("Accept-Encoding", "gzip");
            Logger.debug("HttpEngineHurl","setRequestHeaders()" +
                    "   Accept-Encoding:gzip");
        }
        //cookie
        if(firstTime&&request.isNeedCookie) {
            String cookie = HttpUtils.getCookieStr();
            if (!TextUtils.isEmpty(cookie)) {
                // The cookie string goes into a PPU header rather than a Cookie header, and only
                // when it is non-empty. The log shows *** in place of a non-empty value.
                hurlConnection.setRequestProperty("PPU", cookie);
            }
            Logger.debug("HttpEngineHurl","setRequestHeaders()" +
                    "   set host: "+host+", setCookie: "+(TextUtils.isEmpty(cookie) ? cookie : "***"));
        }

    }

    //设置请求参数
    private static void sendRequestBody(HttpURLConnection hurlConnection, NetRequest request) throws IOException {
        // Must run before getResponseCode, because the method, output flag and streaming mode
        // cannot be changed once connected. A null request writes nothing and leaves the method at
        // the connection default.
        if (request != null) {
            if(request instanceof NoBodyRequest) {
                hurlConnection.setRequestMethod("GET");
                Logger.debug("HttpEngineHurl","sendReqBody() " +
                        "  requestMethod = GET ");
            } else if(request instanceof PostRequest) {
                PostRequest request1 = (PostRequest)request;
                hurlConnection.setDoOutput(true);
                int length = request1.getContentLength();
                // A positive length streams with a fixed Content-Length, e.g. 512 bytes. Zero or
                // negative switches to chunked mode, where the argument 0 selects the default
                // chunk size.
                if (length > 0) {
                    hurlConnection.setFixedLengthStreamingMode(length);
                }else{
                    hurlConnection.setChunkedStreamingMode(0);
                }
                hurlConnection.setRequestMethod("POST");
                Logger.debug("HttpEngineHurl","sendReqBody() " +
                        "  requestMethod = POST ");
                BufferedOutputStream bos = null;
                try {
                    bos = new BufferedOutputStream(hurlConnection.getOutputStream());
                    request1.writeTo(bos);
                    // Closing the stream in finally completes the body before the status code is
                    // read. A close failure is only logged, while a write failure propagates to
                    // the caller's IOException handler.
                    bos.flush();
                } catch (IOException e) {
                    throw e;
                } finally {
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            Logger.error("HttpEngineHurl","close the stream exception ..., exception: "+e);
                        }
                    }
                }
            } else {
                // Any request that is neither NoBodyRequest nor PostRequest is rejected. Callers
                // catch this as a generic Exception and report -14.
                throw new IllegalStateException("Unknown method type.");
            }
        }
    }

    /**
     * For a non-null URL, fetches the cookie store of the default handler when it is a
     * CookieManager; the returned store is not kept.
     */
    private synchronized void touchCookies(URL url) throws URISyntaxException {
        if(url != null){
            CookieHandler cookieHandler = CookieHandler.getDefault();
            if (cookieHandler != null && cookieHandler instanceof CookieManager) {
                CookieManager cookieManager = (CookieManager) cookieHandler;
                if(cookieManager!=null) {
                    cookieManager.getCookieStore();
                }
            }
        }
    }



    /**
     * Reads the whole body into memory, decompressing gzip when the response says so, and returns
     * it as a String. It returns null for an empty body. IOExceptions are logged and rethrown so
     * callers map them to -15.
     */
    private String readResponse(
            URLConnection connection, NetRequest request, Properties extraInfo) throws IOException {


            // The buffer starts at 2048 bytes unless Content-Length parses to a positive number.
            // For example, 5000 gives 5000, 100000 is capped to 65536, and an unparsable "abc" is
            // caught and leaves 2048.
            int ms = 2048;
            if(request!=null&&request.respHeaders!=null){
                try {
                    String ctl = request.respHeaders.get("Content-Length");
                    if(!TextUtils.isEmpty(ctl)) {
                        int contentLength = Integer.parseInt(ctl.trim());
                        if (contentLength > 0) {
                            ms = Math.min(contentLength, MAX_INITIAL_BUFFER_SIZE);
                        }
                    }
                }catch (Exception e){
                    Logger.error("HttpEngineHurl","get content-length exception: "+e);
                }
            }

            ByteArrayOutputStream byteArrayOutputStream = null;
            FilterInputStream inputStream=null;
            try {
                // check if used zip
                byteArrayOutputStream = new ByteArrayOutputStream(ms);

                inputStream = new BufferedInputStream(connection.getInputStream());
                // Decompression depends on the response's Content-Encoding header, not on the
                // request's isGzip flag.
                if (HttpUtils.hasHeaderValue(connection.getHeaderFields(), "Content-Encoding", "gzip")) {
                    inputStream = new GZIPInputStream(inputStream);
                }

                byte[] buffer = new byte[2048];
                for (int n = 0; -1 != (n = inputStream.read(buffer)); ) {
                    // Cancellation is checked once per 2048-byte chunk. Breaking out keeps the
                    // bytes already read, and they are returned as the body.
                    if(request!=null&&request.isCancelled){
                        Logger.debug("HttpEngineHurl","The netreqeust is canceled, url: "+request.url);
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, n);
                }

                byte[] resp = byteArrayOutputStream.toByteArray();
                // Both callers in this class pass null, so they skip recording data_len.
                if (extraInfo != null) {
                    extraInfo.setProperty("data_len", "" + (resp == null ? "0" : resp.length));
                }

                if (resp != null && resp.length > 0) {
                    // Decoded with the platform default charset. An empty body returns null, which
                    // callers map to -9.
                    return new String(resp);
                }
                return null;
            }catch (IOException ioException){
                Logger.error("HttpEngineHurl","ioexception response to bytes ...: "
                        +ioException);
                throw ioException;
            }finally {
                // Closing the gzip wrapper also closes the buffered stream and the connection
                // stream beneath it. A close failure is logged and rethrown.
                try {
                    if(inputStream != null) {
                        inputStream.close();
                    }
                    if(byteArrayOutputStream!=null)
                        byteArrayOutputStream.close();
                }catch (IOException e1){
                    Logger.error("HttpEngineHurl","responsetobytes exception: "
                            +e1);
                    throw e1;
                }
            }


    }

    /**
     * Called first in both request paths when isNeedCookie is set, before the host and URL are
     * read.
     */
    private void prepareCookies() {
    }

}
