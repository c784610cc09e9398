/*
 * Renders a convenience-services card with four fixed entries: credit inquiry, credit insurance,
 * video interview and contract award. For each entry present in the card content, it loads the
 * icon with Glide, sets the label and attaches a click that records the click with WmdaAgent and
 * then opens the entry's jump URL as a web page. The four blocks are independent. A missing entry,
 * or an empty icon, text or URL, skips only that step and leaves the view as it was.
 */
package com.ralbevex.tripartitesaas.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMConvenientServiceCardBean;
import com.ralbevex.tripartitesaas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public class TSShopServiceHolder extends TSBaseViewHolder {
    private LinearLayout ll_creditInquiry;
    private ImageView iv_creditInquiry_icon;
    private TextView tv_creditInquiry_text;
    private LinearLayout ll_creditInsurance;
    private ImageView iv_creditInsurance_icon;
    private TextView tv_creditInsurance_text;
    private LinearLayout ll_videoInterview;
    private ImageView iv_videoInterview_icon;
    private TextView tv_videoInterview_text;
    private LinearLayout ll_contractAward;
    private ImageView iv_contractAward_icon;
    private TextView tv_contractAward_text;
    /**
     * The home activity, used as the Glide lifecycle owner and as the context for opening web
     * pages.
     */
    private TSHomeActivity mContext;

    public TSShopServiceHolder(View itemView, TSHomeActivity context) {
        super(itemView);
        ll_creditInquiry = itemView.findViewById(R.id.ll_creditInquiry);
        iv_creditInquiry_icon = itemView.findViewById(R.id.iv_creditInquiry_icon);
        tv_creditInquiry_text = itemView.findViewById(R.id.tv_creditInquiry_text);
        ll_creditInsurance = itemView.findViewById(R.id.ll_creditInsurance);
        iv_creditInsurance_icon = itemView.findViewById(R.id.iv_creditInsurance_icon);
        tv_creditInsurance_text = itemView.findViewById(R.id.tv_creditInsurance_text);
        ll_videoInterview = itemView.findViewById(R.id.ll_videoInterview);
        iv_videoInterview_icon = itemView.findViewById(R.id.iv_videoInterview_icon);
        tv_videoInterview_text = itemView.findViewById(R.id.tv_videoInterview_text);
        ll_contractAward = itemView.findViewById(R.id.ll_contractAward);
        iv_contractAward_icon = itemView.findViewById(R.id.iv_contractAward_icon);
        tv_contractAward_text = itemView.findViewById(R.id.tv_contractAward_text);
        mContext = context;
    }

    @Override
    public void onBindView(Context context, TSShopOwnerTypeBean typeBean) {
        // getCardContent() is called without a null check, so the bound card must carry content or
        // this throws.
        TSSMConvenientServiceCardBean cardBeans = (TSSMConvenientServiceCardBean) typeBean.getData();
        // A null entry skips the whole block, so icon, label and click keep whatever they had
        // before.
        if (cardBeans.getCardContent().getCreditInquiry() != null) {
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getCreditInquiry().getCreditInquiryIcon())) {
                // DiskCacheStrategy.ALL caches both the original and the transformed image. The
                // default drawable shows while loading and when loading fails.
                Glide.with(mContext)
                        .load(cardBeans.getCardContent().getCreditInquiry().getCreditInquiryIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_ts_shop_icon_default)
                        .error(R.drawable.ic_ts_shop_icon_default)
                        .into(iv_creditInquiry_icon);
            }
            // An empty label keeps the text already in the view.
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getCreditInquiry().getCreditInquiryText())) {
                tv_creditInquiry_text.setText(cardBeans.getCardContent().getCreditInquiry().getCreditInquiryText());
            }
            // No click listener is set here when the URL is empty.
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getCreditInquiry().getCreditInquiryJumpUrl())) {
                ll_creditInquiry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the URL from cardBeans again at click time, which
                        // works because cardBeans is an effectively final local.
                        WmdaAgent.onViewClick(v);
                        SRouterUtils.openWebPage(mContext, cardBeans.getCardContent().getCreditInquiry().getCreditInquiryJumpUrl());
                    }
                });
            }
        }

        // The credit-insurance entry follows the same icon, label and click steps as credit
        // inquiry, using its own getters.
        if (cardBeans.getCardContent().getCreditInsurance() != null) {
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getCreditInsurance().getCreditInsuranceIcon())) {
                // Uses the same cache strategy and the same default drawable for placeholder and
                // error as the other icons.
                Glide.with(mContext)
                        .load(cardBeans.getCardContent().getCreditInsurance().getCreditInsuranceIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_ts_shop_icon_default)
                        .error(R.drawable.ic_ts_shop_icon_default)
                        .into(iv_creditInsurance_icon);
            }
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getCreditInsurance().getCreditInsuranceText())) {
                tv_creditInsurance_text.setText(cardBeans.getCardContent().getCreditInsurance().getCreditInsuranceText());
            }


            // This click is attached only when the insurance URL is non-empty.
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getCreditInsurance().getCreditInsuranceJumpUrl())) {
                ll_creditInsurance.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        SRouterUtils.openWebPage(mContext, cardBeans.getCardContent().getCreditInsurance().getCreditInsuranceJumpUrl());
                    }
                });
            }
        }

        // The video-interview entry reads its fields through getIconUrl, getInterviewText and
        // getJumpUrl instead of entry-prefixed names.
        if (cardBeans.getCardContent().getVideoInterview() != null) {
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getVideoInterview().getIconUrl())) {
                Glide.with(mContext)
                        .load(cardBeans.getCardContent().getVideoInterview().getIconUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_ts_shop_icon_default)
                        .error(R.drawable.ic_ts_shop_icon_default)
                        .into(iv_videoInterview_icon);
            }
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getVideoInterview().getInterviewText())) {
                tv_videoInterview_text.setText(cardBeans.getCardContent().getVideoInterview().getInterviewText());
            }
            // The video page opens through the same web-page router as the other entries.
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getVideoInterview().getJumpUrl())) {
                ll_videoInterview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        SRouterUtils.openWebPage(mContext, cardBeans.getCardContent().getVideoInterview().getJumpUrl());
                    }
                });
            }
        }

        // The contract-award entry is the last block, with the same three independent steps.
        if (cardBeans.getCardContent().getContractAward() != null) {
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getContractAward().getContractAwardIcon())) {
                Glide.with(mContext)
                        .load(cardBeans.getCardContent().getContractAward().getContractAwardIcon())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_ts_shop_icon_default)
                        .error(R.drawable.ic_ts_shop_icon_default)
                        .into(iv_contractAward_icon);
            }
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getContractAward().getContractAwardText())) {
                tv_contractAward_text.setText(cardBeans.getCardContent().getContractAward().getContractAwardText());
            }
            // The click records the view before opening the contract-award URL.
            if (!TextUtils.isEmpty(cardBeans.getCardContent().getContractAward().getContractAwardJumpUrl())) {
                ll_contractAward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        SRouterUtils.openWebPage(mContext, cardBeans.getCardContent().getContractAward().getContractAwardJumpUrl());
                    }
                });
            }
        }
    }

    /**
     * Refresh does nothing here; changes to the card only show after onBindView runs again.
     */
    @Override
    public void onRefreshView(TSShopOwnerTypeBean typeBean) {

    }
}
