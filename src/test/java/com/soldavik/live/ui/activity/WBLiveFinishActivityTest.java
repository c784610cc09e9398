package com.soldavik.live.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.utils.TestARouter;
import com.utils.TestLibraryDistribute;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The page that closes a live: the anchor and the live's view count, from the extras the push screen sends. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.umeng")
public class WBLiveFinishActivityTest {

    @Before
    public void setUp() throws Exception {
        TestARouter.init();
        TestLibraryDistribute.install();
    }

    @Test
    public void showsTheAnchorAndTheViewCountAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WBLiveFinishActivity.class)
                .putExtra(WBLiveFinishActivity.USER_NAME, "店长")
                .putExtra(WBLiveFinishActivity.LIVE_COUNT, 12);
        WBLiveFinishActivity activity = Robolectric.buildActivity(WBLiveFinishActivity.class, intent).setup().get();
        assertEquals("店长", activity.mName.getText().toString());
        assertEquals("12次浏览", activity.mBrower.getText().toString());

        activity.mbutton.performClick();
        assertTrue(activity.isFinishing());
    }
}
