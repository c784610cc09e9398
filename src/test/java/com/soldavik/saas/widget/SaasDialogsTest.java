package com.soldavik.saas.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.TimePeriodsBean;
import com.utils.StartedActivities;
import com.utils.ViewTexts;
import com.view.base.CommonHybridActicity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SaaS home's pop-ups: the period sheet hands back the tapped row (cancel hands back nothing), the first
 * guide only closes through its button, the picture opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasDialogsTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Test
    public void thePeriodSheetHandsBackTheTappedRow() {
        AppCompatActivity activity = activities.start(AppCompatActivity.class, null);
        List<TimePeriodsBean.DataDTO.TimeperiodsDTO> periods = new ArrayList<>();
        for (String name : new String[]{"今日", "近7天", "近30天"}) {
            TimePeriodsBean.DataDTO.TimeperiodsDTO period = new TimePeriodsBean.DataDTO.TimeperiodsDTO();
            period.setName(name);
            periods.add(period);
        }
        List<Integer> chosen = new ArrayList<>();
        BottomViewDialog sheet = new BottomViewDialog(activity, periods, chosen::add);
        sheet.showBottomView(true);

        RecyclerView rows = (RecyclerView) ViewTexts.laidOut(sheet.getView()).findViewById(R.id.rv_condition);
        View week = ViewTexts.withText(rows, "近7天");
        ((View) week.getParent()).performClick();
        assertEquals(List.of(1), chosen);

        sheet.showBottomView(true);
        sheet.getView().findViewById(R.id.tv_cancel).performClick();
        assertEquals(List.of(1), chosen);
    }

    @Test
    public void theGuideClosesOnlyThroughItsButton() {
        List<String> started = new ArrayList<>();
        GuideDialog guide = new GuideDialog(activities.start(AppCompatActivity.class, null))
                .setOnDialogClickListener(() -> started.add("guide"));
        guide.show();
        guide.onBackPressed();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.tv_start_guide).performClick();
        assertFalse(guide.isShowing());
        assertEquals(List.of("guide"), started);
    }

    @Test
    public void thePictureOpensItsPage() {
        AppCompatActivity activity = activities.start(AppCompatActivity.class, null);
        PicDialog pic = new PicDialog(activity, "https://img.example/ad.png", "https://act.example/page");
        pic.show();
        pic.findViewById(R.id.iv_pic).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://act.example/page", page.getStringExtra("url"));
        assertFalse(pic.isShowing());
    }
}
