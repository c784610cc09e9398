package com.dortefen.rn.support.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.EditText;

import com.dortefen.rn.debug.WubaRNDebugSupport;
import com.dortefen.rn.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The local debug screen: it shows the stored dev server host, keeps the one typed and opens the
 * page's protocol through the app's starter.
 */
@RunWith(RobolectricTestRunner.class)
public class RNLocalDebugActivityTest {

    @Test
    public void theTypedHostIsKeptAndThePageOpensThroughTheAppsStarter() {
        Context app = RuntimeEnvironment.getApplication();
        final String[] opened = new String[1];
        WubaRNTestManager.getInstance().init("1274", (context, protocol) -> opened[0] = protocol);
        WubaRNDebugSupport.getInstance().saveServerIP(app, "devbox");

        ActivityController<RNLocalDebugActivity> controller = Robolectric.buildActivity(RNLocalDebugActivity.class,
                RNLocalDebugActivity.Companion.createIntent(app, "{\"bundleid\":\"88\"}"));
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        RNLocalDebugActivity activity = controller.setup().get();
        EditText host = activity.findViewById(R.id.local_ip_config_et);
        assertEquals("devbox", host.getText().toString());

        host.setText("devhost");
        activity.findViewById(R.id.open_ip_debug_rn_btn).performClick();

        assertEquals("devhost:8081", WubaRNDebugSupport.getInstance().getServerIP(app));
        assertEquals("{\"bundleid\":\"88\"}", opened[0]);
    }

    @Test
    public void withNoHostNothingOpensAndTheStoredHostStays() {
        Context app = RuntimeEnvironment.getApplication();
        final String[] opened = new String[1];
        WubaRNTestManager.getInstance().init("1274", (context, protocol) -> opened[0] = protocol);
        WubaRNDebugSupport.getInstance().saveServerIP(app, "devbox");
        ActivityController<RNLocalDebugActivity> controller = Robolectric.buildActivity(RNLocalDebugActivity.class,
                RNLocalDebugActivity.Companion.createIntent(app, "{\"bundleid\":\"88\"}"));
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        RNLocalDebugActivity activity = controller.setup().get();

        ((EditText) activity.findViewById(R.id.local_ip_config_et)).setText("");
        activity.findViewById(R.id.open_ip_debug_rn_btn).performClick();

        assertNull(opened[0]);
        assertEquals("devbox:8081", WubaRNDebugSupport.getInstance().getServerIP(app));
    }
}
