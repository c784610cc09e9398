/*
 * Backs a grid of at most ten shortcut icons for one tab, showing each RouterCommonBean's name and
 * icon. Cells follow the ViewHolder pattern, and each cell's click handler finds its bean from the
 * position stored in the cell's tag. A click records the view click, saves the bean as the last
 * used item, and navigates to it. It then sends a tracking event with the icon name, the symbol,
 * the fixed page "home" and the tab name passed to the constructor.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.router.RouterUtil;
import com.soldavik.sp.HomeDataSpUtil;
import com.peltavan.RouterCommonBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金刚区域-适配
 */
public class JGItemVPAdapter extends BaseAdapter {


    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<RouterCommonBean> mDatas;

    /**
     * The tab name is reported as "cateName" in every click event from this grid.
     */
    private String mTabName;


    /**
     * The list is held by reference. Only getCount guards against it being null.
     */
    public JGItemVPAdapter(Context context, ArrayList<RouterCommonBean> datas, String name) {
        mDatas = datas;
        mLayoutInflater = LayoutInflater.from(context);
        mContext = context;
        mTabName = name;
    }

    @Override
    public int getCount() {
        if (mDatas == null) {
            return 0;
        } else {
            // Caps the grid at ten cells. For example, a list of 14 beans shows positions 0 to 9,
            // and beans 10 to 13 are never bound.
            return mDatas.size() > 10 ? 10 : mDatas.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check here. The adapter view keeps position below getCount, which is
        // at most list size.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        Log.i("TAG", "position:" + position);
        if (convertView == null) {
            // Inflated with the parent but not attached to it, so the layout params from the XML
            // are kept and the adapter view adds the cell itself.
            convertView = mLayoutInflater.inflate(R.layout.item_gridview_header, parent, false);

            viewHolder = new ViewHolder();

            viewHolder.rlClick = (RelativeLayout) convertView.findViewById(R.id.rl_click);
            viewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            viewHolder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv.setText(mDatas.get(position).getName());
        Glide.with(mContext)
                .load(mDatas.get(position).getNorIcon())
                .placeholder(R.mipmap.info_list_no_pic)
                .error(R.mipmap.info_list_no_pic)
                .into(viewHolder.iv);
        // The position stored here is read back in onClick. It is rewritten on every bind, so a
        // recycled cell always points at its current bean.
        viewHolder.rlClick.setTag(position);
        viewHolder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WmdaAgent.onViewClick(v);
                int skipPosition = (Integer) v.getTag();
                // Saving the bean as last used happens before navigation, and the tracking event
                // is sent only after pageTrans returns.
                HomeDataSpUtil.getInstance().saveLastUseItem(mContext, mDatas.get(skipPosition));
                RouterUtil.Companion.pageTrans(mContext, mDatas.get(skipPosition));
                Map<String,String> m = new HashMap<String,String>();
                m.put("icon_name",mDatas.get(skipPosition).getName());
                m.put("icon_value",mDatas.get(skipPosition).getSymbol());
                m.put("page","home");
                m.put("cateName",mTabName);
                WMDAUtils.points(6666L,mContext,m);
            }
        });
        return convertView;
    }


    class ViewHolder {
        public ImageView iv;
        public TextView tv;
        public RelativeLayout rlClick;
    }


}
