/*
 * Shows a score pop-up after payment. The "url", "bgUrl" and "params" extras are read, the
 * background image is loaded into the tappable image, and each of the two buttons logs its own
 * event. Tapping the image opens `PromoteMessageActivity` and closes the pop-up. The exit button
 * only closes it.
 */
package com.soldavik.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.activity.message.PromoteMessageActivity;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONObject;

/**
 * 支付后积分弹框
 */
@RouterPage(key = "payReturnScore")
public class PayReturnScoreActivity extends Activity {

    /**
     * Serves both as the background picture and as the button that opens the promotion page.
     */
    private ImageView mIvSelect;
    /**
     * Only checked for emptiness in `onCreate`.
     */
    private String mUrl;
    private String mBgImage;
    /**
     * Read from the intent and kept, but not used in `onCreate`.
     */
    private String mParams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_return_score);
        mIvSelect = (ImageView) findViewById(R.id.iv_select);
        mUrl = getIntent().getStringExtra("url");
        mBgImage = getIntent().getStringExtra("bgUrl");
        mParams = getIntent().getStringExtra("params");
        // Both "url" and "bgUrl" are required; if either is null or empty, the error is logged and
        // `finish` is called.
        if (TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mBgImage)) {
            Log.e("PayReturnScoreActivity", "传入参数异常");
            finish();
        }
        // The default shop icon is shown while the image loads and when loading fails, and the
        // image is stored in Glide's disk cache.
        Glide.with(PayReturnScoreActivity.this).load(mBgImage).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default).error(R.mipmap.shop_icon_default).into(mIvSelect);

        mIvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The two click logs differ only in the second value (SC_CZ here, SC_GB on exit),
                // which tells the open action from the close action.
                LogUmengAgent.ins().log(LogUmengEnum.SC, LogUmengAgent.ins().genKeyValueMap("SC_YD", "SC_CZ"));
                startActivity(new Intent(PayReturnScoreActivity.this, PromoteMessageActivity.class));
                // Finishing after `startActivity` keeps the pop-up from staying under the
                // promotion page.
                finish();
            }
        });
        findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.SC, LogUmengAgent.ins().genKeyValueMap("SC_YD", "SC_GB"));
                finish();
            }
        });
    }

    /**
     * Returns the string stored under `name`, or null when `param` is null or `getString` throws,
     * for example when the key is missing.
     */
    private String getJsonString(JSONObject param, String name) {
        String obj = null;
        if (param != null) {
            try {
                obj = param.getString(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return obj;
    }
}
