/*
 * Feeds a GridView with one cell per rule image, each showing a Glide-loaded screenshot and a
 * right or wrong marker. Cells are recycled through the ViewHolder pattern: a new cell is inflated
 * and tagged with its holder, and a reused cell gives its holder back from the tag. The image list
 * is kept by reference, and getCount treats null as empty.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.bean.shop.ShopDynamicRuleBean;

import java.util.List;

/**
 * 脚本规则图片
 */
public class ShopDynamicRulePicAdapter extends BaseAdapter {
    private List<ShopDynamicRuleBean.ShopDynamicRuleImgBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Overwritten on every getView call, so it only refers to the holder of the cell being bound
     * at that moment.
     */
    private ViewHolder viewHolder;

    public ShopDynamicRulePicAdapter(Context context, List<ShopDynamicRuleBean.ShopDynamicRuleImgBean> mlist) {
        this.context = context;
        this.list = mlist;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the image entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShopDynamicRuleBean.ShopDynamicRuleImgBean item = list.get(position);

        if (convertView == null) {
            // Inflated with a null parent, so layout params on the XML root are not applied
            // against the grid.
            convertView = inflater.inflate(R.layout.item_shop_shopdynamic_rule_pic, null);

            viewHolder = new ViewHolder();
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.iv_shop_rule_screenshot);
            viewHolder.ivState = (ImageView) convertView.findViewById(R.id.iv_shop_rule_state);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Sure "0" shows the right icon and "1" the wrong icon; any other value, or null, leaves
        // the state image as it was.
        if (item != null && item.getSure() != null) {
            switch (item.getSure()) {
                case "0":
                    viewHolder.ivState.setImageResource(R.mipmap.icon_shop_shopdynamic_rule_right);
                    break;
                case "1":
                    viewHolder.ivState.setImageResource(R.mipmap.icon_shop_shopdynamic_rule_wrong);
                    break;
            }
        }

        // Runs on every bind; the no-picture image shows while loading and after a failed load.
        Glide.with(context)
                .load(item.getUrl())
                .placeholder(R.mipmap.info_list_no_pic)
                .error(R.mipmap.info_list_no_pic)
                .into(viewHolder.ivPic);


        return convertView;
    }

    static class ViewHolder{
        ImageView ivPic;
        ImageView ivState;
    }

}
