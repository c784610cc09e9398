/*
 * Binds the learning-center video section. The "video" entry of the resources map is read as a
 * JSON string and parsed with Gson into LearningCenterDataBean.VideoDTO. Its fields fill a header
 * (icon, title, "more" text and arrow) and a vertical list given to
 * LearningCenterBusinessSchoolAdapter. Tapping the header container routes moreJumpUrl through
 * SRouterUtils. The section binds through the Map-based onBindView of
 * BaseLearningCenterViewHolder, not through a home data bean.
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.LearningCenterBusinessSchoolAdapter;
import com.soldavik.saas.bean.home.LearningCenterDataBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Map;

/**
 * 学习中心-视频
 */
public class VideoHolder extends BaseLearningCenterViewHolder {

    //标题外部容器
    private LinearLayout mLlHomeBusinessSchoolTitleContainer;
    //标题
    private TextView mTvHomeBusinessSchoolTitle;
    //图标
    private ImageView mIvHomeBusinessSchoolIcon;
    //全部
    private TextView mTvHomeBusinessSchoolAll;
    /**
     * Shows the moreIcon image next to the "more" text.
     */
    private ImageView mTvHomeBusinessSchoolArrow;
    //列表
    private RecyclerView mRvList;

    public VideoHolder(View itemView) {
        super(itemView);

        mLlHomeBusinessSchoolTitleContainer = itemView.findViewById(R.id.ll_home_business_school_title_container);
        mIvHomeBusinessSchoolIcon = itemView.findViewById(R.id.iv_home_business_school_icon);
        mTvHomeBusinessSchoolTitle = itemView.findViewById(R.id.tv_home_business_school_title);
        mTvHomeBusinessSchoolAll = itemView.findViewById(R.id.tv_home_business_school_all);
        mTvHomeBusinessSchoolArrow = itemView.findViewById(R.id.tv_home_business_school_arrow);
        mRvList = itemView.findViewById(R.id.rv_home_business_school_list);


    }

    @Override
    public void onBindView( Context mContext, Map resources) {
        // A null map leaves the views unchanged.
        if (null == resources) {
            return;
        }
        // The "video" entry must be present, and its toString() value is what gets parsed, so it
        // must be JSON text for a VideoDTO.
        String string = resources.get("video").toString();


        // An empty string skips binding entirely, keeping the previous content of a recycled
        // holder.
        if (!TextUtils.isEmpty(string)) {
            LearningCenterDataBean.VideoDTO resourcesDTO = new Gson().fromJson(string, LearningCenterDataBean.VideoDTO.class);
            // Gson yields null for JSON null input, and in that case nothing is bound.
            if (resourcesDTO!=null){
                GlideUtils.loadNetworkImageWithPlaceholder(mContext, mIvHomeBusinessSchoolIcon, resourcesDTO.getIcon(), R.drawable.ic_saas_shop_icon_default);
                mTvHomeBusinessSchoolTitle.setText(resourcesDTO.getTitle());
                mTvHomeBusinessSchoolAll.setText(resourcesDTO.getMoreTitle());
                // Both header images use the default shop icon as placeholder while loading.
                GlideUtils.loadNetworkImageWithPlaceholder(mContext, mTvHomeBusinessSchoolArrow, resourcesDTO.getMoreIcon(), R.drawable.ic_saas_shop_icon_default);

                // Routing matches the home cards: the "hysjt" prefix goes native, the rest goes
                // web. There is no tracking event here, and a missing moreJumpUrl does nothing.
                mLlHomeBusinessSchoolTitleContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        // The URL is read at click time from the DTO parsed in this bind.
                        String jumpUrl = resourcesDTO.getMoreJumpUrl();
                        if (jumpUrl == null) {
                            return;
                        }
                        if (jumpUrl.startsWith("hysjt")) {
                            SRouterUtils.openNativePage(mContext, jumpUrl);
                        } else {
                            SRouterUtils.openWebPage(mContext, jumpUrl);
                        }

                    }
                });

                //处理列表
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                mRvList.setLayoutManager(manager);
                // A new layout manager and adapter over resourcesDTO.getList() replace the
                // previous ones on each bind.
                LearningCenterBusinessSchoolAdapter listAdapter = new LearningCenterBusinessSchoolAdapter(mContext, resourcesDTO.getList());
                mRvList.setAdapter(listAdapter);
            }


        }
    }
}
