package com.dortefen.wbrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.dortefen.wbrn.custom.CustomActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The React Native SDK's launcher: a bundle opens in the RN page (the local button always bundle 184) or the
 * custom page, and the async-update switch is kept and goes into the next page's protocol.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void bundlesOpenWithTheProtocolAndTheAsyncSwitchIsKept() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.rn_test_bundleid_et)).setText(" 95 ");

        activity.findViewById(R.id.btn_local).performClick();
        Intent local = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNActivity.class.getName(), local.getComponent().getClassName());
        assertEquals("184", new JSONObject(local.getStringExtra("protocol")).getString("bundleid"));

        ((Switch) activity.findViewById(R.id.switch_async_update)).setChecked(true);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("KEY_RN_INIT_SP", Context.MODE_PRIVATE)
                .getBoolean("KEY_ASYNC_UPDATE", false));
        activity.findViewById(R.id.btn_remote_custom).performClick();
        Intent custom = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomActivity.class.getName(), custom.getComponent().getClassName());
        JSONObject protocol = new JSONObject(custom.getStringExtra("protocol"));
        assertEquals("95", protocol.getString("bundleid"));
        assertTrue(protocol.getBoolean("asyncUpdate"));
    }
}
