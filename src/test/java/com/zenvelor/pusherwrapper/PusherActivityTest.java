package com.zenvelor.pusherwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenvelor.pusher.Pusher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PusherActivityTest {

    public static class TestPusherActivity extends PusherActivity {
        int pushStarts;

        @Override
        protected void disconnect() {
        }

        @Override
        protected void rtmpReconnect(String url) {
        }

        @Override
        protected void pushStart() {
            pushStarts++;
        }
    }

    private TestPusherActivity launch(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestPusherActivity.class);
        if (url != null) {
            intent.putExtra(PusherActivity.PUSH_URL, url);
        }
        return Robolectric.buildActivity(TestPusherActivity.class, intent).setup().get();
    }

    @Test
    public void pushWithoutUrlFinishesBeforeAnyPresenter() {
        TestPusherActivity activity = launch(null);

        assertTrue(activity.isFinishing());
        assertNull(activity.mPresenter);
        assertEquals("推流地址为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.pushStarts);
    }

    @Test
    public void pushWithUrlStartsThroughThePresenter() {
        TestPusherActivity activity = launch("rtmp://localhost/live/stream");

        assertNotNull(activity.mPresenter);
        assertEquals(Pusher.STATE_WORKING, activity.mPresenter.mPusher.getPushState());
        assertEquals(1, activity.pushStarts);
    }
}
