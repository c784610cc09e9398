/*
 * Builds the home screen's list of shop cards. adapterData reads the uiCardList from the
 * response's raw shop JSON to decide which cards appear. For each card it asks
 * TSShopHomeBeanParseHelper for a bean built from the matching typed field of the same
 * TSHomeResponse, and files it in mTypeBeans keyed by view type. refreshData flattens that map
 * into mShopOwnerData, which drives item count, view types and binding, while onCreateViewHolder
 * picks a layout and holder per type. refreshBacklogUI later re-reads only the backlog card, and
 * notifyItemByType sends a payload so a visible holder takes the lighter onRefreshView path.
 */
package com.ralbevex.tripartitesaas.adapter;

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
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.activity.TSHomeActivity;
import com.ralbevex.tripartitesaas.bean.TSShopOwnerTypeBean;
import com.ralbevex.tripartitesaas.bean.home.TSBDStatisticsCardItemsBean;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.bean.home.TSHomeResponse;
import com.ralbevex.tripartitesaas.bean.home.TSOrderRemindCardItemsBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMConvenientServiceCardBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMManagerCardListBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMStatisticsCardItemsBean;
import com.ralbevex.tripartitesaas.holder.TSBaseViewHolder;
import com.ralbevex.tripartitesaas.holder.TSShopManagerHolder;
import com.ralbevex.tripartitesaas.holder.TSShopOwnerBacklogHolder;
import com.ralbevex.tripartitesaas.holder.TSShopOwnerBannerHolder;
import com.ralbevex.tripartitesaas.holder.TSShopOwnerHeaderHolder;
import com.ralbevex.tripartitesaas.holder.TSShopSaleHeaderHolder;
import com.ralbevex.tripartitesaas.holder.TSShopServiceHolder;
import com.ralbevex.tripartitesaas.utils.TSShopHomeBeanParseHelper;

import java.util.ArrayList;
import java.util.List;

public class TSShopOwnerAdapter extends RecyclerView.Adapter<TSBaseViewHolder> {

    /**
     * View type constants double as keys in mTypeBeans, so their numeric order is the order rows
     * appear in the list, whatever order the server lists the cards in.
     */
    public static final int TYPE_OWNER_HEADER = 1;
    public static final int TYPE_OWNER_BANNER = 2;
    public static final int TYPE_SALE_HEADER = 3;
    public static final int TYPE_CONVENIENT_SERVICE = 4;
    public static final int TYPE_DATA_MANAGER = 5;
    public static final int TYPE_OWNER_BACKLOG = 6;

    private TSShopHomeBeanParseHelper beanParseHelper;
    private List<TSShopOwnerTypeBean> mShopOwnerData;
    /**
     * Holds one bean per view type: SparseArrayCompat keeps keys sorted, and append with an
     * existing key replaces its value, so a type never appears twice. Entries are never removed,
     * so a type filed by an earlier response stays when a later response omits it.
     */
    private SparseArrayCompat<TSShopOwnerTypeBean> mTypeBeans = new SparseArrayCompat<>(1);

    private TSHomeActivity mContext;
    /**
     * Kept by adapterData so refreshBacklogUI can re-read the backlog data later; it is null until
     * the first non-null response arrives.
     */
    private TSHomeResponse mHomeResponse;
    /**
     * Set on attach and used only to ask the layout manager which rows are on screen.
     */
    private RecyclerView mRecyclerView;

    public TSShopOwnerAdapter(TSHomeActivity context) {
        this.mContext = context;
        this.mShopOwnerData = new ArrayList<>();
        this.beanParseHelper = new TSShopHomeBeanParseHelper();
    }

    @NonNull
    @Override
    public TSBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TSBaseViewHolder holder, int position) {
        TSShopOwnerTypeBean tsShopOwnerTypeBean = mShopOwnerData.get(position);
        holder.onBindView(mContext, tsShopOwnerTypeBean);
    }

    /**
     * RecyclerView calls this payload variant. An empty payload list means a full bind, while a
     * non-empty one, such as the "1" sent by notifyItemByType, runs only onRefreshView on the
     * already bound holder.
     */
    public void onBindViewHolder(@NonNull TSBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        TSShopOwnerTypeBean tsShopOwnerTypeBean = mShopOwnerData.get(position);
        if (payloads.isEmpty()) {
            holder.onBindView(mContext, tsShopOwnerTypeBean);
        } else {
            holder.onRefreshView(tsShopOwnerTypeBean);
        }
    }

    /**
     * Each type maps to its own layout and holder, and the service, manager and backlog holders
     * also receive the activity. A type not listed here falls through to null.
     */
    private TSBaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_OWNER_HEADER:
                View viewHeader = LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_owner_header, parent, false);
                return new TSShopOwnerHeaderHolder(viewHeader);
            case TYPE_OWNER_BANNER:
                View viewBanner = LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_owner_banner, parent, false);
                return new TSShopOwnerBannerHolder(viewBanner);
            case TYPE_SALE_HEADER:
                View viewSaleH = LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_sale_header, parent, false);
                return new TSShopSaleHeaderHolder(viewSaleH);
            case TYPE_CONVENIENT_SERVICE:
                View gridView = LayoutInflater.from(mContext).inflate(R.layout.ts_item_shop_service, parent, false);
                return new TSShopServiceHolder(gridView, this.mContext);
            case TYPE_DATA_MANAGER:
                View saleManagerView = LayoutInflater.from(mContext).inflate(R.layout.ts_item_sale_backlog_list, parent, false);
                return new TSShopManagerHolder(saleManagerView, this.mContext);
            case TYPE_OWNER_BACKLOG:
                View backlogView = LayoutInflater.from(mContext).inflate(R.layout.ts_item_owner_tablist, parent, false);
                return new TSShopOwnerBacklogHolder(backlogView, this.mContext);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (mShopOwnerData != null && mShopOwnerData.size() > 0) {
            // The stored bean's own type decides which holder getViewHolderByViewType creates for
            // this row.
            return mShopOwnerData.get(position).getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return mShopOwnerData == null ? 0 : mShopOwnerData.size();
    }


    /**
     * Returns without change for a null response. The shop JSON is read as {success,
     * result:{data:{uiCardList:[{uiType}]}}}, and the card list only decides which cards exist;
     * each card's content comes from the matching typed getter on homeResponse. For example, a
     * uiCardList of SMManagerCard then BDStatisticsCard files beans under keys 5 and 1, so the
     * rows come out as header first, then manager.
     */
    public void adapterData(TSHomeResponse homeResponse) {
        if (homeResponse == null) {
            return;
        }
        mHomeResponse = homeResponse;
        String shopResponse = homeResponse.getShopResponse();
        JsonParser parser = new JsonParser();
        JsonObject result = parser.parse(shopResponse).getAsJsonObject();
        if (result == null) return;

        // Nothing changes when success is false, and the list is only rebuilt and notified when a
        // uiCardList was found.
        boolean successFlag = result.get("success").getAsBoolean();
        if (successFlag) {
            JsonArray jsonArray = null;
            JsonObject resultObject = result.get("result").getAsJsonObject();
            if (resultObject != null) {
                JsonObject dataObject = resultObject.get("data").getAsJsonObject();
                if (dataObject != null) {
                    jsonArray = dataObject.get("uiCardList").getAsJsonArray();
                }
            }
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                    if (jsonObject != null) {
                        // A uiType that is empty or matches none of the six names falls through
                        // every branch and adds no row.
                        if (!TextUtils.isEmpty(jsonObject.get("uiType").getAsString()) &&
                                "BDStatisticsCard".equals(jsonObject.get("uiType").getAsString())) {
                            TSShopOwnerTypeBean<TSBDStatisticsCardItemsBean> shopOwnerHeaderTypeBean =
                                    beanParseHelper.getShopOwnerHeaderTypeBean(homeResponse.getbDStatisticsCardItems());
                            mTypeBeans.append(TYPE_OWNER_HEADER, shopOwnerHeaderTypeBean);
                        } else if (!TextUtils.isEmpty(jsonObject.get("uiType").getAsString()) &&
                                "BDOrderRemindCard".equals(jsonObject.get("uiType").getAsString())) {
                            TSShopOwnerTypeBean<TSOrderRemindCardItemsBean> shopOwnerBannerTypeBean =
                                    beanParseHelper.getShopOwnerBannerTypeBean(homeResponse.getOrderRemindCardItems());
                            mTypeBeans.append(TYPE_OWNER_BANNER, shopOwnerBannerTypeBean);
                        } else if (!TextUtils.isEmpty(jsonObject.get("uiType").getAsString()) &&
                                "SMStatisticsCard".equals(jsonObject.get("uiType").getAsString())) {
                            TSShopOwnerTypeBean<TSSMStatisticsCardItemsBean> shopSaleHeaderTypeBean =
                                    beanParseHelper.getShopSaleHeaderTypeBean(homeResponse.getsMStatisticsCardItems());
                            mTypeBeans.append(TYPE_SALE_HEADER, shopSaleHeaderTypeBean);
                        } else if (!TextUtils.isEmpty(jsonObject.get("uiType").getAsString()) &&
                                "SMConvenientServiceCard".equals(jsonObject.get("uiType").getAsString())) {
                            TSShopOwnerTypeBean<TSSMConvenientServiceCardBean> shopSaleGridTypeBean =
                                    beanParseHelper.getShopSaleGridTypeBean(homeResponse.getsMStatisticItemCard());
                            mTypeBeans.append(TYPE_CONVENIENT_SERVICE, shopSaleGridTypeBean);
                        } else if (!TextUtils.isEmpty(jsonObject.get("uiType").getAsString()) &&
                                "SMManagerCard".equals(jsonObject.get("uiType").getAsString())) {
                            TSShopOwnerTypeBean<TSSMManagerCardListBean> shopSaleBannerTypeBean =
                                    beanParseHelper.getShopSaleBannerTypeBean(homeResponse.getsMTodoOrderCardTodoList());
                            mTypeBeans.append(TYPE_DATA_MANAGER, shopSaleBannerTypeBean);
                        } else if (!TextUtils.isEmpty(jsonObject.get("uiType").getAsString()) &&
                                "BDTodoOrderCard".equals(jsonObject.get("uiType").getAsString())) {
                            TSShopOwnerTypeBean<TSBDTodoOrderCardTodoListBean> shopOwnerBacklogTypeBean =
                                    beanParseHelper.getShopOwnerBacklogTypeBean(homeResponse.getbDTodoOrderCardTodoList());
                            mTypeBeans.append(TYPE_OWNER_BACKLOG, shopOwnerBacklogTypeBean);
                        }
                    }
                }
                // The rows are flattened before notifying so that getItemCount and binding already
                // see the new list.
                refreshData();
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so getLastVisibleViewPosition can reach the layout manager.
        this.mRecyclerView = recyclerView;
    }

    /**
     * 1.获取最后一个可见view的位置
     */
    private int getLastVisibleViewPosition() {
        // Returns -1 when the adapter is not attached or no layout manager is set. The cast
        // assumes the list uses a LinearLayoutManager or a subclass of it.
        if (mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastVisibleViewPos = layoutManager.findLastVisibleItemPosition();
                return lastVisibleViewPos;
            }
        }
        return -1;
    }

    /**
     * Re-reads the backlog card from the response stored by adapterData, so adapterData must have
     * received a non-null response first. It adds the backlog row even if the last card list had
     * none, then notifies only that row, or the whole list when the number of rows changed.
     */
    public void refreshBacklogUI() {
        TSBDTodoOrderCardTodoListBean bDTodoOrderCardTodoList = mHomeResponse.getbDTodoOrderCardTodoList();
        TSShopOwnerTypeBean<TSBDTodoOrderCardTodoListBean> shopOwnerBacklogTypeBean = beanParseHelper.getShopOwnerBacklogTypeBean(bDTodoOrderCardTodoList);
        // The size before the rebuild shows whether rows were added, and added rows shift
        // positions, which needs a full refresh.
        int oldCount = mShopOwnerData.size();
        // Replaces any backlog bean already filed under this key.
        mTypeBeans.append(TYPE_OWNER_BACKLOG, shopOwnerBacklogTypeBean);
        refreshData();
        if (mShopOwnerData.size() != oldCount) {
            notifyDataSetChanged();
        } else {
            notifyItemByType(TYPE_OWNER_BACKLOG);
        }
    }

    /**
     * Rebuilds the rows from mTypeBeans in ascending key order and drops null beans, so a row's
     * position is its rank among the types present. With beans under keys 1, 3 and 6, the rows are
     * 0, 1 and 2. It shares the adapter's monitor with notifyItemByType.
     */
    private synchronized void refreshData() {
        int size = mTypeBeans.size();
        mShopOwnerData.clear();
        for (int i = 0; i < size; i++) {
            int key = mTypeBeans.keyAt(i);
            TSShopOwnerTypeBean bean = mTypeBeans.get(key);
            if (bean != null) {
                mShopOwnerData.add(bean);
            }
        }
    }

    /**
     * Looks up the first row whose bean has the given type and stops there. A notify is sent only
     * when the checked index falls within the visible range from getLastVisibleViewPosition, so a
     * result of -1 sends nothing, and off-screen rows get a full bind once they are scrolled into
     * view.
     */
    private synchronized void notifyItemByType(int refreshType) {
        int size = mShopOwnerData.size();
        for (int i = 0; i < size; i++) {
            TSShopOwnerTypeBean tsShopOwnerTypeBean = mShopOwnerData.get(i);
            if (tsShopOwnerTypeBean.getType() == refreshType) {
                int lastVisibleViewPosition = getLastVisibleViewPosition();
                if (++i > 0 && i <= lastVisibleViewPosition) {
                    // The "1" payload routes the bind to onRefreshView instead of onBindView.
                    notifyItemChanged(i, "1");
                }
                return;
            }
        }
    }
}
