package com.soldavik.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavik.R;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.utils.StartedActivities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The weekly reward pop-up: it shows last week's score; claiming runs the claim and closes it, while back
 * does not close it.
 */
@RunWith(RobolectricTestRunner.class)
public class GetWelfareDialogTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Test
    public void claimingRunsTheClaimAndCloses() {
        AppCompatActivity activity = activities.start(AppCompatActivity.class, null);
        GoldIngotListResponse info = new GoldIngotListResponse();
        info.lastWeekScore = "120";
        GetWelfareDialog dialog = new GetWelfareDialog(activity, info);
        AtomicInteger claims = new AtomicInteger();
        dialog.setOkOnClickListener(v -> claims.incrementAndGet());
        dialog.show();

        assertEquals("120通宝", ((TextView) dialog.findViewById(R.id.tv_welfare_count)).getText().toString());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_welfare_get).performClick();
        assertEquals(1, claims.get());
        assertFalse(dialog.isShowing());
    }
}
