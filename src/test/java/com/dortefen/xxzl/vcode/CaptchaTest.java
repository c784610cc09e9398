package com.dortefen.xxzl.vcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortefen.loginsdk.login.LoginImageVerifyHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.captcha.CaptchaServer;

@RunWith(RobolectricTestRunner.class)
public class CaptchaTest {
    private final CaptchaServer service = new CaptchaServer();
    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty("vcode.server.url", service.start());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        service.stop();
        System.clearProperty("vcode.server.url");
    }

    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A passed challenge's code: the one that the sign-in SDK's slider listeners take as passed. */
    private static final int PASSED = LoginImageVerifyHelper.OnImageVerifyListener.RESULT_SUCCESS;

    private View showChallenge(String sessionId) throws InterruptedException {
        Captcha.showCode(activity, sessionId, (code, responseId, successToken) ->
                results.add(code + " " + responseId + " " + successToken), "en");
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View image = dialog.findViewById(R.id.image);
        image.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        image.layout(0, 0, 1000, 500);
        return dialog.getWindow().getDecorView();
    }

    /** Traces a path from the left edge to the point (x, y) in thousandths of the picture. */
    private void trace(View root, int x, int y) {
        View image = root.findViewById(R.id.image);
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
        View root = showChallenge("sid-1");
        int[] target = service.targetOf("sid-1");
        trace(root, target[0], target[1]);
        await(() -> !results.isEmpty());

        assertEquals(1, results.size());
        assertTrue(results.get(0), results.get(0).matches(PASSED + " [0-9a-f]{16} [0-9a-f]{48}"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aChallengesPictureLoadsFromTheCaptchaService() throws Exception {
        ImageView image = showChallenge("sid-3").findViewById(R.id.image);
        await(() -> image.getDrawable() instanceof BitmapDrawable);

        assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aChallengeAnsweredWrongFailsAndTheNextOneIsShown() throws Exception {
        View root = showChallenge("sid-2");
        int[] first = service.targetOf("sid-2");
        trace(root, first[0] > 500 ? first[0] - 200 : first[0] + 200, first[1]);
        TextView message = root.findViewById(R.id.txt_msg);
        // The failure is shown, then the new challenge replaces it.
        await(() -> service.targetOf("sid-2") != null && !Arrays.equals(first, service.targetOf("sid-2"))
                && message.getVisibility() == View.GONE);

        assertTrue(results.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        int[] second = service.targetOf("sid-2");
        trace(root, second[0], second[1]);
        await(() -> !results.isEmpty());
        assertTrue(results.get(0), results.get(0).startsWith(PASSED + " "));
    }
}
