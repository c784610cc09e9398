/*
 * Shows a description line and a tappable action row. A tap opens the configured link through the
 * page router and reports a click event. setDesc must run before the row is tapped, because it
 * stores the link, description and button text that the click handler reads; until then those
 * fields are null.
 */
package com.soldavik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.utils.maidian.WMDAUtils;
import com.utils.router.HyPageRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class BusinessOpportunityCommonView extends FrameLayout {

    private TextView tv_desc;
    private TextView tv_further_improvement;
    private LinearLayout ll_further_improvement;

    private Context context;
    private String desc;
    private String jumpLink;
    private String btnText;

    public BusinessOpportunityCommonView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public BusinessOpportunityCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    public BusinessOpportunityCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true adds the layout as a child of this view, so the
        // returned view is this view itself and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.business_opportunity_common_view, this, true);
        tv_desc = view.findViewById(R.id.tv_desc);
        tv_further_improvement = view.findViewById(R.id.tv_further_improvement);
        ll_further_improvement = view.findViewById(R.id.ll_further_improvement);
        // The handler reads the fields at click time, so a later setDesc call changes both the
        // target link and the logged texts without rebinding the listener.
        ll_further_improvement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // 添加企业微信
                HyPageRouterUtils.openPageByUrl(context,jumpLink,null);

                Map<String, String> map = new HashMap<>(4);
                map.put("pagetype", "clientele_page");
                //点击动作
                map.put("actiontype", "itemclick_banner");

                map.put("bannerId", "add_wechat");

                map.put("page_version", "pro");

                // itemText and frontname carry the texts passed to setDesc, so the event records
                // which description and button label the user saw.
                map.put("itemText", desc);
                map.put("frontname", btnText);
                WMDAUtils.points(2107499324L, context, map);
            }
        });
    }

    public void setDesc(String desc,String btnText,String jumpLink) {
        this.jumpLink = jumpLink;
        this.desc = desc;
        this.btnText = btnText;
        tv_desc.setText(desc);
        tv_further_improvement.setText(btnText);
    }
}
