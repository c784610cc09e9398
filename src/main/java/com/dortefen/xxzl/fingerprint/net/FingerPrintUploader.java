/*
 * Sends fingerprint data and turns the server's encrypted reply into a ResponseCallback result.
 * The constructor, init, encryptBody and the public query, upload, uploadPlain and queryPlain pass
 * their arguments with fixed codes to JniLib1755051718. The Java-side work is in handleResponse,
 * which collects cookies into a map. It then has decryptResponse split the body into ciphertext
 * and a trailing 16-byte IV for WBCrypto.decrypt, parses the plaintext as JSON and maps its "code"
 * field to a ResultCode.
 */
package com.dortefen.xxzl.fingerprint.net;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.utils.Logger;
import com.dortefen.xxzl.wb.WBCrypto;
import com.dortefen.xxzl.wb.WBKey;
import com.dortefen.xxzl.xznet.XZHttpClient;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerPrintUploader {
    private String sessionKey;
    private String requestId;
    private String deviceId;
    private Context context;
    private static volatile FingerPrintUploader instance;
    private static AtomicBoolean sessionReady = new AtomicBoolean(false);
    private static AtomicBoolean configReady = new AtomicBoolean(false);
    private static AtomicBoolean requestInFlight =new AtomicBoolean(false);
    private XZHttpClient httpClient;
    private String token;

    /**
     * Double-checked locking on a volatile field: the first caller's context builds the instance,
     * and the context given on any later call is ignored.
     */
    public static FingerPrintUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (FingerPrintUploader.class) {
                if (instance == null) {
                    instance = new FingerPrintUploader(context);
                }
            }
        }
        return instance;
    }

    /**
     * Expects more than 16 bytes, which handleResponse checks first; for a 48-byte reply, bytes 32
     * to 47 become the IV and bytes 0 to 31 the ciphertext.
     */
    private String decryptResponse(byte[] responsePlain, WBKey key) {
        // 末尾 16 字节为 IV，其余为密文
        byte[] iv = new byte[16];
        int index = 0;
        for (int i = responsePlain.length - 16; i < responsePlain.length; i++) {
            iv[index] = responsePlain[i];
            index++;
        }
        // The IV bytes become a String using the platform default charset before WBCrypto receives
        // them.
        String IV = new String(iv);
        byte[] plaintxt = new byte[responsePlain.length - 16];
        index = 0;
        for (int i = 0; i < responsePlain.length - 16; i++) {
            plaintxt[index] = responsePlain[i];
            index++;
        }
        // If decrypt throws BadPaddingException, this empty array remains, and the resulting empty
        // string is what handleResponse treats as a decryption error.
        byte[] decryptData = new byte[0];
        try {
            decryptData = WBCrypto.decrypt(Cipher.DECRYPT_MODE, key, plaintxt, IV);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        return new String(decryptData);
    }

    private void handleResponse(byte[] responsePlain, List<String> cookies, ResponseCallback callback, WBKey key) {
        // Every success result receives this map, which is empty when there are no cookies.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        String arrs;
        if (cookies != null && cookies.size() > 0) {
            // Each entry is split on the first '='. "a=b=c" stores a -> b=c, an entry with no '=' is skipped,
            // and a repeated name keeps the last value.
            for (int num = 0; num < cookies.size(); num++) {
                arrs = cookies.get(num);
                String[] arr;
                arr = arrs.split("=", 2);
                if(arr!=null&&arr.length>1) {
                    params.put(arr[0], arr[1]);
                }
            }
        }

        // Null, or 16 bytes or fewer, cannot hold an IV plus ciphertext, so both are reported as
        // NETWOEK_DATA_GET_ERROR (700).
        if (responsePlain != null && responsePlain.length > 16) {
            String dtStr = decryptResponse(responsePlain, key);

            if(dtStr.equals("")){///解密错误
                callback.onResult(ResultCode.NETWOEK_DATA_DECODE_ERROR.getMessage(),ResultCode.NETWOEK_DATA_DECODE_ERROR );
            }else{///解密成功

                JSONObject jsonObject = null;
                try {
                    // A body that is not a JSON object throws here, leaves jsonObject null and is
                    // reported as NETWOEK_DATA_FORMAT_ERROR.
                    jsonObject = new JSONObject(dtStr);
                    Logger.log("返回:"+jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(jsonObject==null){///格式错误
                    callback.onResult(ResultCode.NETWOEK_DATA_FORMAT_ERROR.getMessage(),ResultCode.NETWOEK_DATA_FORMAT_ERROR );
                }else {

                    // A missing code becomes "" and falls to the default branch, as does any
                    // unlisted value such as "600".
                    String code = jsonObject.optString("code","");
                    String info = jsonObject.optString("info","");

                    switch (code) {
                        case "000":
                            // Only success uses the three-argument onResult, passing the server's
                            // info string and the cookie map; each failure uses the two-argument
                            // form with the ResultCode's own message.
                            callback.onResult(info,params,ResultCode.SUCCESS);
                            break;
                        case "100":
                            callback.onResult(ResultCode.SERVER_FAULT_REQUEST_ILLEGAL.getMessage(), ResultCode.SERVER_FAULT_REQUEST_ILLEGAL);
                            break;
                        case "200":
                            callback.onResult(ResultCode.SERVER_FAULT_INTERNAL_ERROR.getMessage(), ResultCode.SERVER_FAULT_INTERNAL_ERROR);
                            break;
                        case "300":
                            callback.onResult(ResultCode.SERVER_FAULT_VERSIONS_NONSUPPORT.getMessage(), ResultCode.SERVER_FAULT_VERSIONS_NONSUPPORT);
                            break;
                        case "400":
                            callback.onResult(ResultCode.SERVER_FAULT_ANALYSIS_ERROR.getMessage(), ResultCode.SERVER_FAULT_ANALYSIS_ERROR);
                            break;
                        case "500":
                            callback.onResult(ResultCode.SERVER_FAULT_INIT_ERROR.getMessage(), ResultCode.SERVER_FAULT_INIT_ERROR);
                            break;
                        default:
                            callback.onResult(ResultCode.NETWOEK_DATA_FORMAT_ERROR.getMessage(), ResultCode.NETWOEK_DATA_FORMAT_ERROR);
                            break;
                    }
                }
            }

        } else {

            callback.onResult(ResultCode.NETWOEK_DATA_GET_ERROR.getMessage(), ResultCode.NETWOEK_DATA_GET_ERROR);
        }
    }

    private byte[] encryptBody(byte[] body, WBKey key) {
        // Uses cL rather than cV because a value is returned, cast to byte[].
        return (byte[]) JniLib1755051718.cL(this, body, key, 108);
    }

    private FingerPrintUploader(Context context) {
        JniLib1755051718.cV(this, context, 107);
    }

    private void init(Context context) {
        JniLib1755051718.cV(this, context, 109);
    }

    public void query(ResponseCallback callback) {
        JniLib1755051718.cV(this, callback, 103);
    }

    public void upload(byte[] data, ResponseCallback callback) {
        JniLib1755051718.cV(this, data, callback, 104);
    }

    public void uploadPlain(byte[] data, ResponseCallback callback) {
        JniLib1755051718.cV(this, data, callback, 105);
    }

    public void queryPlain(byte[] data, ResponseCallback callback) {
        JniLib1755051718.cV(this, data, callback, 106);
    }

}
