/*
 * Hybrid page that can show a right-top text link whose label and target URL come from intent
 * extras. Clicking it logs an event and opens the target in a CommonHybridActicity with title bar
 * and close button shown.
 */
package com.view.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.librarys.R;
import com.peltavan.BusinessDataBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class OnlineWebViewActivity extends BaseHybridActivity {

    //用于显示右上角的TextView
    public static final String ONLINE_RIGHT_TOP_TITLE = "rightTopTitle";
    //用于右上角文字点击跳转
    public static final String ONLINE_RIGHT_TOP_JUMP_URL = "rightTopJumpUrl";

    /**
     * Each map value is stored as its toString() text, so a Boolean true arrives as the extra
     * "true". A null or empty map yields an intent that carries only the target class.
     */
    public static Intent newOnlineIntent(Context context, Map<String, Object> maps, Class<? extends BaseHybridActivity> clazz) {
        Intent intent = new Intent(context, clazz);
        if (null != maps && !maps.isEmpty()) {
            for (Map.Entry<String, Object> entry : maps.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue().toString());
            }
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String rightTopMsg = getIntent().getStringExtra(ONLINE_RIGHT_TOP_TITLE);
        final String jumpUrl = getIntent().getStringExtra(ONLINE_RIGHT_TOP_JUMP_URL);

        // The link needs both extras; if either is missing or empty, mTVRight, inherited from
        // BaseHybridActivity, stays hidden.
        if (TextUtils.isEmpty(rightTopMsg) || TextUtils.isEmpty(jumpUrl)) {
            mTVRight.setVisibility(View.GONE);
        } else {
            mTVRight.setVisibility(View.VISIBLE);
            mTVRight.setText(rightTopMsg);
            mTVRight.setTextSize(14);
            mTVRight.setTextColor(getResources().getColor(R.color.common_orange));
            mTVRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    WMDAUtils.points(77, OnlineWebViewActivity.this);

                    // jumpUrl is captured as final so the listener can use it. The flags are
                    // passed as Booleans and turned into text by newIntent.
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("url", jumpUrl);
                    maps.put("isTitleBarShow", true);
                    maps.put("isTitleCloseShow", true);
                    maps.put("symbol", "onlineTrace");
                    startActivity(BaseHybridActivity.newIntent(OnlineWebViewActivity.this, maps, CommonHybridActicity.class));
                }
            });
        }
    }

    @Override
    public void onJsCall(BusinessDataBean bean) {

    }
}
