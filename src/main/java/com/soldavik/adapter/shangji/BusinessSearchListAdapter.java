/*
 * Turns the search results handed to the constructor into typed rows for the search results page
 * and creates the matching holder for each row type. The constructor stores the list and runs
 * chargeData at once. chargeData wraps each non-null item with its BusinessSearchItemTypeEnum type
 * in a ShopPageTypeBean and fills mData. getItemViewType reads those types back, and
 * getViewHolderByViewType maps them to layouts and holders. No method here swaps the data later,
 * so the rows reflect the list as it stood when the adapter was built.
 */
package com.soldavik.adapter.shangji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.activity.BusinessSearchActivity;
import com.soldavik.bean.BusinessSearchBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.holder.search.BusinessSearchBocHolder;
import com.soldavik.holder.search.BusinessSearchCallHolder;
import com.soldavik.holder.search.BusinessSearchTraceHolder;
import com.soldavik.holder.shop.ShopPageDefaultViewHolder;
import com.soldavik.utils.BusinessSearchItemTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * BusinessSearchListAdapter
 * <p>
 * 搜索结果页面 Adapter
 */
public class BusinessSearchListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private BusinessSearchActivity mContext;
    private List<BusinessSearchBean.Data> mBusinessSearchData;
    private List<ShopPageTypeBean> mData = new ArrayList<>();
    private String mSearchKey;
    /**
     * Handed to every search holder along with the search key, marking rows as coming from the
     * search list page.
     */
    private String from ="searchList";


    public BusinessSearchListAdapter(BusinessSearchActivity context, String mSearchKey, List<BusinessSearchBean.Data> mBusinessSearchData) {
        mContext = context;
        this.mSearchKey = mSearchKey;
        this.mBusinessSearchData = mBusinessSearchData;
        // Filling mData here means getItemCount already reports the rows when the adapter is first
        // attached.
        chargeData();
    }

    /**
     * 搜索结果数据处理
     */
    private void chargeData() {
        // A null or empty list leaves mData as its initial empty list, so the page shows no rows.
        if (mBusinessSearchData == null|| mBusinessSearchData.size() == 0){
            return;
        }
        // Clearing first keeps the rows from doubling if this runs again. Null items are skipped,
        // so four results with one null give three rows.
        mData.clear();
        for (int i = 0; i < mBusinessSearchData.size(); i++) {
            BusinessSearchBean.Data data = mBusinessSearchData.get(i);
            if (data != null) {
                ShopPageTypeBean bean = new ShopPageTypeBean();
                int type = BusinessSearchItemTypeEnum.getIdByName(data.getModuleType());
                bean.setData(data);
                bean.setType(type);
                mData.add(bean);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindView(mData.get(position));
    }

    /**
     * 根据ViewType绑定对应的ViewHolder
     */
    private BaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        View itemView;

        // Types 1, 2 and 3 select the boc, call and trace layouts with holders that know the
        // activity, the search key and from. Every other type uses the default layout with
        // ShopPageDefaultViewHolder.
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_business_search_boc, parent, false);
                viewHolder = new BusinessSearchBocHolder(itemView,mContext,mSearchKey,from);
                break;
            case 2:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_business_search_call, parent, false);
                viewHolder = new BusinessSearchCallHolder(itemView,mContext,mSearchKey,from);
                break;
            case 3:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_business_search_trace, parent, false);
                viewHolder = new BusinessSearchTraceHolder(itemView,mContext,mSearchKey,from);
                break;
            default:
                itemView = LayoutInflater.from(mContext).inflate(R.layout.item_business_search_default, parent, false);
                viewHolder = new ShopPageDefaultViewHolder(itemView);
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Gives RecyclerView the type stored per row by chargeData, which decides which case of
        // getViewHolderByViewType builds the holder.
        if (mData != null && mData.size() > 0)
            return mData.get(position).getType();
        else
            return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

}
