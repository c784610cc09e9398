/*
 * Shows a mixed list of grow-up items and picks a layout and view holder for each item from its
 * getItemType(). getItemViewType passes that value to onCreateViewHolder: 1 and 2 map to the
 * school and story holders, and any other value maps to a default holder. Binding is delegated to
 * the holders. A full bind calls onBindView, and a bind with payloads calls onRefreshView instead.
 */
package com.soldavik.adapter.growup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.growup.BaseGrowUpBean;
import com.soldavik.holder.growup.BaseGrowUpViewHolder;
import com.soldavik.holder.growup.DefaultViewHolder;
import com.soldavik.holder.growup.MerchantSchoolViewHolder;
import com.soldavik.holder.growup.MerchantStoryViewHolder;

import java.util.List;

public class GrowUpAdapter extends RecyclerView.Adapter<BaseGrowUpViewHolder> {

    /**
     * These values must match what BaseGrowUpBean.getItemType() returns for the two special
     * layouts.
     */
    public static final int TYPE_MERCHANT_SCHOOL = 1; //获客学院的类型
    public static final int TYPE_MERCHANT_STORY = 2; //故事性的类型

    private Context mContext;
    private List<BaseGrowUpBean> mGrowUpBeanList;

    public GrowUpAdapter(Context context, List<BaseGrowUpBean> growUpBeanList) {
        mContext = context;
        mGrowUpBeanList = growUpBeanList;
    }

    @NonNull
    @Override
    public BaseGrowUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseGrowUpViewHolder holder, int position) {
        BaseGrowUpBean baseGrowUpBean = mGrowUpBeanList.get(position);
        holder.onBindView(baseGrowUpBean);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseGrowUpViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation forwards to the two-argument onBindViewHolder, so onBindView
        // runs here before the payload check below.
        super.onBindViewHolder(holder, position, payloads);
        BaseGrowUpBean baseGrowUpBean = mGrowUpBeanList.get(position);
        // An empty payload list means a full bind. A notifyItemChanged call with a payload arrives
        // here non-empty and takes the refresh path.
        if (payloads.isEmpty()) {
            holder.onBindView(baseGrowUpBean);
        } else {
            holder.onRefreshView(baseGrowUpBean);
        }
    }

    private BaseGrowUpViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        BaseGrowUpViewHolder baseGrowUpViewHolder;
        switch (viewType) {
            case TYPE_MERCHANT_SCHOOL:{
                // Inflating against the parent with attachToRoot false keeps the parent's layout
                // params without adding the view; RecyclerView attaches it later.
                View merchantSchoolView = LayoutInflater.from(mContext).inflate(R.layout.item_grow_up_merchant_school, parent, false);
                baseGrowUpViewHolder = new MerchantSchoolViewHolder(merchantSchoolView);
            }
            break;
            case TYPE_MERCHANT_STORY:{
                View merchantStoryView = LayoutInflater.from(mContext).inflate(R.layout.item_grow_up_merchant_story, parent, false);
                baseGrowUpViewHolder = new MerchantStoryViewHolder(merchantStoryView);
            }
            break;
            default:{
                View defaultView = LayoutInflater.from(mContext).inflate(R.layout.item_grow_up_default, parent, false);
                baseGrowUpViewHolder = new DefaultViewHolder(defaultView);
            }
            break;
        }
        return baseGrowUpViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list falls back to the base type 0, which the switch sends to the
        // default holder.
        if (mGrowUpBeanList != null && mGrowUpBeanList.size() > 0) {
            return mGrowUpBeanList.get(position).getItemType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mGrowUpBeanList == null ? 0 : mGrowUpBeanList.size();
    }
}
