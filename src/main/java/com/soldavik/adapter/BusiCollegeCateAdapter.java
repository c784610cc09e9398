/*
 * Shows category tiles, each with an icon resource and a name taken from a BusiCollegeCateBean,
 * and reports taps to an optional listener. onBindViewHolder fills a tile and attaches a click
 * handler. That handler logs the click to WmdaAgent and then passes the bound position and bean to
 * the OnItemClickListener, if one was set through setOnItemClickListener.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusiCollegeCateBean;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class BusiCollegeCateAdapter extends RecyclerView.Adapter<BusiCollegeCateAdapter.BusiCollegeCateViewHolder> {

    Context context;
    /**
     * Held by reference, so the item count follows whatever this list holds when RecyclerView
     * asks.
     */
    List<BusiCollegeCateBean> busiCollegeCateBeanList;
    public BusiCollegeCateAdapter(Context context, List<BusiCollegeCateBean> busiCollegeCateBeanList) {
        this.context = context;
        this.busiCollegeCateBeanList = busiCollegeCateBeanList;
    }

    @NonNull
    @Override
    public BusiCollegeCateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_busi_college_cate,parent,false);
        return new BusiCollegeCateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BusiCollegeCateViewHolder holder, final int position) {
        // Final so the click handler can keep this bean and the position of this bind.
        final BusiCollegeCateBean busiCollegeCateBean = busiCollegeCateBeanList.get(position);
        // getIcon is used as a drawable resource id, not as an image address.
        holder.iv_college_cate.setImageResource(busiCollegeCateBean.getIcon());
        holder.tv_college_cate.setText(busiCollegeCateBean.getName());

        holder.ll_college_cate_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // With no listener set, a tap is only logged.
                if(onItemClickListener != null){
                    onItemClickListener.onClick(position,busiCollegeCateBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tiles.
        return busiCollegeCateBeanList != null ? busiCollegeCateBeanList.size() : 0;
    }


    /**
     * Keeps the tile's container, icon and name views, looked up once per inflated tile.
     */
    public class BusiCollegeCateViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_college_cate_item;
        ImageView iv_college_cate;
        TextView tv_college_cate;
        public BusiCollegeCateViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_college_cate_item = itemView.findViewById(R.id.ll_college_cate_item);
            iv_college_cate = itemView.findViewById(R.id.iv_college_cate);
            tv_college_cate =  itemView.findViewById(R.id.tv_college_cate);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called, and the click handler checks for that.
     */
    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets the position and bean of the tapped tile as they were at bind time.
     */
    public interface OnItemClickListener{
        void onClick(int position, BusiCollegeCateBean busiCollegeCateBean);
    }

}
