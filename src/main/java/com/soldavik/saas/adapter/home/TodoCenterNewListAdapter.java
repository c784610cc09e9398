/*
 * Binds each new-style to-do entry to a compact card with a title, a subtitle and a total count
 * drawn in a custom font, and makes the whole card open the entry's route and send a click event.
 * The list reference from the constructor is read on each bind and each item count. Every bind
 * resets the text, typeface and click handling because holders are reused for other positions.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeTodoCenterNewListBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TodoCenterNewListAdapter extends RecyclerView.Adapter<TodoCenterNewListAdapter.TodoCenterListHolder> {
    private Context mContext;
    private List<HomeTodoCenterNewListBean> mData;
    private OnItemClickListener mListener;


    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    public TodoCenterNewListAdapter(Context context, List<HomeTodoCenterNewListBean> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public TodoCenterListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TodoCenterListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_todo_center_new_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TodoCenterListHolder holder, final int position) {
        // Returns early on a null or empty list so get(position) is never reached for it.
        if (mData == null || mData.size() == 0)
            return;
        final HomeTodoCenterNewListBean homeTodoListBean = mData.get(position);
        // A null entry leaves the reused holder as it was.
        if (homeTodoListBean == null) {
            return;
        }
        holder.mTvTodoTitle.setText(homeTodoListBean.getTitle());
        holder.mTodoDesc.setText(homeTodoListBean.getSubTitle());
        // The fixed locale makes the count print as plain ASCII digits whatever the device locale
        // is; a total of 42 becomes "42".
        holder.mTvTotoCount.setText(String.format(Locale.CHINA, "%d", homeTodoListBean.getTotalCount()));
        //设置字体
        try {
            // The typeface is read from the app assets on every bind; if loading throws, the stack
            // trace is printed and the count keeps the layout's default typeface.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/don58-Medium_V1.31.ttf");
            holder.mTvTotoCount.setTypeface(typeface);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole card is the click target, unlike the older row that reacts only on its handle
        // button; the listener is set on each bind so it captures this position's bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                String routerUrl = homeTodoListBean.getRouterUrl();

                // An empty or null route means the tap does nothing and no event is sent.
                if (TextUtils.isEmpty(routerUrl)) {
                    return;
                }

                if (routerUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(mContext, routerUrl);
                } else {
                    SRouterUtils.openWebPage(mContext, routerUrl);
                }
                // Initial capacity 3 matches the three labels put below; the event id and labels
                // are the same as those of the older to-do-center rows.
                Map<String, String> pointParams = new HashMap<>(3);
                pointParams.put("module_name", "todoCenter");
                pointParams.put("card_name", "todoCenter");
                pointParams.put("abVersion", "daiban_new");
                WMDAUtils.saasPoints(10502L, mContext, pointParams);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Caches the card's three text views when the holder is created.
     */
    public static class TodoCenterListHolder extends RecyclerView.ViewHolder {
        TextView mTvTodoTitle;
        TextView mTvTotoCount;
        TextView mTodoDesc;

        public TodoCenterListHolder(@NonNull View itemView) {
            super(itemView);
            mTvTodoTitle = itemView.findViewById(R.id.tv_item_todo_title);
            mTvTotoCount = itemView.findViewById(R.id.tv_item_todo_count);
            mTodoDesc = itemView.findViewById(R.id.tv_item_todo_desc);
        }
    }

}
