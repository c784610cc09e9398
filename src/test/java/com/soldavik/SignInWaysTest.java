package com.soldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.account.PhoneDynamicLoginActivity;
import com.dortefen.loginsdk.activity.account.UserAccountFragmentActivity;
import com.dortefen.loginsdk.activity.account.gatewaylogin.GatewayLoginActivity;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.views.AuthenticationDialog;
import com.dortefen.uc.LocalPassportServer;
import com.dortefen.uc.ShadowRsaCryptService;
import com.dortefen.wchat.api.internal.ShadowClientInternal;
import com.dortefen.wchat.api.internal.ShadowCommonToolsImp;
import com.soldavik.activity.homepage.HomepageActivity;
import com.tencent.mmkv.ShadowMMKV;
import com.utils.SpUtils;
import com.utils.UserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.merchant.MerchantServer;

/**
 * The sign-in SDK's other ways, from the sign-in page that the launcher opens: registration, the
 * carrier one-tap sign-in, the WeChat entry and the password reset; a retry after a wrong password, a sign-in after a
 * back out of 其他手机号登录, and the back key on the page itself; the code button during its countdown and the
 * user name's length limit; a tap in the user name after a cancelled touch on its clear icon, the picture-code
 * dialog's cancel, and the phone code page closed before the carrier has answered its prefetch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowRsaCryptService.class, ShadowMMKV.class, ShadowClientInternal.class, ShadowCommonToolsImp.class,
        AppStart.ShadowBackKey.class},
        instrumentedPackages = "com.umeng")
public class SignInWaysTest {
    private static final String PHONE = "13712345678";
    private LocalPassportServer passport;
    private MerchantServer backend;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void setUp() throws Exception {
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        AppStartTest.newSignInProcess();
        backend = AppStart.startBackend();
        passport = AppStart.startPassport();
    }

    @After
    public void tearDown() {
        System.clearProperty("cmic.sim.phone");
        System.clearProperty("passport.server.url");
        // the number that the carrier's prefetch cached is the process's: the next test's process has none
        GatewayManager.getInstance().clearGatewayInfo();
        LoginClient.doLogoutOperate();
        SpUtils.setShowedPrivacyDialog(RuntimeEnvironment.getApplication(), false);
        passport.stop();
        backend.stop();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** The launcher, its privacy consent, and the screens that follow. */
    private Activity launchSignIn() throws Exception {
        Activity guide = AppStart.launch(null, null);
        ShadowDialog.getLatestDialog().findViewById(com.soldavik.R.id.tv_agree_protocol).performClick();
        return AppStart.follow(guide);
    }

    private static Activity tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        AppStart.idle();
        return AppStart.follow(activity);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The screens that a sign-in opens, followed up to the home page. */
    private static Activity home(Activity activity) throws Exception {
        for (int i = 0; i < 10 && !(activity instanceof HomepageActivity); i++) {
            AppStart.idle();
            activity = AppStart.follow(activity);
        }
        return activity;
    }

    /** Signed in here, with a ticket of the service, as the given user. */
    private boolean signedInAs(String userId) {
        return LoginClient.isLogin() && userId.equals(LoginClient.getUserID())
                && userId.equals(passport.userIdOf(LoginClient.getTicket(LoginSettings.passportUrl, "PPU")));
    }

    @Test
    public void registerShowsTheFormAndANewPhoneWithItsCodeSignsIn() throws Exception {
        Activity form = tap(launchSignIn(), R.id.title_right_btn);
        assertTrue(form instanceof UserAccountFragmentActivity);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_register).getVisibility());

        type(form, R.id.edt_phone, PHONE);
        tap(form, R.id.btn_sms_code);
        type(form, R.id.edt_sms_code, passport.codeOf(PHONE));
        type(form, R.id.edt_password, "shop2024pass");
        Activity home = home(tap(form, R.id.btn_register));

        assertTrue(home instanceof HomepageActivity);
        assertTrue(signedInAs(LoginClient.getUserID()));
    }

    @Test
    public void aWrongPasswordThenTheRightOneReachesTheHomeOnce() throws Exception {
        String userId = passport.addAccount("shopowner", "secret123");
        Activity page = launchSignIn();
        type(page, R.id.login_username, "shopowner");
        type(page, R.id.login_password, "wrong999");
        tap(page, R.id.login_login_button);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        type(page, R.id.login_password, "secret123");
        Activity home = home(tap(page, R.id.login_login_button));

        assertTrue(home instanceof HomepageActivity);
        assertEquals(1, AppStart.opened.stream().filter(HomepageActivity.class::isInstance).count());
        assertEquals(userId, UserUtils.getUserId(home));
    }

    @Test
    public void backingOutOfThePhoneCodePageThenThePasswordReachesTheHomeWithTheUser() throws Exception {
        String userId = passport.addAccount("shopowner", "secret123");
        Activity page = launchSignIn();
        Activity phonePage = tap(page, R.id.phone_number_login);
        assertTrue(phonePage instanceof PhoneDynamicLoginActivity);
        phonePage.onBackPressed();
        AppStart.idle();
        assertTrue(phonePage.isDestroyed());

        type(page, R.id.login_username, "shopowner");
        type(page, R.id.login_password, "secret123");
        Activity home = home(tap(page, R.id.login_login_button));

        assertTrue(home instanceof HomepageActivity);
        assertEquals(userId, UserUtils.getUserId(home));
    }

    @Test
    public void theBackKeyOnThePasswordPageLeavesNoScreen() throws Exception {
        Activity page = launchSignIn();
        page.onBackPressed();
        AppStart.idle();
        AppStart.follow(page);

        assertTrue(AppStart.opened.stream().allMatch(Activity::isDestroyed));
    }

    @Test
    public void registerRefusesAShortPhone() throws Exception {
        Activity form = tap(launchSignIn(), R.id.title_right_btn);
        type(form, R.id.edt_phone, "1371234");

        assertFalse(form.findViewById(R.id.btn_sms_code).isEnabled());
        tap(form, R.id.btn_sms_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(passport.codeOf("1371234"));
    }

    @Test
    public void registerKeepsTheCodeButtonOffWhileItsCountdownRuns() throws Exception {
        Activity form = tap(launchSignIn(), R.id.title_right_btn);
        type(form, R.id.edt_phone, PHONE);
        tap(form, R.id.btn_sms_code);
        // the number, typed again while the code's countdown runs
        type(form, R.id.edt_phone, PHONE);

        assertFalse(form.findViewById(R.id.btn_sms_code).isEnabled());
    }

    @Test
    public void aChineseUserNameStopsAtTheFieldsFiftyUnits() throws Exception {
        Activity page = launchSignIn();
        // 30 characters that count 2 units each
        type(page, R.id.login_username, "店主店主店主店主店主店主店主店主店主店主店主店主店主店主店主");

        assertEquals(25, ((EditText) page.findViewById(R.id.login_username)).getText().length());
    }

    @Test
    public void aTapInTheUserNameAfterATouchOnItsClearIconWasCancelledKeepsTheName() throws Exception {
        Activity page = launchSignIn();
        EditText name = page.findViewById(R.id.login_username);
        type(page, R.id.login_username, "shopowner");
        // a touch on the clear icon that the page takes over, then a tap at the field's start
        touch(name, MotionEvent.ACTION_DOWN, name.getWidth() - 1);
        touch(name, MotionEvent.ACTION_CANCEL, name.getWidth() - 1);
        touch(name, MotionEvent.ACTION_DOWN, 1);
        touch(name, MotionEvent.ACTION_UP, 1);

        assertEquals("shopowner", name.getText().toString());
    }

    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void thePictureCodeDialogsCancelClosesIt() throws Exception {
        AuthenticationDialog dialog = new AuthenticationDialog(launchSignIn());
        dialog.show();
        AppStart.idle();
        dialog.findViewById(R.id.negativeButton).performClick();
        AppStart.idle();

        assertFalse(dialog.isShowing());
    }

    @Test
    public void aSimNumberOffersTheOneTapPageWhoseTapSignsIn() throws Exception {
        String userId = passport.addAccount(PHONE, "oldpass123");
        System.setProperty("cmic.sim.phone", PHONE);
        Activity oneTap = launchSignIn();
        // the sign-in page opens the one-tap page once the carrier has answered its number's prefetch
        for (int i = 0; i < 10 && !(oneTap instanceof GatewayLoginActivity); i++) {
            AppStart.idle();
            oneTap = AppStart.follow(oneTap);
        }
        assertTrue(oneTap instanceof GatewayLoginActivity);
        assertEquals("本机号码：137****5678", ((TextView) oneTap.findViewById(R.id.security_phone)).getText().toString());

        tap(oneTap, R.id.gateway_login_button);
        // the carrier's terms, agreed
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 5 && !LoginClient.isLogin(); i++) {
            AppStart.idle();
        }
        // the screens that the sign-in opens open, and the one-tap page closes, with its wait for a sign-in
        AppStart.follow(oneTap);

        assertTrue(signedInAs(userId));
    }

    @Test
    public void closingThePhoneCodePageBeforeTheCarrierAnswersOpensNothingAfterIt() throws Exception {
        Activity page = launchSignIn();
        // the carrier answers the sign-in page's prefetch (no number)
        for (int i = 0; i < 10 && (i < 2 || !GatewayManager.getInstance().isIdle()); i++) {
            AppStart.idle();
        }
        // then the phone code page's, on the looper's held clock, and takes the next visit's 200 ms after it: the page
        // has closed by then
        openAndClose(page);
        for (int i = 0; i < 50 && (i == 0 || !GatewayManager.getInstance().isIdle()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.setProperty("cmic.sim.phone", PHONE);
        openAndClose(page);
        AppStart.idle();

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The phone code page that 其他手机号登录 opens, closed with its back button, the looper's clock held. */
    private static void openAndClose(Activity page) {
        page.findViewById(R.id.phone_number_login).performClick();
        ActivityController<PhoneDynamicLoginActivity> phonePage = Robolectric.buildActivity(PhoneDynamicLoginActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        phonePage.get().findViewById(R.id.title_left_btn).performClick();
        phonePage.pause().stop().destroy();
    }

    @Test
    public void withoutASimPhoneSignInFallsBackToTheSmsPage() throws Exception {
        Activity page = launchSignIn();
        assertTrue(page instanceof UserAccountFragmentActivity);

        assertTrue(tap(page, R.id.phone_number_login) instanceof PhoneDynamicLoginActivity);
    }

    @Test
    public void weChatIconShowsAndATapReportsItIsNotInstalled() throws Exception {
        Activity page = launchSignIn();
        assertEquals(View.VISIBLE, page.findViewById(R.id.thrid_pannel).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.wx_login_icon).getVisibility());

        tap(page, R.id.wx_login_icon);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shown.isShowing());
        assertEquals(page.getString(R.string.wx_uninstall_remind), shadowOf(shown).getMessage().toString());
    }

    @Test
    public void passwordResetSignsInWithTheNewPassword() throws Exception {
        String userId = passport.addAccount(PHONE, "oldpass123");
        Activity page = launchSignIn();
        Activity reset = tap(page, R.id.forget_password);
        type(reset, R.id.edt_phone, PHONE);
        tap(reset, R.id.btn_sms_code);
        type(reset, R.id.edt_sms_code, passport.codeOf(PHONE));
        type(reset, R.id.edt_password, "newpass741");
        tap(reset, R.id.btn_submit);
        for (int i = 0; i < 5 && !LoginClient.isLogin(); i++) {
            AppStart.idle();
        }

        assertTrue(signedInAs(userId));
    }
}
