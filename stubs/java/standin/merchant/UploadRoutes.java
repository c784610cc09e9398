/*
 * The file storage part of the merchant backend stand-in (MerchantServer): the picture upload host
 * upload.images.example (the app's setting "upload.images.url" points its direct uploads here), the
 * upload address that the app asks before a picture goes up (pic/pre/signed/c on hycommon.example: an
 * address on that host for each new file name), and the video storage of storage.example with its token
 * (app/wos/token on api.example and api.merchant.example: a file name and the token for it): a file in
 * one request (op "upload") or in slices ("upload_slice_init", "upload_slice_data" at an offset,
 * "upload_slice_finish"), each request carrying the token of its file name; the file upload SDK (wos)
 * reaches this storage through the setting "wos.server". Every file received is kept and served (GET)
 * at its address on this server, which the upload answers.
 */
package standin.merchant;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UploadRoutes {

    /** The picture upload host and the video storage, as paths of this server. */
    public static final String PICTURES = "/upload.images.example";
    public static final String STORAGE = "/storage.example/";

    private final Map<String, byte[]> files = new HashMap<>();
    /** the token issued for each file name */
    private final Map<String, String> tokens = new HashMap<>();
    /** the bytes of each open slice session */
    private final Map<String, byte[]> sessions = new HashMap<>();
    private int lastId;

    private UploadRoutes() {
    }

    /** Registers the storage routes and the picture host's setting on the server and returns their state. */
    public static UploadRoutes install(MerchantServer server) {
        UploadRoutes u = new UploadRoutes();
        server.setting("upload.images.url", PICTURES.substring(1));
        server.setting("wos.server", STORAGE.substring(1, STORAGE.length() - 1));
        server.route(PICTURES + "*", u::picture);
        server.route("/hycommon.example/pic/pre/signed/c", u::uploadAddresses);
        for (String host : new String[]{"/api.example", "/api.merchant.example"}) {
            server.route(host + "/app/wos/token", call -> u.token());
        }
        server.route(STORAGE + "*", u::storage);
        return u;
    }

    /** The file kept at an address of this server ("/host/path"), or null. */
    public synchronized byte[] file(String path) {
        return files.get(path);
    }

    private static String base() {
        return System.getProperty(MerchantServer.SETTING);
    }

    /**
     * A picture put to the host itself is kept under its Pic-Path ("/p1/big/") with a new name, one put
     * to an upload address under that address; the answer is the file's name.
     */
    private synchronized Object picture(MerchantServer.Call call) {
        if ("GET".equals(call.method)) {
            return files.get(call.path);
        }
        String path = call.path;
        if (path.equals(PICTURES)) {
            path += call.headers.getOrDefault("pic-path", "/p1/big/") + "n_" + (++lastId) + ".jpg";
        }
        files.put(path, call.bytes);
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** size new file names under path, each with its upload address on the picture host. */
    private synchronized Object uploadAddresses(MerchantServer.Call call) {
        JsonArray data = new JsonArray();
        int size = Integer.parseInt(call.params.getOrDefault("size", "1"));
        for (int i = 0; i < size; i++) {
            String name = "n_" + (++lastId) + "." + call.params.getOrDefault("fileSuffix", "jpg");
            JsonObject address = new JsonObject();
            address.addProperty("url", base() + PICTURES + call.params.getOrDefault("path", "") + "/" + name);
            address.addProperty("fileName", name);
            data.add(address);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized Object token() {
        String name = "v_" + (++lastId) + ".mp4";
        String token = UUID.randomUUID().toString();
        tokens.put(name, token);
        JsonObject data = new JsonObject();
        data.addProperty("code", 0);
        data.addProperty("data", token);
        data.addProperty("fileName", name);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private synchronized Object storage(MerchantServer.Call call) {
        if ("GET".equals(call.method)) {
            return files.get(call.path);
        }
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        if (!tokens.containsKey(name) || !tokens.get(name).equals(call.headers.get("authorization"))) {
            return result(-1, "签名无效", null);
        }
        String op = String.valueOf(call.param("op"));
        String session = call.param("session");
        switch (op) {
            case "upload":
                files.put(call.path, filePart(call));
                return result(0, "", "access_url", base() + call.path);
            case "upload_slice_init":
                session = UUID.randomUUID().toString();
                sessions.put(session, new byte[Integer.parseInt(call.param("filesize"))]);
                return result(0, "", "session", session);
            case "upload_slice_data":
                if (!sessions.containsKey(session)) {
                    return result(-1, "分片会话不存在", null);
                }
                byte[] slice = filePart(call);
                byte[] whole = sessions.get(session);
                int offset = Integer.parseInt(call.param("offset"));
                if (offset + slice.length > whole.length) {
                    return result(-1, "分片超出文件大小", null);
                }
                System.arraycopy(slice, 0, whole, offset, slice.length);
                return result(0, "", null);
            case "upload_slice_finish":
                if (!sessions.containsKey(session)) {
                    return result(-1, "分片会话不存在", null);
                }
                files.put(call.path, sessions.remove(session));
                return result(0, "", "access_url", base() + call.path);
            default:
                return result(-1, "未知操作" + op, null);
        }
    }

    /** The bytes of the multipart request's file part (filecontent). */
    private static byte[] filePart(MerchantServer.Call call) {
        String type = call.headers.getOrDefault("content-type", "");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = call.body;
        int part = body.indexOf("name=\"filecontent\"");
        int start = body.indexOf("\r\n\r\n", part) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        return part < 0 ? new byte[0] : Arrays.copyOfRange(call.bytes, start, end);
    }

    private static JsonObject result(int code, String message, String key, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        return result(code, message, data);
    }

    private static JsonObject result(int code, String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }
}
