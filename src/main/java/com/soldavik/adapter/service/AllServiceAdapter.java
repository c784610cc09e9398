/*
 * Shows a vertical list of service sections, each a titled four-column grid filled by a nested
 * CommonAdapter. A CommonBean list, given to the constructor or to adapterData, is turned into
 * AllServiceTypeBean rows typed TYPE_COMMEN_ZUIJING or TYPE_COMMEN. Those types drive
 * getItemViewType and the mode given to each nested adapter. The edit flag and the two CommonBean
 * lists are only stored and returned here. Each nested adapter receives this adapter, and the
 * activity is used for inflating views and building grid layouts.
 */
package com.soldavik.adapter.service;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.activity.shop.AllServiceActivity;
import com.soldavik.bean.service.AllServiceTypeBean;
import com.soldavik.bean.service.CommonBean;

import java.util.ArrayList;
import java.util.List;

public class AllServiceAdapter extends RecyclerView.Adapter {
    public static final int TYPE_COMMEN = 2;
    public static final int TYPE_COMMEN_ZUIJING = 1;
    /**
     * Starts as true; only setEdit changes it.
     */
    private boolean isEdit = true;
    private AllServiceActivity activity;
    private List<AllServiceTypeBean> mData;
    private List<CommonBean> mBaseBean;
    private List<CommonBean> mEditBean;

    public AllServiceAdapter(AllServiceActivity activity, List<CommonBean> bean) {
        this.activity = activity;
        // mData is created on both branches, so it is never null afterwards and getItemCount can
        // read its size directly.
        if (null != bean) {
            mData = new ArrayList<>();
            adapterData(bean);
        } else {
            mData = new ArrayList<>();
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    private RecyclerView.ViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_all_service_common, parent, false);
        // adapterData only assigns these two types, so every row it builds gets a CommonVH from
        // the same layout.
        if (viewType == TYPE_COMMEN_ZUIJING || viewType == TYPE_COMMEN) {
            return new CommonVH(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonVH) {
            bindCommon(holder, position);
        }
    }

    private void bindCommon(RecyclerView.ViewHolder holder, int position) {
        AllServiceTypeBean adapterBean = mData.get(position);
        CommonBean bean = adapterBean.getData();
        // A section with no content is hidden with GONE; adapterData already leaves such sections
        // out, so this branch only applies if a bean's content empties after the rows were built.
        if (null != bean && null != bean.getContent() && bean.getContent().size() > 0) {
            CommonVH vh = (CommonVH) holder;
            vh.llRoot.setVisibility(View.VISIBLE);
            vh.tvTitle.setText(bean.getTitle());
            // A new grid manager and nested adapter are created on every bind, so a recycled row
            // does not keep the previous section's items.
            vh.rvData.setLayoutManager(new GridLayoutManager(activity, 4, GridLayoutManager.VERTICAL, false));
            CommonAdapter serviceAdapter = null;
            // The row type becomes the nested adapter's mode: 1 for the TYPE_COMMEN_ZUIJING
            // section, 2 for all others.
            if (adapterBean.getType() == 1) {
                serviceAdapter = new CommonAdapter(activity, bean.getContent(), 1, this);
            } else {
                serviceAdapter = new CommonAdapter(activity, bean.getContent(), 2, this);
            }
            vh.rvData.setAdapter(serviceAdapter);
        } else {
            CommonVH vh = (CommonVH) holder;
            vh.llRoot.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null != mData && mData.size() > 0) {
            return mData.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void adapterData(List<CommonBean> bean) {
        if (null == bean) {
            return;
        }
        mData.clear();
        // The loop starts at index 1, so the first bean never becomes a row; for example, three
        // beans give at most two sections.
        for (int i = 1; i < bean.size(); i++) {
            AllServiceTypeBean childBean = new AllServiceTypeBean();
            // A bean with symbol "zjcy" and non-empty content becomes TYPE_COMMEN_ZUIJING, other
            // beans with content become TYPE_COMMEN, and beans with null or empty content are
            // skipped.
            if ("zjcy".equals(bean.get(i).getSymbol()) && null != bean.get(i).getContent() && bean.get(i).getContent().size() > 0) {
                childBean.setType(TYPE_COMMEN_ZUIJING);
                childBean.setName(bean.get(i).getTitle());
                childBean.setData(bean.get(i));
                mData.add(childBean);
            } else {
                if (null != bean.get(i).getContent() && bean.get(i).getContent().size() > 0) {
                    childBean.setType(TYPE_COMMEN);
                    childBean.setName(bean.get(i).getTitle());
                    childBean.setData(bean.get(i));
                    mData.add(childBean);
                }
            }
        }
    }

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
