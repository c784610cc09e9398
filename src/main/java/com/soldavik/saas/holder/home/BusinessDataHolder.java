/*
 * Binds the business-data card: a header with title, "more" text and an arrow icon, a horizontal
 * list of data items, and an exposure event tagged with the card's UI type. onBindView casts the
 * bean and reads getData() without null checks, so callers must pass a HomeBusinessData whose data
 * is set. The header click reads the more-link from mDataBean at tap time, so it follows the
 * latest bind.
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
import com.soldavik.saas.adapter.home.BusinessDataTypeAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeBusinessData;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.HorizontalDecoration;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class BusinessDataHolder extends SHomeBaseViewHolder {

    private LinearLayout mLlHomeBusinessDataTitleContainer;
    private ImageView mTvHomeBusinessDataArrow;
    private TextView mTvHomeBusinessDataTitle;
    private TextView mTvHomeBusinessDataAll;
    private RecyclerView mRvDataList;
    /**
     * Replaced with a new adapter over the data list on every bind.
     */
    BusinessDataTypeAdapter mBusinessDataTypeAdapter;
    private HomeBusinessData mDataBean;

    public BusinessDataHolder(@NonNull View itemView) {
        super(itemView);
        mLlHomeBusinessDataTitleContainer = itemView.findViewById(R.id.ll_home_business_data_title_container);
        mTvHomeBusinessDataTitle = itemView.findViewById(R.id.tv_home_business_data_title);
        mTvHomeBusinessDataAll = itemView.findViewById(R.id.tv_home_business_data_all);
        mTvHomeBusinessDataArrow = itemView.findViewById(R.id.tv_home_business_data_arrow);
        mRvDataList = itemView.findViewById(R.id.rv_home_business_data);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean dataBean) {
        mDataBean = (HomeBusinessData) dataBean;

        // Title and more text are set directly, and a null value shows as empty text.
        mTvHomeBusinessDataTitle.setText(mDataBean.getData().getTitle());
        mTvHomeBusinessDataAll.setText(mDataBean.getData().getMoreTitle());
        // The arrow loads from the more-icon URL, with the default shop drawable as its
        // placeholder.
        GlideUtils.loadNetworkImageWithPlaceholder(context, mTvHomeBusinessDataArrow,
                mDataBean.getData().getMoreIcon(),
                R.drawable.ic_saas_shop_icon_default);

        mLlHomeBusinessDataTitleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                String moreJumpUrl = mDataBean.getData().getMoreJumpUrl();
                // Links that start with "hysjt" go to the native router, and anything else opens
                // as a web page. A card without a link does nothing on tap.
                if (moreJumpUrl == null) {
                    return;
                }
                // startsWith is case-sensitive. A link beginning "hysjt" goes native, while one
                // beginning "HYSJT" or "https" fails the test and opens as a web page.
                if (moreJumpUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(context, moreJumpUrl);
                } else {
                    SRouterUtils.openWebPage(context, moreJumpUrl);
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvDataList.setLayoutManager(linearLayoutManager);
        // Only the first bind adds the spacing decoration. Later binds of this recycled holder
        // keep that one, so the spacing is not doubled.
        if (mRvDataList.getItemDecorationCount() == 0) {
            mRvDataList.addItemDecoration(new HorizontalDecoration(context, 4));
        }
        // A new layout manager and adapter over the data's list are created on each bind.
        mBusinessDataTypeAdapter = new BusinessDataTypeAdapter(context, mDataBean.getData().getList());
        mRvDataList.setAdapter(mBusinessDataTypeAdapter);

        Map<String, String> exposureMap = new HashMap<>();
        // The UI type fills both module_name and card_name, so each card type reports under its
        // own name.
        exposureMap.put("module_name", mDataBean.getUiType());
        exposureMap.put("card_name", mDataBean.getUiType());
        WMDAUtils.saasPoints(10501L, context, exposureMap);


    }
}
