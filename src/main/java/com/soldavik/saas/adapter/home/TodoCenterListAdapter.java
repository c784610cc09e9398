/*
 * Binds each to-do-center entry to a row showing an icon, title, time, content and an optional
 * status time, with a handle button that opens the entry's route and sends a click event. The host
 * passes the list in the constructor and the adapter keeps that same reference, so list changes
 * appear only after the host notifies the adapter. onCreateViewHolder inflates a row and caches
 * its child views in the holder. onBindViewHolder then fills them for one position, resetting
 * every per-row state each time because holders are recycled between positions.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeTodoCenterListBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SaasCommonDialog;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodoCenterListAdapter extends RecyclerView.Adapter<TodoCenterListAdapter.TodoCenterListHolder> {
    private Context mContext;
    private List<HomeTodoCenterListBean> mData;
    private OnItemClickListener mListener;
    private SaasCommonDialog mKnownDialog;


    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    public TodoCenterListAdapter(Context context, List<HomeTodoCenterListBean> data) {
        this.mContext = context;
        this.mData = data;
        mKnownDialog = new SaasCommonDialog(mContext);
    }

    @NonNull
    @Override
    public TodoCenterListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TodoCenterListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_todo_center_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TodoCenterListHolder holder, final int position) {
        // Returns without touching the row when the list is null or empty, so get(position) below
        // is never called on an empty list.
        if (mData == null || mData.size() == 0)
            return;
        final HomeTodoCenterListBean homeTodoListBean = mData.get(position);
        // A null entry is skipped, so the row keeps whatever the holder last showed.
        if (homeTodoListBean == null) {
            return;
        }
        // Loads the icon cropped to a circle through the shared image helper, with the default
        // shop icon as the placeholder.
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, holder.mIvItemIcon, homeTodoListBean.getIcon(), R.drawable.ic_saas_shop_icon_default);
        holder.mTvItemTitle.setText(homeTodoListBean.getTitle());
        holder.mTvItemTime.setText(homeTodoListBean.getTime());
        holder.mTvItemContent.setText(homeTodoListBean.getContent());
        // INVISIBLE keeps the status label's space so the row layout does not shift, and clearing
        // the time text stops a recycled holder from showing the previous item's status time.
        if (TextUtils.isEmpty(homeTodoListBean.getStatusTime())) {
            holder.mTvItemStatus.setVisibility(View.INVISIBLE);
            holder.mTvItemTimeStatus.setText("");
        } else {
            holder.mTvItemStatus.setVisibility(View.VISIBLE);
            holder.mTvItemTimeStatus.setText(homeTodoListBean.getStatusTime());
        }
        // The listener is replaced on every bind so it captures the bean for this position rather
        // than one from an earlier use of the holder.
        holder.mTvItemHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String routerUrl = homeTodoListBean.getRouterUrl();
                // With no route the tap is ignored entirely: no navigation and no tracking event.
                if (TextUtils.isEmpty(routerUrl)) {
                    return;
                }
                // Routes starting with "hysjt" go to the native page router; any other non-empty
                // string is opened as a web page.
                if (routerUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(mContext, routerUrl);
                } else {
                    SRouterUtils.openWebPage(mContext, routerUrl);
                }
                // The tracking event is sent only after navigation and carries fixed module, card
                // and variant labels, under the same event id that the other to-do adapters send.
                Map<String, String> pointParams = new HashMap<>();
                pointParams.put("module_name", "todoCenter");
                pointParams.put("card_name", "todoCenter");
                pointParams.put("abVersion", "daiban_new");
                WMDAUtils.saasPoints(10502L, mContext, pointParams);
            }
        });
        // Hides the divider under the last row only; with 3 items, position 2 gets INVISIBLE while
        // positions 0 and 1 stay VISIBLE.
        holder.mLine.setVisibility(position == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree again.
     */
    public static class TodoCenterListHolder extends RecyclerView.ViewHolder {
        ImageView mIvItemIcon;
        TextView mTvItemTitle;
        TextView mTvItemTime;
        TextView mTvItemContent;
        TextView mTvItemStatus;
        TextView mTvItemTimeStatus;
        TextView mTvItemHandle;
        View mLine;

        public TodoCenterListHolder(@NonNull View itemView) {
            super(itemView);
            mIvItemIcon = itemView.findViewById(R.id.iv_item_todo_center_icon);
            mTvItemTitle = itemView.findViewById(R.id.tv_item_todo_center_title);
            mTvItemTime = itemView.findViewById(R.id.tv_item_todo_center_time);
            mTvItemContent = itemView.findViewById(R.id.tv_item_todo_center_content);
            mTvItemStatus = itemView.findViewById(R.id.tv_item_todo_center_status);
            mTvItemTimeStatus = itemView.findViewById(R.id.tv_item_todo_center_status_time);
            mTvItemHandle = itemView.findViewById(R.id.tv_item_todo_center_handle);
            mLine = itemView.findViewById(R.id.view_item_todo_center_line);
        }
    }

}
