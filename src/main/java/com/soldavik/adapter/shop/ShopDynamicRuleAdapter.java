/*
 * Shows numbered rule entries in a RecyclerView, each with a text line and, when the entry has
 * images, a grid of them backed by a nested ShopDynamicRulePicAdapter. The BaseRecyclerViewAdapter
 * base supplies getItem, inflateItemView and the context used here. onCreateViewHolder inflates
 * the row layout, the holder finds its two views once, and bindDataToItemView fills them per
 * position.
 */
package com.soldavik.adapter.shop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.bean.shop.ShopDynamicRuleBean;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * 脚本规则
 */
public class ShopDynamicRuleAdapter extends BaseRecyclerViewAdapter<ShopDynamicRuleBean, ShopDynamicRuleAdapter.ShopDynamicRuleViewHolder>{

    public ShopDynamicRuleAdapter(Context context, ArrayList<ShopDynamicRuleBean> mList) {
        super(context, mList);
    }


    @Override
    protected void bindDataToItemView(ShopDynamicRuleViewHolder viewHolder, int position) {
        final ShopDynamicRuleBean item = getItem(position);
        if (item != null){
            // Numbering starts at 1, so position 0 shows "1. " followed by the rule text.
            viewHolder.tvRule.setText((position+1)+". "+item.getText());
            // A null or empty image list hides the grid; otherwise a new picture adapter is
            // created for the row on every bind.
            if (item.getImgs()!=null && item.getImgs().size()!=0){
                viewHolder.gvRule.setVisibility(View.VISIBLE);

                ShopDynamicRulePicAdapter shopDynamicRulePicAdapter = new ShopDynamicRulePicAdapter(context,item.getImgs());
                viewHolder.gvRule.setAdapter(shopDynamicRulePicAdapter);
            }else{
                viewHolder.gvRule.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public ShopDynamicRuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopDynamicRuleViewHolder(inflateItemView(parent, R.layout.item_shop_shopdynamic_rule));
    }

    /**
     * Looks up the rule text view and the image grid once per inflated row, so binding does no
     * view searches.
     */
    public class ShopDynamicRuleViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder {
        private TextView tvRule;
        private GridView gvRule;

        public ShopDynamicRuleViewHolder(View itemView) {
            super(itemView);

            tvRule = (TextView) itemView.findViewById(R.id.tv_shop_rule_title);
            gvRule = (GridView) itemView.findViewById(R.id.gv_shop_rule);

        }
    }
}
