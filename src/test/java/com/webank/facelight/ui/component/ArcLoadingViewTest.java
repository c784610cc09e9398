package com.webank.facelight.ui.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ArcLoadingViewTest {

    @Test
    public void theFinishAnimationRunsOutAfterItsDurationAndTellsTheListenerOnce() {
        ArcLoadingView view = new ArcLoadingView(RuntimeEnvironment.getApplication());
        AtomicInteger ends = new AtomicInteger();
        view.startProgressAnimation(2000, 0.8f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        view.startFinishAnimation(300, ends::incrementAndGet);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(0, ends.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, ends.get());
    }
}
