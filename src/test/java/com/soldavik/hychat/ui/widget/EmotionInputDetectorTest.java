package com.soldavik.hychat.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.hychat.eventbus.SendTextMessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input's send button sends what is typed, once, and clears the input; an empty input sends
 * nothing, and the send button shows only while there is text.
 */
@RunWith(RobolectricTestRunner.class)
public class EmotionInputDetectorTest {
    private final List<SendTextMessageEvent> sent = new ArrayList<>();

    @Subscribe
    public void onSend(SendTextMessageEvent event) {
        sent.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void typedTextIsSentOnceAndEmptyTextNever() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
        EditText input = new EditText(activity);
        View send = new View(activity);
        View add = new ImageView(activity);
        EmotionInputDetector.with(activity)
                .bindToEditText(input)
                .bindToAddButton(add)
                .bindToSendButton(send)
                .bindToVoiceButton(new ImageView(activity))
                .bindToVoiceText(new TextView(activity))
                .build();

        assertEquals(View.GONE, send.getVisibility());
        send.performClick();
        assertTrue(sent.isEmpty());

        input.setText("你好");
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals(View.GONE, add.getVisibility());
        send.performClick();
        assertEquals(1, sent.size());
        assertEquals("你好", sent.get(0).getMessageContent());
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, send.getVisibility());
        send.performClick();
        assertEquals(1, sent.size());
    }
}
