/*
 * Shows quick-phrase shortcuts in a chat, each with a network icon and a name. Tapping a shortcut
 * opens its jump URL through SRouterUtils and then records an analytics event carrying the other
 * user's ID and the shortcut's name. The list is kept by reference, and a null list shows no rows.
 */
package com.soldavik.hychat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.hychat.entity.userdemand.UserDemandShortCutItem;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 快捷语适配器
 */
public class ChatShortCutAdapter extends RecyclerView.Adapter<ChatShortCutAdapter.ChatShortCutViewHolder> {

    private List<UserDemandShortCutItem> mList;
    /**
     * Sent as customer_id with every shortcut tap event; it is fixed for the adapter's lifetime.
     */
    private String otherUserID;

    public ChatShortCutAdapter(List<UserDemandShortCutItem> list, String otherUserID) {
        this.mList = list;
        this.otherUserID = otherUserID;
    }

    @NonNull
    @Override
    public ChatShortCutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gmacs_chat_short_cut, parent, false);
        return new ChatShortCutViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatShortCutViewHolder holder, int position) {
        // Final so the click listener below captures this row's item at bind time.
        final UserDemandShortCutItem userDemandShortCutItem = mList.get(position);
        GlideUtils.loadNetworkImage(holder.itemView.getContext(), holder.icon, userDemandShortCutItem.getIcon());
        holder.text.setText(userDemandShortCutItem.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Navigation runs before the event is recorded, using the context of the row view.
                SRouterUtils.dealJumpUrl(holder.itemView.getContext(), userDemandShortCutItem.getJumpUrl());
                Map<String, String> params = new HashMap<>();
                params.put("customer_id", otherUserID);
                params.put("content", userDemandShortCutItem.getName());
                // The params map is rebuilt on each tap, so every event carries the name of the
                // shortcut that was tapped.
                WMDAUtils.saasPoints(10655L, holder.itemView.getContext(), params);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * A static nested holder, so it keeps no reference to the adapter.
     */
    static class ChatShortCutViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView text;

        public ChatShortCutViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_short_cut_icon);
            text = itemView.findViewById(R.id.tv_short_cut_name);
        }
    }

}
