/*
 * Shows a screen after grabbing was switched off, filling the refund count and amount from intent
 * extras and offering a button that opens a link from the intent. The screen attaches to the
 * GrabOffManager singleton in onCreate and detaches in onDestroy. The back key is ignored, so the
 * user leaves only through the link button or the close button.
 */
package com.soldavik.grab.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.grab.manager.GrabOffManager;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;

/**
 * 发起抢单被关闭时后的自定义页面
 */
public class GrabOffActivity extends MvpBaseActivity {


    private ImageView iv_happy_subordinate;
    private ImageView iv_grab_off_close;
    private TextView tv_money;
    private TextView tv_count;
    /**
     * Set from the "linkUrl" extra and passed as it is to the router, so it is null when the extra
     * is absent.
     */
    private String  pushJumpUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_grab_off;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrabOffManager.getInstance().attachView();
        initView();
        initData();
        initListener();
    }


    /**
     * 禁用返回键
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_count = findViewById(R.id.tv_count);
        tv_money = findViewById(R.id.tv_money);
        iv_happy_subordinate = findViewById(R.id.iv_happy_subordinate);
        iv_grab_off_close = findViewById(R.id.iv_grab_off_close);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
       // Each text is replaced only when its extra is non-empty; otherwise the text from the
       // layout remains.
       if(intent != null){
           String count = intent.getStringExtra("refundNum");
           if(!TextUtils.isEmpty(count)){
               tv_count.setText(count);
           }
           String money = intent.getStringExtra("money");
           if(!TextUtils.isEmpty(money)){
               tv_money.setText(money);
           }
           String linkUrl = intent.getStringExtra("linkUrl");
           pushJumpUrl = linkUrl;

       }

    }

    @Override
    public void initListener() {
        iv_happy_subordinate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The link page is opened first and this screen is then finished, so it does not
                // stay behind the new page.
                HyPageRouterUtils.openPageByUrl(GrabOffActivity.this, pushJumpUrl, new HashMap<>());
                finish();
            }
        });
        iv_grab_off_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                finish();
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GrabOffManager.getInstance().disposeView();
    }
}
