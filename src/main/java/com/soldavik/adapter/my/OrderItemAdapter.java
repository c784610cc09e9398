/*
 * Feeds one page of a paged icon grid: each instance shows the slice of a RouterCommonBean list
 * that starts at mIndex × mPageSize and holds at most mPageSize entries. getCount, getItem,
 * getItemId and getView all shift the grid position by that offset, and each cell's click handler
 * records analytics events before handing the tapped entry to RouterUtil.Companion.pageTrans.
 */
package com.soldavik.adapter.my;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class OrderItemAdapter extends BaseAdapter {
    private ArrayList<RouterCommonBean> mDatas;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private int mPageSize; //一页的数目
    /**
     * Zero-based page number; with ten entries per page, page 1 starts at entry 10.
     */
    private int mIndex;

    private static final int PAGE_COLUMN_NUMBER = 5; //默认的列数
    private static final int PAGE_ROW_NUMBER = 2;//默认的行数

    public OrderItemAdapter(Context context,ArrayList<RouterCommonBean> datas,int index){
        mDatas=datas;
        mContext=context;
        mLayoutInflater=LayoutInflater.from(context);
        mIndex=index;
        // 10 equals PAGE_COLUMN_NUMBER × PAGE_ROW_NUMBER (5 × 2), written out as a literal.
        mPageSize=10;// 默认5列2行
    }


    @Override
    public int getCount() {
        // Full pages return mPageSize and the last page returns the remainder. Example with 23
        // entries: index 0 gives 10 because 23 > 10, and index 2 gives 23 − 20 = 3 because 23 <=
        // 30.
        return mDatas.size()<=((mIndex+1)*mPageSize)?mDatas.size()-mIndex*mPageSize:mPageSize;
    }


    @Override
    public Object getItem(int position) {
        return mDatas.get(position + mIndex * mPageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the absolute index into mDatas, not the grid position.
        return position + mIndex * mPageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Log.i("TAG", "position:" + position);
        ViewHolder holder;
        // Recycled cells reuse the ViewHolder kept in the view's tag, so findViewById runs only
        // when a cell is first inflated.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_my_order_gridview, parent, false);
            holder = new ViewHolder();
            holder.tv = (TextView) convertView.findViewById(R.id.textView);
            holder.ivIcon = (ImageView) convertView.findViewById(R.id.imageView);
            holder.ivRed = (ImageView) convertView.findViewById(R.id.iv_red);
            holder.rlClick=convertView.findViewById(R.id.rl_click);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int mNewPosition=position + mIndex * mPageSize;
        String name = mDatas.get(mNewPosition).getName();
        holder.tv.setText(name);

        String imgUrl = mDatas.get(mNewPosition).getNorIcon();
        Glide.with(mContext).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default)
                .into(holder.ivIcon);

        // Hidden on every bind, so a recycled cell never keeps a red dot from an earlier use.
        holder.ivRed.setVisibility(View.GONE);
        // The absolute index is stored on the click view and read back in onClick as pos, so the
        // listener uses the entry of the cell's current binding.
        holder.rlClick.setTag(mNewPosition);
        // 埋点使用
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int pos = (int) v.getTag();
                LogUmengAgent.ins().log(LogUmengEnum.DP_NEW, LogUmengAgent.ins()
                        .genKeyValueMap("sjt_common",
                                mDatas.get(pos).getSymbol()));
                // Entries whose symbol is "zhuanjieshao" log an extra WMDAUtils point before the
                // general icon event.
                if (!TextUtils.isEmpty(mDatas.get(pos).getSymbol())&& "zhuanjieshao".
                        equals(mDatas.get(pos).getSymbol())){
                    WMDAUtils.points(35L,mContext);
                }
                // The general event carries the entry's name, its symbol and the page "my", and is
                // sent only when the symbol is non-empty.
                if (mDatas != null && mDatas.get(pos) != null && !TextUtils.isEmpty(mDatas.get(pos).getSymbol())) {
                    Map<String,String> mapIcon = new HashMap<>();
                    mapIcon.put("icon_name",mDatas.get(pos).getName());
                    mapIcon.put("icon_value",mDatas.get(pos).getSymbol());
                    mapIcon.put("page","my");
                    WMDAUtils.points(6666L,mContext,mapIcon);
                }
                // Navigation runs on every tap, whatever the analytics checks above decided.
                RouterUtil.Companion.pageTrans(mContext,mDatas.get(pos));

            }
        });
        return convertView;
    }


    class ViewHolder {
        public TextView tv;
        public ImageView ivIcon;
        private ImageView ivRed;
        private RelativeLayout rlClick;
    }


}
