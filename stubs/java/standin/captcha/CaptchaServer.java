/*
 * Stand-in for the captcha service (a server that can't be had), for runs and tests on this
 * machine. It serves on the loopback address; the setting "vcode.server.url" points at it. Each
 * challenge it issues holds its own answer, a random point on the picture (in thousandths of its
 * width and height) where the traced path must end; a challenge is answered once, and a traced
 * path passes when it has at least three points and ends within reach of that point. The
 * challenge's picture (its bgImgUrl, /bg/<token>.png) is a plain background with a disk over the
 * area within reach of that point, as a person reads it.
 */
package standin.captcha;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaServer {
    private static final int REACH = 60;
    private static final int PICTURE_WIDTH = 320;
    private static final int PICTURE_HEIGHT = 160;

    private final Map<String, Challenge> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> latest = new ConcurrentHashMap<>();
    /** session -> success token of the challenge it passed */
    private final Map<String, String> passed = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    private static final class Challenge {
        final String sessionId;
        final int x;
        final int y;

        Challenge(String sessionId, int x, int y) {
            this.sessionId = sessionId;
            this.x = x;
            this.y = y;
        }
    }

    /** Starts on a free loopback port and returns its base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/captcha/get", ex -> answer(ex, true));
        server.createContext("/captcha/check", ex -> answer(ex, false));
        server.createContext("/bg/", this::picture);
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The end point {x, y} of the last challenge issued to a session, as a person reads it off the picture. */
    public int[] targetOf(String sessionId) {
        Challenge c = challenges.get(latest.get(sessionId));
        return c == null ? null : new int[] {c.x, c.y};
    }

    /** Whether a session passed its challenge with this success token (a token is good once). */
    public boolean passed(String sessionId, String successToken) {
        return sessionId != null && successToken != null && passed.remove(sessionId, successToken);
    }

    private void answer(HttpExchange ex, boolean get) throws IOException {
        JSONObject json;
        try {
            Map<String, String> p = form(ex);
            json = get ? issue(p) : check(p);
        } catch (JSONException e) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        byte[] out = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    /** The picture of an open challenge: a light background, a dark disk within reach of its answer point. */
    private void picture(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/bg/".length());
        Challenge c = challenges.get(name.endsWith(".png") ? name.substring(0, name.length() - 4) : name);
        if (c == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        BufferedImage image = new BufferedImage(PICTURE_WIDTH, PICTURE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xCFE3F5));
        g.fillRect(0, 0, PICTURE_WIDTH, PICTURE_HEIGHT);
        g.setColor(new Color(0x1F3A5F));
        int rx = REACH * PICTURE_WIDTH / 1000;
        int ry = REACH * PICTURE_HEIGHT / 1000;
        g.fillOval(c.x * PICTURE_WIDTH / 1000 - rx, c.y * PICTURE_HEIGHT / 1000 - ry, 2 * rx, 2 * ry);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        OutputStream os = ex.getResponseBody();
        png.writeTo(os);
        os.close();
    }

    private JSONObject issue(Map<String, String> p) throws JSONException {
        String sid = p.get("sessionId");
        if (sid == null || sid.isEmpty()) {
            return new JSONObject().put("code", 2).put("msg", "missing sessionId");
        }
        String token = hex(16);
        challenges.put(token, new Challenge(sid, 200 + random.nextInt(700), 100 + random.nextInt(800)));
        latest.put(sid, token);
        return new JSONObject().put("code", 0).put("data",
                new JSONObject().put("level", 310).put("token", token).put("bgImgUrl", "/bg/" + token + ".png"));
    }

    private JSONObject check(Map<String, String> p) throws JSONException {
        Challenge c = p.get("token") == null ? null : challenges.remove(p.get("token"));
        if (c == null || !c.sessionId.equals(p.get("sessionId"))) {
            return new JSONObject().put("code", 3).put("msg", "unknown challenge");
        }
        String track;
        try {
            track = new JSONObject(p.get("data")).optString("g");
        } catch (Exception e) {
            track = "";
        }
        String[] points = track.isEmpty() ? new String[0] : track.split(";");
        boolean pass = false;
        if (points.length >= 3) {
            String[] last = points[points.length - 1].split(",");
            try {
                int dx = Integer.parseInt(last[0].trim()) - c.x;
                int dy = Integer.parseInt(last[1].trim()) - c.y;
                pass = dx * dx + dy * dy <= REACH * REACH;
            } catch (RuntimeException e) {
                pass = false;
            }
        }
        if (!pass) {
            return new JSONObject().put("code", 1).put("msg", "verify failed");
        }
        String successToken = hex(24);
        passed.put(c.sessionId, successToken);
        return new JSONObject().put("code", 0).put("responseId", hex(8)).put("successToken", successToken);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        Map<String, String> p = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }
}
