/*
 * Fills a card that leads a new user through a stage, using a NewUserStageData object. setViewData
 * copies the title, description and button text onto the inflated views only where they are
 * non-empty, so empty fields keep the layout's own text. It then wires the button and the
 * empty-state container and records a page-enter event. The button opens the stage's jump URL
 * through HRouter when one is set and records a click event whose id and action type depend on the
 * stage status. Tapping the empty container asks NewUserStageDataChangeObserver for the stage data
 * again.
 */
package com.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.librarys.R;
import com.peltavan.NewUserStageData;
import com.utils.NewUserStageDataChangeObserver;
import com.utils.maidian.WMDAUtils;
import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class NewUserStageView extends LinearLayout {
    private Context mContext;
    private View rootView;

    private LinearLayout llStageEmptyContainer;

    private TextView tvCommonStageTitle;
    private TextView tvCommonStageDesc;
    private TextView tvCommonStageBtn;

    private NewUserStageData mNewUserStageResponseData;

    public NewUserStageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NewUserStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public NewUserStageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initView();
    }

    private void initView() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_new_user_stage, this, true);
        llStageEmptyContainer = rootView.findViewById(R.id.ll_stage_empty_container);
        tvCommonStageTitle = rootView.findViewById(R.id.tv_common_stage_title);
        tvCommonStageDesc = rootView.findViewById(R.id.tv_common_stage_desc);
        tvCommonStageBtn = rootView.findViewById(R.id.tv_common_stage_confirm);
    }

    /**
     * Null data returns at once and leaves the views and any earlier listeners unchanged. Each
     * non-null call builds a fresh param map and replaces both click listeners.
     */
    public void setViewData(String pageType, NewUserStageData NewUserStageData) {
        if (NewUserStageData == null) {
            return;
        }

        //区分进入认证流程来源
        final Map<String, String> param = new HashMap<>();
        // The exposure event and the button listener share this one map. Each put of actiontype
        // overwrites the earlier value, so a click replaces page_enter with the click action type.
        param.put("pagetype", "lbg_post_authentication");
        param.put("sourcetype", pageType);

        mNewUserStageResponseData = NewUserStageData;
        if (!TextUtils.isEmpty(mNewUserStageResponseData.getOtherStageTitle())) {
            tvCommonStageTitle.setText(mNewUserStageResponseData.getOtherStageTitle());
        }
        if (!TextUtils.isEmpty(mNewUserStageResponseData.getOtherStageDesc())) {
            tvCommonStageDesc.setText(mNewUserStageResponseData.getOtherStageDesc());
        }
        if (!TextUtils.isEmpty(mNewUserStageResponseData.getStageBtn())) {
            tvCommonStageBtn.setText(mNewUserStageResponseData.getStageBtn());
        }
        tvCommonStageBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The data is read from the field when the button is tapped, so it reflects the
                // latest setViewData call.
                String target = mNewUserStageResponseData.getStageJumpUrl();
                if (!TextUtils.isEmpty(target)) {
                    HRouter.Companion.getINSTANCE().transfer(mContext, Uri.parse(target), null, 0, null, null);
                }
                // Only status "0" and status "1" record a click event; any other status still
                // navigates but records nothing.
                if (mNewUserStageResponseData.getStageStatus().equals("0")) {
                    param.put("actiontype", "buttonclick_publish");
                    WMDAUtils.points(90023L, mContext, param);
                } else if (mNewUserStageResponseData.getStageStatus().equals("1")) {
                    param.put("actiontype", "buttonclick_authentication");
                    WMDAUtils.points(90024L, mContext, param);
                }
            }
        });

        llStageEmptyContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
            }
        });
        //曝光
        param.put("actiontype", "page_enter");
        // Runs on every setViewData call with non-null data, after both listeners are set.
        WMDAUtils.points(90022L, mContext, param);
    }
}
