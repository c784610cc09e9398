/*
 * Fills a grid with icon-and-title cells built from statistic card items. Each icon is loaded with
 * Glide, and tapping a cell reports the click to WmdaAgent and opens the item's jump URL. Cells
 * are recycled through a ViewHolder kept in the view's tag.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMStatisticItemCardBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/*
 * 首页--四个图标适配器
 */
public class SShopSaleGridAdapter extends BaseAdapter {

    private static final int MAX_COUNT = 4;
    /**
     * Must be non-null because getCount calls size() without a check.
     */
    private List<SMStatisticItemCardBean.SMStatisticItemCardItemsDTO> mData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;

    public SShopSaleGridAdapter(Context context, List<SMStatisticItemCardBean.SMStatisticItemCardItemsDTO> mDatas) {
        this.mData = mDatas;
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mData.size();

    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {

            // Inflated with the parent so the grid's layout params apply, but with attachToRoot
            // false because the AdapterView adds the view itself.
            convertView = mLayoutInflater.inflate(R.layout.s_item_shop_sale_grid_content, viewGroup, false);
            holder = new ViewHolder();
            holder.ivGridContent = convertView.findViewById(R.id.iv_grid_content);
            holder.tvGridContent = convertView.findViewById(R.id.tv_grid_content);
            holder.ll_grid = convertView.findViewById(R.id.ll_grid);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // DiskCacheStrategy.ALL caches both the source and the transformed image on disk. The
        // default shop icon is shown while the image loads and when the load fails, so a recycled
        // cell shows that icon rather than the previous item's picture until the new image
        // arrives.
        Glide.with(mContext)
                .load(mData.get(position).getIconUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_saas_shop_icon_default)
                .error(R.drawable.ic_saas_shop_icon_default)
                .into(holder.ivGridContent);
        holder.tvGridContent.setText(mData.get(position).getTitle());

        // The listener is set again on every call so that a recycled cell opens the URL of the
        // position it now shows.
        holder.ll_grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                String url = mData.get(position).getJumpUrl();
                SRouterUtils.openWebPage(mContext, url);

            }
        });

        return convertView;
    }

    /**
     * Cached views of one grid cell.
     */
    class ViewHolder {
        public ImageView ivGridContent;
        public TextView tvGridContent;
        public LinearLayout ll_grid;
    }
}
