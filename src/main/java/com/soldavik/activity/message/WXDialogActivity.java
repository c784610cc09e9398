/*
 * Shows a guide dialog for opening WeChat: a ViewPager filled by WxGuidePageAdapter, an
 * IndicatorView kept in step on page changes, an open button and an exit button. startWxDialog
 * launches it. onCreate sets the layout, then binds the views and then the listeners, which rely
 * on the bound fields. Both buttons report their click with a distinct code before acting. The
 * open button also sends a subscribe-message request through the WeChat SDK, and both buttons then
 * close the dialog.
 */
package com.soldavik.activity.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.soldavik.R;
import com.soldavik.adapter.message.WxGuidePageAdapter;
import com.view.IndicatorView;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class WXDialogActivity extends Activity {

    private RelativeLayout rlOpenWx;
    private ImageView ivExit;
    private ViewPager vpRoot;
    private IndicatorView indicator;

    /**
     * Entry point for callers; the activity reads no extras, so a bare intent is enough.
     */
    public static void startWxDialog(Context context) {
        Intent intent = new Intent(context, WXDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_dialog);

        // Portrait is requested only below Android O; from O on, the orientation is left to the
        // manifest and the system.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView();
        initListener();
    }

    public void initView() {
        rlOpenWx = (RelativeLayout) findViewById(R.id.rl_open_wx);
        ivExit = (ImageView) findViewById(R.id.iv_exit);
        vpRoot = (ViewPager) findViewById(R.id.vp_root);
        indicator = (IndicatorView) findViewById(R.id.indicator);
        WxGuidePageAdapter wxGuidePageAdapter = new WxGuidePageAdapter(this);
        vpRoot.setAdapter(wxGuidePageAdapter);
    }

    public void initData() {

    }

    public void initListener() {
        rlOpenWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before the jump, and finish runs right after sendReq, so the
                // dialog closes whatever the request's outcome.
                WmdaAgent.onViewClick(v);
                WMDAUtils.points(178, v.getContext());
                gotoWeiXin();
                finish();
            }
        });
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WMDAUtils.points(179, v.getContext());
                finish();
            }
        });
        vpRoot.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page moves the indicator; scroll progress is ignored, so it
                // jumps rather than slides.
                indicator.setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void gotoWeiXin() {
        String APP_ID = "YOUR_WX_APP_ID";//换成自己的appid
        // Creates the SDK handle on each tap and sends a SubscribeMessage request; the boolean
        // returned by sendReq is not checked.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        SubscribeMessage.Req req = new SubscribeMessage.Req();
        req.scene = 9988;
        req.templateID = "YOUR_WX_TEMPLATE_ID";
        req.reserved = "SJT";
        api.sendReq(req);
    }

}
