package com.soldavik;

import static com.dortefen.wbpush.PushTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.uc.LocalPassportServer;
import com.dortefen.uc.ShadowRsaCryptService;
import com.dortefen.wbpush.PushTestSupport;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.google.gson.JsonParser;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.utils.LogoutUtil;
import com.tencent.mmkv.ShadowMMKV;
import com.utils.SpUtils;
import com.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.merchant.MerchantServer;

/**
 * Push after the start's sign-in: the user is bound, and unbound at sign-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRsaCryptService.class, ShadowMMKV.class, ShadowClientInternal.class, ShadowCommonToolsImp.class},
        instrumentedPackages = "com.umeng")
public class SignedInPushTest {
    private PushTestSupport.Server pushServer;
    private LocalPassportServer passport;
    private MerchantServer backend;
    private String passportUrl;
    private Thread.UncaughtExceptionHandler crashHandler;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        PushTestSupport.resetSingletons();
        pushServer = new PushTestSupport.Server();
        pushServer.answers.put("getdevid",
                "{\"msgcode\":\"0\",\"devid\":\"dev-1\",\"binduser\":true,\"push\":[{\"type\":\"mi\",\"accessid\":\"1\",\"accesskey\":\"k\"}]}");
        backend = AppStart.startBackend();
        passport = AppStart.startPassport();
        passportUrl = LoginSettings.passportUrl;
    }

    @After
    public void tearDown() {
        LoginClient.doLogoutOperate();
        SpUtils.setShowedPrivacyDialog(app, false);
        passport.stop();
        backend.stop();
        pushServer.stop();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** The user id of the last user bind that the push server received. */
    private String boundUser() {
        String bound = null;
        for (String[] post : pushServer.posts) {
            if (post[0].endsWith("/binduserid")) {
                bound = new JsonParser().parse(post[1]).getAsJsonObject().get("userid").getAsString();
            }
        }
        return bound;
    }

    private void signIn() throws Exception {
        Activity guide = AppStart.launch(null, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_protocol).performClick();
        assertTrue(AppStartTest.signIn(AppStart.follow(guide), passport, passportUrl) instanceof HomepageActivity);
    }

    @Test
    public void theSignedInUserIsBoundAndUnboundAtSignOut() throws Exception {
        signIn();
        String userId = UserUtils.getUserId(app);
        assertFalse(userId.isEmpty());
        await(() -> userId.equals(boundUser()));

        LogoutUtil.logout(app);
        await(() -> "".equals(boundUser()));
    }
}
