package com.dortefen.wos.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * Wos HTTP util
 */
public final class HttpUtils {
    
    public static String httpPrefix = "http://";

    /**
     * User agent
     */
    private static String userAgent = "Gmacs/2.0";

    /**
     * The two-argument constructor stores -1 as responseCode. This includes the failures built
     * from the error stream, so those do not carry the HTTP status.
     */
    public static class Response {

        public enum Status {
            SUCCESS,
            FAILURE
        }

        public final int responseCode;

        public final String content;

        public final Status status;

        public Response(Status status, String content) {
            this(status, content, -1);
        }

        public Response(Status status, String content, int code) {
            this.responseCode = code;
            this.content = content;
            this.status = status;
        }

        @Override
        public String toString() {
            return "response: " + responseCode + " " + status + "; " + content;
        }

    }

    /**
     * Get content of HTTP request.
     *
     * @param url  Request url
     * @return Response of HTTP request, with status {@link Response.Status#FAILURE} if failed.
     */
    public static Response get(Context context, String url) {
    	// Uses 30 s connect and read timeouts. The empty map is immutable, and configureConnection
    	// returns before any remove call when props is empty.
    	return HttpUtils.get(context, url, 30000,
                30000, Collections.<String, String>emptyMap());
    }

    public static Response get(Context context, String url,
            int connTimeout, int readTimeout, Map<String, String> props) {
        Response response;
        HttpURLConnection conn = null;
        InputStream is = null;
        int responseCode = 0;
        try {
            WLogger.debug("[WUpload]", "get: [" + url + "]" + " with timeouts: " + connTimeout + ", " + readTimeout);
        	conn = (HttpURLConnection) openConnection(context, url, connTimeout, readTimeout, props);
        	try {
        	    // If no status can be read, the code stays 0 and the success path is tried.
        	    // getInputStream then usually throws into the catch below.
        	    responseCode = conn.getResponseCode();
        	} catch (Throwable th) {
        	    // Ignore, the code stays 0
        	}
            WLogger.debug("[WUpload]", "Response code: " + responseCode + ", message: " + conn.getResponseMessage());
        	// Any status of 400 or above is a failure. Its content may be null when the error
        	// stream is missing or unreadable.
        	if (responseCode >= 400) {
        	    is = conn.getErrorStream();
        	    String error = FileUtils.readTextSafely(is);
        	    WLogger.warn("[WUpload]", "Error stream: " + error);
            	// Returning here still runs the finally block, so the stream is closed and the
            	// connection is disconnected.
            	return new Response(Response.Status.FAILURE, error);
        	}
        	
        	is = conn.getInputStream();
        	String content = FileUtils.readTextStream(is);
        	response = new Response(Response.Status.SUCCESS, content, responseCode);
        } catch (Exception ex) {
            // conn is null when openConnection threw, for example on a malformed URL. That
            // dereference lands in the inner catch, which keeps only the exception message.
            try {
        	    WLogger.error("[WUpload]", "HttpUtils get Exception message: " + ex.getMessage()
        			+ ",responseMessage: " + conn.getResponseMessage()+",responseCode:"+responseCode);
        	    response = new Response(Response.Status.FAILURE, ex.getMessage() + "; message: " + conn.getResponseMessage(), responseCode);
            } catch (Exception inner) {
                // No connection or no response message available
                response = new Response(Response.Status.FAILURE, ex.getMessage());
            }
        } finally {
            if (is != null) {
                FileUtils.closeQuietly(is);
            }
            if (conn != null) {
                conn.disconnect();
                // Clear keep-alive property if it's Build.VERSION.SDK_INT < 8
                disableKeepAliveIfOld();
            }
        }
        return response;
    }
    
    public static Response post(Context context, String url, Map<String, String> params,
            Map<String, String> props, String taskId) {
    	// Same as the post below with 30 s connect and read timeouts.
    	return HttpUtils.post(context, url, params, 30000,
                30000, props, taskId);
    }
    
    /**
     *  Post HTTP request.
     *
     * @param url http request url
     * @param params params of request
     * @param connTimeout the time of connect to url
     * @param readTimeout the time of read content from url
     */
    public static Response post(Context context, String url, Map<String, String> params,
                                  int connTimeout, int readTimeout, Map<String, String> props, String taskId) {
    	// Requests without a URL or without params are rejected before any connection is opened.
    	if (TextUtils.isEmpty(url) || params == null || params.size() < 1) {
    		WLogger.warn("[WUpload]", "post param is empty,taskId:"+taskId);
    		return new Response(Response.Status.FAILURE, "Illegal arguments");
    	}
        Response response;
        HttpURLConnection conn = null;
        InputStream is = null;
        int responseCode = 0;
        try {
            // The params appear in the logged URL only. The request sends them in the body.
            WLogger.debug("[WUpload]", "post: [" + buildUrl(url, params) + "]" + " with timeouts: "
            		+ connTimeout + ", " + readTimeout+",taskId:"+taskId);
        	// props is dereferenced inside configureConnection before the null check below, so it
        	// must not be null here.
        	conn = (HttpURLConnection) openConnection(context, url, connTimeout, readTimeout, props);
        	conn.setRequestMethod("POST");
        	conn.setDoOutput(true);
        	// Multipart is chosen only when Content-Type starts with the exact boundary string.
        	// Otherwise the body is form-encoded and converted with the platform default charset.
        	if (props != null && isMultipart(props.get("Content-Type"))) {
                writeMultipart(new DataOutputStream(conn.getOutputStream()), params);
            } else {
                OutputStream os = conn.getOutputStream();
                os.write(encodeParams(params).getBytes());
            }
        	
        	try{
        		// Reading the status sends the request if it has not been sent yet.
        		responseCode = conn.getResponseCode();
        	}catch(Throwable th){
        		WLogger.debug("[WUpload]", "post() failed:" + th.getMessage()+",taskId:"+taskId);  
        	}
            WLogger.debug("[WUpload]", "Response code: " + responseCode + ", message: " + conn.getResponseMessage()+ ",taskId:"+taskId);
        	if (responseCode >= 400) {
        	    is = conn.getErrorStream();
        	    String error = FileUtils.readTextSafely(is);
        	    WLogger.warn("[WUpload]", "Error stream: " + error+ ",taskId:"+taskId);
            	return new Response(Response.Status.FAILURE, error);
        	}
        	is = conn.getInputStream();
        	String content = FileUtils.readTextStream(is);
        	response = new Response(Response.Status.SUCCESS, content, responseCode);
        } catch (Exception ex) {
            try {
        	    WLogger.warn("[WUpload]", "post() Exception message: " + ex.getMessage()
        			+ ",responseMessage:" + conn.getResponseMessage()+",responseCode:"+ conn.getResponseCode() + ",taskId:"+taskId);
        	    response = new Response(Response.Status.FAILURE, ex.getMessage()
        			+ "; message: " + conn.getResponseMessage(), conn.getResponseCode());
            } catch (Exception inner) {
                // No connection or no response available
                response = new Response(Response.Status.FAILURE, ex.getMessage());
            }
        } finally {
            if (is != null) {
                FileUtils.closeQuietly(is);
            }
            if (conn != null) {
                conn.disconnect();
                // Clear keep-alive property if it's Build.VERSION.SDK_INT < 8
                disableKeepAliveIfOld();
            }
        }
        return response;
    }

    /**
     * Configure connection with parameters
     *
     * @param conn  The connection to configure
     * @param connTimeout Connect timeout in millis, {@code -1} to use default
     * @param readTimeout Read timeout in millis, {@code -1} to use default
     * @param props Custom property map
     */
    public static void configureConnection(URLConnection conn, int connTimeout, int readTimeout,
            Map<String, String> props) {
    	// A negative timeout keeps the connection's default. 0 is passed through and means no
    	// timeout.
    	if (connTimeout >= 0) {
    		conn.setConnectTimeout(connTimeout);
    		WLogger.verbose("[WUpload]", "Connect timeout: " + connTimeout);
    	}
    	if (readTimeout >= 0) {
    		conn.setReadTimeout(readTimeout);
    		WLogger.verbose("[WUpload]", "Read timeout: " + readTimeout);
    	}

        // props must not be null, and a caller-supplied User-Agent wins over the default.
        if (!props.containsKey("User-Agent")) {
    	    conn.setRequestProperty("User-Agent", userAgent);
    	    WLogger.verbose("[WUpload]", "Property User-Agent: " + userAgent);
        }

        if (props.isEmpty()) {
            return;
        }

        // Control keys are removed from the caller's map so they are not sent as headers. The map
        // must therefore be modifiable. A non-numeric chunk size throws NumberFormatException.
        String mode = props.remove("ChunkedStreamingMode");
        if (mode != null) {
            ((HttpURLConnection)conn).setChunkedStreamingMode(Integer.parseInt(mode));
            WLogger.verbose("[WUpload]", "setChunkedStreamingMode " + mode);
        }
        mode = props.remove("UseCaches");
        if (mode != null) {
            conn.setUseCaches(Boolean.parseBoolean(mode));
            WLogger.verbose("[WUpload]", "setUseCaches " + mode);
        }
        // Redirects are set explicitly to true when the key is absent. This is reached only when
        // props was not empty.
        mode = props.remove("InstanceFollowRedirects");
        if (mode != null) {
            ((HttpURLConnection)conn).setInstanceFollowRedirects(Boolean.parseBoolean(mode));
            WLogger.verbose("[WUpload]", "setInstanceFollowRedirects " + mode);
        } else {
            // default
            ((HttpURLConnection)conn).setInstanceFollowRedirects(true);
        }

        // If only control keys were given, no headers are added and Keep-Alive is not requested.
        if (props.isEmpty()) {
            return;
        }

    	for (Map.Entry<String, String> prop : props.entrySet()) {
    		conn.setRequestProperty(prop.getKey(), prop.getValue());
    		// Keep credentials out of the log
    		String shown = "Authorization".equalsIgnoreCase(prop.getKey()) ? "***" : prop.getValue();
    		WLogger.verbose("[WUpload]", "Property " + prop.getKey() + ": " + shown);
    	}
        // Keep-Alive is requested only when at least one ordinary header was set.
        conn.setRequestProperty("Connection", "Keep-Alive");
    }
    
    /**
     * Open a URL connection and configure the connection with parameters.
     *
     * @param context Context instance
     * @param url URL in string format
     * @param connTimeout Connect timeout in millis, {@code -1} to use default
     * @param readTimeout Read timeout in millis, {@code -1} to use default
     * @param props Custom property map
     * @return An instance of URL connection, may be {@link HttpURLConnection}
     *          or {@link HttpsURLConnection}
     * @see HttpUtils#openConnection(Context, URL, int, int, Map)
     */
    public static URLConnection openConnection(Context context, String url,
    		int connTimeout, int readTimeout, Map<String, String> props) throws IOException {
    	return openConnection(context, new URL(url), connTimeout, readTimeout, props);
    }
    
    /**
     * Open a URL connection and configure the connection with parameters.
     *
     * @param context Context instance
     * @param url URL
     * @param connTimeout Connect timeout in millis, {@code -1} to use default
     * @param readTimeout Read timeout in millis, {@code -1} to use default
     * @param props Custom property map
     * @return An instance of URL connection, may be {@link HttpURLConnection}
     *          or {@link HttpsURLConnection}
     * @see HttpUtils#openConnection(Context, String, int, int, Map)
     * @see HttpUtils#configureConnection(URLConnection, int, int, Map)
     */
    public static URLConnection openConnection(Context context, URL url,
    		int connTimeout, int readTimeout, Map<String, String> props) throws IOException {
        // Active network is queried; the result is not used
        NetworkUtils.getActiveNetworkInfo(context);
    	URLConnection conn = url.openConnection();
        configureConnection(conn, connTimeout, readTimeout, props);
    	return conn;
    }
    
    private static boolean isMultipart(String contentType) {
        if (TextUtils.isEmpty(contentType)) {
            return false;
        }
        
        // startsWith lets extra parameters follow the boundary, but the boundary text itself must
        // match SliceConfig.addAuthHeaders exactly.
        return contentType.startsWith("multipart/form-data; boundary=-----------------------------GMACSv5v5v5v5");
    }
    
    private static void writeMultipart(DataOutputStream dos, Map<String, String> formParams) throws IOException {
        // An empty map writes nothing, not even the closing delimiter. post rejects empty params
        // before reaching this.
        if (formParams != null && !formParams.isEmpty()) {
            for (Map.Entry<String, String> p : formParams.entrySet()) {
                // Delimiter lines must be "--" followed by the Content-Type boundary, and the
                // final one must end in "--", or the server cannot split the parts.
                dos.writeBytes("-------------------------------GMACSv5v5v5v5\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\""
                        + p.getKey() + "\"\r\n");
                dos.writeBytes("Content-Type: text/plain\r\n");
                dos.writeBytes("\r\n");
                // writeBytes keeps only the low 8 bits of each char, so characters outside Latin-1
                // are altered.
                dos.writeBytes(p.getValue() + "\r\n");
            }
            dos.writeBytes("-------------------------------GMACSv5v5v5v5--\r\n");
        }
    }

    /**
     * Returns null for empty params. The single-argument URLEncoder.encode uses the platform
     * default charset, so {"a":"x y","b":"1"} gives "a=x+y&b=1", with pair order following the
     * map's iteration.
     */
    private static String encodeParams(Map<String, String> params) {
        if (params == null || params.size() == 0) {
            return null;
        }
        StringBuilder paramStr = new StringBuilder();
        for (Iterator<Map.Entry<String, String>> it = params.entrySet()
                .iterator(); it.hasNext();) {
            Map.Entry<String, String> p = it.next();
            paramStr.append(URLEncoder.encode(p.getKey()))
                    .append("=")
                    .append(URLEncoder.encode(p.getValue()));
            if (it.hasNext()) {
            	paramStr.append("&");
            }
        }
        return paramStr.toString();
    }
    
    /**
     * Used only to build the debug log line in post.
     */
    private static String buildUrl(String url, Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder(TextUtils.isEmpty(url) ? "" : url);
        String args = encodeParams(params);
        if (!TextUtils.isEmpty(args)) {
        	stringBuilder.append("?");
        	stringBuilder.append(args);
        }
        return stringBuilder.toString();
    }
    
    private static void disableKeepAliveIfOld() {
        // Below FROYO (API 8), keep-alive is turned off process-wide through the system property.
        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.FROYO) {
            System.setProperty("http.keepAlive", "false");
        }
    }
    
}
