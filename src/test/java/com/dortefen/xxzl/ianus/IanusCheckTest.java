package com.dortefen.xxzl.ianus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.xxzl.ianus.s.IanusManager;
import com.dortefen.xxzl.ianus.s.UiConfig;
import com.dortefen.xxzl.ianus.ui.IanusCheckActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.ianus.IanusServer;

@RunWith(RobolectricTestRunner.class)
public class IanusCheckTest {
    private static final String PHONE = "13812345678";
    private final IanusServer server = new IanusServer();
    private final List<String> results = new ArrayList<>();
    private Activity host;

    @Before
    public void setUp() throws Exception {
        System.setProperty("ianus.server.url", server.start());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host app's label, which the screen shows as its title
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName())
                .applicationInfo.labelRes = R.string.safety_phone_title;
        Ianus.getInstance().init(host, "store1");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("ianus.server.url");
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the check for the phone on record and opens the screen that it launches. */
    private IanusCheckActivity openCheck() throws InterruptedException {
        Ianus.getInstance().startActivity(host, PHONE, Ianus.TYPE_CHECK_PHONE_NUM, new IanusListener() {
            @Override
            public void onSuccess(String token, String extra) {
                results.add("success " + token + " " + extra);
            }

            @Override
            public void onFailed(int code, String msg) {
                results.add("failed " + code + " " + msg);
            }
        });
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(IanusCheckActivity.class, intent).setup().get();
    }

    @Test
    public void fullNumberOnRecordPassesTheCheck() throws Exception {
        IanusCheckActivity screen = openCheck();
        ((EditText) screen.findViewById(R.id.phone_et)).setText(PHONE);
        assertTrue(screen.findViewById(R.id.safety_phone_next).isClickable());
        screen.findViewById(R.id.safety_phone_next).performClick();

        await(() -> !results.isEmpty());
        String[] result = results.get(0).split(" ", 3);
        assertEquals("success", result[0]);
        assertEquals(32, result[1].length());
        JSONObject extra = new JSONObject(result[2]);
        assertEquals(PHONE, extra.getString("phone"));
        assertEquals("138****5678", extra.getString("realPhone"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongNumberFailsThenSmsCodeToTheNumberOnRecordPasses() throws Exception {
        IanusCheckActivity screen = openCheck();
        EditText phone = screen.findViewById(R.id.phone_et);
        phone.setText("13800000000");
        screen.findViewById(R.id.safety_phone_next).performClick();
        await(() -> !results.isEmpty());
        assertEquals("failed 2 手机号不一致", results.get(0));
        assertTrue(!screen.isFinishing());

        // The server allows code sign-in, so the screen now asks for an SMS code
        phone.setText(PHONE);
        screen.findViewById(R.id.get_vCode_tv).performClick();
        await(() -> server.smsSentTo(PHONE) != null);
        ((EditText) screen.findViewById(R.id.vercode_et)).setText(server.smsSentTo(PHONE));
        assertTrue(screen.findViewById(R.id.safety_phone_next).isClickable());
        screen.findViewById(R.id.safety_phone_next).performClick();

        await(() -> results.size() == 2);
        assertTrue(results.get(1), results.get(1).startsWith("success "));
        assertNotNull(new JSONObject(results.get(1).split(" ", 3)[2]).optString("smsType"));
        assertTrue(screen.isFinishing());
    }

    /** The caller's own title and protocol views still show once the screen is rotated. */
    @Test
    public void customViewsShowAgainAfterRotation() {
        TextView right = new TextView(host);
        TextView protocol = new TextView(host);
        IanusManager.getInstance().start(host, Ianus.TYPE_CHECK_PHONE_NUM, Ianus.MODE_ACTIVITY,
                new UiConfig().setTitleRightView(right).setProtocolView(protocol), null, null);
        IanusCheckActivity screen = Robolectric.buildActivity(IanusCheckActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().recreate().get();
        assertSame(screen.findViewById(R.id.sp_title_right_ll), right.getParent());
        assertSame(screen.findViewById(R.id.protocol_ll), protocol.getParent());
    }
}
