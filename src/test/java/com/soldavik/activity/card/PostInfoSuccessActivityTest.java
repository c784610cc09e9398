package com.soldavik.activity.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldavik.R;
import com.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostInfoSuccessActivityTest {

    @Test
    public void postAgainOpensThePublishPageAndLeavesTheSuccessScreen() {
        PostInfoSuccessActivity activity = Robolectric.buildActivity(PostInfoSuccessActivity.class).setup().get();
        SpUtils.setPublishUrl(activity, "https://publish.example/hy/hyindex/?cate=9");

        activity.findViewById(R.id.tv_post_again).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://publish.example/hy/hyindex/?cate=9", next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }
}
