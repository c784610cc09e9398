// Stand-in for the Alipay face-liveness SDK (a device and outside service that no registry
// serves). A check answers failure unless a test sets a result with setResponse. Like the
// provider's own server, it remembers which check tokens passed (code 1000), for the
// certification backend's stand-in to ask.
package com.alipay.face.api;

import android.content.Context;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZIMFacade {

    private static ZIMResponse response;
    private static final Set<String> passed = ConcurrentHashMap.newKeySet();

    /** Sets the response the next check gives; null makes checks fail again. */
    public static void setResponse(ZIMResponse zimResponse) {
        response = zimResponse;
    }

    /** Whether the check with this token passed. */
    public static boolean isPassed(String token) {
        return passed.contains(token);
    }

    public static void install(Context context) {
    }

    /** Describes this device for the server that issues the check token. */
    public static String getMetaInfos(Context context) {
        return "{\"apdidToken\":\"\",\"appName\":\"" + context.getPackageName() + "\",\"deviceType\":\"android\"}";
    }

    public void verify(String token, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse result = response;
        if (result == null) {
            result = new ZIMResponse();
            result.code = 1001;
            result.reason = "face check is not available on this device";
        }
        if (result.code == 1000) {
            passed.add(token);
        }
        callback.response(result);
    }
}
