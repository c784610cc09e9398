package cn.com.chinatelecom.gateway.lib.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import cn.com.chinatelecom.gateway.R;
import cn.com.chinatelecom.gateway.lib.ui.CTGACCustomButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.carrier.CarrierGatewayServer;

@RunWith(RobolectricTestRunner.class)
public class CtgAuthTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final CarrierGatewayServer gateway = new CarrierGatewayServer();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        gateway.registerApp("app-1", "secret-1");
        gateway.setLine("13812345678", "CT", true);
        System.setProperty("ctg.gateway.url", gateway.start());
        CtgAuth.getInstance().init(context, "app-1", "secret-1");
    }

    @After
    public void tearDown() {
        gateway.stop();
        System.clearProperty("ctg.gateway.url");
    }

    /** The phone gets onto its cellular network: every pending network request is answered. */
    private void cellularComesUp() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm.getActiveNetwork();
        for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            cb.onAvailable(network);
        }
    }

    private void awaitEvents(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private PreCodeListener preCodeListener() {
        return new PreCodeListener() {
            public void onSuccess(int code, String msg, String verifyCode, String requestID, long timeStamp) {
                events.add("success " + code + " " + verifyCode + " " + requestID);
            }

            public void onFail(int code, String msg) {
                events.add("fail " + code);
            }
        };
    }

    @Test
    public void preCodeFromTheGatewayReachesTheListener() throws Exception {
        CtgAuth.getInstance().getMobileVerifyCode(context, preCodeListener());
        cellularComesUp();
        awaitEvents(1);

        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).matches("success 0 [0-9a-f]{32} [0-9a-f-]{36}"));
    }

    @Test
    public void buttonLoginTradesTheAccessCodeForAToken() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CTGACCustomButton button = CtgAuth.getInstance().createButton(activity);
        activity.setContentView(button);
        CtgAuth.getInstance().loginWithBtn(activity, button, new LoginListener() {
            public void onSuccess(int code, String token, String msg) {
                events.add("success " + code + " " + token);
            }

            public void onFail(int code, String msg) {
                events.add("fail " + code + " " + msg);
            }

            public void onClick() {
                events.add("click");
            }
        });

        ((Button) button.findViewById(R.id.bt)).performClick();
        cellularComesUp();
        awaitEvents(2);

        assertEquals("click", events.get(0));
        assertTrue(events.get(1), events.get(1).matches("success 0 [0-9a-f]{48}"));
    }

    @Test
    public void anUnreachableGatewayReachesTheListenerAsAnError() throws Exception {
        gateway.stop();
        CtgAuth.getInstance().getMobileVerifyCode(context, preCodeListener());
        cellularComesUp();
        awaitEvents(1);

        assertEquals("fail -8001", events.get(0));
    }

    @Test
    public void noCellularNetworkWithinTwoSecondsFails() throws Exception {
        CtgAuth.getInstance().getMobileVerifyCode(context, preCodeListener());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        awaitEvents(1);

        assertEquals("fail -8101", events.get(0));
    }
}
