/*
 * Shows every service category except the first entry of the supplied list as one card, each with
 * a title and a five-column grid of its services. adapterData rebuilds mData from a CommonBean
 * list, skipping index 0 (the selected services list) and any category with no services, and tags
 * each kept row with TYPE_COMMEN. bindCommon gives each card a new CommonAdapter that holds this
 * adapter, so the grid reads isEdit and mEditBean from here. After adding or removing a selection,
 * the grid calls adapterData and notifyDataSetChanged back on this adapter.
 */
package com.soldavik.saas.adapter.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.activity.AllServiceActivity;
import com.soldavik.saas.bean.tools.AllServiceTypeBean;
import com.soldavik.saas.bean.tools.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class AllServiceAdapter extends RecyclerView.Adapter {

    /**
     * View type set on every row built by adapterData; getViewHolderByViewType only creates a
     * holder for this value, and it is also passed to each CommonAdapter.
     */
    public static final int TYPE_COMMEN = 2;
    private AllServiceActivity activity;
    private List<AllServiceTypeBean> mData;
    /**
     * Shared edit flag read by every CommonAdapter at bind and click time; setEdit only stores it,
     * so the caller must notify for visible cells to change.
     */
    private boolean isEdit = true; // 默认以编辑状态进来
    /**
     * Entry 0's list is the selected services list, which CommonAdapter and EnableAdapter change
     * in place; child adapters call get(0) on it, so it must hold at least one entry before
     * edit-mode binding.
     */
    private List<CommonBean> mEditBean;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    private List<CommonBean> mBaseBean;

    public List<CommonBean> getmBaseBean() {
        return mBaseBean;
    }

    public void setmBaseBean(List<CommonBean> mBaseBean) {
        this.mBaseBean = mBaseBean;
    }

    public List<CommonBean> getmEditBean() {
        return mEditBean;
    }

    public void setmEditBean(List<CommonBean> mEditBean) {
        this.mEditBean = mEditBean;
    }

    /**
     * mData is non-null after construction in both branches; a non-null list is converted to rows
     * at once.
     */
    public AllServiceAdapter(AllServiceActivity activity, List<CommonBean> bean) {
        this.activity = activity;
        if (bean != null) {
            mData = new ArrayList<>();
            adapterData(bean);
        } else {
            mData = new ArrayList<>();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty mData no position is requested, so the fallback is the default type 0.
        if (null != mData && mData.size() > 0) {
            return mData.get(position).getType();
        }
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonVH) {
            bindCommon(holder, position);
        }
    }


    /**
     * 常用服务
     */
    private void bindCommon(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllServiceTypeBean allServiceTypeBean = mData.get(position);
        CommonBean data = (CommonBean) allServiceTypeBean.getData();
        // Hides the card instead of dropping the row, keeping positions in step with mData when a
        // category's list is empty at bind time.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            CommonVH commonVH = (CommonVH) holder;
            commonVH.llRoot.setVisibility(View.VISIBLE);
            commonVH.tvTitle.setText(data.getTitle());
            // A new layout manager and child adapter are created on every bind, so a parent
            // notifyDataSetChanged refreshes each grid with the current edit flag and selection
            // count.
            commonVH.rvData.setLayoutManager(new GridLayoutManager(activity, 5, GridLayoutManager.VERTICAL, false));
            CommonAdapter adapter = new CommonAdapter(activity, data.getList(), TYPE_COMMEN, this);
            commonVH.rvData.setAdapter(adapter);
        } else {
            ((CommonVH) holder).llRoot.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 根据ViewType加载ViewHolder
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        // Every type inflates the same layout; any viewType other than TYPE_COMMEN returns null.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_saas_all_service_common, parent, false);
        switch (viewType) {
            // 常用功能
            case TYPE_COMMEN:
                return new CommonVH(view);
            default:
        }
        return null;
    }

    public void adapterData(List<CommonBean> bean) {
        if (bean == null)
            return;
        // Clearing first makes repeated calls replace rows; for example, four categories where
        // index 2 is empty give rows for indices 1 and 3, so two rows.
        mData.clear();
        // 第0对应的是选择的服务列表，应该不参与数据变化
        for (int i = 1; i < bean.size(); i++) {
            AllServiceTypeBean bean1 = new AllServiceTypeBean();
            if (bean.get(i).getList() != null && bean.get(i).getList().size() > 0) {
                bean1.setType(TYPE_COMMEN);
                bean1.setName(bean.get(i).getTitle());
                bean1.setData(bean.get(i));
                mData.add(bean1);
            }
        }
    }


    /**
     * 选项
     */
    private class CommonVH extends RecyclerView.ViewHolder {

        private LinearLayout llRoot;
        private TextView tvTitle;
        private RecyclerView rvData;

        public CommonVH(View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.ll_root);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rvData = itemView.findViewById(R.id.rv_data);
        }
    }


}
