/*
 * The scan page's part of the merchant backend stand-in (MerchantServer): the hosts that a scanned
 * address may open (app/domain/getWhiteList on hyapp.merchant.example), as a run or a test sets them.
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ScanRoutes {

    private final List<String> hosts = new ArrayList<>();

    private ScanRoutes() {
    }

    public static ScanRoutes install(MerchantServer server) {
        ScanRoutes r = new ScanRoutes();
        server.route("/hyapp.merchant.example/app/domain/getWhiteList", r::whiteList);
        return r;
    }

    /** Adds a host that scanned addresses may open. */
    public synchronized ScanRoutes allow(String host) {
        hosts.add(host);
        return this;
    }

    private synchronized Object whiteList(MerchantServer.Call call) throws Exception {
        return new JSONObject().put("whiteList", new JSONArray(hosts));
    }
}
