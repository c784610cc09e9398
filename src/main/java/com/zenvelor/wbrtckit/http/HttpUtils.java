/*
 * Static helpers for HTTP messages: reducing response headers to one value each, testing for a
 * header value, supplying the cookie string, and form-encoding parameters into UTF-8 bytes.
 * encodeParameters is what PostRequest uses to turn name/value pairs into a request body.
 */
package com.zenvelor.wbrtckit.http;

import com.zenvelor.wbrtckit.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class HttpUtils {

    private final static String TAG= "HttpUtils";

    /**
     * 解析返回http response中的header
     */
    public static Hashtable<String, String> parseResponseHeaders(
            Map<String, List<String>> headers,Properties props) {
        // Null or empty input yields null, not an empty table.
        if(headers!=null && headers.size()>0){
            Hashtable<String, String> headerTable = new Hashtable<String, String>(headers.size());
            final Set<Map.Entry<String, List<String>>> entries = headers.entrySet();
            final Iterator<Map.Entry<String, List<String>>> entriesIter = entries.iterator();
            while(entriesIter.hasNext()) {
                final Map.Entry<String, List<String>> headerEntry = entriesIter
                        .next();
                final String name = headerEntry.getKey();
                final List<String> values = headerEntry.getValue();
                String headerMap = null;
                // Only the first value of a multi-valued header is kept, and headers with no
                // values are skipped.
                if(values!=null && values.size()>0){
                    headerMap = values.get(0);
                }
                // Hashtable rejects null keys and values, so entries with a null name or no value
                // are left out.
                if (name != null && headerMap != null) {
                    headerTable.put(name, headerMap);
                    if(props!=null){
                        // The name match ignores case. The server IP is copied into props under
                        // svr_ip for the caller.
                        if(name.equalsIgnoreCase("X-Server-Ip")){
                            props.put("svr_ip", headerMap);
                        }
                    }
                }
            }
            return headerTable;
        } else {
            return null;
        }
    }

    public static boolean hasHeaderValue(Map<String, List<String>> headers, String key, String value){
        if(headers !=null){
            List<String> headerValue = headers.get(key);
            // True only when some value of the header equals value exactly. A missing header or a
            // null map gives false.
            return (headerValue != null && headerValue.contains(value));
        } else {
            return false;
        }
    }
    public static String getCookieStr(){
        // Returns a fixed literal; no cookie store is consulted.
        String cookieStr = "";
        Logger.debug(TAG, "-->getCookieStr(), cookie="+cookieStr);
        return cookieStr;
    }

    public static byte[] encodeParameters(Map<String, String> v) {
        byte[] nullEncostData = null;
        // Null or empty maps return null, so callers must treat a null body as nothing to send.
        if(v!=null && v.size()>0){
            final StringBuilder encodedParams = new StringBuilder();
            try {
                for(Map.Entry<String, String> item: v.entrySet()){
                    encodedParams.append(URLEncoder.encode(item.getKey(), "UTF-8"));
                    encodedParams.append('=');
                    // A null value encodes as "key=" with nothing after the equals sign. A null
                    // key would throw from URLEncoder.
                    if(item.getValue() == null){
                        encodedParams.append("");
                    } else {
                        encodedParams.append(URLEncoder.encode(item.getValue(), "UTF-8"));
                    }

                    encodedParams.append('&');
                }
                // Drops the trailing '&'. For example, {a: "x y", b: null} becomes a=x+y&b=, with
                // pair order following the map's iteration.
                int len = encodedParams.length();
                if(len>0) {
                    encodedParams.deleteCharAt(len - 1);
                }
                // 参数中含有token等敏感信息，只记录长度
                Logger.debug(TAG, "encodeParameters length = "+ encodedParams.length());
                String postLine = encodedParams.toString();
                return postLine.getBytes("UTF-8");
            } catch (UnsupportedEncodingException uue) {
                // The JVM always provides UTF-8, so this path is not expected to run.
                throw new RuntimeException("Encoding not supported: UTF-8", uue);
            }
        }
        return nullEncostData;
    }
}
