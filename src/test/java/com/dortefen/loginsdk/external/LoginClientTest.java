package com.dortefen.loginsdk.external;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.uc.LocalPassportServer;
import com.dortefen.uc.ShadowRsaCryptService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * LoginClient's sign-in calls against the sign-in service's stand-in (LocalPassportServer), through the
 * SDK's presenters, UserCenter and ticket store as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRsaCryptService.class)
public class LoginClientTest {
    private static final String USER = "shopowner";
    private static final String PASSWORD = "secret123";

    private final LocalPassportServer server = new LocalPassportServer();
    private String userId;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        LoginSdk.register(RuntimeEnvironment.getApplication(), new LoginSdk.LoginConfig());
        LoginSettings.passportUrl = server.start();
        userId = server.addAccount(USER, PASSWORD);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        LoginClient.doLogoutOperate();
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private String ticket() {
        return LoginClient.getTicket(LoginSettings.passportUrl, "PPU");
    }

    /** Asks for an SMS code for the phone; returns the token that comes back with it. */
    private String sendCode(String phone) throws InterruptedException {
        String[] tokenCode = new String[1];
        LoginCallback callback = new SimpleLoginCallback() {
            @Override
            public void onSMSCodeSendFinished(boolean sendOK, String errMsg, int code, String token) {
                tokenCode[0] = sendOK ? token : "";
            }
        };
        LoginClient.register(callback);
        try {
            assertTrue(LoginClient.requestPhoneCodeForLogin(activity, phone));
            await(() -> tokenCode[0] != null);
        } finally {
            LoginClient.unregister(callback);
        }
        return tokenCode[0];
    }

    @Test
    public void passwordSignInStoresTheServersTicket() throws Exception {
        assertTrue(LoginClient.requestLoginWithAccountPassword(activity, USER, PASSWORD));
        await(() -> userId.equals(LoginClient.getUserID()));

        assertTrue(LoginClient.isLogin());
        assertEquals(userId, LoginClient.getUserID());
        assertEquals(userId, server.userIdOf(ticket()));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        assertTrue(LoginClient.requestLoginWithAccountPassword(activity, USER, "wrong-pass"));
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals(LocalPassportServer.MSG_WRONG_PASSWORD, ShadowToast.getTextOfLatestToast());
        assertEquals("", ticket());
    }

    @Test
    public void emptyPhoneNumberIsRefusedBeforeAnyCodeIsSent() {
        assertFalse(LoginClient.requestPhoneCodeForLogin(activity, ""));

        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.codeOf(""));
    }

    @Test
    public void phoneSignInWithTheTextedCode() throws Exception {
        String phone = "13812345678";
        String phoneUserId = server.addAccount(phone, PASSWORD);
        String tokenCode = sendCode(phone);

        assertTrue(LoginClient.requestLoginWithPhone(activity, phone, server.codeOf(phone), tokenCode));
        await(() -> phoneUserId.equals(LoginClient.getUserID()));

        assertEquals(phoneUserId, server.userIdOf(ticket()));
    }

    @Test
    public void phoneSignInFromAWorkerThreadDoesNotCrash() throws Exception {
        Throwable[] thrown = new Throwable[1];
        // the first sign-in, on the main thread, builds the page's helper that the second one reuses
        assertTrue(LoginClient.requestLoginWithPhone(activity, "13812345678", "123456", "token"));
        Thread worker = new Thread(() -> {
            try {
                LoginClient.requestLoginWithPhone(activity, "13812345678", "123456", "token");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        worker.start();
        worker.join();

        assertNull(thrown[0]);
    }

    @Test
    public void passwordResetWithTheTextedCodeThenSignInWithTheNewPassword() throws Exception {
        String phone = "13912345678";
        String phoneUserId = server.addAccount(phone, PASSWORD);
        String newPassword = "newpass741";
        String tokenCode = sendCode(phone);

        assertTrue(LoginClient.retrievePassword(activity, phone, newPassword, server.codeOf(phone), tokenCode));
        await(() -> server.codeOf(phone) == null);
        assertTrue(LoginClient.requestLoginWithAccountPassword(activity, phone, newPassword));
        await(() -> phoneUserId.equals(LoginClient.getUserID()));

        assertEquals(phoneUserId, server.userIdOf(ticket()));
    }

    @Test
    public void signOutClearsTheTicketHereAndOnTheServer() throws Exception {
        LoginClient.requestLoginWithAccountPassword(activity, USER, PASSWORD);
        await(() -> userId.equals(LoginClient.getUserID()));
        String ppu = ticket();
        assertNotNull(server.userIdOf(ppu));

        LoginClient.logoutAccount();
        await(() -> server.userIdOf(ppu) == null);

        assertEquals("", ticket());
        assertEquals("", LoginClient.getUserID());
        assertNull(server.userIdOf(ppu));
    }
}
