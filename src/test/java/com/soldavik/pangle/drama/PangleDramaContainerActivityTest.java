package com.soldavik.pangle.drama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.soldavik.pangle.PangleInitConfig;
import com.soldavik.pangle.PangleSdkBootstrap;
import com.soldavik.pangle.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The drama container on the content SDK's stand-in, started the way the application starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PangleDramaContainerActivityTest {

    @Before
    public void startSdks() {
        PangleSdkBootstrap.start(RuntimeEnvironment.getApplication(), PangleInitConfig.merchantDefaults(false));
    }

    @Test
    public void drawModeMountsTheFeedAndTheSecondQuickBackPressLeaves() {
        Intent intent = PangleDramaContainerActivity.newIntentDraw(RuntimeEnvironment.getApplication());
        intent.putExtra(PangleDramaContainerActivity.EXTRA_DRAW_CHANNEL_TYPE, "7");
        intent.putExtra(PangleDramaContainerActivity.EXTRA_DRAW_DRAMA_FREE, "x");
        ActivityController<PangleDramaContainerActivity> controller =
                Robolectric.buildActivity(PangleDramaContainerActivity.class, intent).setup();
        PangleDramaContainerActivity activity = controller.get();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.pangle_fragment_host);
        // An unknown channel type becomes 2 and an unparsable free count keeps 20.
        assertEquals("drama draw, channel 2, 20 free", ((TextView) page.getView()).getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        activity.onBackPressed();
        assertFalse("the first press refreshes the feed", activity.isFinishing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeModeIsTheDefault() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PangleDramaContainerActivity.class);
        intent.putExtra(PangleDramaContainerActivity.EXTRA_MODE, "other");
        PangleDramaContainerActivity activity =
                Robolectric.buildActivity(PangleDramaContainerActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.pangle_fragment_host);
        assertEquals("drama home", ((TextView) page.getView()).getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unlockConfirmsTheAdEpisodesAndAnUnservedRewardAdReportsAnError() {
        Robolectric.buildActivity(PangleDramaContainerActivity.class,
                PangleDramaContainerActivity.newIntentHome(RuntimeEnvironment.getApplication())).setup();
        DJXDrama drama = new DJXDrama();
        drama.id = 9;
        drama.total = 150;
        List<DJXDramaUnlockInfo> confirmed = new ArrayList<>();
        List<String> adEvents = new ArrayList<>();
        PangleDramaAdUnlockListener listener = new PangleDramaAdUnlockListener(25, null, true);

        listener.unlockFlowStart(drama, confirmed::add, Collections.emptyMap());
        assertEquals(30, drama.freeSet);
        assertEquals(1, confirmed.size());
        assertEquals(10, confirmed.get(0).lockSet);
        assertEquals(9, confirmed.get(0).dramaId);

        // No ad is served: both code ids fail to load and the SDK gets one error.
        listener.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
            @Override
            public void onShow(String price) {
                adEvents.add("show");
            }

            @Override
            public void onRewardVerify(DJXRewardAdResult result) {
                adEvents.add("reward");
            }

            @Override
            public void onError() {
                adEvents.add("error");
            }
        });
        assertEquals(Collections.singletonList("error"), adEvents);
    }

    @Test
    public void freeEpisodesAreAFifthOfTheTotalAtLeastTwentyAndAtMostTheTotal() {
        assertEquals(30, PangleDramaUnlockPolicy.resolveFreeEpisodes(150));
        assertEquals(20, PangleDramaUnlockPolicy.resolveFreeEpisodes(60));
        assertEquals(15, PangleDramaUnlockPolicy.resolveFreeEpisodes(15));
        assertEquals(20, PangleDramaUnlockPolicy.resolveFreeEpisodes(0));
        assertEquals(10, PangleDramaUnlockPolicy.resolveUnlockEpisodesPerAd(0));
        assertEquals(3, PangleDramaUnlockPolicy.resolveUnlockEpisodesPerAd(3));
    }
}
