/*
 * Binds service entries into icon-and-title cells, showing at most four when type is 1. Outside
 * edit mode a tap saves the entry as last used, routes to its page and reports its name and
 * symbol. In edit mode each cell shows one of three operator icons. A tap adds the entry to, or
 * removes it from, the list held in the first element of mBaseAdapter's edit bean, and the
 * activity and base adapter are told after each change.
 */
package com.soldavik.adapter.service;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.soldavik.activity.shop.AllServiceActivity;
import com.soldavik.router.RouterUtil;
import com.soldavik.sp.HomeDataSpUtil;
import com.peltavan.RouterCommonBean;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能内涵：
 * 布局为 item_service_enable_recycleview
 * type为1时最多显示4项
 * 编辑模式下图标分为不可添加、已选、未选3种状态
 */

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.MyViewHolder> {
    private AllServiceActivity mContext;
    private List<RouterCommonBean> mDatas;
    /**
     * Gives the edit-mode flag and the edit bean; in this class the edited list is always
     * getmEditBean().get(0).getContent().
     */
    private AllServiceAdapter mBaseAdapter;
    /**
     * When 1, getItemCount caps the cells at four; any other value shows every entry.
     */
    private int type;

    public CommonAdapter(AllServiceActivity mContext,
                         List<RouterCommonBean> data,
                         int type,
                         AllServiceAdapter allServiceAdapter){
        this.mContext=mContext;
        this.mDatas=data;
        this.type = type;
        this.mBaseAdapter = allServiceAdapter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_service_enable_recycleview,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int position) {
        Log.i("ShopFragment", "ShopFragment:position = " + position);
        Glide.with(mContext)
                .load(mDatas.get(position).getNorIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default)
                .into(myViewHolder.ivIcon);
        myViewHolder.tvTitle.setText(mDatas.get(position).getName());
        // The full-list test runs first, so once the edit list reaches CUSTOM_EDIT_ITEM_MAX_COUNT
        // every cell, even one already in the list, shows the disabled-add icon.
        if (mBaseAdapter.isEdit()){
            myViewHolder.rlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.goods_list_item_bg));
            myViewHolder.ivRemove.setVisibility(View.VISIBLE);
            if (mBaseAdapter.getmEditBean().get(0).getContent().size()>=AllServiceActivity.CUSTOM_EDIT_ITEM_MAX_COUNT){
                myViewHolder.ivRemove.setImageResource(R.mipmap.icon_edit_add_dis);
            }else if (judgeInService(position)){
                myViewHolder.ivRemove.setImageResource(R.mipmap.icon_edit_del);
            }else {
                myViewHolder.ivRemove.setImageResource(R.mipmap.icon_edit_add);
            }
        } else {
            // Resets background and hides the operator icon, since a recycled holder may still
            // carry edit-mode state.
            myViewHolder.rlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            myViewHolder.ivRemove.setVisibility(View.GONE);
        }
        myViewHolder.rlBg.setTag(mDatas.get(position));
        myViewHolder.rlRoot.setTag(Integer.valueOf(position));
        myViewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mBaseAdapter.isEdit()) {
                    Log.i("AllServiceActivity", "position:" + v.getTag());
                    int pos = (int) v.getTag();
                    // A full edit list makes the tap return before the add or remove branch,
                    // matching the disabled icon drawn at bind time.
                    if (mBaseAdapter.getmEditBean().get(0).getContent().size() >= AllServiceActivity.CUSTOM_EDIT_ITEM_MAX_COUNT)
                        return;
                    // Membership is checked by id, so the tap removes an entry already in the edit
                    // list and appends one that is not.
                    if (judgeInService(pos)) {
                        removeBaseItem(mDatas.get(pos));
                        myViewHolder.ivRemove.setImageResource(R.mipmap.account_icon_add);
                    } else {
                        addBaseItem(mDatas.get(pos));
                        myViewHolder.ivRemove.setImageResource(R.mipmap.icon_trace_notice_close);
                    }

                } else {
                    int pos = (int) v.getTag();
                    // Saves and routes first; the report below runs after both, and any exception
                    // it throws is swallowed.
                    HomeDataSpUtil.getInstance().saveLastUseItem(mContext,mDatas.get(pos));
                    RouterUtil.Companion.pageTrans(mContext,mDatas.get(pos));
                    try {
                        Map<String,String> map=new HashMap<>();
                        map.put("icon_name",mDatas.get(pos).getName());
                        map.put("icon_value",mDatas.get(pos).getSymbol());
                        map.put("page","all");
                        WMDAUtils.points(6666L,mContext,map);
                    }catch (Exception e){
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (type==1){
            // Example: 7 entries with type 1 give 4 cells; 3 entries give 3.
            if (mDatas.size()>4){
                return  4;
            }else{
                return mDatas.size();
            }
        }else{
            return mDatas.size();
        }
    }
    /**
     * True when any edit-list entry has the same id as the entry at pos. A null adapter, edit
     * bean, first element or content list, or an empty one, gives false. The entry's id must be
     * non-null, since equals is called on it.
     */
    private boolean judgeInService(int pos){
        if (mBaseAdapter!=null && mBaseAdapter.getmEditBean()!=null
        && mBaseAdapter.getmEditBean().get(0)!=null
        && mBaseAdapter.getmEditBean().get(0).getContent()!=null && mBaseAdapter.getmEditBean().get(0).getContent().size()>0){
            for (RouterCommonBean item: mBaseAdapter.getmEditBean().get(0).getContent()){
                if (mDatas.get(pos).getId().equals(item.getId())){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The loop runs to the end, so with duplicate ids the last match wins, e.g. ids [a, b, a]
     * removing a gives index 2.
     */
    private void removeBaseItem(RouterCommonBean item){
        int index=-1;
        for(int i=0; i<mBaseAdapter.getmEditBean().get(0).getContent().size(); i++){
            if(item.getId().equals(mBaseAdapter.getmEditBean().get(0).getContent().get(i).getId())){
                index=i;
            }
        }
        // Nothing changes when no id matched. Otherwise the same index is removed from the content
        // list and the activity's list, and the base adapter is reloaded and redrawn.
        if(index>-1){
            mBaseAdapter.getmEditBean().get(0).getContent().remove(index);
            mContext.removeEditItem(index);
            mBaseAdapter.adapterData(mBaseAdapter.getmEditBean());
            mBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends without a duplicate check; the click handler calls it only after judgeInService
     * returned false.
     */
    private void addBaseItem(RouterCommonBean item){
        mBaseAdapter.getmEditBean().get(0).getContent().add(item);
        mContext.addEditItem(item);
        mBaseAdapter.adapterData(mBaseAdapter.getmEditBean());
        mBaseAdapter.notifyDataSetChanged();
    }

    /**
     * rlBg carries the bound entry as its tag; rlRoot carries the position and the click listener.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{

        private RelativeLayout rlBg, rlRoot;
        private ImageView ivIcon;
        private TextView tvTitle;
        private ImageView ivRemove;
        public MyViewHolder(View itemView) {
            super(itemView);
            rlBg= itemView.findViewById(R.id.rl_bg);
            rlRoot = itemView.findViewById(R.id.rl_root);
            tvTitle = itemView.findViewById(R.id.tv_text);
            ivRemove = itemView.findViewById(R.id.iv_operator);
            ivIcon = itemView.findViewById(R.id.iv_logo);
        }
    }
}
