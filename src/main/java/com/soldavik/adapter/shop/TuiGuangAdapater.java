/*
 * Binds promotion entries to a RecyclerView, showing at most the first two as rows with an icon, a
 * name and a subtitle. Each bind loads the icon through Glide and stores the position on the row's
 * root view. It also sets a click listener that logs the entry's symbol and then routes to the
 * page described by the whole entry bean. The holder looks up its child views once, when it is
 * created.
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

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

public class TuiGuangAdapater extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<RouterCommonBean> mData;

    public TuiGuangAdapater(Context context, ArrayList<RouterCommonBean> data) {
        mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_item_tuiguang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Builds the icon request with full disk caching and the default shop icon for loading and
        // failure, then attaches it to the holder's image view.
        DrawableRequestBuilder<String> builder;
        builder = Glide.with(mContext)
                .load(mData.get(position).getNorIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default) // 占位图
                .error(R.mipmap.shop_icon_default); // 错误图
        // The cast is needed because the adapter uses the raw RecyclerView.ViewHolder type.
        // onCreateViewHolder only ever returns this inner ViewHolder, so the cast holds.
        ViewHolder holder = (ViewHolder) viewHolder;
        builder.into(holder.ivIcon);
        holder.tvTitle.setText(mData.get(position).getName());
        holder.tvDesc.setText(mData.get(position).getSubhead());

        holder.rlRoot.setTag(position);
        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The index comes from the tag set at bind time, so after a recycled row is
                // rebound, the click acts on the newly bound entry.
                int index = (int) v.getTag();
                LogUmengAgent.ins().log(LogUmengEnum.DP_NEW, LogUmengAgent.ins().genKeyValueMap("sjt_promotion", mData.get(index).getSymbol()));

                // Routing receives the whole bean rather than a URL string, so the route is
                // resolved from the entry's own fields.
                RouterUtil.Companion.pageTrans(mContext, mData.get(index));
            }
        });

    }

    @Override
    public int getItemCount() {

        if (mData != null) {
            // Caps the count at two. Five entries show 2 rows, one entry shows 1, and an empty or
            // null list shows none.
            return mData.size() > 2 ? 2 : mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds the child views found once for each inflated row. It is an inner class, so each holder
     * keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rlRoot;
        private ImageView ivIcon;
        private TextView tvTitle;
        private TextView tvDesc;
        private TextView tvRed;
        private TextView tvJoin;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvRed = itemView.findViewById(R.id.tv_red);
            rlRoot = itemView.findViewById(R.id.rl_root);
        }
    }
}
