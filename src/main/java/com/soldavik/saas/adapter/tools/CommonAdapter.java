/*
 * Renders one category's services as grid cells; in edit mode each cell has an add or remove
 * button whose icon depends on whether the service is already selected and whether nine are
 * selected. The selected list is entry 0 of the parent's mEditBean: a toggle changes it in place,
 * reports the same change to the activity through addEditItem or removeEditItem, then rebuilds the
 * parent rows with adapterData and notifyDataSetChanged. Outside edit mode a tap on a cell sends a
 * tracking event with the service's name and symbol.
 */
package com.soldavik.saas.adapter.tools;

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
import com.soldavik.saas.R;
import com.soldavik.saas.activity.AllServiceActivity;
import com.soldavik.saas.bean.tools.CommonBean;
import com.peltavan.RouterCommonBean;
import com.utils.ToastUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonAdapter extends RecyclerView.Adapter<CommonAdapter.MyViewHolder> {

    private AllServiceActivity mContext;
    private List<RouterCommonBean> mDatas;
    private int type;
    private AllServiceAdapter mBaseAdapter;

    public CommonAdapter(AllServiceActivity mContext, List<RouterCommonBean> mDatas, int type,AllServiceAdapter mBaseAdapter) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.type = type;
        this.mBaseAdapter = mBaseAdapter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_saas_service_enable_recycleview, viewGroup, false));
    }

    /**
     * judgeInService : 该位置的服务是否已在选择列表中
     */
    private boolean judgeInService(int position) {
        // Matches by id equality against the selected list; returns false when the parent, its
        // edit bean, entry 0 or its list is null or empty, and requires a non-null id on the
        // cell's service.
        if (mBaseAdapter != null && mBaseAdapter.getmEditBean() != null && mBaseAdapter.getmEditBean().get(0) != null && mBaseAdapter.getmEditBean().get(0).getList() != null && mBaseAdapter.getmEditBean().get(0).getList().size() > 0) {
            for (RouterCommonBean bean : mBaseAdapter.getmEditBean().get(0).getList()) {
                if (mDatas.get(position).getId().equals(bean.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * removeBaseItem :  将选择的从选择列表中移除
     */
    private void removeBaseItem(RouterCommonBean pos) {
        // Scans the whole list and keeps the last matching index, so if an id appears twice the
        // later copy is removed.
        int posD = -1;
        for (int i = 0; i < mBaseAdapter.getmEditBean().get(0).getList().size(); i++) {
            if (pos.getId().equals(mBaseAdapter.getmEditBean().get(0).getList().get(i).getId())) {
                posD = i;
            }
        }
        if (posD > -1) {
            mBaseAdapter.getmEditBean().get(0).getList().remove(posD);
            // The activity receives the same index, so its own list must be in the same order as
            // the selected list.
            mContext.removeEditItem(posD);
            // Rebuilding from the edit bean re-skips entry 0 and then rebinds every card, creating
            // fresh child adapters with updated icons.
            mBaseAdapter.adapterData(mBaseAdapter.getmEditBean());
            mBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * addBaseItem :  将对象插入到选择列表中
     */
    private void addBaseItem(RouterCommonBean pos) {
        // Appends to the end with no duplicate check; the click handler only calls this after
        // judgeInService returned false.
        mBaseAdapter.getmEditBean().get(0).getList().add(pos);
        mContext.addEditItem(pos);
        mBaseAdapter.adapterData(mBaseAdapter.getmEditBean());
        mBaseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        Log.i("ShopFragment", "ShopFragment:position = " + i);
        Glide.with(mContext)
                .load(mDatas.get(i).getNorIcon())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default)
                .into(myViewHolder.ivIcon);
        myViewHolder.tvTitle.setText(mDatas.get(i).getName());
        // 是否显示编辑选框
        if (mBaseAdapter.isEdit()) {// 编辑
            myViewHolder.ivRemove.setVisibility(View.VISIBLE);
            // At nine or more selected, every cell shows the disabled add icon whether selected or
            // not; below nine, a selected cell shows delete and others show add, e.g. with eight
            // selected only those eight show delete.
            if (mBaseAdapter.getmEditBean().get(0).getList().size() >= 9) {
                myViewHolder.ivRemove.setImageResource(R.mipmap.icon_s_edit_add_dis);
            } else {
                if (judgeInService(i)) {
                    myViewHolder.ivRemove.setImageResource(R.mipmap.icon_s_edit_del);
                } else {
                    myViewHolder.ivRemove.setImageResource(R.mipmap.icon_s_edit_add);
                }
            }
            // 添加服务
            myViewHolder.ivRemove.setTag(i);
            myViewHolder.ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    Log.i("AllServiceActivity", "position:" + v.getTag());
                    int pos = (int) v.getTag();
                    // With nine selected, any click shows the toast and returns before either
                    // branch runs.
                    if (mBaseAdapter.getmEditBean().get(0).getList().size() >= 9) { // 最多添加九个
                        ToastUtils.showToast("最多添加9个首页应用");
                        return;
                    }
                    // 已在选择列表中则移除，并且更新两边的数据
                    if (judgeInService(pos)) {
                        removeBaseItem(mDatas.get(pos));
                        ((ImageView) v).setImageResource(R.mipmap.account_icon_add);
                    } else {// 对象插入选择列表中
                        addBaseItem(mDatas.get(pos));
                        ((ImageView) v).setImageResource(R.mipmap.icon_trace_notice_close);
                    }
                }
            });

        } else {// 只是显示
            // Display mode: plain white background and no operator button.
            myViewHolder.rlRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            myViewHolder.ivRemove.setVisibility(View.GONE);

        }
        // 非编辑状态下点击记录埋点
        myViewHolder.rlBg.setTag(mDatas.get(i));
        myViewHolder.rlRoot.setTag(i);
        // The listener is set in both modes but returns at once in edit mode, so tracking events
        // are recorded only in display mode.
        myViewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mBaseAdapter.isEdit()) {
                    return;
                }
                int pos = (int) v.getTag();
                // The event map carries the name as icon_name, the symbol as icon_value and page
                // all; any exception while building or sending it is swallowed so the tap still
                // completes.
                try {
                    Map<String, String> map = new HashMap<>();
                    map.put("icon_name", mDatas.get(pos).getName());
                    map.put("icon_value", mDatas.get(pos).getSymbol());
                    map.put("page", "all");
                    WMDAUtils.points(6666L, mContext, map);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list yields zero cells.
        return mDatas == null ? 0 : mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        private ImageView ivRemove;
        private RelativeLayout rlBg;
        private RelativeLayout rlRoot;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rlBg = itemView.findViewById(R.id.rl_bg);
            rlRoot = itemView.findViewById(R.id.rl_root);
            // '9宫格中的Text'
            tvTitle = itemView.findViewById(R.id.tv_text);
            // 操作按钮(加减)
            ivRemove = itemView.findViewById(R.id.iv_operator);
            // 服务图标
            ivIcon = itemView.findViewById(R.id.iv_logo);
        }
    }

}
