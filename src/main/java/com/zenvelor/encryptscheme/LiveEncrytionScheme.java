/*
 * Builds the query string for a live channel request. For type "0" it returns a plain channel
 * query. Otherwise it builds a userId/count payload and encrypts it with the algorithm chosen from
 * the data's type code and key. It then URL-encodes the Base64 result and appends it as val. Each
 * encrypted call advances the count stored in the data object.
 */
package com.zenvelor.encryptscheme;

import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.encryptscheme.algorithm.EncryptionAlgorithm;
import com.zenvelor.encryptscheme.logging.LogDispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

public class LiveEncrytionScheme extends BaseEncryptionScheme implements EncrytionScheme<LiveEncryptionData> {

    @Override
    public String getEncrytionExtra(LiveEncryptionData data) {

        // Type "0" skips encryption entirely, so no id or key is needed.
        if("0".equals(data.getEncryptType())) {
            return "?channelId=" + data.getChannelId();
        }

        if(TextUtils.isEmpty(data.getId()) || TextUtils.isEmpty(data.getEncryptKey())) {
            return null;
        }

        // The payload is built before the type is checked, so the count advances even when an
        // unknown type makes this call return null.
        String params = buildParams(data);
        EncryptType encryptType = EncryptType.fromName(data.getEncryptType());
        if (encryptType == null) {
            Log.e("LiveEncryptionScheme", "encryptType is null ");
            return null;
        }

        EncryptionAlgorithm encryptionAlgorithm = createAlgorithm(Objects.requireNonNull(encryptType));

        if (encryptionAlgorithm == null) {
            Log.e("LiveEncryptionScheme", "getEncryption is null ");
            return null;
        }

        String ret = encryptionAlgorithm.encrypt(params, data.getEncryptKey());
        if(ret == null){
            return null;
        }
        try {
            // Base64 output can contain +, / and = plus line breaks, and these must be escaped to
            // survive as a query value.
            ret = URLEncoder.encode(ret, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error encoding url", e);
        }

        ret = "?channelId=" + data.getChannelId() + "&encryType=" + data.getEncryptType() + "&val=" + ret;

        LogDispatcher.logMessage("LiveEncryptionScheme",
                "LiveEncryptionScheme 4: ret:" + ret + "--original："+params);
        return ret;
    }

    private String buildParams(LiveEncryptionData data){
        StringBuilder tempSB = new StringBuilder();
        // With a count of 4 the payload is "userId=<id>&count=5" and the data keeps 5. A null
        // count throws on unboxing.
        Integer curCount = data.getCount()+1;
        tempSB.append("userId=").append(data.getId()).append("&count=").append(curCount);
        data.setCount(curCount);
        return tempSB.toString();
    }

    @Override
    public boolean isValid(LiveEncryptionData liveEncryptionData) {
        return true;
    }
}
