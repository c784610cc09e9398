/*
 * Shows a list of tags, one row per TagListBean, and each row displays the bean's value text.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.TagListBean;

import java.util.List;

public class CommonTagListAdapter extends RecyclerView.Adapter {

    private List<TagListBean> mData;
    private Context mContext;

    public CommonTagListAdapter(Context context, List<TagListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but leaves attaching to RecyclerView.
        return new CommonTagListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_tag_list_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CommonTagListHolder) holder).tv_tag.setText(mData.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the tag's text view and its container, looked up once per inflated row.
     */
    public class CommonTagListHolder extends RecyclerView.ViewHolder {
        TextView tv_tag;
        LinearLayout ll_tag;

        public CommonTagListHolder(@NonNull View itemView) {
            super(itemView);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            ll_tag = itemView.findViewById(R.id.ll_tag);
        }
    }

}
