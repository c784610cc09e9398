package com.soldavik.live.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.soldavik.application.HyApplication;
import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import standin.live.LiveServer;

/**
 * Test helper: the app started against the live server stand-in with a signed-in user, and another
 * viewer of a room there, posting forms as the request kit does.
 */
class RoomViewer {
    private final LiveServer server;
    private final long appId;
    private final long channel;

    RoomViewer(LiveServer server, long appId, long channel) {
        this.server = server;
        this.appId = appId;
        this.channel = channel;
    }

    /**
     * Starts the server and the app as the Application starts it, with the user signed in under the
     * ticket: a ticket for every .com host, so the live manager's ticket lookup finds it.
     */
    static void startApp(LiveServer server, String ticket) throws Exception {
        server.start();
        System.setProperty("live.server", server.httpUrl());
        System.setProperty("live.socket.url", server.socketUrl());
        // HyApplication is not the test's Application; its static application is the test's.
        Field application = HyApplication.class.getDeclaredField("sApplication");
        application.setAccessible(true);
        application.set(null, RuntimeEnvironment.getApplication());
        TestARouter.init();
        TestLibraryDistribute.install();
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        TicketManager.getInstance().saveTickets(Collections.singletonList(new CookieBean("com", "PPU", ticket)));
    }

    static void stopApp(LiveServer server) throws Exception {
        TicketManager.getInstance().clearAllTickets();
        System.clearProperty("live.server");
        System.clearProperty("live.socket.url");
        server.stop();
    }

    /** Runs the main looper until done holds, for at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Comments in the room; returns the server's code. */
    int comment(String text) throws Exception {
        JSONObject comment = new JSONObject().put("sender_id", "u2").put("sender_biz", "live").put("sender_source", 2)
                .put("msg_type", 2).put("content", new JSONObject().put("msg", text));
        return post("/live/comment/push", "comment=" + URLEncoder.encode(comment.toString(), "UTF-8")).getInt("code");
    }

    /** Comes into the room. */
    void join() throws Exception {
        post("/live/inout/", "userid=u2&source=2&biz=live&event=beginwatch&ext_json="
                + URLEncoder.encode("{\"nickname\":\"小李\",\"head_pic\":\"\"}", "UTF-8"));
    }

    /** The users in the room, as the server lists them. */
    JSONArray users() {
        try {
            return post("/live/user/pull", "get_count=20").getJSONArray("view_user");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    JSONObject post(String path, String fields) throws Exception {
        String form = "authtoken=ppu-viewer&appid=" + appId + "&channel_id=" + channel + "&" + fields;
        HttpURLConnection connection = (HttpURLConnection) new URL(server.httpUrl() + path).openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
