package com.dortefen.wbrn.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.dortefen.rn.debug.WubaRNDebugSupport;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.wbrn.R;
import com.dortefen.wbrn.RNActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The dev server screen: it shows the stored dev server host, keeps the one typed and opens the
 * RN page with its protocol in debug mode, which ends when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RNTestIPConfigActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private ActivityController<RNTestIPConfigActivity> open(String protocol) {
        return Robolectric.buildActivity(RNTestIPConfigActivity.class,
                RNTestIPConfigActivity.createIntent(app, protocol)).setup();
    }

    @Test
    public void theTypedHostIsKeptAndTheRNPageOpensInDebugUntilTheScreenCloses() {
        RNDebugSwitcher.getInstance().turnOff();
        WubaRNDebugSupport.getInstance().saveServerIP(app, "devbox");

        ActivityController<RNTestIPConfigActivity> controller = open("{\"bundleid\":\"88\"}");
        RNTestIPConfigActivity activity = controller.get();
        EditText host = activity.findViewById(R.id.activity_rn_test_config_ip_et);
        assertEquals("devbox", host.getText().toString());
        assertTrue(RNDebugSwitcher.getInstance().isDebug());

        host.setText("devhost");
        activity.findViewById(R.id.activity_rn_test_config_ok_btn).performClick();

        assertEquals("devhost:8081", WubaRNDebugSupport.getInstance().getServerIP(app));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RNActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("{\"bundleid\":\"88\"}", started.getStringExtra("protocol"));

        // the RN page covering it keeps debug on; closing the screen ends it
        controller.pause();
        assertTrue(RNDebugSwitcher.getInstance().isDebug());
        controller.resume();
        activity.finish();
        controller.pause();
        assertFalse(RNDebugSwitcher.getInstance().isDebug());
    }

    @Test
    public void withNoHostNothingOpensAndTheStoredHostStays() {
        WubaRNDebugSupport.getInstance().saveServerIP(app, "devbox");
        RNTestIPConfigActivity activity = open("{}").get();

        ((EditText) activity.findViewById(R.id.activity_rn_test_config_ip_et)).setText("");
        activity.findViewById(R.id.btn_custom).performClick();

        assertEquals("请配置Debug服务器IP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("devbox:8081", WubaRNDebugSupport.getInstance().getServerIP(app));
    }
}
