package com.soldavik.hychat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessResponse;
import com.utils.TestLibraryDistribute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The WeChat business-opportunity list shows each opportunity's asker, time and latest follow-up,
 * and a tap on its contact button opens the opportunity's detail page.
 */
@RunWith(RobolectricTestRunner.class)
// The analytics library that the tap's log reads the channel from has no stack map frames for the
// JVM's verifier; instrumented, Robolectric writes them.
@Config(instrumentedPackages = "com.umeng")
public class WeChatBusinessOpportunitiesListAdapterTest {

    private static BusinessResponse.DataDTO opportunity(String name, String time, String follow, String url) {
        BusinessResponse.DataDTO d = new BusinessResponse.DataDTO();
        d.setUserName(name);
        d.setShowtime(time);
        d.setBocNewestFollowDetail(follow);
        d.setDetailUrl(url);
        return d;
    }

    @Test
    public void opportunitiesShowAndContactOpensTheirDetail() {
        TestLibraryDistribute.install();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        WeChatBusinessOpportunitiesListAdapter adapter = new WeChatBusinessOpportunitiesListAdapter(host);
        list.setAdapter(adapter);
        List<BusinessResponse.DataDTO> data = new ArrayList<>();
        data.add(opportunity("王先生", "10分钟前", "想装空调", "https://hyapp.example/boc/detail?mboId=7"));
        data.add(opportunity("李女士", "昨天", "问价格", "https://hyapp.example/boc/detail?mboId=8"));
        adapter.adapterData(data);
        // A null list keeps the rows shown.
        adapter.adapterData(null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("李女士", ((TextView) second.itemView.findViewById(R.id.tv_business_name)).getText().toString());
        assertEquals("昨天", ((TextView) second.itemView.findViewById(R.id.tv_wechat_business_opportunities_time)).getText().toString());
        assertEquals("“问价格”", ((TextView) second.itemView.findViewById(R.id.tv_follow_detail)).getText().toString());

        assertNull(shadowOf(host).getNextStartedActivity());
        second.itemView.findViewById(R.id.ll_call).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals("com.view.base.CommonHybridActicity", opened.getComponent().getClassName());
        assertEquals("https://hyapp.example/boc/detail?mboId=8", String.valueOf(opened.getExtras().get("url")));
    }
}
