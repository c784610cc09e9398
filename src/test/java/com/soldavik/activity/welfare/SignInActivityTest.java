package com.soldavik.activity.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.service.GetServiceTime;
import com.utils.MainLooperWaits;
import com.utils.TestLibraryDistribute;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.merchant.CoreRoutes;
import standin.merchant.MerchantServer;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    private final MerchantServer server = new MerchantServer();
    private CoreRoutes routes;

    @Before
    public void setUp() throws Exception {
        routes = CoreRoutes.install(server).signInTask("每日签到", "连续签到领通宝", 30, 10, 20, 30);
        server.start();
        TestLibraryDistribute.install();
        GetServiceTime.systemTimeMillis = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        server.stop();
        GetServiceTime.systemTimeMillis = -1;
    }

    private static String text(SignInActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The title bar's text that starts with the task's name. */
    private static String title(View view) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("每日签到")) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = title(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void signInMarksTodayAfterYesterdaysStreak() throws Exception {
        LocalDate today = LocalDate.now();
        routes.sign(today.minusDays(1));

        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        MainLooperWaits.until(() -> text(screen, R.id.tv_sign_in_score).equals("当前通宝：40"));
        RecyclerView calendar = screen.findViewById(R.id.rv_sign_in_calendar);
        int days = today.lengthOfMonth();
        assertEquals(days + 7 + today.withDayOfMonth(1).getDayOfWeek().getValue() % 7, calendar.getAdapter().getItemCount());
        assertFalse(text(screen, R.id.tv_sign_in_immediately).equals("已签到"));

        screen.findViewById(R.id.tv_sign_in_immediately).performClick();
        MainLooperWaits.until(() -> routes.signed(today));
        MainLooperWaits.until(() -> text(screen, R.id.tv_sign_in_immediately).equals("已签到"));
        // the second day of the cycle pays 20
        assertEquals("当前通宝：60", text(screen, R.id.tv_sign_in_score));

        SignInActivity again = Robolectric.buildActivity(SignInActivity.class).setup().get();
        MainLooperWaits.until(() -> text(again, R.id.tv_sign_in_score).equals("当前通宝：60"));
        assertEquals("已签到", text(again, R.id.tv_sign_in_immediately));
        assertEquals("每日签到(2/3)", title(again.findViewById(R.id.tb_sign_in)));

        // a second tap on a signed day sends nothing more
        int calls = server.received().size();
        again.findViewById(R.id.tv_sign_in_immediately).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(calls, server.received().size());
    }

    @Test
    public void signInWorksBeforeTheServerTimeHasArrived() throws Exception {
        GetServiceTime.systemTimeMillis = -1;
        LocalDate today = LocalDate.now();

        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        MainLooperWaits.until(() -> text(screen, R.id.tv_sign_in_score).equals("当前通宝：30"));

        screen.findViewById(R.id.tv_sign_in_immediately).performClick();
        MainLooperWaits.until(() -> routes.signed(today));
        MainLooperWaits.until(() -> text(screen, R.id.tv_sign_in_immediately).equals("已签到"));
    }
}
