/*
 * Lists DecorationCouponBean items with their content, a type label looked up in CouponTypeEnum
 * and a selected or unselected icon, allowing at most one coupon to be chosen. The choice lives in
 * selectedPosition: tapping a row toggles it and redraws every row, getSelectedBean reads it back
 * and refreshAdapter clears it.
 */
package com.ixralia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.bean.DecorationCouponBean;
import com.ixralia.utils.CouponTypeEnum;

import java.util.List;

public class DecorationCouponAdapter extends RecyclerView.Adapter<DecorationCouponAdapter.CouponDecorationViewHolder> {
    List<DecorationCouponBean> couponList;
    Context context;
    /**
     * -1 means no coupon is chosen; any value of 0 or more is an index into couponList.
     */
    int selectedPosition = -1;
    public DecorationCouponAdapter(Context context, List<DecorationCouponBean> couponList) {
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public CouponDecorationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_decoration,parent,false);
        return new CouponDecorationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponDecorationViewHolder holder, int position) {
        DecorationCouponBean bean = couponList.get(position);


        holder.tv_coupon_decoration_item_content.setText(bean.getContent());
        // When no enum value matches the bean's type, the type label is not set here.
        CouponTypeEnum enumByType = CouponTypeEnum.getEnumByType(bean.getType());
        if(enumByType!=null){
            holder.tv_coupon_decoration_item_type.setText(enumByType.getContent());
        }
        // The icon is chosen on every bind, so a recycled holder always shows the state of its
        // current position.
        if(position==selectedPosition){
            holder.iv_coupon_decoration_item_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.dpdz_xiuanzhong_icon));
        }else{
            holder.iv_coupon_decoration_item_icon.setImageDrawable(context.getResources().getDrawable(R.mipmap.dpdz_weixiuanzhong_icon));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Tapping the chosen row clears the choice, tapping another row moves it: with 2
                // chosen, tapping 4 gives 4, and tapping 4 again gives -1.
                if(selectedPosition==position){
                    selectedPosition=-1;
                }else{
                    selectedPosition = position;
                }
                // A full refresh is needed so the previously chosen row redraws with the
                // unselected icon.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns null when nothing is chosen; otherwise it indexes the list as it is now, so the list
     * must not have shrunk below the stored position.
     */
    public DecorationCouponBean getSelectedBean(){
        if(selectedPosition>=0){
            return couponList.get(selectedPosition);
        }else{
            return null;
        }
    }

    /**
     * Clears the choice before redrawing, for example after the underlying list has changed.
     */
    public void refreshAdapter(){
        selectedPosition = -1;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if(couponList!=null){
            return couponList.size();
        }else{
            return 0;
        }
    }


    /**
     * Caches the three views of a row so binding does no lookups.
     */
    class CouponDecorationViewHolder extends RecyclerView.ViewHolder{
        TextView tv_coupon_decoration_item_type;
        TextView tv_coupon_decoration_item_content;
        ImageView iv_coupon_decoration_item_icon;
        View itemView;



        public CouponDecorationViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tv_coupon_decoration_item_type = itemView.findViewById(R.id.tv_coupon_decoration_item_type);
            tv_coupon_decoration_item_content = itemView.findViewById(R.id.tv_coupon_decoration_item_content);
            iv_coupon_decoration_item_icon = itemView.findViewById(R.id.iv_coupon_decoration_item_icon);
        }
    }
}
