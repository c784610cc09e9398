package com.soldavik.adapter.conversation;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.SimplicityFollowUpBean;
import com.utils.TestLibraryDistribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer tab's list of customers still to call: each row's contact button calls or chats
 * with the customer, as the customer's way of contact says.
 */
@RunWith(RobolectricTestRunner.class)
// The analytics library that the tap's log reads the channel from has no stack map frames for the
// JVM's verifier; instrumented, Robolectric writes them.
@Config(instrumentedPackages = "com.umeng")
public class SimplicityToBeFollowedUpAdapterTest {

    /** A customer who asked hoursAgo hours ago and left no way of contact. */
    private static SimplicityFollowUpBean.DataDTO customerWithoutContact(String mboId, int hoursAgo) {
        SimplicityFollowUpBean.DataDTO d = new SimplicityFollowUpBean.DataDTO();
        d.setItemType(1);
        d.setTimePeriodType(hoursAgo < 24 ? "1" : "2");
        d.setTimeNum(String.valueOf(hoursAgo < 24 ? hoursAgo : hoursAgo / 24));
        d.setTimeDesc(hoursAgo < 24 ? "小时前咨询" : "天前咨询");
        d.setMboId(mboId);
        d.setCity("北京");
        d.setCate("搬家");
        d.setUserName("张三");
        return d;
    }

    private static View contactButton(Activity host, SimplicityFollowUpBean.DataDTO customer) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        SimplicityToBeFollowedUpAdapter adapter = new SimplicityToBeFollowedUpAdapter(host);
        list.setAdapter(adapter);
        List<SimplicityFollowUpBean.DataDTO> data = new ArrayList<>();
        data.add(customer);
        adapter.adapterData(data);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_consult_phone);
    }

    @Test
    public void tappingTheButtonOfARecentCustomerWithoutContactOpensNothing() {
        TestLibraryDistribute.install();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View button = contactButton(host, customerWithoutContact("m1", 2));

        button.performClick();

        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void tappingTheButtonOfAnOlderCustomerWithoutContactOpensNothing() {
        TestLibraryDistribute.install();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        View button = contactButton(host, customerWithoutContact("m2", 50));

        button.performClick();

        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
