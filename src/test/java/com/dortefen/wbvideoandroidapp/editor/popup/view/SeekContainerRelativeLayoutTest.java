package com.dortefen.wbvideoandroidapp.editor.popup.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The clip timeline: a tap on the transition mark between two segments asks for that mark. */
@RunWith(RobolectricTestRunner.class)
public class SeekContainerRelativeLayoutTest {

    @Test
    public void aTapOnTheMarkBetweenTwoSegmentsAsksForIt() {
        Application app = RuntimeEnvironment.getApplication();
        SeekContainerRelativeLayout layout = new SeekContainerRelativeLayout(app);
        // as the clip menu lays out two segments: start, the end of each, the timeline's end
        layout.addEmptySeekClickItem(app, 0, 0);
        layout.addClickView(app, 0, 200);
        layout.addClickView(app, 1, 500);
        layout.addEmptySeekClickItem(app, 3, 500);
        layout.setAllSeekClickType(SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK);
        List<Integer> asked = new ArrayList<>();
        layout.setSeekClickViewListener((index, type) -> asked.add(index));
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 100);

        int[] at = new int[2];
        layout.getSeekOperationClickItemViewList().get(1).getLocationOnScreen(at);
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));

        assertEquals("[1]", asked.toString());
    }
}
