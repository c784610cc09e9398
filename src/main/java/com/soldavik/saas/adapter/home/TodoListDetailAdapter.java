/*
 * Binds each detail item of a to-do group into a grid cell with a title and a count in a custom
 * font, shows a divider after every cell except the last, and makes each cell open the item's jump
 * URL and send a click event. The group adapter creates it for one group's detail list, and
 * binding reads that list reference directly.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeTodoDetailBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TodoListDetailAdapter extends RecyclerView.Adapter<TodoListDetailAdapter.TodoListHolder> {
    private Context mContext;
    private List<HomeTodoDetailBean> mData;
    private OnItemClickListener mListener;


    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    public TodoListDetailAdapter(Context context, List<HomeTodoDetailBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public TodoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TodoListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_todo_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TodoListHolder holder, final int position) {
        // Returns early on a null or empty list so get(position) is not called.
        if (mData == null || mData.size() == 0)
            return;
        final HomeTodoDetailBean homeTodoListBean = mData.get(position);
        // A null entry leaves the reused cell unchanged.
        if (homeTodoListBean == null) {
            return;
        }
        holder.mTvTitle.setText(homeTodoListBean.getTitle());
        holder.mTvCount.setText(homeTodoListBean.getCount());
        //设置字体
        try {
            // The font asset is loaded again on every bind; on failure the trace is printed and
            // the count keeps its default typeface.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/don58-Medium_V1.31.ttf");
            holder.mTvCount.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // GONE removes the divider and its space on the last cell only; with 4 items, positions 0
        // to 2 show it and position 3 drops it.
        holder.mDivider.setVisibility(position < mData.size() - 1 ? View.VISIBLE : View.GONE);
        // Set on every bind so the listener captures this cell's bean, not one from an earlier use
        // of the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String jumpUrl = homeTodoListBean.getJumpUrl();
                // Routes starting with "hysjt" go to the native page router; any other URL is
                // opened as a web page.
                if (jumpUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(mContext, jumpUrl);
                } else {
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }
                Map<String, String> pointParams = new HashMap<>();
                pointParams.put("module_name", "todo");
                pointParams.put("card_name", "todo");
                pointParams.put("abVersion", "daiban_old");
                WMDAUtils.saasPoints(10502L, mContext, pointParams);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the cell's title, count and divider views when the holder is created.
     */
    public static class TodoListHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvCount;
        View mDivider;

        public TodoListHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_todo_detail_title);
            mTvCount = itemView.findViewById(R.id.tv_todo_detail_count);
            mDivider = itemView.findViewById(R.id.view_divider);

        }
    }

}
