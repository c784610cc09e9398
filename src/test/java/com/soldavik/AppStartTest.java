package com.soldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.dortefen.loginsdk.activity.account.UserAccountFragmentActivity;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.uc.LocalPassportServer;
import com.dortefen.uc.ShadowRsaCryptService;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.tencent.mmkv.ShadowMMKV;
import com.soldavik.activity.GuideActivity;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.hychat.ui.activity.ChatRemarkActivity;
import com.soldavik.utils.oaid.OAIDSPUtils;
import com.utils.MainLooperWaits;
import com.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import javax.imageio.ImageIO;

import standin.merchant.MerchantServer;

/**
 * The start: the application that the manifest names starts, the launcher asks for the privacy
 * consent, and reaches the sign-in screen without a ticket and the home page with one; the start
 * runner opens an activity named by the start.activity property with its extras.
 */
@RunWith(RobolectricTestRunner.class)
// as the start runner: the analytics library and the device identifier's loader instrumented
@Config(shadows = {ShadowRsaCryptService.class, ShadowMMKV.class, ShadowClientInternal.class, ShadowCommonToolsImp.class},
        instrumentedPackages = {"com.umeng", "com.soldavik.utils.oaid"})
public class AppStartTest {
    private LocalPassportServer passport;
    private MerchantServer backend;
    private String passportUrl;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void setUp() throws Exception {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        backend = AppStart.startBackend();
        passport = AppStart.startPassport();
        passportUrl = LoginSettings.passportUrl;
    }

    @After
    public void tearDown() {
        LoginClient.doLogoutOperate();
        // the consent is kept in a static field: later tests in this JVM start without it, as a new install does
        SpUtils.setShowedPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        passport.stop();
        backend.stop();
        // the crash reporters that the start sets up take the process's crash handler and end the process on
        // any thread's uncaught exception: this JVM runs the later tests, so the handler is given back
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    @Test
    public void launcherReachesTheSignInWithoutATicketAndTheHomeWithOne() throws Exception {
        Activity guide = AppStart.launch(null, null);
        assertTrue(guide instanceof GuideActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree_protocol).performClick();

        Activity signIn = AppStart.follow(guide);
        assertTrue(signIn instanceof UserAccountFragmentActivity);
        // the start registered the sign-in SDK with its service's address: point it at the stand-in
        LoginSettings.passportUrl = passportUrl;
        LoginSettings.cachedPassportUrl = null;

        passport.addAccount("shopowner", "secret123");
        ((EditText) signIn.findViewById(com.dortefen.loginsdk.R.id.login_username)).setText("shopowner");
        ((EditText) signIn.findViewById(com.dortefen.loginsdk.R.id.login_password)).setText("secret123");
        signIn.findViewById(com.dortefen.loginsdk.R.id.login_login_button).performClick();
        Activity home = signIn;
        for (int i = 0; i < 20 && !(home instanceof HomepageActivity); i++) {
            AppStart.idle();
            home = AppStart.follow(home);
        }
        assertTrue(home instanceof HomepageActivity);

        // started again, with the ticket kept: the launcher opens the home page at once
        assertTrue(AppStart.launch(null, null) instanceof HomepageActivity);
    }

    @Test
    public void theConsentedStartStartsTheRiskServiceWithTheDevicesIdentifier() throws Exception {
        Activity guide = AppStart.launch(null, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_protocol).performClick();
        // the SDKs start on the screen that follows the consent (the sign-in, without a ticket)
        AppStart.follow(guide);

        // the identifier's config and certificate come from the backend, the SDK answers, then Sauron starts
        MainLooperWaits.until(() -> AppInfo.getOaid() != null && !AppInfo.getOaid().isEmpty());
        assertEquals("10054", AppInfo.getAppKey());
        assertEquals(OAIDSPUtils.getInstance().getOAID(), AppInfo.getOaid());
        assertTrue(backend.received().stream().anyMatch(call -> call.path.equals("/api.example/app/my/oaid/cert.pem")));
    }

    @Test
    public void namedActivityOpensWithItsExtras() throws Exception {
        Activity activity = AppStart.launch(ChatRemarkActivity.class.getName(), "userId=shop-1");

        assertTrue(activity instanceof ChatRemarkActivity);
        assertEquals("shop-1", activity.getIntent().getStringExtra("userId"));
        assertTrue(AppStart.visibleTexts(activity).contains(activity.getString(R.string.chat_remark_finish)));
        File png = new File("target/start-test.png");
        AppStart.screenshot(activity.getWindow().getDecorView(), png);
        assertTrue(ImageIO.read(png).getWidth() > 1);
    }
}
