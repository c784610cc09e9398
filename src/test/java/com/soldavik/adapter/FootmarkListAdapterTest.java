package com.soldavik.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.db.dao.FootmarkEntity;
import com.db.dao.gen.FootmarkEntityDao;
import com.db.helper.DbManager;
import com.db.helper.FootmarkDaoOperate;
import com.utils.UserUtils;
import com.utils.eventbus.RefreshTraceFreeEvent;
import com.utils.eventbus.RefreshTraceLocalEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FootmarkListAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();
    public final List<Object> posted = new ArrayList<>();

    @Before
    public void setUp() {
        DbManager.init(app);
        UserUtils.setUserId(app, "b1");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        DbManager.getInstance().getDaoSession().getDatabase().close();
        Field instance = DbManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Subscribe
    public void onLocal(RefreshTraceLocalEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onFree(RefreshTraceFreeEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onDeleted(FootmarkEntity event) {
        posted.add(event);
    }

    private static FootmarkEntity visit(String id, String cUserId, String name, int unread, int seen, int traceType) {
        FootmarkEntity e = new FootmarkEntity();
        e.setId(id);
        e.setbUserId("b1");
        e.setcUserId(cUserId);
        e.setcUserName(name);
        e.setCityId("北京");
        e.setCateId("搬家");
        e.setTraceTime(String.valueOf(System.currentTimeMillis()));
        e.setUnreadCount(unread);
        e.setIsDeleted((byte) seen);
        e.setTraceType(traceType);
        e.setIndex_b_c_trace("b1_" + cUserId + "_" + traceType);
        FootmarkDaoOperate.insert(null, e);
        return e;
    }

    private FootmarkListAdapter.FootmarkViewHolder bind(FootmarkListAdapter adapter, int position) {
        FootmarkListAdapter.FootmarkViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private static FootmarkEntity stored(String cUserId, int traceType) {
        return FootmarkDaoOperate.getFootmarkEntity(null,
                FootmarkEntityDao.Properties.Index_b_c_trace.eq("b1_" + cUserId + "_" + traceType));
    }

    @Test
    public void visitorRowsShowNewBadgeOrUnreadCountAndTheVisit() {
        ArrayList<FootmarkEntity> rows = new ArrayList<>();
        rows.add(visit("2", "c2", "王先生", 0, 0, 0));
        rows.add(visit("1", "c1", "李女士", 3, 0, 0));
        rows.add(visit("0", "c0", "张三", 0, 1, 0));
        FootmarkListAdapter adapter = new FootmarkListAdapter(app, rows, 0);

        FootmarkListAdapter.FootmarkViewHolder fresh = bind(adapter, 0);
        assertEquals("新", fresh.tvFootmarkCount.getText().toString());
        assertEquals(View.VISIBLE, fresh.tvFootmarkCount.getVisibility());
        assertEquals("王先生", fresh.tvFootmarkName.getText().toString());
        assertEquals("王", fresh.tvAvator.getText().toString());
        assertEquals("我在访问北京 搬家", fresh.tvFootmarkContent.getText().toString());
        assertEquals(View.GONE, fresh.tvFootmarkTips.getVisibility());

        assertEquals("3", bind(adapter, 1).tvFootmarkCount.getText().toString());
        assertEquals(View.GONE, bind(adapter, 2).tvFootmarkCount.getVisibility());
    }

    @Test
    public void openingARowMarksTheVisitReadAndRefreshesItsTab() {
        ArrayList<FootmarkEntity> rows = new ArrayList<>();
        rows.add(visit("5", "c5", "赵六", 2, 0, 1));
        FootmarkListAdapter adapter = new FootmarkListAdapter(app, rows, 1);

        bind(adapter, 0).llFootmarkItem.performClick();

        DbManager.getInstance().getDaoSession().clear();
        FootmarkEntity read = stored("c5", 1);
        assertEquals(0, read.getUnreadCount());
        assertEquals(1, read.getIsDeleted());
        assertEquals(1, posted.size());
        assertEquals(RefreshTraceFreeEvent.class, posted.get(0).getClass());
    }

    @Test
    public void deletingARowHidesTheVisitorAndHandsItToTheList() {
        ArrayList<FootmarkEntity> rows = new ArrayList<>();
        rows.add(visit("7", "c7", "孙七", 0, 0, 0));
        FootmarkEntity other = visit("8", "c8", "周八", 0, 0, 1);
        FootmarkListAdapter adapter = new FootmarkListAdapter(app, rows, 0);

        bind(adapter, 0).tvFootmarkDelete.performClick();

        DbManager.getInstance().getDaoSession().clear();
        assertEquals(1, stored("c7", 0).getStatus());
        assertEquals(0, stored("c8", 1).getStatus());
        assertSame(rows.get(0), posted.get(0));
    }
}
