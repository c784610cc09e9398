package com.utils.eventbus;

import static org.junit.Assert.assertEquals;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusEventsTest {

    public static class Receiver {
        final List<Object> received = new ArrayList<>();

        @Subscribe
        public void onEvent(CreditRefreshEvent event) {
            received.add(event.getData());
        }

        @Subscribe
        public void onEvent(ShopSaveSuccessEvent event) {
            received.add(event);
        }
    }

    @Test
    public void postedEventReachesItsSubscriberWithItsData() {
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            CreditRefreshEvent event = new CreditRefreshEvent();
            event.setData("postGoods");
            EventBus.getDefault().post(event);
            EventBus.getDefault().post(new SignInEvent());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
        assertEquals(1, receiver.received.size());
        assertEquals("postGoods", receiver.received.get(0));
    }
}
