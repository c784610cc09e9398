package com.dortefen.xxzl.common.utils;

import android.content.Context;
import android.os.Bundle;

import com.dortefen.xxzl.common.network.codec.CipherProvider;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectHelper {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * 读取并解密json文件，路径以file:///android_asset/开头时从assets读取；读不到或解析失败返回null
     */
    public static JSONObject getEncreptJsonObject(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        try (InputStream in = path.startsWith(ASSET_PREFIX)
                ? context.getAssets().open(path.substring(ASSET_PREFIX.length()))
                : new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            byte[] plain = CipherProvider.createCipher().decrypt(out.toByteArray());
            return new JSONObject(new String(plain, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * json转Bundle，字符串、数字和布尔值保持类型，嵌套对象转成嵌套Bundle，其余转成字符串
     */
    public static Bundle json2bundle(JSONObject json) {
        Bundle bundle = new Bundle();
        if (json == null) {
            return bundle;
        }
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof JSONObject) {
                bundle.putBundle(key, json2bundle((JSONObject) value));
            } else if (value != null && value != JSONObject.NULL) {
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
