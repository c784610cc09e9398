/*
 * Binds business-school lessons as rows in a RecyclerView. Each row has a cornered icon, a
 * secondary image, a title, a labelled creation time and a viewer count with a unit suffix. A
 * divider separates rows and is hidden on the last row. Only the study button reacts to taps. It
 * opens the lesson's jump URL natively when it has the "hysjt" prefix and in a web page otherwise,
 * then reports tracking event 10502 with fixed module and card names.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeBusinessSchoolItemBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessSchoolAdapter extends RecyclerView.Adapter<BusinessSchoolAdapter.DetailHolder> {
    private Context mContext;
    /**
     * The caller's list, used without copying; null means no rows.
     */
    private List<HomeBusinessSchoolItemBean> mData;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    public BusinessSchoolAdapter(Context context, List<HomeBusinessSchoolItemBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_business_school, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, final int position) {
        // Skips binding when the shared list was emptied after the layout requested this row.
        if (mData == null || mData.size() == 0) {
            return;
        }
        final HomeBusinessSchoolItemBean schoolItemBean = mData.get(position);
        if (schoolItemBean == null) {
            return;
        }

        // The 6 dp corner size is converted to pixels for the icon loader; icon_func_default shows
        // until the image arrives.
        int dp = DpPxUtil.dip2px(mContext, 6);
        GlideUtils.loadNetworkCornerImageWithPlaceholder(mContext, holder.mIcon, schoolItemBean.getIcon(), R.drawable.icon_func_default, dp);
        // The sub-icon is loaded without a placeholder, so it appears only once the image request
        // returns.
        GlideUtils.loadNetworkImage(mContext, holder.mPlay, schoolItemBean.getSubIcon());
        holder.mTvTitle.setText(schoolItemBean.getTitle());
        // Appends the raw createTime value to a fixed label; the time is shown as the bean
        // supplies it, with no formatting here.
        holder.mTvTime.setText("创建时间：" + schoolItemBean.getCreateTime());
        // The click count is followed by a fixed unit suffix. A count of 12, for example, appears
        // as "12" plus that suffix.
        holder.mClickTime.setText(schoolItemBean.getClickTime() + "人");

        // The listener captures this bind's bean; the rest of the row has no click handling.
        holder.mStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The URL must be non-null before the prefix check; only a URL beginning exactly
                // with "hysjt" takes the native route.
                String jumpUrl = schoolItemBean.getJumpUrl();
                if (jumpUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(mContext, jumpUrl);
                } else {
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }

                // The same two fixed properties are sent for every lesson, so the event does not
                // identify which row was tapped.
                Map<String, String> params = new HashMap<>();
                params.put("module_name", "businessSchool");
                params.put("card_name", "businessSchool");
                WMDAUtils.saasPoints(10502L, mContext, params);
            }
        });
        //最后一个子项不显示分割线
        holder.mDivider.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class DetailHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTvTitle;
        TextView mTvTime;
        ImageView mPlay;
        TextView mClickTime;
        TextView mStudy;
        /**
         * Set to VISIBLE or GONE on every bind, so a recycled holder that was last never keeps a
         * hidden divider.
         */
        View mDivider;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            mIcon = itemView.findViewById(R.id.iv_home_business_school_icon);
            mTvTitle = itemView.findViewById(R.id.tv_home_business_school_title);
            mTvTime = itemView.findViewById(R.id.tv_home_business_school_time);
            mPlay = itemView.findViewById(R.id.iv_home_business_school_play);
            mClickTime = itemView.findViewById(R.id.tv_home_business_school_click_time);
            mStudy = itemView.findViewById(R.id.tv_home_business_school_study);
            mDivider = itemView.findViewById(R.id.view_divider);

        }
    }
}
