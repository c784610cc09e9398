/*
 * POST request whose body is a JSON object built from the inherited name/value pairs, and whose
 * response Gson turns into an instance of dataClass. encodePostData builds the body once and
 * caches it in postData, which getContentLength and writeTo both read.
 */
package com.zenvelor.wbrtckit.request;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvelor.wbrtckit.http.PostRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义用gson解析返回结果的请求类
 *
 */
public class GsonRequest extends PostRequest {

    protected Class<?> dataClass;

    public GsonRequest(Class<?> clazz, String url) {
        dataClass = clazz;
        this.url = url;
    }

    @Override
    public int getContentLength() {
        int len = 0;
        if (postData == null) {
            encodePostData();
            if (postData != null)
                len = postData.length;
        } else
            len = postData.length;

        return len;
    }

    @Override
    public byte[] encodePostData() {
        // Once postData is set it is reused as is, so pairs added later are not sent. With no
        // pairs, postData stays null and the content length is 0.
        if (postData == null && postNameValuePairs != null && postNameValuePairs.size() > 0) {

            JSONObject json = new JSONObject();
            Set<Map.Entry<String, String>> entries = postNameValuePairs.entrySet();
            for (Map.Entry<String,String> entry : entries) {
                try {
                    // Entries with a null key or value are skipped. Both parts are URL-encoded
                    // before going into the JSON, so a pair "a b" to "x&y" becomes
                    // {"a+b":"x%26y"}.
                    if(entry.getKey()!=null && entry.getValue()!= null) {
                        json.put(URLEncoder.encode(entry.getKey()), URLEncoder.encode(entry.getValue()));
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            postData = json.toString().getBytes();
        }
        return postData;
    }


    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        if (outputStream != null) {
            byte[] data = encodePostData();
            if (data != null && data.length > 0)
                outputStream.write(data);
        }
    }

    @Override
    public Object parseResponse(String body) {
        Object ret = null;
        try {
            // Returns null for an empty body, and also when Gson fails, since the exception is
            // caught.
            if (!TextUtils.isEmpty(body)) {
                Gson gson = new Gson();
                ret = gson.fromJson(body, dataClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
