/*
 * Supplies the marquee layout with one image tile per RouterCommonBean, loading each bean's normal
 * icon with Glide and opening that bean's page when the tile is tapped. The list given to the
 * constructor goes both to the MarqueeLayoutAdapter superclass and to mDatas, which getCount,
 * getItem and getView read. init(Context) must be called before any tile is built, because getView
 * needs the inflater and context it sets. A tap records the view click, logs an event pairing
 * "sjt_hotspot" with the bean's symbol, and then navigates through RouterUtil.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.oushangfeng.marqueelayout.MarqueeLayoutAdapter;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;

/**
 * 热点-适配
 */
public class HotspotAdapter extends MarqueeLayoutAdapter<RouterCommonBean> {


    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<RouterCommonBean> mDatas;

    /**
     * Keeps the same list reference that the superclass receives, so later changes to that list
     * appear in getCount and getView.
     */
    public HotspotAdapter(List<RouterCommonBean> datas) {
        super(datas);
        this.mDatas = datas;
    }

    /**
     * Must run before getView, since it sets the inflater for new tiles and the Context used by
     * Glide and the page transition. Calling it again replaces both.
     */
    public void init(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected int getItemLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view, int position, RouterCommonBean item) {

    }

    @Override
    public RouterCommonBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // A null list reports zero items instead of throwing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        Log.i("TAG", "position:" + position);
        // Child views are looked up only when a tile is first inflated. A recycled tile reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.adapter_marquee_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.ivTitle = (ImageView) convertView.findViewById(R.id.iv_title);
            viewHolder.llRoot = (LinearLayout) convertView.findViewById(R.id.ll_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // DiskCacheStrategy.ALL keeps the icon on disk for later binds. The default shop icon
        // shows while loading and also when loading fails.
        Glide.with(mContext)
                .load(mDatas.get(position).getNorIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default)
                .into(viewHolder.ivTitle);
        // The click handler reads the position back from this tag. Both the tag and the listener
        // are reset on every bind, so the tag always matches the item currently shown.
        viewHolder.llRoot.setTag(position);
        viewHolder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WmdaAgent.onViewClick(v);
                int skipPosition = (Integer) v.getTag();
                // The tapped bean's symbol is logged under LogUmengEnum.SC before the page
                // transition starts.
                HashMap<String, Object> hashMap = LogUmengAgent.ins().genKeyValueMap("sjt_hotspot"
                        ,mDatas.get(skipPosition).getSymbol());
                LogUmengAgent.ins().log(LogUmengEnum.SC,hashMap);
                RouterUtil.Companion.pageTrans(mContext, mDatas.get(skipPosition));
            }
        });
        return convertView;
    }

    class ViewHolder {
        public ImageView ivTitle;
        public LinearLayout llRoot;
    }


}
