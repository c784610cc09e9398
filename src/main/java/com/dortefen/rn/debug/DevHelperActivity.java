/*
 * Posts a ReloadEvent on the shared Rx bus as soon as it is created and then finishes, setting no
 * content.
 */
package com.dortefen.rn.debug;

import android.app.Activity;
import android.os.Bundle;

import com.dortefen.rx.RxDataManager;

/**
 * 产生事件的Activity
 */
public class DevHelperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DevHelper receives this event and reloads the JS.
        RxDataManager.getBus().post(new DevEvent.ReloadEvent());
        finish();
    }
}
