package com.soldavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.soldavik.hychat.ui.activity.ChatRemarkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import javax.imageio.ImageIO;

/**
 * The start runner: an activity named by the start.activity property opens with the extras of
 * start.extras, its texts are read and its screenshot is written.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void namedActivityOpensWithItsExtras() throws Exception {
        Activity activity = AppStart.launch(ChatRemarkActivity.class.getName(), "userId=shop-1");

        assertTrue(activity instanceof ChatRemarkActivity);
        assertEquals("shop-1", activity.getIntent().getStringExtra("userId"));
        assertTrue(AppStart.visibleTexts(activity).contains(activity.getString(R.string.chat_remark_finish)));
        File png = new File("target/start-test.png");
        AppStart.screenshot(activity.getWindow().getDecorView(), png);
        assertTrue(ImageIO.read(png).getWidth() > 1);
    }
}
