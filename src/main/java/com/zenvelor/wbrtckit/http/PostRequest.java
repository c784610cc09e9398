/*
 * Synchronous POST request whose body comes either from raw postData or from postNameValuePairs,
 * form-encoded through HttpUtils. encodePostData fills postData lazily and caches it.
 * getContentLength and writeTo both go through it, so the reported length and the written bytes
 * come from the same array.
 */
package com.zenvelor.wbrtckit.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public abstract class PostRequest extends SyncRequest {

    private static final String TAG = "f";
    public byte[] postData;
    // 以string pair提交的参数，会转成byte数组发送
    public HashMap<String, String> postNameValuePairs;

    public byte[] encodePostData() {
        // Once postData is set it is reused, so later changes to postNameValuePairs no longer
        // affect the body.
        if (postData == null) {
            if (postNameValuePairs != null && postNameValuePairs.size() > 0) {
                postData = HttpUtils.encodeParameters(postNameValuePairs);
            }
        }
        return postData;
    }

    public int getContentLength() {
        byte[] data = this.postData;
        if (postData == null) {
            encodePostData();
            data = this.postData;
        }
        // Zero when there is neither raw data nor any pair.
        return data != null ? data.length : 0;
    }

    public void writeTo(OutputStream out) throws IOException {
        if (out != null) {
            byte[] data = encodePostData();
            // Nothing is written for a null stream or an empty body.
            if (data != null && data.length > 0) {
                out.write(data);
            }
        }
    }

    @Override
    public String toString() {
        return "HttpPostReq" + "{" +
                "postData=" + Arrays.toString(postData) +
                ", postNamePair=" + postNameValuePairs +
                ", tag=" + tag +
                ", url='" + url + '\'' +
                ", isGzip=" + isGzip +
                ", timeoutConnection=" + timeoutConnection +
                ", timeoutSocket=" + timeoutSocket +
                ", isCancelled=" + isCancelled +
                ", header=" + headers +
                ", respHeaders=" + respHeaders +
                ", onHttpReqListener=" + listener +
                ", canDirectIp=" + canDirectIp +
                ", isNeedCookie=" + isNeedCookie +
                ", isHasSystemInfo=" + isHasSystemInfo +
                ", extraInfo='" + extraInfo + '\'' +
                '}';
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
