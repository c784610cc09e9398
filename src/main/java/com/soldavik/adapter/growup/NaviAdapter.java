/*
 * Displays navigation buttons, each with a title and a circular icon loaded from a URL, using the
 * GIF loader when isDynamic() is true. Each bind logs a show event and sets a click handler. The
 * handler forwards the view and position to an optional OnRecyclerViewItemClickListener and logs a
 * click event. Both events carry the same map of page type, action, button name and a url field.
 * What a tap does beyond logging is decided by whoever registers the listener through
 * setOnItemClickListener.
 */
package com.soldavik.adapter.growup;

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

import com.soldavik.R;
import com.peltavan.NaviBarBean;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NaviAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<NaviBarBean.DataDTO.NaviBarDetailDTO> mData;
    private OnRecyclerViewItemClickListener mOnItemClickListener =null;

    public interface OnRecyclerViewItemClickListener{
        void onItemClick(View view,int position);

    }

    public NaviAdapter(Context context, List<NaviBarBean.DataDTO.NaviBarDetailDTO> data){
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null root drops the item layout's own root layout params, so the
        // LayoutManager's default params are used instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_navi,null);
        return new NaviAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final NaviBarBean.DataDTO.NaviBarDetailDTO dataDTO = mData.get(position);
        if(dataDTO !=null){
            if(!TextUtils.isEmpty(dataDTO.getTitle())){
                ((ViewHolder)holder).tv_navi.setText(dataDTO.getTitle());
            }
            if(!TextUtils.isEmpty(dataDTO.getIcon())){
                if(dataDTO.isDynamic()) {
                    GlideUtils.loadNetworkGifCircleImage(mContext, ((ViewHolder) holder).iv_navi, dataDTO.getIcon());
                }else {
                    GlideUtils.loadNetworkCircleImage(mContext, ((ViewHolder) holder).iv_navi, dataDTO.getIcon());
                }
            }
            // The show event is sent on every bind, so a row scrolled back into view logs it
            // again. Exceptions thrown while building or sending the event are swallowed so that
            // tracking cannot break binding.
            try {
                Map<String, String> map= new HashMap<String, String>();
                map.put("pagetype", "right_button");
                map.put("actiontype", "button_show");
                map.put("buttonName", TextUtils.isEmpty(dataDTO.getTitle()) ? "" :dataDTO.getTitle());
                // url is blank when the item has a non-empty more list or no link. More with 2
                // entries gives "", while no more list and link "x" gives "x".
                map.put("url", dataDTO.getMore()!=null&&dataDTO.getMore().size()>0 ? "" : (TextUtils.isEmpty(dataDTO.getLink()) ? "" :dataDTO.getLink()));
                WMDAUtils.points(90073, mContext, map);
            }catch (Exception e){
            }
            ((ViewHolder)holder).ll_navi.setOnClickListener(view -> {
                if(mOnItemClickListener !=null){
                    // position is the value captured when this row was bound.
                    mOnItemClickListener.onItemClick(view,position);
                }
                try {
                    Map<String, String> map= new HashMap<String, String>();
                    map.put("pagetype", "right_button");
                    map.put("actiontype", "button_click");
                    map.put("buttonName", TextUtils.isEmpty(dataDTO.getTitle()) ? "" :dataDTO.getTitle());
                    map.put("url", dataDTO.getMore()!=null&&dataDTO.getMore().size()>0 ? "" : (TextUtils.isEmpty(dataDTO.getLink()) ? "" :dataDTO.getLink()));
                    WMDAUtils.points(90074, mContext, map);
                }catch (Exception e){
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener on){
        mOnItemClickListener = on;
    }

    @Override
    public int getItemCount() {
        return mData!=null && !mData.isEmpty() ? mData.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the item id; this only matters if stable ids are turned on with
        // setHasStableIds(true).
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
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
