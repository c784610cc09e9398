package com.soldavik.grab.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.soldavik.grab.bean.GrabOrderBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of pushed grab orders: today's orders only, a re-pushed order moves to the end, and
 * the view pages through them.
 */
@RunWith(RobolectricTestRunner.class)
public class GrabOrderManagerTest {

    private final GrabOrderManager manager = GrabOrderManager.getInstance();
    private final List<Object> shown = new ArrayList<>();
    private final GrabOrderManager.GrabOrderView view = new GrabOrderManager.GrabOrderView() {
        @Override
        public void onInitOrderList(List<GrabOrderBean> grabOrderList) {
            shown.add(new ArrayList<>(grabOrderList));
        }

        @Override
        public void onOrderListUpdate(GrabOrderManager.OrderListUpdateState state) {
            shown.add(state);
        }

        @Override
        public void refreshCurrentOrder(GrabOrderBean grabOrderBean) {
            shown.add(grabOrderBean);
        }
    };

    @Before
    public void setUp() {
        // The manager is process-wide: start from an empty queue with no grab view shown.
        manager.disposeView(view);
        manager.init(RuntimeEnvironment.getApplication(), FragmentActivity.class.getName());
    }

    @After
    public void tearDown() {
        manager.disposeView(view);
    }

    private static GrabOrderBean order(String id, long date) {
        GrabOrderBean bean = new GrabOrderBean();
        bean.setId(id);
        bean.setDate(date);
        return bean;
    }

    @Test
    public void aPushedOrderOpensTheGrabViewOnceAndPagesThroughTodaysOrders() {
        long now = System.currentTimeMillis();
        GrabOrderBean a = order("a", now);
        GrabOrderBean b = order("b", now);
        manager.addOrder(a);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), started.getComponent().getClassName());
        manager.addOrder(b);
        assertNull("the grab view is started once", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An order of another day is ignored.
        manager.addOrder(order("old", now - 3L * 24 * 3600 * 1000));

        manager.attachView(view);
        manager.initOrder();
        assertEquals(2, ((List<?>) shown.get(0)).size());
        assertFalse(manager.hasPreOrder());
        assertTrue(manager.hasNextOrder());

        manager.getNextOrder();
        assertSame(b, shown.get(1));
        assertTrue(manager.hasPreOrder());
        assertFalse(manager.hasNextOrder());
    }

    @Test
    public void aRepushedOrderMovesToTheEndWithItsNewContent() {
        long now = System.currentTimeMillis();
        manager.attachView(view);
        manager.addOrder(order("a", now));
        manager.addOrder(order("b", now));
        GrabOrderBean again = order("a", now);
        again.setTitle36("updated");
        manager.addOrder(again);

        manager.initOrder();
        List<?> list = (List<?>) shown.get(shown.size() - 1);
        assertEquals(2, list.size());
        assertEquals("b", ((GrabOrderBean) list.get(0)).getId());
        assertSame(again, list.get(1));

        manager.deleteOrder(order("b", now));
        assertEquals(GrabOrderManager.OrderListUpdateState.REMOVE, shown.get(shown.size() - 1));
        assertFalse(manager.hasNextOrder(again));
        assertFalse(manager.hasPreOrder(again));
    }
}
