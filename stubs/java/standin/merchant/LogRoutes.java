/*
 * The app's event log upload, a part of the merchant backend stand-in (MerchantServer): hyapp.example's
 * app/log/upload takes the batch's "common" and "datas" parameters, each a JSON text gzipped and Base64
 * encoded, keeps them decoded, one batch a request, and answers code "0".
 */
package standin.merchant;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class LogRoutes {

    /** One batch as uploaded: its common fields and its rows. */
    public static final class Batch {
        public final JsonObject common;
        public final JsonElement datas;

        Batch(JsonObject common, JsonElement datas) {
            this.common = common;
            this.datas = datas;
        }
    }

    private final List<Batch> batches = new ArrayList<>();

    private LogRoutes() {
    }

    /** Registers the route on the server and returns its state. */
    public static LogRoutes install(MerchantServer server) {
        LogRoutes routes = new LogRoutes();
        server.route("/hyapp.example/app/log/upload", routes::upload);
        return routes;
    }

    /** The batches received so far, in order. */
    public synchronized List<Batch> batches() {
        return new ArrayList<>(batches);
    }

    private synchronized String upload(MerchantServer.Call call) throws IOException {
        batches.add(new Batch(JsonParser.parseString(unzip(call.param("common"))).getAsJsonObject(),
                JsonParser.parseString(unzip(call.param("datas")))));
        JsonObject data = new JsonObject();
        data.addProperty("code", "0");
        data.addProperty("message", "ok");
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply.toString();
    }

    private static String unzip(String param) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(param)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
