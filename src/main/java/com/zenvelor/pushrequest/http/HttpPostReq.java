/*
 * Builds a form-style POST body from name/value fields. setParams fills postNamePair, getBody
 * encodes it once through HttpUtils.encodeParameters and caches the bytes in postData, and
 * getContentLength and writeTo read that cache. Set all fields before the first length or write
 * call, because fields added later do not reach the cached bytes.
 */
package com.zenvelor.pushrequest.http;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * HttpPostReq
 * <p/>
 * Stands for a post request object.
 */
public abstract class HttpPostReq extends NetRequestSync {

    /** The logging tag */
    private static final String TAG = HttpPostReq.class.getSimpleName();

    public HashMap<String, String> postNamePair;

    private byte[] postData;

    /**
     * 返回 Content-Type Header 的值
     */
    @Override
    public String getContentType() {
        return null;
    }

    /**
     * 返回 Http Body byte数据
     */

    private byte[] getBody() {
        // Encodes only when nothing is cached yet and the map holds at least one field, so an
        // empty or null map leaves the body null.
        if (postData == null && postNamePair != null && postNamePair.size() > 0) {
            this.postData = HttpUtils.encodeParameters(postNamePair);
        }

        return this.postData;
    }

    /**
     * 返回 Http Body byte数据长度
     */
    public int getContentLength() {
        if (postData == null) {
            getBody();
            // A null body reports length 0, e.g. when postNamePair is empty.
            return postData == null ? 0 : postData.length;
        } else {
            return postData.length;
        }
    }

    /**
     * 往输出流写入Body数据。
     *
     * @param out 输出流
     */
    public void writeTo(OutputStream out) throws IOException {
        if (out == null) return;

        byte[] data = getBody();
        if (data != null && data.length > 0) {
            out.write(data);
        }
    }

    public void setParams(Map<String, String> map) {
        if (map != null) {
            if (postNamePair == null) {
                postNamePair = new HashMap<String, String>();
            }
            postNamePair.putAll(map);
        }
    }

    /**
     * The first argument becomes the field name and the second its value.
     */
    public void setParams(String val, String key) {
        if (postNamePair == null) {
            postNamePair = new HashMap<String, String>();
        }
        postNamePair.put(val, key);
    }

}
