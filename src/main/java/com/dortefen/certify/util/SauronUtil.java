/*
 * Wraps the fingerprint SDK singleton. sauronInit registers the app's uid with APPKEY.
 * getSauronBBID asks the fingerprint service for an identifier tagged with a fresh request id,
 * returning "" when the service reports itself disabled.
 */
package com.dortefen.certify.util;

import com.dortefen.certify.CertifyApp;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.xxzl.sauron.ServiceDisabledException;

import java.util.UUID;

public class SauronUtil {


    private static final String APPKEY = "YOUR_APP_KEY";

    public static void sauronInit() {
        Sauron.getInstance().init(CertifyApp.getInstance().uid, APPKEY, "");
    }

    public static String getSauronBBID() {
        String bbid = "";

        // A random UUID with hyphens removed gives 32 hex characters that differ on every call.
        String requestId = UUID.randomUUID().toString().replace("-", "");

        try {
            bbid = Sauron.getInstance().getFingerPrintSrv(APPKEY).getBBid(requestId);
        } catch (ServiceDisabledException e) {
        }
        return bbid;
    }

    public final static String HEADERSIGN = "xxzlbbid";
}
