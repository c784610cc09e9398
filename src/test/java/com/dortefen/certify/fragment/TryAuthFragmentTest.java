package com.dortefen.certify.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMResponse;
import com.dortefen.certify.CertifyActivity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.certify.CertifyServer;

/** The face check: provider chosen by the backend, the face engine run, its outcome asked of the backend. */
@RunWith(RobolectricTestRunner.class)
public class TryAuthFragmentTest {

    private static final String NAME = "张三";
    private static final String ID = "11010519491231002X";

    private CertifyServer server;

    @Before
    public void startServer() throws Exception {
        server = new CertifyServer(NAME, ID);
        System.setProperty("certify.server", server.start());
        CertifyApp.getInstance().config("app-1", "u-1", "ppu-1");
    }

    @After
    public void stopServer() {
        ZIMFacade.setResponse(null);
        System.clearProperty("certify.server");
        server.stop();
    }

    private static CertifyActivity open(String name, String id) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("certapp").path("main.com").fragment("TryAuthFragment").build());
        intent.putExtra("q", new JSONObject().put("name", name).put("identityCard", id).toString());
        return Robolectric.buildActivity(CertifyActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the page shows a result page. */
    private static Fragment awaitResult(CertifyActivity activity) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.activity_certify);
            if (shown instanceof ResultFragment || shown instanceof ErrorResultFragment) {
                return shown;
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void aPassedFaceCheckReturnsSuccessToTheCaller() throws Exception {
        ZIMResponse passed = new ZIMResponse();
        passed.code = 1000;
        passed.reason = "认证通过";
        ZIMFacade.setResponse(passed);

        CertifyActivity activity = open(NAME, ID);
        Fragment result = awaitResult(activity);
        assertTrue(result instanceof ResultFragment);
        assertTrue(server.isDone("faceauth"));

        result.getView().findViewById(R.id.result_button).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(ErrorCode.SUCCESS.getCode(), shadowOf(activity).getResultCode());
    }

    @Test
    public void aFaceCheckTheEngineDoesNotPassIsReportedAsFailed() throws Exception {
        CertifyActivity activity = open(NAME, ID);
        assertTrue(awaitResult(activity) instanceof ErrorResultFragment);
        assertFalse(server.isDone("faceauth"));

        activity.finish();
        assertEquals(ErrorCode.faceauth_error.getCode(), shadowOf(activity).getResultCode());
    }

    @Test
    public void aCheckForAnotherPersonIsRefusedByTheBackendBeforeTheEngineRuns() throws Exception {
        CertifyActivity activity = open("李四", ID);
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        activity.finish();
        assertEquals(CertifyServer.MISMATCH, shadowOf(activity).getResultCode());
    }
}
