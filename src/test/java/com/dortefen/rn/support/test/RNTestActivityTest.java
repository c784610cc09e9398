package com.dortefen.rn.support.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.dortefen.rn.support.R;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rn.switcher.RNHostSwitcher;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RNTestActivityTest {

    @Test
    public void jumpOpensTheTypedBundleThroughTheAppsStarterWithTheCustomProtocolMerged() throws Exception {
        final String[] opened = new String[1];
        WubaRNTestManager.getInstance().init("1274", (context, protocol) -> opened[0] = protocol);
        RNDebugSwitcher.getInstance().turnOff();
        RNHostSwitcher.getInstance().switchState(0);
        ActivityController<RNTestActivity> controller = Robolectric.buildActivity(RNTestActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        RNTestActivity activity = controller.setup().get();
        assertEquals("1274", ((EditText) activity.findViewById(R.id.rn_test_bundleid_et)).getText().toString());

        ((EditText) activity.findViewById(R.id.rn_test_bundleid_et)).setText("88");
        ((EditText) activity.findViewById(R.id.rn_test_title_et)).setText("店铺");
        ((EditText) activity.findViewById(R.id.test_protocol_et)).setText("{\"params\":{\"infoid\":\"5\"},\"from\":\"debug\"}");
        activity.findViewById(R.id.test_jump_btn).performClick();

        assertNotNull(opened[0]);
        JSONObject page = new JSONObject(opened[0]);
        assertEquals("88", page.getString("bundleid"));
        assertEquals("店铺", page.getString("title"));
        assertEquals("debug", page.getString("from"));
        assertEquals("5", page.getJSONObject("params").getString("infoid"));
        assertEquals("create", page.getJSONObject("params").getString("pagestate"));
        assertEquals(0, page.getInt("rnenv"));
    }
}
