/*
 * Binds WebFragmentMoreBean entries to pop-up menu rows that show a title and a network icon. Taps
 * are forwarded to a single listener set through setOnItemClickListener. Unlike NavigationAdapter,
 * the icon is loaded as a plain rather than circular image, no tracking events are sent, and null
 * entries are not handled. Item ids are adapter positions.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.peltavan.WebFragmentMoreBean;
import com.utils.GlideUtils;

import java.util.List;

public class NavigationPopMenuAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<WebFragmentMoreBean> mData;

    public NavigationPopMenuAdapter(Context context, List<WebFragmentMoreBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //转化布局文件
        View mItemRootView = LayoutInflater.from(mContext).inflate(R.layout.item_navigation_pop_menu,null);
        return new ViewHolder(mItemRootView);

    }

    /**
     * Entries must be non-null, because bean is used without a check. An empty title or image
     * clears that view.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        //赋值
        WebFragmentMoreBean bean = mData.get(i);
        //标题
        if (!TextUtils.isEmpty(bean.getTitle())) {
            ((ViewHolder)viewHolder).tv_pop_menu_text.setText(bean.getTitle());
        } else {
            ((ViewHolder)viewHolder).tv_pop_menu_text.setText("");
        }
        //图标
        if (!TextUtils.isEmpty(bean.getImg())) {
            GlideUtils.loadNetworkImage(mContext, ((ViewHolder)viewHolder).iv_pop_menu_icon, bean.getImg());
        } else {
            ((ViewHolder)viewHolder).iv_pop_menu_icon.setImageDrawable(null);
        }

        ((ViewHolder)viewHolder).ll_pop_menu.setOnClickListener(view -> {
            //添加一个点击的监听
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, i);
            }
        });
    }

    // 关键是这个回调接口
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //创建一个回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    // 回调接口的方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Replaces any earlier listener. Passing null leaves rows clickable but forwards nothing.
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so onBindViewHolder is never called while mData
        // is null.
        return mData != null && !mData.isEmpty() ? mData.size() : 0;

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever entries are added or removed before them.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_pop_menu_text;
        private ImageView iv_pop_menu_icon;
        private LinearLayout ll_pop_menu;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_pop_menu_text = itemView.findViewById(R.id.tv_pop_menu_text);
            iv_pop_menu_icon = itemView.findViewById(R.id.iv_pop_menu_icon);
            ll_pop_menu = itemView.findViewById(R.id.ll_pop_menu);
        }
    }
}
