// Stand-in for the live socket's native encryption library (libaesEncrypt), which can't be had: its
// key lives in that library and stays unknown. Here the text is only Base64-encoded, with no key,
// so that the live server stand-in can read the handshake; it gives no protection.
package com.zenvelor.pushrequest.websocket.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class AesUtil {

    public static String getEncryptText(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
