/*
 * Fills a RecyclerView with at most four article rows, each showing title, view count, like count,
 * date and a rounded cover image loaded through Glide. Tapping a row records tracking events and
 * checks a local database for whether the logged-in user has liked that article. It then opens
 * BusiCollegeDetailActivity through BaseHybridActivity.newIntent, passing a parameter map whose
 * detail URL carries the article id.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.db.dao.CollegeDetailIsLike;
import com.db.dao.gen.CollegeDetailIsLikeDao;
import com.db.helper.CollegeDetailIsLikeOperate;
import com.soldavik.R;
import com.soldavik.activity.mycenter.BusiCollegeDetailActivity;
import com.soldavik.bean.shop.BusinessStoryBean;
import com.soldavik.ui.glidetransform.GlideRoundTransform;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseHybridActivity;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 经营故事Adapter
 */
public class BusinessStoryAdapter extends RecyclerView.Adapter{

    /**
     * Used to inflate rows, load images, read the user id and start the detail activity.
     */
    private Context context;
    /**
     * May be null, which getItemCount treats as an empty list; binding and click handling both
     * index into it.
     */
    private ArrayList<BusinessStoryBean> mData;

    public BusinessStoryAdapter(Context context, ArrayList<BusinessStoryBean> data) {
        this.context=context;
        this.mData=data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_item_business_story,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
         final ViewHolder holder = (ViewHolder) viewHolder;
         final BusinessStoryBean bean = mData.get(position);

        holder.tvTitle.setText(bean.getTitle());
        holder.tvLiulan.setText(bean.getPv());
        holder.tvDianji.setText(bean.getLikeNum());
        holder.tvTime.setText(bean.getDate());
        // Uses the default shop icon both while loading and when loading fails, and caches both
        // the source and the transformed bitmap on disk.
        Glide.with(context).load(bean.getPic()).asBitmap()
                .transform(new GlideRoundTransform(context, 6))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default).into(holder.ivIcon);
        // The position is stored on the row and refreshed on every bind, so a recycled row's click
        // resolves to the item it shows now rather than the one it was first bound for.
        holder.rlRoot.setTag(position);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                WMDAUtils.points(173,context);
                int position = (int) view.getTag();
                String businessId=mData.get(position).getId();
                // Stays empty unless a stored like exists for this user and id. In that case the
                // detail URL gains the suffix, so id=42 becomes id=42&islike=true.
                String isLikeStr="";
                if(isCollegeDetailLike(businessId)){
                    isLikeStr="&islike=true";
                }
                Map<String, Object> busiParams = new HashMap<String, Object>();
                busiParams.put("isTitleBarShow", String.valueOf("true"));
                busiParams.put("title", "本地服务商学院");
                busiParams.put("isTitleCloseShow", "true");
                busiParams.put("shareUrl", mData.get(position).getShareUrl());
                busiParams.put("shareTitle", mData.get(position).getTitle());
                busiParams.put("businessId", businessId + "");
                busiParams.put("url", "https://merchant-app.example/app/school/article/detail?id=" + businessId + isLikeStr);
                context.startActivity(BaseHybridActivity.newIntent(context, busiParams, BusiCollegeDetailActivity.class));
            }
        });

    }

    /**
     * Looks up stored like records that match both the current user id and the article id. One or
     * more matches count as liked, and a null or empty result counts as not liked.
     */
    private boolean isCollegeDetailLike(String businessId) {
        String userId = LoginClient.getUserID(context);
        ArrayList<CollegeDetailIsLike> collegeDetailIsLikes = CollegeDetailIsLikeOperate.queryLimitByCondition(
                CollegeDetailIsLikeDao.Properties.UserId.eq(userId)
                , CollegeDetailIsLikeDao.Properties.BusinessId.eq(businessId));
        if (collegeDetailIsLikes != null && collegeDetailIsLikes.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * Caps the rows at four: a list of 7 shows 4, a list of 2 shows 2, and a null list shows none.
     */
    @Override
    public int getItemCount() {
        if (mData != null) {
          if(mData.size() < 4){
              return mData.size();
          }else{
              return 4;
          }
        }
        return 0;
    }

    /**
     * Uses the adapter position itself as the item id.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Looks up the row's views once per inflated layout, so binding only sets their content.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout rlRoot;
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvLiulan;
        private TextView tvDianji;
        private TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            rlRoot=view.findViewById(R.id.rl_root);
            ivIcon=view.findViewById(R.id.iv_icon);
            tvTitle=view.findViewById(R.id.tv_title);
            tvLiulan=view.findViewById(R.id.tv_liulan);
            tvDianji=view.findViewById(R.id.tv_dianzan);
            tvTime=view.findViewById(R.id.tv_time);

        }
    }
}
