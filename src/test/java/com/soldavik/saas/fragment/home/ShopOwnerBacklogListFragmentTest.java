package com.soldavik.saas.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.utils.DBRefreshListEventAction;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SaaS shop owner's backlog list: one page of the home's backlog card.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopOwnerBacklogListFragmentTest {

    @Test
    public void emptyPageShowsTheEmptyStateUntilARefreshBringsToDos() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ShopOwnerBacklogListFragment fragment = ShopOwnerBacklogListFragment.getInstance(1,
                new ArrayList<>(), new ArrayList<>());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View empty = fragment.getView().findViewById(R.id.layout_backlog_list_empty);
        RecyclerView list = fragment.getView().findViewById(R.id.xrv_backlog_list);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // A refresh without a list is ignored; one with to-dos shows the list.
        EventBus.getDefault().post(new DBRefreshListEventAction());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, empty.getVisibility());

        List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> todos = new ArrayList<>();
        BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO todo =
                new BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO();
        todo.setTodoStatus(190102);
        todos.add(todo);
        DBRefreshListEventAction refresh = new DBRefreshListEventAction();
        refresh.setData(todos);
        refresh.setIndex(1);
        EventBus.getDefault().post(refresh);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
