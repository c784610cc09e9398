/*
 * Opens a hybrid web page through BaseHybridActivity; newIntent puts the title, the url and a
 * string title-bar flag into the Intent extras.
 */
package com.soldavik.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.peltavan.BusinessDataBean;
import com.view.base.BaseHybridActivity;

public class ShopInvicationActivity extends BaseHybridActivity {

    public static Intent newIntent(Context context, String title, String url, String
            isTbshow) {
        Intent intent = new Intent(context, ShopInvicationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("isTitleBarShow", isTbshow);
        return intent;
    }

    @Override
    public void onJsCall(BusinessDataBean businessDataBean) {
        Log.d("js function","onJsCall");
    }
}
