package com.dortefen.wsplatformsdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortefen.wsplatformsdk.R;
import com.dortefen.wsplatformsdk.WSPCallback;
import com.dortefen.wsplatformsdk.WSPCaptchaClient;
import com.dortefen.wsplatformsdk.WSPCaptchaType;
import com.dortefen.wsplatformsdk.WSPLoginCallback;
import com.dortefen.wsplatformsdk.model.WSPChallengeOption;
import com.dortefen.xxzl.vcode.Captcha;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.captcha.CaptchaServer;
import standin.wsp.WspServer;

@RunWith(RobolectricTestRunner.class)
public class WSPChallengeActivityTest {
    private final CaptchaServer captcha = new CaptchaServer();
    private final WspServer wsp = new WspServer(captcha);
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());
    private String wspUrl;

    private final WSPCallback callback = new WSPCallback() {
        @Override
        public void onChallengeSuccess() {
            results.add("success");
        }

        @Override
        public void onChallengeFailure(int code, String msg) {
            results.add("failure " + code + " " + msg);
        }

        @Override
        public void onChallengeLogin(WSPLoginCallback login) {
            results.add("login");
        }
    };

    @Before
    public void setUp() throws Exception {
        System.setProperty("vcode.server.url", captcha.start());
        wspUrl = wsp.start();
        System.setProperty("wsp.server.url", wspUrl);
        WSPCaptchaClient.Companion.initClient(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        wsp.stop();
        captcha.stop();
        System.clearProperty("vcode.server.url");
        System.clearProperty("wsp.server.url");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The app starts a challenge; the screen it opens is built. */
    private WSPChallengeActivity start(int verifyType, String registerData) {
        WSPChallengeOption option = new WSPChallengeOption();
        option.setVerifyType(verifyType);
        option.setRegisterData(registerData);
        option.setNamespace("login");
        WSPCaptchaClient.getInstance().startChallenge(option, callback);
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WSPChallengeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WSPChallengeActivity.class, started).setup().get();
    }

    /** The URL by which the challenge page calls the SDK. */
    private static Uri bridgeUrl(String function, JSONObject params) throws Exception {
        String js = new JSONObject().put("reqFunction", function).put("reqParams", params)
                .put("tranParams", "disbot").put("jsCallback", function).toString();
        return Uri.parse("wsp://bridge?protocol=58JSST&js=" + URLEncoder.encode(js, "UTF-8").replace("+", "%20"));
    }

    /** The challenge page calls the SDK through its bridge URL, as it does once loaded. */
    private static void pageCalls(WebView web, String function) throws Exception {
        pageCalls(web, function, new JSONObject());
    }

    private static void pageCalls(WebView web, String function, JSONObject params) throws Exception {
        Uri url = bridgeUrl(function, params);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() {
                return url;
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        }));
    }

    private static Dialog captchaOnScreen() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.dortefen.xxzl.vcode.R.id.image) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View image = dialog.findViewById(com.dortefen.xxzl.vcode.R.id.image);
        assertNotNull(image);
        image.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 1000, 500);
        return dialog;
    }

    /** Slides from the left edge to (x, y), in thousandths of the picture. */
    private static void slide(Dialog dialog, int x, int y) {
        View image = dialog.findViewById(com.dortefen.xxzl.vcode.R.id.image);
        long t = SystemClock.uptimeMillis();
        float endX = x * image.getWidth() / 1000f;
        float endY = y * image.getHeight() / 1000f;
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, endY, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, endX / 2, endY, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, endX, endY, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, endX, endY, 0));
    }

    @Test
    public void aChallengeAnsweredRightPasses() throws Exception {
        String registerData = wsp.openSession();
        String sid = new JSONObject(registerData).getString("session_id");
        WSPChallengeActivity activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), registerData);
        WebView web = activity.findViewById(R.id.wv_wsp_challenge);
        assertEquals(wspUrl + "disbot/index", shadowOf(web).getLastLoadedUrl());

        pageCalls(web, "doChallenge");
        Dialog dialog = captchaOnScreen();
        int[] target = captcha.targetOf(sid);
        slide(dialog, target[0], target[1]);
        await(() -> !results.isEmpty());

        assertEquals(Arrays.asList("success"), results);
        assertTrue(wsp.passed(sid));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChallengeAnsweredWrongFails() throws Exception {
        String registerData = wsp.openSession();
        String sid = new JSONObject(registerData).getString("session_id");
        WSPChallengeActivity activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), registerData);
        pageCalls(activity.findViewById(R.id.wv_wsp_challenge), "doChallenge");
        Dialog dialog = captchaOnScreen();
        int[] first = captcha.targetOf(sid);
        slide(dialog, first[0] > 500 ? first[0] - 200 : first[0] + 200, first[1]);
        // The wrong answer is refused and a new challenge is shown; the app hears nothing yet.
        await(() -> !Arrays.equals(first, captcha.targetOf(sid)));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Giving up on it fails the challenge.
        dialog.cancel();
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("failure " + Captcha.CODE_CANCEL + " 用户取消"), results);
        assertFalse(wsp.passed(sid));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVerifyResultIsRefusedUnlessTheCaptchaPassedItOrWhenTheServiceCannotBeReached() throws Exception {
        String registerData = wsp.openSession();
        String sid = new JSONObject(registerData).getString("session_id");
        WSPChallengeActivity activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), registerData);
        activity.verifySuccessFromJS("{\"session_id\":\"" + sid + "\",\"successtoken\":\"made-up\"}", null);
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("failure 1 验证未通过"), results);
        assertTrue(activity.isFinishing());

        results.clear();
        activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), registerData);
        wsp.stop();
        activity.verifySuccessFromJS("{\"session_id\":\"" + sid + "\",\"successtoken\":\"x\"}", null);
        await(() -> !results.isEmpty());
        assertTrue(results.toString(), results.get(0).startsWith("failure -1 "));
        assertFalse(wsp.passed(sid));
    }

    @Test
    public void aVerifyResultThePageSendsIsChecked() throws Exception {
        String sid = new JSONObject(wsp.openSession()).getString("session_id");
        WSPChallengeActivity activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), "{\"session_id\":\"" + sid + "\"}");
        pageCalls(activity.findViewById(R.id.wv_wsp_challenge), "antibotCheck",
                new JSONObject().put("message", "{\"session_id\":\"" + sid + "\",\"successtoken\":\"made-up\"}"));
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("failure 1 验证未通过"), results);
    }

    @Test
    public void aChallengeThatCannotBeShownFailsWithItsCode() throws Exception {
        WSPChallengeActivity forbidden = start(WSPCaptchaType.FORBIDDEN_CHALLENGE.getType(), "");
        pageCalls(forbidden.findViewById(R.id.wv_wsp_challenge), "doChallenge");
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("failure -1 禁止访问"), results);
        assertTrue(forbidden.isFinishing());

        results.clear();
        WSPChallengeActivity noSession = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), "{}");
        pageCalls(noSession.findViewById(R.id.wv_wsp_challenge), "doChallenge");
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("failure 1001 参数错误"), results);
    }

    @Test
    public void registerDataThatIsNoJsonFailsWithAParamsError() throws Exception {
        WSPChallengeActivity activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), "");
        pageCalls(activity.findViewById(R.id.wv_wsp_challenge), "doChallenge");
        await(() -> !results.isEmpty());
        assertEquals(Arrays.asList("failure 1001 参数错误"), results);
    }

    @Test
    public void anotherChallengeTypeHandsItsRegisterDataBackToThePage() throws Exception {
        WSPChallengeActivity activity = start(0, "{\"other\":1}");
        WebView web = activity.findViewById(R.id.wv_wsp_challenge);
        pageCalls(web, "doChallenge");
        shadowOf(Looper.getMainLooper()).idle();

        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:window.disbot.hybridCallback(\"doChallenge\", "));
        JSONObject result = new JSONObject(js.substring(js.indexOf(", ") + 2, js.length() - 1));
        assertEquals(0, result.getInt("code"));
        assertEquals("{\"other\":1}", result.getString("data"));
        assertTrue(results.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aWebViewBelowApi24HandsTheBridgeUrlOnToo() throws Exception {
        WebView web = start(0, "{\"other\":1}").findViewById(R.id.wv_wsp_challenge);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, bridgeUrl("doChallenge", new JSONObject()).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:window.disbot.hybridCallback(\"doChallenge\", "));
    }

    @Test
    public void backCancelsOnThePageButQuitsSilentlyFromTheLoadError() throws Exception {
        WSPChallengeActivity activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), wsp.openSession());
        activity.onBackPressed();
        assertEquals(Arrays.asList("failure -2 用户取消"), results);
        assertTrue(activity.isFinishing());

        results.clear();
        activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), wsp.openSession());
        WebView web = activity.findViewById(R.id.wv_wsp_challenge);
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", wspUrl);
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_wsp_challenge_refresh_layout).getVisibility());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPartOfThePageThatFailsToLoadLeavesThePageShown() throws Exception {
        WSPChallengeActivity activity = start(WSPCaptchaType.XXZL_SLIDE_CHALLENGE.getType(), wsp.openSession());
        WebView web = activity.findViewById(R.id.wv_wsp_challenge);
        Uri image = Uri.parse(wspUrl + "logo.png");
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() {
                return image;
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        }, new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "unknown host";
            }
        });
        assertEquals(View.VISIBLE, web.getVisibility());
    }
}
