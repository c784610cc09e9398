/*
 * Demo launcher screen that turns a bundle id into a JSON page protocol and opens it in one of
 * three hosts. The same screen offers switches that store flags in the "KEY_RN_INIT_SP"
 * preferences. Every time the screen is created, the host switcher is set to state 1 and debug is
 * turned off; the radio button then flips the host state between 1 and 0. Each switch writes its
 * flag with commit. App reads the module-override and same-module flags during its onCreate, and
 * initProtocol reads the async-update flag on each call.
 */
package com.dortefen.wbrn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dortefen.rn.common.bean.RNCommonBean;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rn.switcher.RNHostSwitcher;
import com.dortefen.wbrn.custom.CustomActivity;
import com.dortefen.wbrn.debug.RNTestIPConfigActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Input holding the bundle id; the debug, remote and custom buttons read it, the local button
     * does not.
     */
    public EditText mBundleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Starts in state 1, the same value the test-domain radio button selects when it is
        // checked.
        RNHostSwitcher.getInstance().switchState(1);
        RNDebugSwitcher.getInstance().turnOff();
        mBundleId = (EditText) findViewById(R.id.rn_test_bundleid_et);
        // Moves the cursor to the end of any prefilled text so the user can append to it.
        mBundleId.setSelection(mBundleId.getText().length());

        findViewById(R.id.btn_debug).setOnClickListener(this);
        findViewById(R.id.btn_local).setOnClickListener(this);
        findViewById(R.id.btn_remote).setOnClickListener(this);
        findViewById(R.id.btn_remote_custom).setOnClickListener(this);

        ((RadioButton) findViewById(R.id.rb_test_domain)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    RNHostSwitcher.getInstance().switchState(1);//测试域名
                } else {
                    RNHostSwitcher.getInstance().switchState(0);//线上域名
                }
            }
        });
        // Final so the anonymous listeners below can capture and write to the same preferences
        // object.
        final SharedPreferences sp = getSharedPreferences("KEY_RN_INIT_SP", Context.MODE_PRIVATE);
        boolean asyncUpdate = sp.getBoolean("KEY_ASYNC_UPDATE",false);
        Switch switchAsyncUpdate = (Switch) findViewById(R.id.switch_async_update);
        switchAsyncUpdate.setChecked(asyncUpdate);
        switchAsyncUpdate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so the value is already stored when the next
                // initProtocol call reads it.
                sp.edit().putBoolean("KEY_ASYNC_UPDATE", isChecked).commit();
            }
        });
        //设置rn 启动的动画效果
        boolean animOn = sp.getBoolean("KEY_ACTIVITY_ANIM",false);
        Switch switchActivityAnim = (Switch) findViewById(R.id.switch_activity_anim);
        switchActivityAnim.setChecked(animOn);

        switchActivityAnim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This flag is only stored here; the toast tells the user an app restart is
                // needed.
                sp.edit().putBoolean("KEY_ACTIVITY_ANIM", isChecked).commit();
                String message;
                if (isChecked) {
                    message = "RNActivity动画已打开请重启app";
                } else {
                    message = "RNActivity动画已关闭请重启APP";
                }
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });


        // Same key App.initReactNative reads for canOverrideExistingModule, so a change applies
        // only after the app restarts.
        boolean canOverrideExistingModule = sp.getBoolean("KEY_MOUDLE_OVERRIDE",false);
        Switch switchMoudleOverride = (Switch) findViewById(R.id.switch_moudle_override);
        switchMoudleOverride.setChecked(canOverrideExistingModule);
        switchMoudleOverride.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("KEY_MOUDLE_OVERRIDE", isChecked).commit();
                String message;
                if (isChecked) {
                    message = "Moudle允许覆盖配置已打开请重启app";
                } else {
                    message = "Moudle允许覆盖配置已关闭请重启APP";
                }
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });

        // Same key App.onCreate checks to decide whether package registration runs a second time.
        boolean  canAddSomeMoudle =  sp.getBoolean("KEY_ADD_SAME_MOUDLE_OVERRIDE",false);
        Switch switchDomMoudleOverride = (Switch) findViewById(R.id.switch_add_same_moudle);
        switchDomMoudleOverride.setChecked(canAddSomeMoudle);
        switchDomMoudleOverride.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sp.edit().putBoolean("KEY_ADD_SAME_MOUDLE_OVERRIDE", isChecked).commit();
                String message;
                if (isChecked) {
                    message = "同名Moudle添加已打开请重启app";
                } else {
                    message = "同名Moudle添加已关闭请重启APP";
                }
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds an RNCommonBean with fixed defaults and the given bundle id, then returns it
     * serialized by Gson. RNActivity holds an identical copy, so a field changed here must also be
     * changed there. For example, "184" ends up as the bundle id with main module "index.android".
     */
    private String initProtocol(String bundleid) {
        RNCommonBean rnCommonBean = new RNCommonBean();
        RNCommonBean.ParamsBean paramsBean = new RNCommonBean.ParamsBean();
        paramsBean.setNeedlogin(false);
        paramsBean.setHideBar(1);
        paramsBean.setInfoid("");
        paramsBean.setCateid("");
        paramsBean.setCatename("");
        paramsBean.setType("");
        paramsBean.setShow_error_navi(false);
        paramsBean.setPagestate("create");
        rnCommonBean.setParams(paramsBean);
        rnCommonBean.setTitle("");
        rnCommonBean.setBundleId(bundleid);
        rnCommonBean.setPagetype("RN");
        rnCommonBean.setProtocol("https:");
        rnCommonBean.setUrl("");
        rnCommonBean.setmMainModuleName("index.android");
        // 设置异步更新
        SharedPreferences sp = getSharedPreferences("KEY_RN_INIT_SP", Context.MODE_PRIVATE);
        boolean animOn = sp.getBoolean("KEY_ASYNC_UPDATE",false);
        // Async update is set only when the flag is true; otherwise the bean keeps its default
        // value.
        if(animOn){
            rnCommonBean.setAsyncUpdate(true);
        }
        return new Gson().toJson(rnCommonBean);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to WmdaAgent before dispatching on the view id.
        WmdaAgent.onViewClick(v);
        int i = v.getId();
        if (i == R.id.btn_debug) {
            // Trimmed so leading or trailing spaces typed in the box do not become part of the
            // bundle id.
            String protocol = initProtocol(mBundleId.getText().toString().trim());
            Intent intent = new Intent(this, RNTestIPConfigActivity.class);
            // The debug path does not open the page; it hands the protocol to the IP config screen
            // under the "RN_ENTRANCE_PROTOCOL" extra.
            intent.putExtra("RN_ENTRANCE_PROTOCOL", protocol);
            startActivity(intent);
        } else if (i == R.id.btn_remote) {
            String protocol = initProtocol(mBundleId.getText().toString().trim());
            RNActivity.startRNActivity(this, protocol);

        } else if (i == R.id.btn_local) {
            // The local button ignores the input box and always builds the protocol for bundle id
            // "184".
            String protocol = initProtocol("184");
            RNActivity.startRNActivity(this, protocol);

        } else if (i == R.id.btn_remote_custom) {
            String protocol = initProtocol(mBundleId.getText().toString().trim());
            // Same protocol as the remote button, but opened in CustomActivity instead of
            // RNActivity.
            CustomActivity.startCustomActivity(this, protocol);

        }
    }

}
