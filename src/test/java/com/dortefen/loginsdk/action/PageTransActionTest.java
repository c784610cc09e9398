package com.dortefen.loginsdk.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.model.KeyValueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page jump that a web page hands back: the common web page opens with its title and address.
 */
@RunWith(RobolectricTestRunner.class)
public class PageTransActionTest {

    @Test
    public void opensTheCommonWebPageWithTheTitleAndAddress() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyValueBean bean = new KeyValueBean();
        bean.setKey("帮助中心");
        bean.setValue("https://help.example/passport");

        new PageTransAction(activity).execute(bean);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserCommonWebActivity.class.getName(), started.getComponent().getClassName());
        Bundle params = LoginResultDispatcher.parseRequest(started).getParams();
        assertEquals("帮助中心", params.getString("com.dortefen:loginsdk:web_jump_title"));
        assertEquals("https://help.example/passport", params.getString("com.dortefen:loginsdk:web_jump_url"));
    }
}
