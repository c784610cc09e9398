/*
 * Shows the account modify screen, with view setup and data binding delegated to
 * AccountModifyModel. It reports a tracking point every time the screen comes to the foreground,
 * not only on first open.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.AccountModifyModel;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class AccountModifyActivity extends BaseActivity<AccountModifyModel>{

    @Override
    public AccountModifyModel createModel() {
        return new AccountModifyModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_modify);
        model.initView();
        model.initDataAndBindToView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Map map=new HashMap();
        map.put("url","");
        // The id is the user id with the current epoch milliseconds appended as text, so user id
        // 42 at time 1700000000000 gives "421700000000000".
        map.put("GTID",UserUtils.getUserId(this)+System.currentTimeMillis());
        // Point 314 is sent with an empty url on each resume.
        WMDAUtils.points(314L,this,map);
    }
}
