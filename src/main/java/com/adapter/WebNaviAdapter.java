/*
 * Binds WebNaviBean.ConfigDTO entries to navigation rows that show a text label and a circular
 * network icon. Taps are forwarded, with the bound position, to a single listener set through
 * setOnItemClickListener. Item ids are adapter positions.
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
import com.peltavan.WebNaviBean;
import com.utils.GlideUtils;

import java.util.List;

public class WebNaviAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<WebNaviBean.ConfigDTO> mData;

    public WebNaviAdapter(Context context, List<WebNaviBean.ConfigDTO> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //转化布局文件
        View mItemRootView = LayoutInflater.from(mContext).inflate(R.layout.item_web_navi,null);
        return new ViewHolder(mItemRootView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        //赋值
        WebNaviBean.ConfigDTO bean = mData.get(i);

        // A null entry leaves the holder untouched, so it keeps any text, icon and click handler
        // from the row it was last bound to.
        if(bean != null) {

            //标题
            if (!TextUtils.isEmpty(bean.getText())) {
                ((ViewHolder)viewHolder).tv_navi.setText(bean.getText());
            }

            //图片
            if (!TextUtils.isEmpty(bean.getIcon())) {
                GlideUtils.loadNetworkCircleImage(mContext, ((ViewHolder)viewHolder).iv_navi, bean.getIcon());
            }
            ((ViewHolder)viewHolder).ll_navi.setOnClickListener(view -> {
                //添加一个点击的监听
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, i);
                }

            });

        }

    }

    // 关键是这个回调接口
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //创建一个回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    // 回调接口的方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // Replaces any earlier listener; null stops forwarding while rows stay clickable.
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so bind never runs on a null list.
        return mData != null && !mData.isEmpty() ? mData.size() : 0;

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when entries before them are added or removed.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_navi;
        private ImageView iv_navi;
        private LinearLayout ll_navi;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_navi = itemView.findViewById(R.id.tv_navi);
            iv_navi = itemView.findViewById(R.id.iv_navi);
            ll_navi = itemView.findViewById(R.id.ll_navi);
        }
    }
}
