/*
 * Base for the SDK's POST requests: each subclass constructor passes a cipher key, a signing key
 * and a path, and its buildBody fills params through fillCommonParams, adds its own fields, signs
 * them with buildSignature and encrypts the JSON through client. params is a TreeMap, so entries
 * stay sorted by key, which fixes the order buildSignature joins them in. params lives as long as
 * the request object, so repeated builds overwrite keys in place and keep any others.
 */
package com.dortefen.xxzl.deviceid.request;

import com.dortefen.xxzl.deviceid.crypto.CipherDecryptor;
import com.dortefen.xxzl.deviceid.crypto.CipherFactory;
import com.dortefen.xxzl.deviceid.crypto.CipherFactory.Cipher2;
import com.dortefen.xxzl.deviceid.session.SessionInfo;
import com.dortefen.xxzl.deviceid.utils.Constants2;
import com.dortefen.xxzl.deviceid.utils.DeviceIds;
import com.dortefen.xxzl.security.XzSec;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public abstract class BaseRequest extends SdkRequest {
    /**
     * Keyed once in the constructor; every subclass encrypts its final body with it.
     */
    protected CipherDecryptor client = new CipherDecryptor();
    /**
     * Sorted by key so the signed string is the same whatever order the entries were put in.
     */
    protected TreeMap<String, String> params = new TreeMap<>();
    /**
     * Only TokenRequest sends this as clientid.
     */
    protected String clientId = "2";
    private String key;
    private String path;
    private String signKey;

    public BaseRequest(String key, String signKey, String path) {
        this.key = key;
        client.setKey(this.key);
        // Added in the constructor, so params is never empty when buildSignature joins it.
        params.put("requestId", Constants2.REQUEST_ID);
        this.signKey = signKey;
        this.path = path;
    }

    @Override
    public String getUrl() {
        return "https://cdata.devsdk.example/api/v2/sdk" + path;
    }
    @Override
    public String getMethod() {
        return "post";
    }
    @Override
    public HashMap<String, String> getHeaders() {
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/octet-stream");
        return header;
    }

    public TreeMap<String, String> fillCommonParams() {
        params.put("appkey", SessionInfo.getAppKey());
        // nextInt(999999) gives 0 to 999998, padded to six digits, so 42 becomes "000042".
        params.put("nonce", String.format("%06d", (new Random()).nextInt(999999)));
        String t = getServerTime();
        // With no value from getServerTime, the local clock fills timestamp and nettime "0"
        // records that; otherwise nettime is "1".
        if (t == null) {
            params.put("nettime", "0");
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        } else {
            params.put("timestamp", t);
            params.put("nettime", "1");
        }
        // ReportRequest replaces this with "240" after calling this method.
        params.put("expire", "180");
        params.put("ak", DeviceIds.getAk());
        params.put("sdkv", "2.4.8.15");
        return params;
    }

    public CipherDecryptor getClient() {
        return client;
    }

    // Signs the sorted params (except the signature itself), joined as key=value pairs after the request path.
    public String buildSignature() {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey().equals("signature")) continue;
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Drops the trailing '&'; any failure here is swallowed and the string is left as
            // built.
            sb.deleteCharAt(sb.length() - 1);
        } catch (Throwable ignore) {
        }
        String url = "";
        try {
            // The string to sign joins the scheme, method, host and base path, request path, '?'
            // and the pairs directly; on failure url stays empty.
            StringBuffer sb2 = new StringBuffer("https").append(getMethod()).append("cdata.devsdk.example/api/v2/sdk").append(path).append("?");
            sb2.append(sb.toString());
            url = sb2.toString();
        } catch (Throwable ignore) {
        }
        // Each subclass supplies its own signKey.
        return XzSec.getSign(url, signKey);
    }

    public Cipher2 createCipher() {
        // A random byte from 0 to 29 selects the cipher for the inner payload.
        return CipherFactory.create((byte) (new Random().nextInt(30)));
    }
}
