/*
 * Binds the business-school card: a circular header icon and arrow, title and "more" text, a
 * vertical list of entries, and an exposure event named after the card's UI type. The header row
 * sends its more-link to the native router or to a web page, chosen by prefix. The layout follows
 * the business-data card, except that the icons are cropped to circles, the list runs vertically
 * and no item decoration is added. Data is read without null checks, so the bean and its data must
 * be present.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.BusinessSchoolAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeBusinessSchool;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class BusinessSchoolHolder extends SHomeBaseViewHolder {

    private LinearLayout mLlHomeBusinessSchoolTitleContainer;
    private ImageView mTvHomeBusinessSchoolArrow,mIvHomeBusinessSchoolIcon;
    private TextView mTvHomeBusinessSchoolTitle;
    private TextView mTvHomeBusinessSchoolAll;
    private RecyclerView mRvList;
    /**
     * Set on each bind and read again when the header is tapped.
     */
    private HomeBusinessSchool mDataBean;

    public BusinessSchoolHolder(@NonNull View itemView) {
        super(itemView);
        mLlHomeBusinessSchoolTitleContainer = itemView.findViewById(R.id.ll_home_business_school_title_container);
        mIvHomeBusinessSchoolIcon = itemView.findViewById(R.id.iv_home_business_school_icon);
        mTvHomeBusinessSchoolTitle = itemView.findViewById(R.id.tv_home_business_school_title);
        mTvHomeBusinessSchoolAll = itemView.findViewById(R.id.tv_home_business_school_all);
        mTvHomeBusinessSchoolArrow = itemView.findViewById(R.id.tv_home_business_school_arrow);
        mRvList = itemView.findViewById(R.id.rv_home_business_school_list);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean dataBean) {
        mDataBean = (HomeBusinessSchool) dataBean;
        // Both header icons use the circle loader, with the default shop drawable as their
        // placeholder.
        GlideUtils.loadNetworkCircleImageWithPlaceholder(context, mIvHomeBusinessSchoolIcon,
                mDataBean.getData().getIcon(), R.drawable.ic_saas_shop_icon_default);
        // Title and more text are set unconditionally, and a null value shows as empty.
        mTvHomeBusinessSchoolTitle.setText(mDataBean.getData().getTitle());
        mTvHomeBusinessSchoolAll.setText(mDataBean.getData().getMoreTitle());
        GlideUtils.loadNetworkCircleImageWithPlaceholder(context, mTvHomeBusinessSchoolArrow,
                mDataBean.getData().getMoreIcon(), R.drawable.ic_saas_shop_icon_default);

        mLlHomeBusinessSchoolTitleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The URL is read when the tap happens. Links that start with "hysjt" open
                // natively and all others open as web pages. A card without a link does nothing on
                // tap.
                String moreJumpUrl = mDataBean.getData().getMoreJumpUrl();
                if (moreJumpUrl == null) {
                    return;
                }
                // For example, "hysjt..." matches and goes native, while "Hysjt..." does not
                // match, because startsWith is case-sensitive, and so opens as a web page.
                if (moreJumpUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(context, moreJumpUrl);
                } else {
                    SRouterUtils.openWebPage(context, moreJumpUrl);
                }
            }
        });

        // A vertical layout manager and a new adapter are set on every bind, replacing the
        // previous ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(linearLayoutManager);
        BusinessSchoolAdapter businessSchoolAdapter = new BusinessSchoolAdapter(context, mDataBean.getData().getList());
        mRvList.setAdapter(businessSchoolAdapter);

        // Each call to onBindView sends one exposure event, with the UI type as both module and
        // card name.
        Map<String, String> exposureMap = new HashMap<>();
        exposureMap.put("module_name", mDataBean.getUiType());
        exposureMap.put("card_name", mDataBean.getUiType());
        WMDAUtils.saasPoints(10501L, context, exposureMap);
    }
}
