package com.soldavik.activity.message;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dortefen.huangye.route.annotation.RouterPage;
import com.soldavik.R;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;

/**
 * 推广助手（路由 "advHelper"）：首页的推广入口和活动页的充值入口打开它，不带参数。
 */
@RouterPage(key = "advHelper")
public class PromoteMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_message);
        TitleBar titleBar = findViewById(R.id.tb_promote_message);
        CommonTitleBarBuilder.makeCommonTitleBar(titleBar, this);
        titleBar.setTitle(getString(R.string.promote_message_title));
    }
}
