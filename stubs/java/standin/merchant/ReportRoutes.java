/*
 * The app's performance report, a part of the merchant backend stand-in (MerchantServer): report.example's
 * appReport takes a JSON body (appType, deviceInfo, userInfo, sysInfo), keeps each report as posted, one a
 * request, and answers code "0".
 */
package standin.merchant;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class ReportRoutes {

    private final List<JsonObject> reports = new ArrayList<>();

    private ReportRoutes() {
    }

    /** Registers the route on the server and returns its state. */
    public static ReportRoutes install(MerchantServer server) {
        ReportRoutes routes = new ReportRoutes();
        server.route("/report.example/appReport", routes::report);
        return routes;
    }

    /** The reports received so far, in order. */
    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    private synchronized String report(MerchantServer.Call call) {
        reports.add(JsonParser.parseString(call.body).getAsJsonObject());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("message", "ok");
        return reply.toString();
    }
}
