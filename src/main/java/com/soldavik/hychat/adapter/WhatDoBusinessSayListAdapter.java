/*
 * Feeds WhatDoSayListHolder rows from WeChatCaseResponse.DataDTO items for AutoScrollHelper's
 * looping scroll. setData, the ILoopAdapter method, rebuilds the adapter's own list as the full
 * result followed by a copy of its first copyCount items. The rows after the real items therefore
 * repeat the list's head. Each holder receives the whole padded list and the position to bind.
 */
package com.soldavik.hychat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.WeChatCaseResponse;
import com.soldavik.hychat.adapter.holder.WhatDoSayListHolder;
import com.soldavik.utils.AutoScrollHelper;

import java.util.ArrayList;
import java.util.List;

public class WhatDoBusinessSayListAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> implements AutoScrollHelper.ILoopAdapter<WeChatCaseResponse.DataDTO> {
    private final Activity mContext;

    /**
     * Owned by the adapter and never null; setData copies the caller's items into it rather than
     * keeping their list.
     */
    private final List<WeChatCaseResponse.DataDTO> dataList = new ArrayList<>();

    public WhatDoBusinessSayListAdapter(Activity context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_how_dow_business_say_list, parent, false);
        return new WhatDoSayListHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof WhatDoSayListHolder) {
            if (!dataList.isEmpty()) {
                ((WhatDoSayListHolder) holder).bindData(mContext, dataList, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void setData(List<WeChatCaseResponse.DataDTO> result, int copyCount) {
        dataList.clear();
        dataList.addAll(result);
        // The head copy is added only when result has at least copyCount items. For example, 5
        // items with copyCount 2 give 7 rows, while 1 item with copyCount 2 gives just 1 row.
        // result must be non-null.
        if (result.size() >= copyCount) {
            dataList.addAll(result.subList(0, copyCount));
        }
        notifyDataSetChanged();
    }

}
