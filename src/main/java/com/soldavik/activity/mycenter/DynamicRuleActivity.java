/*
 * Shows the shop-post rules fetched from the server as bulleted rows and, until the user has
 * agreed once, an agree button. The agreement flag is read and written through UserUtils. Pressing
 * the button stores true, opens DynamicListActivity and closes this page, so later visits show the
 * rules without the button. The title bar offers only a back action.
 */
package com.soldavik.activity.mycenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.DynamicRulesResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.PageSwitchUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 店铺动态协议页面
 */

public class DynamicRuleActivity extends BaseActivity{

    TitleBar tb_dynamic_rule;
    LinearLayout ll_detail_dynamic_rule;

    Button btn_detail_dynamic_rule;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_rule);
        initView();
        initData();
    }

    private void initView() {
        tb_dynamic_rule = findViewById(R.id.tb_dynamic_rule);
        ll_detail_dynamic_rule = findViewById(R.id.ll_detail_dynamic_rule);
        btn_detail_dynamic_rule = findViewById(R.id.btn_detail_dynamic_rule);
        // The flag is read once at creation, so the button's visibility does not change while the
        // page is open.
        boolean agreeDynamicRulse = UserUtils.getAgreeDynamicRulse(this);
        if(agreeDynamicRulse){
            btn_detail_dynamic_rule.setVisibility(View.GONE);
        }else{
            btn_detail_dynamic_rule.setVisibility(View.VISIBLE);
            btn_detail_dynamic_rule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // The flag is saved before navigating, so DynamicListActivity and later visits
                    // already see the agreement; finish() takes this page off the back stack.
                    UserUtils.setAgreeDynamicRulse(DynamicRuleActivity.this,true);
                    PageSwitchUtils.goToActivity(DynamicRuleActivity.this,DynamicListActivity.class);
                    finish();
                }
            });
            // This analytics event is logged each time the button is shown, not when it is
            // clicked.
            LogUmengAgent.ins().log(LogUmengEnum.LOG_SJDT_TYDTGZ);
        }
    }

    private void initData(){
        initTitleData();
        getData();
    }

    private void initTitleData(){
        tb_dynamic_rule.setImmersive(true);
        tb_dynamic_rule.setBackgroundColor(0xffffffff);
        tb_dynamic_rule.setLeftImageResource(R.mipmap.title_back);
        tb_dynamic_rule.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                onBackPressed();
            }
        });
        tb_dynamic_rule.setTitle("店铺动态规则");
        tb_dynamic_rule.setTitleColor(Color.BLACK);
        tb_dynamic_rule.setActionTextColor(getResources().getColor(R.color.common_text_gray_dark));
        tb_dynamic_rule.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    /**
     * Each response appends one row per rule to ll_detail_dynamic_rule without clearing it; this
     * runs once from onCreate, so the rules appear once.
     */
    private void getData(){
        OkHttpUtils.get("https://app.merchant.example/app/shop/dynamic/rules").execute(new DialogCallback<DynamicRulesResponse>(this) {
            @Override
            public void onResponse(boolean b, DynamicRulesResponse dynamicRulesResponse, Request request, Response response) {
                // An empty rules list adds no rows.
                List<String> rules = dynamicRulesResponse.getData().getRules();
                for (String str:rules) {
                    // Each row is a LinearLayout in its default horizontal orientation, holding a
                    // bullet image and then the rule text.
                    LinearLayout lay = new LinearLayout(DynamicRuleActivity.this);
                    ImageView view = new ImageView(DynamicRuleActivity.this);
                    view.setImageResource(R.drawable.dynamic_rule_shape);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The bullet has a 10dp top margin and a 5dp right margin, while the text has
                    // a 5dp top margin. The bullet therefore sits 5dp lower than the text's top,
                    // with a 5dp gap between them; dip2px converts these dp values for the screen.
                    params.setMargins(0, DpPxUtil.dip2px(DynamicRuleActivity.this,10),DpPxUtil.dip2px(DynamicRuleActivity.this,5),0);
                    view.setLayoutParams(params);
                    lay.addView(view);
                    TextView tv = new TextView(DynamicRuleActivity.this);
                    tv.setText(str);
                    tv.setTextColor(getResources().getColor(R.color.common_text_gray));
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(0, DpPxUtil.dip2px(DynamicRuleActivity.this,5),0,0);
                    tv.setLayoutParams(params1);
                    lay.addView(tv);
                    ll_detail_dynamic_rule.addView(lay);
                }
            }
        });
    }

    @Override
    public BaseModel createModel() {
        return null;
    }
}
