package com.ixralia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixralia.push.PopBean;
import com.ixralia.push.RenovationPopBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A grab push message becomes the pop-up bean of its display type.
 */
@RunWith(RobolectricTestRunner.class)
public class PushUtilsTest {

    @Test
    public void aRenovationPushFillsItsBeanFromTheDetailAndTheOuterMessage() {
        String content = "{\"type\":\"201\",\"id\":\"m1\",\"pushTime\":\"1700\",\"detail\":{\"displayType\":\"1\","
                + "\"orderlogid\":\"77\",\"title\":\"装修\",\"fee\":\"20\",\"originalFee\":\"30\",\"voice\":\"v\","
                + "\"actionUrl\":\"https://x/y\"}}";
        PopBean bean = PushUtils.dealPushMessage(RuntimeEnvironment.getApplication(), content);

        RenovationPopBean data = bean.getData();
        assertEquals("201", data.getVersionType());
        assertEquals("m1", data.getId());
        assertEquals("1700", data.getPushTime());
        assertEquals("v", data.getVoice());
        assertEquals("https://x/y", data.getActionUrl());
        assertEquals("77", data.getOrderlogid());
        assertEquals("20", data.getFee());
        assertEquals("30", data.getOriginalFee());
    }

    @Test
    public void anUnknownDisplayTypeGivesNoBean() {
        assertNull(PushUtils.dealPushMessage(RuntimeEnvironment.getApplication(),
                "{\"type\":\"201\",\"detail\":{\"displayType\":\"9\"}}"));
        assertNull(PushUtils.dealPushMessage(RuntimeEnvironment.getApplication(), "{\"type\":\"201\"}"));
    }
}
