package com.soldavik.activity.mycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.shop.ShopDynamicListBean;
import com.utils.StartedActivities;
import com.utils.ViewTexts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A promotion activity's times: the end is picked after the start, and a start picked after the
 * chosen end is refused and leaves the start as it was.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that tracks the page has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class DynamicPostActivityTest {

    @Rule
    public StartedActivities activities = new StartedActivities();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStartAfterTheChosenEndIsRefused() {
        DynamicPostActivity post = activities.start(DynamicPostActivity.class,
                DynamicPostActivity.newIntent(app, new ShopDynamicListBean(), 0, "0", "", "active"));
        TextView start = post.findViewById(R.id.tv_shopdynamic_time_start);
        TextView end = post.findViewById(R.id.tv_shopdynamic_time_end);
        String startShown = start.getText().toString();
        assertNotEquals("", startShown);

        end.performClick();
        pick(0);
        assertNotEquals("", end.getText().toString());
        String endShown = end.getText().toString();

        start.performClick();
        pick(1);

        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(startShown, start.getText().toString());
        assertEquals(endShown, end.getText().toString());
    }

    /** Moves the open picker's first wheel (the year) on by years and confirms. */
    private static void pick(int years) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View content = picker.getWindow().getDecorView();
        NumberPicker year = firstWheel(content);
        year.setValue(year.getValue() + years);
        ViewTexts.withText(content, "确定").performClick();
        ShadowLooper.idleMainLooper();
    }

    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = firstWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
