/*
 * Shows a list of raw maps as text rows, taking each label from the map's "text" entry. On tap it
 * builds a new map that holds only that entry's "key" value and passes it, with the request id
 * given at construction, to the click listener. The listener and request id are fixed by the
 * constructor and have no setter.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.utils.ToastUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List mData;
    private OnClickListener mClickListener;
    private String mRequestId;

    public PopUpAdapter(Context context, List data, String requestId, OnClickListener clickListener) {
        mContext = context;
        mData = data;
        mRequestId = requestId;
        mClickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hy_brid_popup_window, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Entries must be Maps whose "text" and "key" values are Strings; any other type fails
        // these casts.
        Map map = (Map) mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvTitle.setText((String) map.get("text"));
        // The position is stored as the tag so the click handler can read back which entry was
        // tapped.
        viewHolder.tvTitle.setTag(position);

        // Only the first row's divider is hidden, so separators appear between rows and not above
        // the top one. With 3 rows, row 0 gets INVISIBLE, which still keeps the divider's space,
        // and rows 1 and 2 get VISIBLE.
        if (position == 0) {
            viewHolder.vDivider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.vDivider.setVisibility(View.VISIBLE);
        }

        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                ToastUtils.showToast(v.getTag() + "");
                int tag = (int) v.getTag();
                // The entry is read again from mData at tap time, using the position taken from
                // the tag.
                Map map = (Map) mData.get(tag);
                Map<String, String> ui = new HashMap();
                // Only the key is forwarded; a map without "key" puts null here.
                ui.put("key", (String) map.get("key"));
                if (mClickListener != null) {
                    mClickListener.onClick(v, ui, mRequestId);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        }
        return 0;
    }

    public interface OnClickListener {
        void onClick(View v, Map<String, String> ui, String requestId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        View vDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            vDivider = itemView.findViewById(R.id.v_divider);
        }
    }
}
