package com.ralbevex.tripartitesaas.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.utils.TSDBRefreshListEventAction;
import com.view.base.CommonHybridActicity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The partner edition's backlog list: one page of the shop owner home's backlog card.
 */
@RunWith(RobolectricTestRunner.class)
public class TSShopOwnerBacklogListFragmentTest {

    @Test
    public void backlogItemTappedOpensItsPage() {
        List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> todos = new Gson().fromJson(
                "[{\"customerName\":\"王女士\",\"todoStatus\":1001,\"jumpText\":\"去处理\","
                        + "\"jumpUrl\":\"hysjt://native/page/h5page?params={\\\"url\\\":\\\"https://service.example/order/8\\\","
                        + "\\\"title\\\":\\\"订单详情\\\",\\\"isShowTitleBar\\\":\\\"1\\\"}\"}]",
                new TypeToken<List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO>>() {
                }.getType());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        TSShopOwnerBacklogListFragment fragment = TSShopOwnerBacklogListFragment.getInstance(0, todos,
                new ArrayList<>());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        androidx.recyclerview.widget.RecyclerView list = fragment.getView().findViewById(R.id.xrv_backlog_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_db).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonHybridActicity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://service.example/order/8", opened.getStringExtra(CommonHybridActicity.URL));
        assertEquals("订单详情", opened.getStringExtra(CommonHybridActicity.TITLE));
    }

    @Test
    public void aRebuiltViewShowsTheRefreshedList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        TSShopOwnerBacklogListFragment fragment = TSShopOwnerBacklogListFragment.getInstance(0, new ArrayList<>(),
                new ArrayList<>());
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detached and attached again: the view is destroyed and made again.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();

        TSDBRefreshListEventAction refresh = new TSDBRefreshListEventAction();
        refresh.setData(new Gson().fromJson("[{\"customerName\":\"王女士\",\"todoStatus\":1001}]",
                new TypeToken<List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO>>() {
                }.getType()));
        EventBus.getDefault().post(refresh);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.xrv_backlog_list).getVisibility());
    }
}
