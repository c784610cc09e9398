/*
 * Lets the user choose between posting a normal shop dynamic and an activity one, using a
 * DynamicPublishBean passed in the launching Intent. onCreate inflates the layout and then runs
 * initView, initListener and initData in that order, because the later two use the view fields
 * that initView sets. Pressing either option dims it, and releasing it opens DynamicPostActivity
 * with the matching type and finishes this screen. Tapping the rule text opens
 * ShopDynamicRuleActivity, and tapping the bottom strip goes back.
 */
package com.soldavik.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.activity.mycenter.DynamicPostActivity;
import com.soldavik.bean.DynamicPublishBean;
import com.soldavik.bean.shop.ShopDynamicListBean;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ShopDynamicPrePubActivity extends BaseActivity implements View.OnClickListener {



    private LinearLayout llShopDynamicBottom;
    /**
     * Set once in initData; gotoPostActivity reads its video-support flag when launching the post
     * screen.
     */
    private DynamicPublishBean prePubBean;

    private TextView tvPublishRule;
    private ImageView ivPublishRule;
    private TextView tvPublishDynamic;

    private ImageView ivPublishActive;
    private TextView tvPublishActive;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_shopdynamic_prepub);
        initView();
        initListener();
        initData();
    }


    private void initView() {
        tvPublishRule = (TextView) findViewById(R.id.tv_shopdynamic_rule_fbgz1);
        ivPublishRule = (ImageView) findViewById(R.id.iv_shop_shopdynamic_rule_dynamic);
        tvPublishDynamic = (TextView) findViewById(R.id.tv_shop_shopdynamic_rule_dynamic);
        ivPublishActive = (ImageView) findViewById(R.id.iv_shop_shopdynamic_rule_active);
        tvPublishActive = (TextView) findViewById(R.id.tv_shop_shopdynamic_rule_active);
        llShopDynamicBottom = (LinearLayout) findViewById(R.id.ll_shopdynamic_bottom);

    }

    private void initListener() {
        tvPublishRule.setOnClickListener(this);
        // A touch listener is used instead of a click listener so the option can show press
        // feedback: ACTION_DOWN sets the image and its label to alpha 0.5, and ACTION_UP sets them
        // back to 1 and navigates. Returning true consumes the gesture, so the later UP event is
        // delivered here.
        ivPublishRule.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //按下

                    ivPublishRule.setAlpha((float) 0.5);
                    tvPublishDynamic.setAlpha((float) 0.5);

                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //松开

                    ivPublishRule.setAlpha((float) 1.0);
                    tvPublishDynamic.setAlpha((float) 1.0);
                    gotoPostActivity(TYPE_NORMAL);


                }
                return true;
            }
        });

        // Gives the activity option the same press feedback; ACTION_MOVE is matched but changes
        // nothing, and the release passes TYPE_ACTIVE.
        ivPublishActive.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //按下

                    ivPublishActive.setAlpha((float) 0.5);
                    tvPublishActive.setAlpha((float) 0.5);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    //松开

                    ivPublishActive.setAlpha((float) 1.0);
                    tvPublishActive.setAlpha((float) 1.0);
                    gotoPostActivity(TYPE_ACTIVE);


                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {


                }
                return true;
            }
        });

        llShopDynamicBottom.setOnClickListener(this);
    }

    private void initData() {
        // Precondition: the launching Intent must carry a DynamicPublishBean under the key
        // "prepubdata".
        prePubBean = (DynamicPublishBean) (getIntent().getExtras().get("prepubdata"));

        // Only the exact string "1" enables the activity option. Any other tag, including null,
        // shows the unable icon and disables the image, and Android does not call a touch listener
        // on a disabled view, so the activity post cannot be started.
        if ("1".equals(prePubBean.getActivityTag())) {
            ivPublishActive.setEnabled(true);
            ivPublishActive.setImageResource(R.mipmap.icon_shop_shopdynamic_active);
        } else {
            ivPublishActive.setEnabled(false);
            ivPublishActive.setImageResource(R.mipmap.icon_shop_shopdynamic_active_unable);
        }
    }


    @Override
    public void onClick(View v) {
        // Every click is reported to WmdaAgent before the switch on the view id.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_shopdynamic_bottom: {
                //点击整个底部
                onBackPressed();
                break;
            }
            case R.id.tv_shopdynamic_rule_fbgz1: {
                //点击发布规则

                LogUmengAgent.ins().log(LogUmengEnum.SJDT_GUIZE2);
                // The rule screen is started without finish(), so this chooser stays on the back
                // stack beneath it.
                startActivity(new Intent(this, ShopDynamicRuleActivity.class));
                break;
            }

        }
    }

    @Override
    public BaseModel createModel() {
        return null;
    }

    private final static String TYPE_ACTIVE = "active";
    private final static String TYPE_NORMAL = "normal";

    /**
     * Passes a new ShopDynamicListBean, 0 and an empty string, plus the bean's video-support flag
     * and the chosen type. It then finishes, so going back from the post screen skips this
     * chooser.
     */
    private void gotoPostActivity(String type) {
        startActivity(DynamicPostActivity.newIntent(this, new ShopDynamicListBean(), 0, prePubBean.getIsSupportVideo(), "", type));
        finish();
    }
}
