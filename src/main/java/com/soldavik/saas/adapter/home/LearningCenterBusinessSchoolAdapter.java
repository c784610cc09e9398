/*
 * Lists video course entries in a RecyclerView, one row layout per entry. Each bind loads a
 * rounded icon and a secondary image, and sets the title, a creation-time label and the click
 * count with an appended suffix. It also wires the study button, which reports the click through
 * WmdaAgent and then routes the entry's jump URL to a native page or a web page depending on its
 * prefix. A divider under each row is hidden only for the last one.
 */
package com.soldavik.saas.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.LearningCenterDataBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class LearningCenterBusinessSchoolAdapter extends RecyclerView.Adapter<LearningCenterBusinessSchoolAdapter.DetailHolder> {

    private Context mContext;
    private OnItemClickListener mListener;

    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    private List<LearningCenterDataBean.VideoDTO.ListDTO> mData;

    public LearningCenterBusinessSchoolAdapter(Context context,List<LearningCenterDataBean.VideoDTO.ListDTO> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public DetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_list, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailHolder holder, @SuppressLint("RecyclerView") int position) {

        // A null entry returns before any view is set, so a recycled holder keeps whatever the
        // previous row bound into it.
        if(mData!=null && mData.size()!=0){
            final LearningCenterDataBean.VideoDTO.ListDTO schoolItemBean = mData.get(position);
            if(schoolItemBean==null){
                return;
            }

            // The corner radius is given as 6 and passed through dip2px with the context, so it
            // scales with the device.
            int radius = DpPxUtil.dip2px(mContext,6);
            GlideUtils.loadNetworkCornerImageWithPlaceholder(mContext, holder.mIcon,schoolItemBean.getIcon(), R.drawable.icon_func_default, radius);
            GlideUtils.loadNetworkImage(mContext, holder.mPlay,schoolItemBean.getSubIcon());
            holder.mTvTitle.setText(schoolItemBean.getTitle());
            holder.mTvTime.setText("创建时间："+schoolItemBean.getCreateTime());
            holder.mClickTime.setText(schoolItemBean.getClickTime()+"人");

            // A new listener replaces the old one on every bind, and it captures this row's final
            // bean, so a click always acts on the entry last bound to the holder.
            holder.mStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);

                    String jumpUrl = schoolItemBean.getJumpUrl();
                    // The prefix alone picks the route: "hysjt..." opens natively and anything
                    // else, such as an https link, opens as a web page. A null jump URL throws
                    // NullPointerException on the click.
                    if(jumpUrl.startsWith("hysjt")){
                        SRouterUtils.openNativePage(mContext,jumpUrl);
                    }else{
                        SRouterUtils.openWebPage(mContext,jumpUrl);
                    }
                }
            });

            // With three entries, positions 0 and 1 show the divider and position 2 hides it. Rows
            // are only updated when they are rebound.
            holder.mDivider.setVisibility(position == mData.size()-1?View.GONE:View.VISIBLE);
        }
    }



    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    public static class DetailHolder extends RecyclerView.ViewHolder {
        ImageView mIcon;
        TextView mTvTitle;
        TextView mTvTime;
        ImageView mPlay;
        TextView mClickTime;
        TextView mStudy;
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
