/*
 * Lists update notes, one string per row, on top of BaseRecyclerViewAdapter. Rows are inflated
 * from item_app_update_content. Each bind puts the string at that index into
 * tv_update_content_content through the holder's setText.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soldavik.R;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class AppUpdateInfoAdapter extends BaseRecyclerViewAdapter<String, AppUpdateInfoAdapter.AppUpdateInfoViewHolder> {
    public AppUpdateInfoAdapter(Context mContext, ArrayList<String> mList) {
        super(mContext, mList);
    }

    @Override
    protected void bindDataToItemView(AppUpdateInfoViewHolder appUpdateInfoViewHolder, int i) {
        // mList is the base adapter's list, the one handed to the constructor.
        appUpdateInfoViewHolder.setText(R.id.tv_update_content_content,mList.get(i));
    }

    @Override
    public AppUpdateInfoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppUpdateInfoViewHolder(inflateItemView(viewGroup,R.layout.item_app_update_content));
    }

    /**
     * Extends the holder type that the base adapter declares; it adds nothing, so it only fixes
     * the holder's type for this adapter.
     */
    public class AppUpdateInfoViewHolder extends SparseArrayViewHolder {
        public AppUpdateInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
