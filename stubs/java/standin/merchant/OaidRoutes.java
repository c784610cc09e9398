/*
 * The device identifier's part of the merchant backend stand-in (MerchantServer): the config that
 * OAIDManager asks for (app/my/oaid on api.example), naming the identifier SDK's certificate for
 * this app and its MD5, and the certificate itself, at this server's own address (the download
 * does not go through the okhttputils stand-in).
 */
package standin.merchant;

import com.utils.MD5Utils;

import org.json.JSONObject;

public class OaidRoutes {

    /** The app's certificate for the identifier SDK, as the config names it. */
    private static final String CERT = "-----BEGIN CERTIFICATE-----\n"
            + java.util.Base64.getEncoder().encodeToString("CN=com.soldavik, O=merchant".getBytes()) + "\n"
            + "-----END CERTIFICATE-----\n";

    private OaidRoutes() {
    }

    public static void install(MerchantServer server) {
        server.route("/api.example/app/my/oaid", call -> new JSONObject().put("data", new JSONObject()
                .put("md5", MD5Utils.encode(CERT))
                .put("url", System.getProperty(MerchantServer.SETTING) + "/api.example/app/my/oaid/cert.pem")));
        server.route("/api.example/app/my/oaid/cert.pem", call -> CERT);
    }
}
