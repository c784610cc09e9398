package com.soldavik;

import static com.dortefen.wbpush.PushTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.uc.LocalPassportServer;
import com.dortefen.uc.ShadowRsaCryptService;
import com.dortefen.wbpush.PushTestSupport;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.ixralia.activity.DecorationActivity;
import com.ixralia.activity.DecorationLockActivity;
import com.ixralia.utils.KeyguardUtils;
import com.ixralia.utils.PushUtils;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.flutter.FlutterUtil;
import com.soldavik.flutter.PageRouterConstants;
import com.soldavik.router.RouterUtil;
import com.soldavik.utils.LogoutUtil;
import com.tencent.mmkv.ShadowMMKV;
import com.utils.MainLooperWaits;
import com.utils.SpUtils;
import com.utils.UserUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import standin.merchant.MerchantServer;
import standin.push.PushServer;

/**
 * Push after the start's sign-in: the user is bound (and unbound at sign-out), and a pushed order reaches
 * the pop-up of the app's state with the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRsaCryptService.class, ShadowMMKV.class, ShadowClientInternal.class, ShadowCommonToolsImp.class},
        instrumentedPackages = "com.umeng")
public class SignedInPushTest {
    private PushServer pushServer;
    private LocalPassportServer passport;
    private MerchantServer backend;
    private Thread.UncaughtExceptionHandler crashHandler;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        AppStartTest.newSignInProcess();
        PushTestSupport.resetSingletons();
        pushServer = AppStart.startPush();
        backend = AppStart.startBackend();
        passport = AppStart.startPassport();
        PushUtils.pushList.clear();
    }

    @After
    public void tearDown() {
        LoginClient.doLogoutOperate();
        System.clearProperty("passport.server.url");
        SpUtils.setShowedPrivacyDialog(app, false);
        passport.stop();
        backend.stop();
        pushServer.stop();
        PushUtils.pushList.clear();
        PushUtils.pushDelaySeconds = 5;
        KeyguardUtils.onLock = false;
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    private Activity signIn() throws Exception {
        Activity guide = AppStart.launch(null, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_protocol).performClick();
        Activity home = AppStartTest.signIn(AppStart.follow(guide), passport);
        assertTrue(home instanceof HomepageActivity);
        return home;
    }

    /** A pushed order of the kind that the pop-ups show. */
    private static String order(String orderLogId, String title) throws Exception {
        return new JSONObject().put("type", "201").put("id", "m" + orderLogId).put("detail", new JSONObject()
                .put("displayType", "1").put("orderlogid", orderLogId).put("title", title).put("fee", "20")
                .put("originalFee", "30")).toString();
    }

    /** Pushes an order to the signed-in user once the pop-ups may show; returns the pop-up that opens over the screen. */
    private Activity firstOrder(Activity screen) throws Exception {
        String userId = UserUtils.getUserId(app);
        await(() -> !pushServer.devicesOf(userId).isEmpty());
        // the home page lets pop-ups show five seconds after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        pushServer.send("YOUR_WPUSH_APP_ID", userId, "新订单", order("77", "厨房翻新"));
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return AppStart.follow(screen);
    }

    @Test
    public void theSignedInUserIsBoundAndUnboundAtSignOut() throws Exception {
        signIn();
        String userId = UserUtils.getUserId(app);
        assertFalse(userId.isEmpty());
        await(() -> pushServer.devicesOf(userId).size() == 1);

        LogoutUtil.logout(app);
        await(() -> pushServer.devicesOf(userId).isEmpty());
    }

    @Test
    public void aPushedOrderOpensThePopUpWithIt() throws Exception {
        signIn();
        String userId = UserUtils.getUserId(app);
        await(() -> !pushServer.devicesOf(userId).isEmpty());
        // the home page lets pop-ups show five seconds after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // the backend pushes the order to the signed-in user through the push server
        assertNotNull(pushServer.send("YOUR_WPUSH_APP_ID", userId, "新订单", order("77", "厨房翻新")));

        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(DecorationActivity.class.getName(), opened[0].getComponent().getClassName());
        Activity popUp = Robolectric.buildActivity(DecorationActivity.class, opened[0]).setup().get();
        assertEquals("厨房翻新", ((TextView) popUp.findViewById(com.ixralia.R.id.tv_decoration_type)).getText().toString());
        assertEquals("¥ 20", ((TextView) popUp.findViewById(com.ixralia.R.id.tv_business_price)).getText().toString());
    }

    @Test
    public void anOrderPushedOnTheLockedScreenAfterAClosedPopUpOpensItsPopUpWithIt() throws Exception {
        Activity home = signIn();
        String userId = UserUtils.getUserId(app);
        firstOrder(home).findViewById(com.ixralia.R.id.iv_decoration_close).performClick();
        AppStart.idle();

        // the next order comes while the phone is locked
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        pushServer.send("YOUR_WPUSH_APP_ID", userId, "新订单", order("78", "卫生间改造"));
        // the push SDK hands messages on ten seconds apart at least
        MainLooperWaits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity popUp = AppStart.follow(home);
        assertTrue(popUp instanceof DecorationLockActivity);
        assertFalse(popUp.isFinishing());
        assertEquals("卫生间改造", ((TextView) popUp.findViewById(com.ixralia.R.id.tv_decoration_type)).getText().toString());

        // closed, the locked-screen pop-up opens again for the next order on the locked screen
        popUp.findViewById(com.ixralia.R.id.iv_decoration_close).performClick();
        AppStart.idle();
        pushServer.send("YOUR_WPUSH_APP_ID", userId, "新订单", order("79", "阳台封窗"));
        MainLooperWaits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity again = AppStart.follow(popUp);
        assertTrue(again instanceof DecorationLockActivity);
        assertEquals("阳台封窗", ((TextView) again.findViewById(com.ixralia.R.id.tv_decoration_type)).getText().toString());
    }

    @Test
    public void aSecondOrderPushedWhileThePopUpIsOpenShowsItsTipAndNextStepsToIt() throws Exception {
        Activity home = signIn();
        String userId = UserUtils.getUserId(app);
        Activity popUp = firstOrder(home);

        pushServer.send("YOUR_WPUSH_APP_ID", userId, "新订单", order("78", "卫生间改造"));
        MainLooperWaits.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        // the open pop-up (singleTop) gets the order
        assertSame(popUp, AppStart.follow(popUp));
        assertEquals(View.VISIBLE, popUp.findViewById(com.ixralia.R.id.tv_decoration_new_order_tip).getVisibility());
        popUp.findViewById(com.ixralia.R.id.tv_decoration_next).performClick();
        assertEquals("卫生间改造", ((TextView) popUp.findViewById(com.ixralia.R.id.tv_decoration_type)).getText().toString());
    }

    @Test
    public void aClosedPopUpLeavesTheScreenUnderItResumedForTheFlutterPagesCalls() throws Exception {
        Activity home = signIn();
        RouterUtil.Companion.pageTrans(home, PageRouterConstants.FLUTTER_SETTING_PAGE);
        Activity settings = AppStart.follow(home);
        firstOrder(settings).findViewById(com.ixralia.R.id.iv_decoration_close).performClick();
        AppStart.idle();

        // the settings page's 退出登录, a call of its Flutter page on the app's channel, shows its sheet over the page
        MethodChannel.MethodCallHandler page = ReflectionHelpers.getField(FlutterUtil.mMainChannel, "handler");
        page.onMethodCall(new MethodCall(FlutterUtil.exit, null), null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertSame(settings, ((ContextWrapper) sheet.getContext()).getBaseContext());
    }
}
