package com.soldavik.activity.shop;

import android.content.Context;
import android.content.Intent;

import com.peltavan.BusinessDataBean;
import com.view.base.BaseHybridActivity;

/**
 * 保险（服务保障计划）入口页：访客追踪的通知栏打开的 H5 页面，参数都是字符串。
 */
public class InsuranceActivity extends BaseHybridActivity {

    public static Intent newIntent(Context context, String title, String url, String isTbShow) {
        Intent intent = new Intent(context, InsuranceActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(ISTITLEBARSHOW, isTbShow);
        return intent;
    }

    @Override
    public void onJsCall(BusinessDataBean businessDataBean) {
    }
}
