package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {

    @Test
    public void signOutClearsTheSessionButKeepsTheProfile() {
        Context context = RuntimeEnvironment.getApplication();
        UserUtils.setUserId(context, "10086");
        UserUtils.hasValidate(context);
        UserUtils.setFace(context, "https://pic.example/face.jpg");
        assertEquals("10086", UserUtils.getUserId(context));
        assertTrue(UserUtils.isValidate(context));

        UserUtils.clearUserInfo(context);

        assertEquals("", UserUtils.getUserId(context));
        assertFalse(UserUtils.isValidate(context));
        assertEquals("https://pic.example/face.jpg", UserUtils.getFace(context));
    }
}
