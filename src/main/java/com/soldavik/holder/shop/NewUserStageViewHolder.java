/*
 * Binds the new-merchant onboarding card: a three-step progress strip driven by a stage status
 * string, a title, a description, an action button, and a carousel of success cases. onBindView
 * reads a NewUserStageData, styles the steps for status "0", "1" or "2", and logs a page-enter
 * event. It builds that event from a parameter map that the button's click handler later reuses.
 * The carousel adapter is cached on the holder together with the list it was built from, so
 * rebinding the same list object reuses the adapter.
 */
package com.soldavik.holder.shop;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.adapter.shop.ShopSuccessCaseAdapter;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.peltavan.NewUserStageData;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.Util;
import com.view.rollerview.hintview.IconHintView;
import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUserStageViewHolder extends BaseViewHolder{

    /**
     * Cached carousel adapter; it is replaced only when the bound success-case list is a different
     * object, checked by identity against boundSuccessCases.
     */
    private ShopSuccessCaseAdapter successCaseAdapter;

    /** 当前轮播适配器所用的成功案例列表 */
    private List boundSuccessCases;

    /**
     * Carousel of success cases; its adapter, hint icons and margin are set in onBindView.
     */
    private RollPagerView vpBanner;

    /** 新用户引导阶段进度数字 */
    private TextView tvStepOne, tvStepTwo, tvStepThree;
    /**
     * Status title, description and the action button whose label and jump URL come from the data.
     */
    private TextView tvStageStatusTitle, tvStageStatusDesc, tvStageBtn;
    /** 阶段进度图标 */
    private ImageView ivStepOneComplete, ivStepTwoComplete;

    /**
     * Finds the step, status and carousel views once for reuse on every bind.
     */
    public NewUserStageViewHolder(View itemView) {
        super(itemView);
        vpBanner = itemView.findViewById(R.id.vp_success_case_banner);
        tvStepOne = itemView.findViewById(R.id.tv_step_one);
        ivStepOneComplete = itemView.findViewById(R.id.iv_step_one_complete);
        ivStepTwoComplete = itemView.findViewById(R.id.iv_step_tow_complete);
        tvStepTwo = itemView.findViewById(R.id.tv_step_two);
        ivStepTwoComplete = itemView.findViewById(R.id.iv_step_tow_complete);
        tvStepThree = itemView.findViewById(R.id.tv_step_three);
        tvStageStatusTitle = itemView.findViewById(R.id.tv_stage_status_title);
        tvStageStatusDesc = itemView.findViewById(R.id.tv_stage_status_desc);
        tvStageBtn = itemView.findViewById(R.id.tv_stage_confirm);
    }

    @Override
    public void onBindView(ShopPageTypeBean bean) {
        // This map is captured by the click listener, and both code paths change it: after bind
        // its actiontype is page_enter, and each click overwrites it again before its own event.
        Map<String, String> param = new HashMap<>();
        param.put("pagetype", "lbg_post_authentication");
        param.put("sourcetype", "home");

        // Null data skips all view updates and the page-enter event.
        final NewUserStageData dataBean = (NewUserStageData)bean.getData();
        if (dataBean != null){
            if (!TextUtils.isEmpty(dataBean.getStageStatus())){
                // Stage 0: steps one and two show their numbers with no check icons, and steps two
                // and three both get the bg_ae9c97_oval background.
                if (dataBean.getStageStatus().equals("0")){
                    // This actiontype is overwritten with page_enter before the map is logged at
                    // the end of bind.
                    param.put("actiontype", "buttonclick_publish");
                    ivStepOneComplete.setVisibility(View.GONE);
                    tvStepOne.setVisibility(View.VISIBLE);
                    tvStepTwo.setVisibility(View.VISIBLE);
                    ivStepTwoComplete.setVisibility(View.GONE);
                    tvStepTwo.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_ae9c97_oval));
                    tvStepThree.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_ae9c97_oval));
                }else if (dataBean.getStageStatus().equals("1")){
                    param.put("actiontype", "buttonclick_authentication");
                    tvStepOne.setVisibility(View.GONE);
                    ivStepOneComplete.setVisibility(View.VISIBLE);
                    tvStepTwo.setVisibility(View.VISIBLE);
                    ivStepTwoComplete.setVisibility(View.GONE);
                    tvStepTwo.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_ff552e_oval));
                    tvStepThree.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_ae9c97_oval));
                }else if (dataBean.getStageStatus().equals("2")){
                    tvStepOne.setVisibility(View.GONE);
                    ivStepOneComplete.setVisibility(View.VISIBLE);
                    tvStepTwo.setVisibility(View.GONE);
                    ivStepTwoComplete.setVisibility(View.VISIBLE);
                    tvStepThree.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_ff552e_oval));
                }
            }
            // An empty title, description or button label keeps the view's current text.
            if (!TextUtils.isEmpty(dataBean.getShopStageTitle())){
                tvStageStatusTitle.setText(dataBean.getShopStageTitle());
            }
            if (!TextUtils.isEmpty(dataBean.getShopStageDesc())){
                tvStageStatusDesc.setText(dataBean.getShopStageDesc());
            }
            if (!TextUtils.isEmpty(dataBean.getStageBtn())){
                tvStageBtn.setText(dataBean.getStageBtn());
            }
            tvStageBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // The URL is read from the captured data at click time; an empty URL skips
                    // navigation, but the click event below still fires for stage 0 or 1.
                    String stageJumpUrl = dataBean.getStageJumpUrl();
                    if (!TextUtils.isEmpty(stageJumpUrl)){
                        HRouter.Companion.getINSTANCE().transfer(itemView.getContext(), Uri.parse(stageJumpUrl), null, 0, null, null);
                    }
                    // Stage 2 and any other status log no click event.
                    if ("0".equals(dataBean.getStageStatus())) {
                        param.put("actiontype", "buttonclick_publish");
                        WMDAUtils.points(90023L, itemView.getContext(), param);
                    } else if ("1".equals(dataBean.getStageStatus())) {
                        param.put("actiontype", "buttonclick_authentication");
                        WMDAUtils.points(90024L, itemView.getContext(), param);
                    }
                }
            });
            //成功案例轮播图
            List successCases = dataBean.getSuccessCases();
            // A null or empty list leaves the carousel untouched, including any adapter set
            // earlier.
            if (successCases != null && successCases.size() > 0){
                // The adapter is built from the bound list and rebuilt when a later bind brings a
                // different list.
                if (successCaseAdapter == null || boundSuccessCases != successCases){
                    successCaseAdapter = new ShopSuccessCaseAdapter(itemView.getContext(), vpBanner, successCases);
                    boundSuccessCases = successCases;
                    // Registers an empty page-change listener, so a page change runs nothing here.
                    successCaseAdapter.setOnBannerPageChangeListener(position -> {});
                }
                // The adapter, hint view and margin are set again on every bind, even when the
                // cached adapter is reused.
                vpBanner.setAdapter(successCaseAdapter);
                vpBanner.setHintView(new IconHintView(itemView.getContext(), R.mipmap.icon_success_case_select, R.mipmap.icon_success_case_unselect));
                vpBanner.setHintMargin(0, Util.dip2px(itemView.getContext(), 20), 0, 0);
                if (successCases.size() > 1) {
                    //banner 已经自动轮播
                } else {
                    //停止自动轮播
                    vpBanner.stopPlay();
                }
            }
            param.put("actiontype", "page_enter");
            // Event 90022 is logged on every bind with non-null data, carrying pagetype,
            // sourcetype and page_enter.
            WMDAUtils.points(90022L, itemView.getContext(), param);
        }
    }
}
