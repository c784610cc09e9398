package com.dortefen.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dortefen.certify.fragment.BankAuthFragment;
import com.dortefen.certify.fragment.CBankAuthFragment;
import com.dortefen.certify.fragment.CancelAuthFragment;
import com.dortefen.certify.fragment.ResultFragment;
import com.dortefen.certify.fragment.TryAuthFragment;
import com.dortefen.xxzl.common.KolkieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;

import standin.certify.CertifyServer;

@RunWith(RobolectricTestRunner.class)
public class CertifyFlowTest {

    private static final String NAME = "张三";
    private static final String ID = "11010519491231002X";

    private CertifyServer server;

    @Before
    public void startServer() throws Exception {
        server = new CertifyServer(NAME, ID, "faceauth");
        System.setProperty("certify.server", server.start());
        CertifyApp.getInstance().config("app-1", "u-1", "ppu-1");
    }

    @After
    public void stopServer() {
        System.clearProperty("certify.server");
        server.stop();
    }

    private static Intent page(String fragment, String q, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("certapp").path("main.com").fragment(fragment).build());
        intent.putExtra("q", q);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    private static Fragment shown(CertifyActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.activity_certify);
    }

    /** Runs the main looper until the activity starts another one or finishes. */
    private static Intent await(Activity activity) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadow.peekNextStartedActivity();
            if (next != null || activity.isFinishing()) {
                return shadow.getNextStartedActivity();
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void aBankCheckStartedByIdOpensItsFormFilledWithTheAccountsRecord() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle data = new Bundle();
        data.putString("symbol", "approve");

        CertifyApp.startCertify(caller, CertifyItem.BANK, data);
        Intent trans = shadowOf(caller).getNextStartedActivity();
        assertEquals(TransActivity.class.getName(), trans.getComponent().getClassName());

        TransActivity transActivity = Robolectric.buildActivity(TransActivity.class, trans).setup().get();
        Intent page = await(transActivity);
        assertEquals("BankAuthFragment", page.getData().getFragment());

        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, page).setup().get();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof BankAuthFragment);
        EditText name = fragment.getView().findViewById(R.id.cer_edt_name);
        EditText id = fragment.getView().findViewById(R.id.cer_edt_id);
        assertEquals(NAME, name.getText().toString());
        assertEquals(ID, id.getText().toString());
        assertFalse(id.isEnabled());
    }

    @Test
    public void theCertifyHomePageOpensItsFaceItemThroughTheBridge() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CertifyApp.startCertify(caller, CertifyItem.LIST, null);
        Intent home = shadowOf(caller).getNextStartedActivity();
        KolkieActivity kolkie = Robolectric.buildActivity(KolkieActivity.class, home).setup().get();
        WebView web = kolkie.findViewById(com.dortefen.xxzl.common.R.id.xa_web);
        for (int i = 0; i < 500 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // the bundle shipped in assets is exported to the engine's work folder and its home page loaded
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith("file://") && page.endsWith("/certify/index.html?authType=-1"));
        assertTrue(new File(Uri.parse(page).getPath()).isFile());

        // the page's face item, as its script sends it
        Object bridge = shadowOf(web).getJavascriptInterface("AndBridge");
        Method handle = bridge.getClass().getDeclaredMethod("handle", String.class);
        handle.setAccessible(true);
        handle.invoke(bridge, "{\"handlerName\":\"com.dortefen.certify.CerNative\",\"action\":\"start\","
                + "\"data\":\"{\\\"type\\\":\\\"3\\\"}\",\"callbackId\":\"JS_CB_1\"}");

        Intent check = await(kolkie);
        assertEquals("TryAuthFragment", check.getData().getFragment());
        assertTrue(check.getStringExtra("q").contains(NAME));
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, check).create().get();
        assertTrue(shown(activity) instanceof TryAuthFragment);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("JS_CB_1"));
    }

    @Test
    public void theBankFormCannotBeSentWithAnIdNumberOfTheWrongLength() {
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, page("BankAuthFragment", null, null)).setup().get();
        Fragment fragment = shown(activity);
        ((EditText) fragment.getView().findViewById(R.id.cer_edt_name)).setText(NAME);
        ((EditText) fragment.getView().findViewById(R.id.cer_edt_account)).setText("6222021234567890123");
        ((EditText) fragment.getView().findViewById(R.id.cer_edt_phone)).setText("13812345678");
        ((EditText) fragment.getView().findViewById(R.id.cer_edt_code)).setText("1234");
        ((CheckBox) fragment.getView().findViewById(R.id.agreement)).setChecked(true);
        EditText id = fragment.getView().findViewById(R.id.cer_edt_id);
        TextView submit = fragment.getView().findViewById(R.id.authorize_button);

        id.setText(ID.substring(0, 17));
        assertFalse(submit.isEnabled());

        id.setText(ID);
        assertTrue(submit.isEnabled());
    }

    @Test
    public void aFinishedCancellationReturnsSuccessAndTheCallersBundle() throws Exception {
        Bundle data = new Bundle();
        data.putString("symbol", "approve");
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, page("CancelAuthFragment", null, data)).setup().get();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof CancelAuthFragment);

        fragment.getView().findViewById(R.id.cer_rd_1).performClick();
        ((EditText) fragment.getView().findViewById(R.id.et_fragment_cancel_name)).setText(NAME);
        ((EditText) fragment.getView().findViewById(R.id.et_fragment_cancel_identity_card)).setText(ID);
        fragment.getView().findViewById(R.id.ct_fragment_cancel_confirm).performClick();
        for (int i = 0; i < 500 && !(shown(activity) instanceof ResultFragment); i++) {
            Thread.sleep(10);
        }
        assertFalse(server.isDone("faceauth"));

        shown(activity).getView().findViewById(R.id.result_button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(ErrorCode.SUCCESS.getCode(), shadowOf(activity).getResultCode());
        assertNotNull(shadowOf(activity).getResultIntent());
        assertEquals("approve", shadowOf(activity).getResultIntent().getStringExtra("symbol"));
    }

    @Test
    public void thePublicAccountFormOpensPrefilledAndIsNotSentWithoutTheAgreement() {
        String q = "{\"companyName\":\"某某科技有限公司\",\"creditCode\":\"91110105MA01ABCD2X\"}";
        CertifyActivity activity = Robolectric.buildActivity(CertifyActivity.class, page("CBankAuthFragment", q, null)).setup().get();
        Fragment fragment = shown(activity);
        assertTrue(fragment instanceof CBankAuthFragment);
        assertEquals("某某科技有限公司", ((TextView) fragment.getView().findViewById(R.id.cer_edt_name)).getText().toString());
        ((TextView) fragment.getView().findViewById(R.id.cer_edt_account)).setText("110912345678901");
        ((TextView) fragment.getView().findViewById(R.id.cer_edt_bank_name)).setText("招商银行");

        fragment.getView().findViewById(R.id.authorize_button).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请阅读并同意认证协议", message.getText().toString());
        assertTrue(shown(activity) instanceof CBankAuthFragment);
    }
}
