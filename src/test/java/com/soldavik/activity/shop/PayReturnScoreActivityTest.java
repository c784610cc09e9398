package com.soldavik.activity.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldavik.R;
import com.soldavik.activity.message.PromoteMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The score page shown after paying: its picture leads to the promotion messages, and it closes
 * when it is opened without its picture or link.
 */
@RunWith(RobolectricTestRunner.class)
public class PayReturnScoreActivityTest {

    private static Intent intent(String url, String bgUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayReturnScoreActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("bgUrl", bgUrl);
        return intent;
    }

    @Test
    public void tappingThePictureOpensThePromotionMessagesAndCloses() {
        PayReturnScoreActivity page = Robolectric.buildActivity(PayReturnScoreActivity.class,
                intent("https://app.example/score", "https://img.example/score.png")).setup().get();
        assertTrue(!page.isFinishing());

        page.findViewById(R.id.iv_select).performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PromoteMessageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void withoutItsPictureThePageClosesAtOnce() {
        PayReturnScoreActivity page = Robolectric.buildActivity(PayReturnScoreActivity.class,
                intent("https://app.example/score", null)).setup().get();

        assertTrue(page.isFinishing());
    }
}
