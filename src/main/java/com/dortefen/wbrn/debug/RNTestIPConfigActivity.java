/*
 * Debug screen that switches on React Native debug mode, takes a debug server IP, saves it, and
 * then opens an entry protocol in either RNActivity or CustomActivity. createIntent puts the
 * protocol under KEY_PROTOCOL, and onCreate reads it in initData after initView has set up the
 * buttons. The debug switch is turned on in onCreate and turned off in onPause only when the
 * activity is finishing. It therefore stays on while a launched screen covers this one.
 */
package com.dortefen.wbrn.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dortefen.rn.debug.WubaRNDebugSupport;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.wbrn.R;
import com.dortefen.wbrn.RNActivity;
import com.dortefen.wbrn.custom.CustomActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class RNTestIPConfigActivity extends Activity {

    private static final String KEY_PROTOCOL = "RN_ENTRANCE_PROTOCOL";

    private EditText mIPET;
    private Button mOKBtn;
    private String mRNEntranceProtocol;

    public static Intent createIntent(Context context, String protocol) {
        Bundle args = new Bundle();
        args.putString(KEY_PROTOCOL, protocol);
        Intent intent = new Intent(context, RNTestIPConfigActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The switch is turned on before anything else in onCreate; the matching turnOff is in
        // onPause.
        RNDebugSwitcher.getInstance().turnOn();

        setContentView(R.layout.activity_rn_test_config);

        initView();
        initData();
    }

    private void initView() {
        mIPET = (EditText) findViewById(R.id.activity_rn_test_config_ip_et);
        // Places the cursor at the end of the layout's initial text; any saved IP is filled in
        // afterwards.
        mIPET.setSelection(mIPET.getText().length());
        String savedIP = WubaRNDebugSupport.getInstance().getServerIP(this);
        if (!TextUtils.isEmpty(savedIP)) {
            String initIPCount = savedIP.replace(":8081", "");
            mIPET.setText(initIPCount);
        }

        mOKBtn = (Button) findViewById(R.id.activity_rn_test_config_ok_btn);
        mOKBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String ip = mIPET.getText().toString();
                // With an empty field, a toast asks the user to configure the debug server IP and
                // nothing is opened.
                if (!TextUtils.isEmpty(ip)) {
                    WubaRNDebugSupport.getInstance().saveServerIP(RNTestIPConfigActivity.this, ip);
                    RNActivity.startRNActivity(RNTestIPConfigActivity.this, mRNEntranceProtocol);
                } else {
                    Toast.makeText(RNTestIPConfigActivity.this, "请配置Debug服务器IP", Toast.LENGTH_LONG).show();
                }
            }
        });

        findViewById(R.id.btn_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String ip = mIPET.getText().toString();
                // Same flow as the OK button: the IP is saved first, but the protocol opens in
                // CustomActivity instead of RNActivity.
                if (!TextUtils.isEmpty(ip)) {
                    WubaRNDebugSupport.getInstance().saveServerIP(RNTestIPConfigActivity.this, ip);
                    CustomActivity.startCustomActivity(RNTestIPConfigActivity.this, mRNEntranceProtocol);
                } else {
                    Toast.makeText(RNTestIPConfigActivity.this, "请配置Debug服务器IP", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private void initData() {
        // Reads the protocol stored by createIntent; this happens in onCreate, so the field is set
        // before either button can be tapped.
        mRNEntranceProtocol = getIntent().getExtras().getString(KEY_PROTOCOL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isFinishing is false when another activity only covers this one, so debug mode stays on
        // for the RN screen just launched.
        if (isFinishing()) {
            RNDebugSwitcher.getInstance().turnOff();
        }
    }

}
