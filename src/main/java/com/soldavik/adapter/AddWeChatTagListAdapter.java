/*
 * Shows a list of strings as tags, one row per string, each inflated from
 * item_add_wechat_tag_list_content. The adapter uses the raw RecyclerView.Adapter type, so
 * onBindViewHolder casts the holder back to AddWeChatTagListHolder.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;

import java.util.List;

public class AddWeChatTagListAdapter extends RecyclerView.Adapter{

    private Context mContext;
    private List<String> mData;

    public AddWeChatTagListAdapter(Context context, List<String> data){
        mContext = context;
        // Stored as given; a null list is allowed and gives zero rows.
        mData = data;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddWeChatTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_add_wechat_tag_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        AddWeChatTagListHolder listVh = (AddWeChatTagListHolder)holder;
        listVh.tv_tag.setText(mData.get(position));

    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter; views are looked up once when it is
     * created.
     */
    public static class AddWeChatTagListHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;
        LinearLayout ll_tag;

        public AddWeChatTagListHolder(View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            ll_tag = itemView.findViewById(R.id.ll_tag);
        }
    }

}
