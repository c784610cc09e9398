/*
 * Hosts a refund-application screen. onCreate sets the layout, sets up the title bar with a back
 * action, and reads the order id and refund type from the launching intent. It then adds the
 * fragment that RefundOrderEnum picks for that type into refund_framelayout, with the order id as
 * its argument. getExtra has to run before showFragment, because the fragment choice and its
 * arguments depend on the fields it sets.
 */
package com.ixralia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.utils.RefundOrderEnum;

/**
 * Des：退单申请
 */
public class RefundOrderActivity extends BaseActivity {

    /**
     * Intent extra keys. A missing refund state reads as 0 in getExtra.
     */
    public static final String KEY_REFUND_STATE = "refundState";
    public static final String KEY_ORDER_ID = "orderId";

    TitleBar tb_refund_order;

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    String orderId;
    int type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_order);
        initTitleData();
        getExtra();
        showFragment();

    }


    @Override
    public BaseModel createModel() {
        return null;
    }

    private void getExtra() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra(KEY_ORDER_ID);
        type = intent.getIntExtra(KEY_REFUND_STATE, 0);
    }

    private void initTitleData() {
        tb_refund_order = (TitleBar) findViewById(R.id.tb_refund_order);
        tb_refund_order.setImmersive(true);
        // -1 is the ARGB int for opaque white.
        tb_refund_order.setBackgroundColor(-1);
        tb_refund_order.setLeftImageResource(R.mipmap.title_back);
        tb_refund_order.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                onBackPressed();
            }
        });
        tb_refund_order.setTitle("退单申请");
        tb_refund_order.setTitleColor(Color.BLACK);
        tb_refund_order.setActionTextColor(getResources().getColor(R.color.common_text_gray_dark));
        tb_refund_order.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    private void showFragment() {

        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = RefundOrderEnum.getFragmentByType(type);
        // A type with no matching fragment leaves the container empty.
        if (null == fragment) {
            return;
        }
        Bundle bundle = new Bundle();
        // Same key text as KEY_ORDER_ID, written as a literal.
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);

        fragmentTransaction.add(R.id.refund_framelayout, fragment).commit();

    }
}
