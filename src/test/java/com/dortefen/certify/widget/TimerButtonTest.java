package com.dortefen.certify.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The record button's seven-second countdown. */
@RunWith(RobolectricTestRunner.class)
public class TimerButtonTest {

    @Test
    public void aCountdownThatRunsOutCanBeStartedAgain() {
        TimerButton button = new TimerButton(Color.RED, 4f, 20f);
        button.start();
        // The main looper runs the animation frames to the end.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isRunning());

        button.start();
        assertEquals(7, button.getSecond());
    }
}
