/*
 * Builds the query suffix for an MP4 request. For type "0" it returns only the token. Otherwise it
 * encrypts an id/type/count/version payload with the algorithm matching the type code, URL-encodes
 * it and appends it as videoPara. isValid lets callers stop once the play counter reaches the
 * configured limit.
 */
package com.zenvelor.encryptscheme;

import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.encryptscheme.algorithm.EncryptionAlgorithm;
import com.zenvelor.encryptscheme.logging.LogDispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class Mp4EncryptionScheme extends BaseEncryptionScheme implements EncrytionScheme<Mp4EncryptionData> {

    @Override
    public String getEncrytionExtra(Mp4EncryptionData mp4EncryptionData){

        // Unencrypted mode: the token is appended as it is, even when it is null.
        if("0".equals(mp4EncryptionData.getEncryptType())) {
            return "?token=" + mp4EncryptionData.getToken();
        }

        // A missing id or key returns null before the play counter changes.
        if(TextUtils.isEmpty(mp4EncryptionData.getId()) || TextUtils.isEmpty(mp4EncryptionData.getEncryptKey())) {
            return null;
        }

        // Uses up one play, because increaseAndGet runs here even if the type later turns out to
        // be unknown.
        String params = buildParams(mp4EncryptionData);
        EncryptType encryptType = EncryptType.fromName(mp4EncryptionData.getEncryptType());

        if (encryptType == null) {
            Log.e("Mp4EncryptionScheme", "encryptType is null ");
            return null;
        }

        EncryptionAlgorithm encryptionAlgorithm = createAlgorithm(Objects.requireNonNull(encryptType));

        if (encryptionAlgorithm == null) {
            Log.e("Mp4EncryptionScheme", "getEncryption is null ");
            return null;
        }

        String ret = encryptionAlgorithm.encrypt(params, mp4EncryptionData.getEncryptKey());
        if(ret == null){
            return null;
        }

        try {
            // Base64.DEFAULT output has +, /, = and line breaks, which must be escaped for the
            // query value.
            ret = URLEncoder.encode(ret, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error encoding url", e);
        }
        // Unlike the live scheme, the type code is not added to the URL; it travels only inside
        // the encrypted payload.
        ret = "?token=" + mp4EncryptionData.getToken() + "&videoPara=" + ret;
        LogDispatcher.logMessage("Mp4EncryptionScheme",
                "Mp4EncryptionScheme 4: ret: thread：" +
                        Thread.currentThread().getName() + ret + "--original："+params);
        return ret;
    }

    private String buildParams(Mp4EncryptionData mp4EncryptionData){
        StringBuilder tempSB = new StringBuilder();
        // For example, id "v1", type "3", the first call and version "1.0.0" give
        // "id=v1&type=3&count=1&version=1.0.0". A null version is appended as "null".
        tempSB.append("id=").append(mp4EncryptionData.getId())
                .append("&type=").append(mp4EncryptionData.getEncryptType())
                .append("&count=").append(mp4EncryptionData.increaseAndGet())
                .append("&version=").append(mp4EncryptionData.getVersion());

        return tempSB.toString();
    }

    @Override
    public boolean isValid(Mp4EncryptionData mp4EncryptionData) {
        // Fails once plays reach the limit: with a count of 3, a playCount of 3 fails and 2
        // passes. A count of -1 removes the limit. A null count throws on unboxing, because the
        // comparison is evaluated first.
        if (mp4EncryptionData.getPlayCount() >= mp4EncryptionData.getCount() && mp4EncryptionData.getCount() != -1) {
            Log.e("Mp4EncryptionScheme",
                    "playCount :" + mp4EncryptionData.getPlayCount() + " count :" + mp4EncryptionData.getCount());
            return false;
        }

        return true;
    }
}
