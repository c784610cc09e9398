/*
 * Feeds a RecyclerView home screen with up to seven kinds of card rows, one per view type
 * constant, split between an owner layout and a sales layout. adapterData reads the uiCardList
 * from the JSON shop response in an SHomeResponse. For each recognized uiType it asks
 * ShopHomeBeanParseHelper to build a row bean from the matching data already held in that
 * response. Beans are kept in a sparse array keyed by view type, and refreshData flattens it into
 * the row list in ascending key order, so rows appear in type order rather than card order.
 * refreshBacklogUI needs adapterData to have stored a response first; it refreshes just the owner
 * backlog row through a payload bind when the row count stays the same.
 */
package com.soldavik.saas.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.SHomeResponse;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.holder.SBaseViewHolder;
import com.soldavik.saas.holder.ShopOwnerBacklogHolder;
import com.soldavik.saas.holder.ShopOwnerBannerHolder;
import com.soldavik.saas.holder.ShopOwnerHeaderHolder;
import com.soldavik.saas.holder.ShopSaleBacklogHolder;
import com.soldavik.saas.holder.ShopSaleBannerHolder;
import com.soldavik.saas.holder.ShopSaleGridHolder;
import com.soldavik.saas.holder.ShopSaleHeaderHolder;
import com.soldavik.saas.utils.ShopHomeBeanParseHelper;

import java.util.ArrayList;
import java.util.List;

public class ShopOwnerAdapter extends RecyclerView.Adapter<SBaseViewHolder> {

    /**
     * Rows actually shown, rebuilt from mTypeBeans by refreshData; an index here is the adapter
     * position used by the bind and view type methods.
     */
    private List<SShopOwnerTypeBean> mShopOwnerData;
    /**
     * The activity is used as the inflation context, handed to every holder on bind, and given to
     * the backlog and grid holders at creation.
     */
    private SHomeActivity mContext;
    // 老板视图
    // 头部店铺数据
    public static final int TYPE_OWNER_HEADER = 1;
    // 头部提醒
    public static final int TYPE_OWNER_BANNER = 2;
    // 待办列表
    public static final int TYPE_OWNER_BACKLOG = 3;
    // 销售视图
    public static final int TYPE_SALE_HEADER = 4;
    // 销售网格
    public static final int TYPE_SALE_GRID = 5;
    // 提醒
    public static final int TYPE_SALE_BANNER = 6;
    // 销售待办列表
    public static final int TYPE_SALE_BACKLOG = 7;

    private ShopHomeBeanParseHelper beanParseHelper;
    /**
     * Last response passed to adapterData; refreshBacklogUI reads it again, so it must already be
     * set when that method runs.
     */
    private SHomeResponse mHomeResponse;
    /**
     * Holds at most one bean per view type. append replaces an existing key's bean, because
     * SparseArrayCompat falls back to put when the key is not larger than the last one. Entries
     * are never removed, so types from an earlier response stay until overwritten.
     */
    private SparseArrayCompat<SShopOwnerTypeBean> mTypeBeans = new SparseArrayCompat<>(1);

    public ShopOwnerAdapter(SHomeActivity context) {
        mContext = context;
        mShopOwnerData = new ArrayList<>();
        beanParseHelper = new ShopHomeBeanParseHelper();
    }

    @NonNull
    @Override
    public SBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SBaseViewHolder holder, int position) {
        SShopOwnerTypeBean bean = mShopOwnerData.get(position);
        holder.onBindView(mContext, bean);
    }

    /**
     * A non-empty payload, such as the "1" sent by notifyItemByType, only calls onRefreshView on
     * the existing holder instead of a full onBindView.
     */
    @Override
    public void onBindViewHolder(@NonNull SBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        SShopOwnerTypeBean bean = mShopOwnerData.get(position);
        if (payloads.isEmpty()) {
            holder.onBindView(mContext, bean);
        } else {
            holder.onRefreshView(bean);
        }
    }

    /**
     * Maps each view type constant to its layout and holder. Inflation passes the parent for
     * layout params but does not attach, since RecyclerView attaches the view itself. An unknown
     * type returns null.
     */
    private SBaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        SBaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_OWNER_HEADER: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_header,
                        parent, false);
                holder = new ShopOwnerHeaderHolder(view);
            }
            break;
            case TYPE_OWNER_BANNER: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_owner_banner,
                        parent, false);
                holder = new ShopOwnerBannerHolder(view);
            }
            break;
            case TYPE_OWNER_BACKLOG: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_owner_tablist,
                        parent, false);
                holder = new ShopOwnerBacklogHolder(view, mContext);
            }
            break;
            case TYPE_SALE_HEADER: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_sale_header,
                        parent, false);
                holder = new ShopSaleHeaderHolder(view);
            }
            break;
            case TYPE_SALE_GRID: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_sale_grid,
                        parent, false);
                holder = new ShopSaleGridHolder(view, mContext);
            }
            break;
            case TYPE_SALE_BANNER: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_shop_sale_banner,
                        parent, false);
                holder = new ShopSaleBannerHolder(view);
            }
            break;
            case TYPE_SALE_BACKLOG: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.s_item_sale_backlog_list,
                        parent, false);
                holder = new ShopSaleBacklogHolder(view, mContext);
            }
            break;
            default: {
            }
            break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored in each bean must equal one of the TYPE constants so that
        // onCreateViewHolder can build a holder for it.
        if (mShopOwnerData != null && mShopOwnerData.size() > 0)
            return mShopOwnerData.get(position).getType();
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mShopOwnerData == null ? 0 : mShopOwnerData.size();
    }


    public void adapterData(SHomeResponse homeResponse) {
        // A null response leaves both the stored response and the rows unchanged.
        if (homeResponse == null) return;
        mHomeResponse = homeResponse;
        String shopResponse = homeResponse.getShopResponse();
        JsonParser jsonParser = new JsonParser();
        // The shop response must parse as a JSON object; success, result, data and uiCardList are
        // then read as fixed nested fields.
        JsonObject jsonObject = jsonParser.parse(shopResponse).getAsJsonObject();
        if (null == jsonObject) return;
        JsonArray uICardList = null;
        boolean success = jsonObject.get("success").getAsBoolean();
        // When success is false, nothing is changed and no notification is sent.
        if (success) {
            JsonObject result = jsonObject.get("result").getAsJsonObject();
            if (null != result) {
                JsonObject data = result.get("data").getAsJsonObject();
                if (null != data) {
                    uICardList = data.get("uiCardList").getAsJsonArray();
                }
            }
            if (null == uICardList)
                return;
            for (int i = 0; null != uICardList && i < uICardList.size(); i++) {
                JsonObject uICard = uICardList.get(i).getAsJsonObject();
                if (null == uICard)
                    continue;
                SShopOwnerTypeBean ownerTypeBean;
                // Each uiType picks one data source from homeResponse, not from the card JSON, so
                // the card list only decides which rows exist. Unmatched types are skipped, and a
                // repeated type replaces the earlier bean.
                if (!TextUtils.isEmpty(uICard.get("uiType").getAsString()) && "BDStatisticsCard".equals(uICard.get("uiType").getAsString())) {    //头部数据
                    ownerTypeBean = beanParseHelper.getShopOwnerHeaderTypeBean(homeResponse.getbDStatisticsCardItems());
                    mTypeBeans.append(TYPE_OWNER_HEADER, ownerTypeBean);
                } else if (!TextUtils.isEmpty(uICard.get("uiType").getAsString()) && "BDOrderRemindCard".equals(uICard.get("uiType").getAsString())) { //头部提醒
                    ownerTypeBean = beanParseHelper.getShopOwnerBannerTypeBean(homeResponse.getOrderRemindCardItems());
                    mTypeBeans.append(TYPE_OWNER_BANNER, ownerTypeBean);
                } else if (!TextUtils.isEmpty(uICard.get("uiType").getAsString()) && "BDTodoOrderCard".equals(uICard.get("uiType").getAsString())) { //待办订单列表
                    ownerTypeBean = beanParseHelper.getShopOwnerBacklogTypeBean(homeResponse.getbDTodoOrderCardTodoList());
                    mTypeBeans.append(TYPE_OWNER_BACKLOG, ownerTypeBean);
                } else if (!TextUtils.isEmpty(uICard.get("uiType").getAsString()) && "SMStatisticsCard".equals(uICard.get("uiType").getAsString())) {  // 销售头部
                    ownerTypeBean = beanParseHelper.getShopSaleHeaderTypeBean(homeResponse.getsMStatisticsCardItems());
                    mTypeBeans.append(TYPE_SALE_HEADER, ownerTypeBean);
                } else if (!TextUtils.isEmpty(uICard.get("uiType").getAsString()) && "SMStatisticItemCard".equals(uICard.get("uiType").getAsString())) {  // 销售网格
                    ownerTypeBean = beanParseHelper.getShopSaleGridTypeBean(homeResponse.getsMStatisticItemCard());
                    mTypeBeans.append(TYPE_SALE_GRID, ownerTypeBean);
                } else if (!TextUtils.isEmpty(uICard.get("uiType").getAsString()) && "SMOrderRemindCard".equals(uICard.get("uiType").getAsString())) {  // 订单提醒
                    ownerTypeBean = beanParseHelper.getShopSaleBannerTypeBean(homeResponse.getsMOrderRemindCardBean());
                    mTypeBeans.append(TYPE_SALE_BANNER, ownerTypeBean);
                } else if (!TextUtils.isEmpty(uICard.get("uiType").getAsString()) && "SMTodoOrderCard".equals(uICard.get("uiType").getAsString())) {  // 待办订单列表
                    ownerTypeBean = beanParseHelper.getShopSaleBacklogTypeBean(homeResponse.getsMTodoOrderCardTodoList());
                    mTypeBeans.append(TYPE_SALE_BACKLOG, ownerTypeBean);
                }
            }
            // The row list is rebuilt from mTypeBeans before notifying, so the bind calls
            // triggered by the full notify read the new rows.
            refreshData();
            notifyDataSetChanged();
        }
    }

    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so getLastVisibleViewPosition can query the layout manager later.
        mRecyclerView = recyclerView;
    }

    /**
     * Returns the layout manager's last visible position, or -1 when no RecyclerView is attached
     * or it has no layout manager. The manager is cast to LinearLayoutManager.
     */
    private int getLastVisibleViewPosition() {
        if (mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (null != layoutManager) {
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                return lastVisibleItemPosition;
            }
        }
        return -1;
    }

    public void refreshBacklogUI() {
        BDTodoOrderCardTodoListBean bDTodoOrderCardTodoListBean = mHomeResponse.getbDTodoOrderCardTodoList();
        SShopOwnerTypeBean ownerTypeBean = beanParseHelper.getShopOwnerBacklogTypeBean(bDTodoOrderCardTodoListBean);
        int oldCount = mShopOwnerData.size();
        mTypeBeans.append(TYPE_OWNER_BACKLOG, ownerTypeBean);
        refreshData();
        if (mShopOwnerData.size() != oldCount) {
            notifyDataSetChanged();
        } else {
            notifyItemByType(TYPE_OWNER_BACKLOG);
        }
    }

    /**
     * Keys in SparseArrayCompat are iterated in ascending order, so with types 1, 3 and 7 present
     * the rows are owner header, owner backlog, sale backlog in that order. Null beans from the
     * helper are dropped, which can shrink the count.
     */
    private synchronized void refreshData() {
        int size = mTypeBeans.size();
        mShopOwnerData.clear();
        for (int i = 0; i < size; i++) {
            int indexCompat = mTypeBeans.keyAt(i);
            SShopOwnerTypeBean obTypeBean = mTypeBeans.get(indexCompat);
            if (null != obTypeBean)
                mShopOwnerData.add(obTypeBean);
        }
    }

    /**
     * Notifies only the first row with the given type. The notified position is the list index
     * plus one, so index 2 gives position 3. It is sent only when the last visible position is
     * above 0 and at least that value; rows beyond the screen are not notified and get a full bind
     * when scrolled in.
     */
    private synchronized void notifyItemByType(int type) {
        int size = mShopOwnerData.size();
        for (int i = 0; i < size; i++) {
            if (mShopOwnerData.get(i).getType() == type) {
                int lastVisibleViewPosition = getLastVisibleViewPosition();
                int updatePosition = i + 1;
                if (lastVisibleViewPosition > 0 && updatePosition <= lastVisibleViewPosition)
                    notifyItemChanged(updatePosition, "1");
                break;
            }
        }
    }
}
