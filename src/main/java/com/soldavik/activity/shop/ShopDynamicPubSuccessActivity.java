/*
 * Confirms that a shop dynamic was published and offers four share targets, reading the dynamic's
 * id and content from the Intent extras "dynamicid" and "dynamiccontent". initView binds the rows,
 * reads the extras and starts an entry animation on each share row; initListener then wires the
 * clicks and hides the share container. Each share case builds a ShareEntity from a fixed title,
 * the dynamic content and a link ending in the dynamic id. It hands that entity to ShareCompUtils
 * with a media target and a LogUmengEnum tag. A tap on the bottom include goes back.
 */
package com.soldavik.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.soldavik.R;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareCompUtils;
import com.view.sharecompview.ShareEntity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ShopDynamicPubSuccessActivity extends BaseActivity implements View
        .OnClickListener {

    private String dynamicId;
    private String dynamicContext;
    private LinearLayout llShopDynamicBottom;
    private LinearLayout weixinShare, pengyouquanShare, qqShare, qZoneShare;
    private LinearLayout llShareContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_shopdynamic_pub_success);
        initView();
        initListener();
    }

    private void initView() {
        weixinShare = (LinearLayout) findViewById(R.id.ll_shopdynamic_share_wx);
        pengyouquanShare = (LinearLayout) findViewById(R.id
                .ll_shopdynamic_share_pyq);
        qqShare = (LinearLayout) findViewById(R.id.ll_shopdynamic_share_qq);
        qZoneShare = (LinearLayout) findViewById(R.id.ll_shopdynamic_share_qzone);
        llShopDynamicBottom = (LinearLayout) findViewById(R.id
                .include_shopdynamic_bottom);

        llShareContainer = (LinearLayout) findViewById(R.id.ll_share_container);

        // Both values are read in onCreate, before any click can arrive, so the share cases see
        // them. If an extra is absent the value is null, and a null id is concatenated into the
        // link as the text "null".
        dynamicId = getIntent().getStringExtra("dynamicid");
        dynamicContext = getIntent().getStringExtra("dynamiccontent");

        // The buttons come in 100 ms after one another, by their animations' start offsets.
        initAnimation(pengyouquanShare, 100);
        initAnimation(qqShare, 200);
        initAnimation(qZoneShare, 300);
        initAnimation(weixinShare, 400);


    }

    /**
     * A fresh Animation is loaded for each row because each one needs its own start offset. With
     * offsets 100, 200, 300 and 400 ms, pengyouquanShare enters first and weixinShare last.
     */
    private void initAnimation(LinearLayout iv, long startOffset) {
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.sharepopup_anim);
        anim.setStartOffset(startOffset);
        iv.startAnimation(anim);
    }


    private void initListener() {
        weixinShare.setOnClickListener(this);
        pengyouquanShare.setOnClickListener(this);
        qqShare.setOnClickListener(this);
        qZoneShare.setOnClickListener(this);
        llShopDynamicBottom.setOnClickListener(this);
        // INVISIBLE hides the container but keeps its layout space, unlike GONE.
        llShareContainer.setVisibility(View.INVISIBLE);


        // These icon ids are the ones that onClick matches for the four share targets.
        findViewById(R.id.iv_shopdynamic_share_wx).setOnClickListener(this);
        findViewById(R.id.iv_shopdynamic_share_pyq).setOnClickListener(this);
        findViewById(R.id.iv_shopdynamic_share_qq).setOnClickListener(this);
        findViewById(R.id.iv_shopdynamic_share_qzone).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Every click is reported to WmdaAgent first, whatever its id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            //微信
            case R.id.iv_shopdynamic_share_wx: {
                // All four share cases build the same entity: the fixed title, dynamicContext as
                // the body, and dynamicId appended as the link's dynId parameter. Only the media
                // target and the log tag differ between them. For example, a dynamicId of "42"
                // gives a link ending in "?dynId=42".
                ShareEntity entity = new ShareEntity("【商家动态】我正在酝酿大招，赶快来", dynamicContext,
                        "https://mall.shop.example/m/life/share?dynId=" + dynamicId);
                ShareCompUtils.getInstance().toShareSingle(entity, MYSHARE_MEDIA.WEIXIN, LogUmengEnum.SJDT_WEIXIN, this);
                break;
            }
            //朋友圈
            case R.id.iv_shopdynamic_share_pyq: {

                ShareEntity entity = new ShareEntity("【商家动态】我正在酝酿大招，赶快来", dynamicContext,
                        "https://mall.shop.example/m/life/share?dynId=" + dynamicId);
                ShareCompUtils.getInstance().toShareSingle(entity, MYSHARE_MEDIA.WEIXIN_CIRCLE, LogUmengEnum.SJDT_PENGYOUQ, this);
                break;
            }
            //qq
            case R.id.iv_shopdynamic_share_qq: {
                ShareEntity entity = new ShareEntity("【商家动态】我正在酝酿大招，赶快来", dynamicContext,
                        "https://mall.shop.example/m/life/share?dynId=" + dynamicId);
                ShareCompUtils.getInstance().toShareSingle(entity, MYSHARE_MEDIA.QQ, LogUmengEnum.SJDT_QQ, this);
                break;
            }
            //QQ空间
            case R.id.iv_shopdynamic_share_qzone: {
                ShareEntity entity = new ShareEntity("【商家动态】我正在酝酿大招，赶快来", dynamicContext,
                        "https://mall.shop.example/m/life/share?dynId=" + dynamicId);
                // The QQ_SPACE target is logged with the same LogUmengEnum value as the QQ case.
                ShareCompUtils.getInstance().toShareSingle(entity, MYSHARE_MEDIA.QQ_SPACE, LogUmengEnum.SJDT_QQ, this);
                break;
            }

            case R.id.include_shopdynamic_bottom: {
                //点击关闭按钮
                onBackPressed();
                break;
            }
        }
    }


    @Override
    public BaseModel createModel() {
        // No model is created; the only data this screen uses comes from the Intent.
        return null;
    }
}
