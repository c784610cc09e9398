package com.dortefen.certify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.sun.net.httpserver.HttpServer;
import com.telnetor.sdk.logic.pay.PayActivity;
import com.telnetor.sdk.order.Order;
import com.telnetor.stub.PayBackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import standin.certify.CertifyServer;

/** The pay check: the backend makes an order for the person, the payment SDK pays it, its outcome is the result. */
@RunWith(RobolectricTestRunner.class)
public class PayAuthFragmentTest {

    private static final String NAME = "张三";
    private static final String ID = "11010519491231002X";

    private CertifyServer server;
    private final PayBackendStandIn payBackend = new PayBackendStandIn();

    @Before
    public void startServers() throws Exception {
        server = new CertifyServer(NAME, ID);
        System.setProperty("certify.server", server.start());
        payBackend.start();
        CertifyApp.getInstance().config("app-1", "u-1", "ppu-1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void stopServers() {
        System.clearProperty("certify.server");
        server.stop();
        payBackend.stop();
    }

    @Test
    public void anOrderTheBackendMakesGoesToPaymentAndAnUnpaidOneReturnsPayErrorToTheCaller() throws Exception {
        Intent page = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("certapp").path("main.com").fragment("PayAuthFragment").build());
        page.putExtra("q", "{\"name\":\"" + NAME + "\",\"identityCard\":\"" + ID + "\",\"hint\":\"认证需支付0.01元\"}");
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_certify);
        assertTrue(fragment instanceof PayAuthFragment);
        assertEquals(ID, ((EditText) fragment.getView().findViewById(R.id.credit_edit)).getText().toString());
        ((CheckBox) fragment.getView().findViewById(R.id.agreement)).setChecked(true);
        fragment.getView().findViewById(R.id.authorize_button).performClick();

        Intent pay = null;
        for (int i = 0; i < 500 && pay == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pay = shadowOf(activity).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        Order order = (Order) pay.getSerializableExtra("order");
        assertEquals(ID, order.getParameter("userCreId"));
        assertEquals("0.01", order.getParameter(Order.ORDER_MONEY));
        // the WeChat app id of the manifest's meta-data
        assertEquals("YOUR_WECHAT_APP_ID", order.getParameter(Order.APP_ID));

        // The payment backend stand-in answers unpaid; leaving the pay page reports the failure.
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // Back reports the unpaid result once the backend's answer to getinfo (a failure: the retry
        // view shows) is on the page; before that answer, which comes on another thread, back only
        // asks whether to give up. Waiting for it keeps the test independent of the other tests
        // run before it in one JVM.
        View state = payActivity.findViewById(com.telnetor.sdk.R.id.pay58sdk_payment_refresh_view);
        for (int i = 0; i < 500 && !(payBackend.paths().contains("/appservice/getinfo") && state.getVisibility() == View.VISIBLE); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        payActivity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Fragment shown = null;
        for (int i = 0; i < 500 && !(shown instanceof ErrorResultFragment); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.activity_certify);
            Thread.sleep(10);
        }
        assertTrue(shown instanceof ErrorResultFragment);

        activity.finish();
        assertEquals(ErrorCode.pay_error.getCode(), shadowOf(activity).getResultCode());
    }

    @Test
    public void anIdNumberBoundToAnotherAccountOffersTheAppealWithTheRepliedTuid() throws Exception {
        // The backend answers the order request that the ID number is bound to another account.
        HttpServer bound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bound.createContext("/authcenter/", exchange -> {
            byte[] body = ("{\"status\":" + ErrorCode.idcard_more_error.getCode() + ",\"msg\":\"该身份证已绑定其他账号\","
                    + "\"data\":[{\"shen\":true,\"tuid\":\"t-1\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        bound.start();
        System.setProperty("certify.server", "http://127.0.0.1:" + bound.getAddress().getPort());
        try {
            Intent page = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("certapp").path("main.com").fragment("PayAuthFragment").build());
            page.putExtra("q", "{\"name\":\"" + NAME + "\",\"identityCard\":\"" + ID + "\",\"hint\":\"认证需支付0.01元\"}");
            CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, page).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.activity_certify);
            ((CheckBox) fragment.getView().findViewById(R.id.agreement)).setChecked(true);
            fragment.getView().findViewById(R.id.authorize_button).performClick();

            TextView message = null;
            for (int i = 0; i < 500 && message == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()) {
                    message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
                }
                Thread.sleep(10);
            }
            assertEquals("该身份证已绑定其他账号", message.getText().toString());

            // "否，申诉" goes to the video appeal with the tuid the backend replied.
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.activity_certify);
            assertTrue(shown instanceof VideoConfirmFragment);
            assertEquals("t-1", shown.getArguments().getString("tuid"));
        } finally {
            bound.stop(0);
        }
    }
}
