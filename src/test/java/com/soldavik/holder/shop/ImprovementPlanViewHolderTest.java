package com.soldavik.holder.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.shop.ImprovementItem;
import com.soldavik.bean.shop.ImprovementPlanData;
import com.soldavik.bean.shop.ImprovementTab;
import com.utils.TestLibraryDistribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * The ranking tab's improvement plan card: it opens on the tab the plan names, a tab without tasks
 * shows the empty state, and switching tabs lists the chosen tab's tasks.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that the tab taps report to has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class ImprovementPlanViewHolderTest {

    private static ImprovementItem task(String type, String title) {
        return new ImprovementItem(type, "", title, "去完成可提升曝光", "去完成", "https://app.example/task", null, false);
    }

    @Test
    public void opensOnTheNamedTabAndSwitchingListsThatTabsTasks() {
        TestLibraryDistribute.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImprovementPlanViewHolder holder = new ImprovementPlanViewHolder(new FrameLayout(activity));
        ImprovementPlanData plan = new ImprovementPlanData("获客提升方案", Arrays.asList(
                new ImprovementTab("customer", "获客", Arrays.asList(task("a", "发布帖子"), task("b", "完善店铺")), "2", false),
                new ImprovementTab("service", "服务", Collections.emptyList(), "0", true)), "service");
        View empty = holder.itemView.findViewById(R.id.emptyData);
        RecyclerView list = holder.itemView.findViewById(R.id.improvementPlanRecyclerView);

        holder.bind(plan);

        assertEquals("获客 · 2", ((TextView) holder.itemView.findViewById(R.id.tabCustomer)).getText().toString());
        // the service tab, named by the plan, has no tasks: the empty state
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        holder.itemView.findViewById(R.id.tabCustomer).performClick();

        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
