/*
 * Binds a list of WebFragmentTopBean entries to rows that show a circular network image and a
 * title. Each time a row is bound it sends an exposure event through WMDAUtils, and each time it
 * is tapped it sends a click event. Taps are passed on, with the position captured at bind time,
 * to the one listener set through setOnItemClickListener. A null entry is shown as an empty row
 * with its click handler removed, and item ids are simply adapter positions.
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
import com.peltavan.WebFragmentTopBean;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavigationAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<WebFragmentTopBean> mData;

    public NavigationAdapter(Context context, List<WebFragmentTopBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        //转化布局文件
        View mItemRootView = LayoutInflater.from(mContext).inflate(R.layout.item_navigation,null);
        return new ViewHolder(mItemRootView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        //赋值
        WebFragmentTopBean bean = mData.get(i);

        // Every branch sets the title visibility, the image and the click handler, so a recycled
        // holder never keeps visible content or a handler from the row it showed before.
        if(bean != null) {

            //标题
            if (!TextUtils.isEmpty(bean.getTitle())) {
                ((ViewHolder)viewHolder).tv_navi.setVisibility(View.VISIBLE);
                ((ViewHolder)viewHolder).tv_navi.setText(bean.getTitle());
            } else {
                ((ViewHolder)viewHolder).tv_navi.setVisibility(View.GONE);
            }

            //图片
            if (!TextUtils.isEmpty(bean.getImg())) {
                GlideUtils.loadNetworkCircleImage(mContext, ((ViewHolder)viewHolder).iv_navi, bean.getImg());
            } else {
                ((ViewHolder)viewHolder).iv_navi.setImageDrawable(null);
            }

            //曝光点
            try {
                // The exposure event is sent on every bind, so a row scrolled out and back in is
                // reported again. Any exception while building or sending it is swallowed so
                // binding still finishes.
                Map<String, String> params = new HashMap<>();
                params.put("pagetype", "right_button");
                params.put("actiontype", "button_show");
                params.put("buttonName", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
                // When the entry has a non-empty more list, url is sent empty; otherwise it is the
                // link, or empty if there is none. For example, a more list of size 2 gives url ""
                // even when a link is set.
                params.put("url", (bean.getMore() != null && bean.getMore().size() > 0) ? "" : TextUtils.isEmpty(bean.getLink()) ? "" : bean.getLink());
                WMDAUtils.points(90073L, mContext, params);

            } catch (Exception e) {

            }
            ((ViewHolder)viewHolder).ll_navi.setOnClickListener(view -> {
                //添加一个点击的监听
                if(mOnItemClickListener != null) {
                    // Reports the position i captured when this row was bound, not a position
                    // looked up at tap time.
                    mOnItemClickListener.onItemClick(view, i);
                }

                //点击点
                try {
                    // The click event uses the same parameters as the exposure event except
                    // actiontype. It is sent after the listener has run, and failures are ignored.
                    Map<String, String> params = new HashMap<>();
                    params.put("pagetype", "right_button");
                    params.put("actiontype", "button_click");
                    params.put("buttonName", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
                    params.put("url", (bean.getMore() != null && bean.getMore().size() > 0) ? "" : TextUtils.isEmpty(bean.getLink()) ? "" : bean.getLink());
                    WMDAUtils.points(90074L, mContext, params);

                } catch (Exception e) {

                }
            });

        } else {
            ((ViewHolder)viewHolder).tv_navi.setVisibility(View.GONE);
            ((ViewHolder)viewHolder).iv_navi.setImageDrawable(null);
            ((ViewHolder)viewHolder).ll_navi.setOnClickListener(null);
        }

    }

    // 关键是这个回调接口
    private NavigationAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //创建一个回调接口
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    // 回调接口的方法
    public void setOnItemClickListener(NavigationAdapter.OnRecyclerViewItemClickListener listener) {
        // Only one listener is kept; a new call replaces it, and null stops click forwarding while
        // the tracking event is still sent.
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before data arrives and
        // bind is never reached on a null list.
        return mData != null && !mData.isEmpty() ? mData.size() : 0;

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_navi;
        private ImageView iv_navi;
        private LinearLayout ll_navi;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_navi = itemView.findViewById(R.id.tv_common_navi);
            iv_navi = itemView.findViewById(R.id.iv_common_navi);
            ll_navi = itemView.findViewById(R.id.ll_common_navi);
        }
    }
}
