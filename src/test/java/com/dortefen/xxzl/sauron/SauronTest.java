package com.dortefen.xxzl.sauron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dortefen.xxzl.sauron.challenge.SauronChallengeCallback;
import com.dortefen.xxzl.sauron.model.SauronCfg;
import com.dortefen.xxzl.sauron.proto.LogBodyProto;
import com.dortefen.xxzl.vcode.R;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.captcha.CaptchaServer;
import standin.sauron.SauronServer;

@RunWith(RobolectricTestRunner.class)
public class SauronTest {
    private final CaptchaServer captcha = new CaptchaServer();
    private final SauronServer sauron = new SauronServer(captcha);

    @Before
    public void setUp() throws Exception {
        System.setProperty("vcode.server.url", captcha.start());
        System.setProperty("sauron.server.url", sauron.start());
    }

    @After
    public void tearDown() {
        sauron.stop();
        captcha.stop();
        System.clearProperty("vcode.server.url");
        System.clearProperty("sauron.server.url");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aChallengedRequestIsReleasedOnceTheCaptchaIsAnsweredAndReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Sec-Disp-Code", "1");
        headers.put("Sec-Access-ID", "acc-1");
        Sauron.getInstance().challenge(activity, headers, new SauronChallengeCallback() {
            @Override
            public void success() {
                results.add("ok");
            }

            @Override
            public void failure(int code, String message) {
                results.add(code + " " + message);
            }
        });
        await(() -> ShadowDialog.getLatestDialog() != null && sauron.sessionOf("acc-1") != null
                && captcha.targetOf(sauron.sessionOf("acc-1")) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View image = dialog.findViewById(R.id.image);
        image.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 1000, 500);
        int[] target = captcha.targetOf(sauron.sessionOf("acc-1"));
        long t = SystemClock.uptimeMillis();
        float x = target[0], y = target[1] / 2f;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x / 2, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> !results.isEmpty());

        assertEquals("[ok]", results.toString());
        assertTrue(sauron.released("acc-1"));
    }

    @Test
    public void aChallengeWhoseAnswerBreaksOffEndsInANetworkFault() throws Exception {
        // the connection drops halfway through the challenge type's body
        ServerSocket broken = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (Socket s = broken.accept()) {
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\n"
                        + "Transfer-Encoding: chunked\r\n\r\n40\r\n{\"code\":0").getBytes(StandardCharsets.UTF_8));
                s.shutdownOutput();
                InputStream in = s.getInputStream();
                while (in.read() != -1) {
                }
            } catch (Exception ignored) {
            }
        }).start();
        System.setProperty("sauron.server.url", "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                + broken.getLocalPort() + "/");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("Sec-Disp-Code", "1");
        headers.put("Sec-Access-ID", "acc-2");
        Sauron.getInstance().challenge(activity, headers, new SauronChallengeCallback() {
            @Override
            public void success() {
                results.add("ok");
            }

            @Override
            public void failure(int code, String message) {
                results.add(code + " " + message);
            }
        });
        await(() -> !results.isEmpty());
        broken.close();

        assertEquals("[-2 网络错误]", results.toString());
    }

    @Test
    public void anAbilityTheServiceTurnedOffThrowsAndItsRefusalIsReported() throws Exception {
        sauron.disable("sauronBoxsec");
        Sauron.getInstance().init("uid-1", "10054", "oaid-1");
        ServiceDisabledException[] refused = new ServiceDisabledException[1];
        await(() -> {
            try {
                Sauron.getInstance().getWhitboxService("10054");
                return false;
            } catch (ServiceDisabledException e) {
                refused[0] = e;
                return true;
            }
        });
        if (refused[0] == null) {
            fail("white box stayed enabled");
        }
        assertEquals("4400", refused[0].getCode());
        assertNotNull(Sauron.getInstance().getFingerPrintSrv("10054"));
        await(() -> sauron.logs().stream().anyMatch(l -> "4400".equals(l.getErrCode())));
        LogBodyProto.LogBody.SauronLog log = sauron.logs().stream()
                .filter(l -> "4400".equals(l.getErrCode())).findFirst().get();
        assertEquals("sauronBoxsec", log.getAbilityName());
        assertEquals("10054", log.getAppId());

        // the config is fetched again with nothing off, so that no other test finds the ability off
        SauronServer open = new SauronServer(captcha);
        System.setProperty("sauron.server.url", open.start());
        SauronCfg.getInstance().init("10054");
        open.stop();
    }
}
