/*
 * Binds business-data cards for a RecyclerView. Each card shows an icon, title, subtitle and a
 * headline value, plus a two-column nested grid of metric tiles fed by BusinessDataDetailAdapter.
 * A tap on the card container or on any nested tile goes through clickItem. clickItem sends URLs
 * with the "hysjt" prefix to a native page and all others to a web page, then reports tracking
 * event 10502. The card width follows the same rule as the other home cards: half the screen for
 * up to two cards, and a fixed 148 dp for three or more.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeBusinessTypeBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.photo.ScreenUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessDataTypeAdapter extends RecyclerView.Adapter<BusinessDataTypeAdapter.TypeHolder> {
    private Context mContext;
    /**
     * Kept by reference from the caller; null counts as empty.
     */
    private List<HomeBusinessTypeBean> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public BusinessDataTypeAdapter(Context context, List<HomeBusinessTypeBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public TypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TypeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_data_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TypeHolder holder, final int position) {
        if (mData == null || mData.size() == 0) {
            return;
        }
        final HomeBusinessTypeBean homeTodoListBean = mData.get(position);
        if (homeTodoListBean == null) {
            return;
        }
        // On a 1080 px screen where 28 dp is 84 px, one or two cards are each (1080 - 84) / 2 =
        // 498 px wide.
        int defItemWidth = (ScreenUtils.getScreenSize(mContext).x - DpPxUtil.dip2px(mContext, 28)) / 2;
        if (mData.size() > 2) {
            defItemWidth = DpPxUtil.dip2px(mContext, 148);
        }
        // The inflated view already has parent-generated params, so setting the width on them is
        // enough.
        ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
        p.width = defItemWidth;
        holder.itemView.setLayoutParams(p);


        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, holder.mIvIcon, homeTodoListBean.getIcon(), R.drawable.ic_saas_shop_icon_default);
        holder.mTvTitle.setText(homeTodoListBean.getTitle());
        holder.mTvSubTitle.setText(homeTodoListBean.getSubTitle());
        holder.mTvContent.setText(homeTodoListBean.getContent());

        // Loaded per bind. A failure only prints the trace and leaves the value in its current
        // typeface.
        try {
            //获取Typeface
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/don58-Medium_V1.31.ttf");
            holder.mTvContent.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //两列，垂直方向
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // Each bind gives the nested list a new layout manager and adapter. A recycled card
        // therefore never shows the previous item's tiles.
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.mRvDataList.setLayoutManager(layoutManager);
        // If getList returns null, the nested adapter reports zero tiles and the grid is empty.
        BusinessDataDetailAdapter adapter = new BusinessDataDetailAdapter(mContext, homeTodoListBean.getList());
        holder.mRvDataList.setAdapter(adapter);
        // The tile position is ignored; every tile acts like a tap on its parent card, using the
        // bean captured for this bind.
        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clickItem(homeTodoListBean);
            }
        });

        // The 8 dp value is converted to pixels before it is passed to the background loader.
        int dp = DpPxUtil.dip2px(mContext, 8);
        GlideUtils.loadNetworkImageForBackground(mContext, holder.mContainer, homeTodoListBean.getBackgroundIcon(), dp);
        // Tracked through WmdaAgent first, then routed the same way as a tile tap.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                clickItem(homeTodoListBean);
            }
        });
    }

    /**
     * jumpUrl must be non-null, since startsWith is called on it directly. For example, a URL
     * starting with "hysjt" opens natively, while an http URL opens in the web page.
     */
    private void clickItem(final HomeBusinessTypeBean homeTodoListBean) {
        String jumpUrl = homeTodoListBean.getJumpUrl();
        if (jumpUrl.startsWith("hysjt")) {
            SRouterUtils.openNativePage(mContext, jumpUrl);
        } else {
            SRouterUtils.openWebPage(mContext, jumpUrl);
        }
        // The same fixed module and card names are sent whether the tap came from the container or
        // from a tile.
        Map<String, String> params = new HashMap<>();
        params.put("module_name", "businessData");
        params.put("card_name", "businessData");
        WMDAUtils.saasPoints(10502L, mContext, params);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holds the card views and the nested list, which gets its manager and adapter in
     * onBindViewHolder rather than here.
     */
    public static class TypeHolder extends RecyclerView.ViewHolder {
        LinearLayout mContainer;
        ImageView mIvIcon;
        TextView mTvTitle;
        TextView mTvSubTitle;
        TextView mTvContent;
        RecyclerView mRvDataList;

        public TypeHolder(@NonNull View itemView) {
            super(itemView);
            mContainer = itemView.findViewById(R.id.ll_item_business_data_container);
            mIvIcon = itemView.findViewById(R.id.iv_item_business_data_icon);
            mTvTitle = itemView.findViewById(R.id.tv_item_business_data_title);
            mTvSubTitle = itemView.findViewById(R.id.tv_item_business_data_subTitle);
            mTvContent = itemView.findViewById(R.id.tv_item_business_data_content);
            mRvDataList = itemView.findViewById(R.id.rv_business_data_list);
        }
    }
}
