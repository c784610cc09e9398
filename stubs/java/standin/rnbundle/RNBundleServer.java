/*
 * Stand-in for the React Native bundle (hot update) server, which can't be had here. A plain local
 * HTTP server that serves bundles from a folder laid out as <folder>/<bundleId>/<version>.zip:
 * - GET /getresource?bundleid=..&ver=..  answers the newest version of that bundle as the SDK's
 *   RNUpdateBean JSON {"bundleId","ver","url"} (ver 0 and no url when the folder has none);
 * - GET /bundle/<bundleId>/<version>/<md5>.zip  sends that zip (the SDK checks the md5 in the name).
 * start() points the SDK at it through the rn.update.url system property (EnvURLUtils).
 */
package standin.rnbundle;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNBundleServer {

    private final File folder;
    private HttpServer server;
    private final List<String> downloads = new ArrayList<>();

    public RNBundleServer(File folder) {
        this.folder = folder;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/getresource", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                String bundleId = query.get("bundleid");
                int ver = newestVersion(bundleId);
                StringBuilder json = new StringBuilder("{\"bundleId\":\"").append(bundleId).append("\",\"ver\":").append(ver);
                if (ver > 0) {
                    byte[] zip = Files.readAllBytes(zipFile(bundleId, ver).toPath());
                    json.append(",\"url\":\"").append(base()).append("/bundle/").append(bundleId).append('/')
                            .append(ver).append('/').append(md5(zip)).append(".zip\"");
                }
                send(exchange, 200, json.append('}').toString().getBytes("utf-8"), "application/json; charset=utf-8");
            }
        });
        server.createContext("/bundle/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String[] parts = exchange.getRequestURI().getPath().split("/");
                File zip = parts.length == 5 ? zipFile(parts[2], parseInt(parts[3])) : null;
                if (zip == null || !zip.isFile()) {
                    send(exchange, 404, new byte[0], "text/plain");
                    return;
                }
                synchronized (downloads) {
                    downloads.add(exchange.getRequestURI().getPath());
                }
                send(exchange, 200, Files.readAllBytes(zip.toPath()), "application/zip");
            }
        });
        server.start();
        System.setProperty("rn.update.url", base() + "/getresource");
    }

    /** The bundle paths downloaded so far, in order. */
    public List<String> downloads() {
        synchronized (downloads) {
            return new ArrayList<>(downloads);
        }
    }

    public void stop() {
        System.clearProperty("rn.update.url");
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private File zipFile(String bundleId, int ver) {
        return new File(new File(folder, bundleId), ver + ".zip");
    }

    private int newestVersion(String bundleId) {
        File[] zips = bundleId == null ? null : new File(folder, bundleId).listFiles();
        int newest = 0;
        if (zips != null) {
            for (File zip : zips) {
                String name = zip.getName();
                if (name.endsWith(".zip")) {
                    newest = Math.max(newest, parseInt(name.substring(0, name.length() - 4)));
                }
            }
        }
        return newest;
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
                }
            }
        }
        return map;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
