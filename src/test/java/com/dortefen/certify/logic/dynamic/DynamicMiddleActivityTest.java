package com.dortefen.certify.logic.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;


import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.R;
import com.dortefen.certify.pluginloader.WBPluginLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The dynamic check's middle page: installs the face plugin for this device's ABI or reports why not. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMiddleActivityTest {

    private final List<String> reports = new ArrayList<>();

    private DynamicMiddleActivity open(String abi) {
        CertifyApp.getInstance().mABIS = abi;
        DynamicEvenbus.DynamicDataCallback = (type, code, message) -> reports.add(type + ":" + code);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicMiddleActivity.class);
        intent.putExtra("FaceType", "alinewface");
        intent.putExtra("MethodName", "aliFaceVerify");
        return Robolectric.buildActivity(DynamicMiddleActivity.class, intent).setup().get();
    }

    @After
    public void clear() {
        CertifyApp.getInstance().mABIS = null;
        DynamicEvenbus.DynamicDataCallback = null;
    }

    @Test
    public void aDeviceWhoseAbiHasNoPluginIsReportedAndThePageCloses() {
        DynamicMiddleActivity activity = open("x86_64");
        assertEquals("[aliFaceVerify:-120]", reports.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileThePluginDownloadsStopsTheInstallAndReportsIt() {
        DynamicMiddleActivity activity = open("arm64-v8a");
        assertEquals("[]", reports.toString());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WBPluginLoader.sInterruptSign);
        assertEquals("[aliFaceVerify:-121]", reports.toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadProgressMovesTheBarOnADeviceWithACommaDecimalSeparator() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            DynamicMiddleActivity activity = open("arm64-v8a");
            activity.onDownloading(450, 1000);
            assertEquals(40, ((ProgressBar) activity.findViewById(R.id.pb_dynamic_middle)).getProgress());
        } finally {
            Locale.setDefault(before);
        }
    }
}
