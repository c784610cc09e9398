package com.soldavik.adapter.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soldavik.R;
import com.soldavik.bean.shop.HintCardDataBean;
import com.soldavik.bean.shop.HintCardDataResponse;
import com.soldavik.bean.shop.HintCardResponse;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.HomeComplaintManagementData;
import com.view.xrecyclerview.YRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shop tab's cards in the list that ShopFragment puts them in: a card that comes again is
 * redrawn in its own row, not in the next one, and a card that comes first once the list is shown is drawn,
 * and so are to-dos that come after an empty list.
 */
@RunWith(RobolectricTestRunner.class)
// the analytics library that the cards call has no stack map frames; instrumented, it gets them
@Config(instrumentedPackages = "com.umeng")
public class ShopPageAdapterTest {

    @Test
    public void aCardThatComesAgainIsRedrawnInItsOwnRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShopPageAdapter adapter = new ShopPageAdapter(null, activity, null);
        adapter.adapterData(aiCard("店铺客服"));
        adapter.adapterData(new HomeComplaintManagementData());
        YRecyclerView list = new YRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.setLoadingMoreEnabled(false);
        layout(list);

        adapter.adapterData(aiCard("智能客服"));
        layout(list);

        TextView title = list.findViewById(R.id.tv_ai_customer_service_title);
        assertEquals("智能客服", title.getText().toString());
    }

    @Test
    public void aCardThatComesFirstAfterTheListIsShownIsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShopPageAdapter adapter = new ShopPageAdapter(null, activity, null);
        YRecyclerView list = new YRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.setLoadingMoreEnabled(false);
        layout(list);

        adapter.adapterData(aiCard("智能客服"));
        layout(list);

        TextView title = list.findViewById(R.id.tv_ai_customer_service_title);
        assertEquals("智能客服", title.getText().toString());
    }

    @Test
    public void toDosThatComeAfterAnEmptyListAreDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShopPageAdapter adapter = new ShopPageAdapter(null, activity, null);
        List<HintCardDataBean> toDos = new ArrayList<>();
        adapter.adapterData(hintCards(toDos));
        YRecyclerView list = new YRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.setLoadingMoreEnabled(false);
        layout(list);

        HintCardDataBean toDo = new HintCardDataBean();
        toDo.setMaintitle("店铺续费提醒");
        toDos.add(toDo);
        adapter.adapterData(hintCards(toDos));
        layout(list);

        TextView name = list.findViewById(R.id.tv_todo_name);
        assertEquals("店铺续费提醒", name == null ? null : name.getText().toString());
    }

    private static HintCardResponse hintCards(List<HintCardDataBean> toDos) {
        HintCardDataResponse data = new HintCardDataResponse();
        data.setCardlist(new ArrayList<>(toDos));
        HintCardResponse response = new HintCardResponse();
        response.setData(data);
        return response;
    }

    private static HomeAiCustomerServiceData aiCard(String title) {
        HomeAiCustomerServiceData data = new HomeAiCustomerServiceData();
        data.setTitle(title);
        return data;
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
