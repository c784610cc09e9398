/*
 * A hybrid web page that can show an extra button at the top right. The button appears only when
 * both the title and the jump URL extras are non-empty. Tapping it reports analytics and opens the
 * URL in CommonHybridActicity with the title bar and close button enabled. newOnlineIntent builds
 * launch intents that carry each map entry as a string extra.
 */
package com.soldavik.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.soldavik.R;
import com.peltavan.BusinessDataBean;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * describe:WebView页面，可在右上角显示跳转按钮
 */
@RouterPage(key = "speciWaiter")
public class OnlineWebViewActivity extends BaseHybridActivity {
    /**
     * Intent extra keys that onCreate reads to decide whether the top-right button is shown.
     */
    public static final String ONLINE_RIGHT_TOP_TITLE = "rightTopTitle";
    public static final String ONLINE_RIGHT_TOP_JUMP_URL = "rightTopJumpUrl";

    @Override
    public void onJsCall(BusinessDataBean dataBean) {

    }

    /**
     * Every value is stored with toString, so the map must not hold null values. Booleans come
     * through as "true" or "false". A null or empty map gives an intent with no extras.
     */
    public static Intent newOnlineIntent(Context context, Map<String, Object> extra, Class<? extends BaseHybridActivity> clazz) {
        Intent intent = new Intent(context, clazz);
        if(extra != null && !extra.isEmpty())
            for(Map.Entry<String,Object> entry: extra.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue().toString());
            }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String rightTopTitle = getIntent().getStringExtra(ONLINE_RIGHT_TOP_TITLE);
        final String rightTopJumpUrl = getIntent().getStringExtra(ONLINE_RIGHT_TOP_JUMP_URL);
        // Both extras must be non-empty. With only one present, the button is hidden.
        if(!TextUtils.isEmpty(rightTopTitle) && !TextUtils.isEmpty(rightTopJumpUrl)) {
            mTVRight.setVisibility(View.VISIBLE);
            mTVRight.setText(rightTopTitle);
            mTVRight.setTextSize(14);
            mTVRight.setTextColor(getResources().getColor(R.color.common_orange));
            mTVRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // Sends the fixed event code 77 to WMDA before the page is opened.
                    WMDAUtils.points(77L, OnlineWebViewActivity.this);
                    Map<String,Object> mapUrl = new HashMap<>();
                    mapUrl.put("url",rightTopJumpUrl);
                    // These flags are put as Booleans, unlike the string flags used in
                    // newOnlineIntent.
                    mapUrl.put("isTitleBarShow",true);
                    mapUrl.put("isTitleCloseShow",true);
                    mapUrl.put("symbol","onlineTrace");
                    startActivity(BaseHybridActivity.newIntent(OnlineWebViewActivity.this, mapUrl, CommonHybridActicity.class));
                }
            });
        } else {
            mTVRight.setVisibility(View.GONE);
        }
    }
}
