/*
 * Builds the home screen list from the server's UI cards, one row per card type. adapterData maps
 * each card's uiType to a TYPE_* constant and turns the card into a bean with RATBeanParseHelper.
 * The beans go into a sparse array keyed by type, and refreshData flattens that array into
 * mRATData in ascending key order, which is also the row order. Each bean's type picks its holder
 * class. Later partial updates, such as the chat unread count, change a bean's data and call
 * notifyItemChanged with a payload, so only onRefreshView runs.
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

import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.SShopOwnerTypeBean;
import com.soldavik.saas.holder.RATBannerHolder;
import com.soldavik.saas.holder.RATCustomerHolder;
import com.soldavik.saas.holder.RATFuncHolder;
import com.soldavik.saas.holder.RATHousekeeperHolder;
import com.soldavik.saas.holder.RATOperateHolder;
import com.soldavik.saas.holder.SBaseViewHolder;
import com.soldavik.saas.utils.RATBeanParseHelper;

import java.util.ArrayList;
import java.util.List;

public class RATAdapter extends RecyclerView.Adapter<SBaseViewHolder> {

    public static final int TYPE_BANNER = 1;
    public static final int TYPE_FUNC = 2;          //功能入口
    public static final int TYPE_OPERATE = 3;       //运营图片
    public static final int TYPE_CUSTOMER = 4;      //客户管理
    public static final int TYPE_HOUSEKEEPER = 5;   //家政员管理

    private RecyclerView mRecyclerView;
    private List<SShopOwnerTypeBean> mRATData;
    /**
     * Holds at most one bean per type: SparseArrayCompat.append falls back to put for a key that
     * is not the largest, which replaces an existing key. A second card of the same type therefore
     * wins.
     */
    private SparseArrayCompat<SShopOwnerTypeBean> mTypeBeans = new SparseArrayCompat<>(1);
    private SHomeActivity mContext;

    private RATBeanParseHelper beanParseHelper;
    private List<RATBean.DataDTO.UiCardListDTO> uiCardList;

    public RATAdapter(SHomeActivity context) {
        mContext = context;
        mRATData = new ArrayList<>();
        beanParseHelper = new RATBeanParseHelper();
    }

    /**
     * The offset of 2 maps a list position to an index in uiCardList, in raw response order.
     * Position 5 looks up card 3. Out-of-range indexes give "", which never matches.
     */
    public boolean isShowConditionView(int position) {
        return getGroupName(position - 2).equals("家政员管理");
    }
    public boolean isGroupHeader(int position){
        return getGroupName(position-2).equals("客户管理") || getGroupName(position-2).equals("家政员管理");
    }

    /**
     * 获取组件信息(客户管理、家政员管理)
     */
    public String getGroupName(int position) {
        // Only customer and housekeeper cards report a group label; every other card type, an
        // empty list or a bad index yields "".
        if (uiCardList != null && uiCardList.size() > 0) {
            if (position >= 0 && position < uiCardList.size()) {
                if (uiCardList.get(position).getUiType().equals("CustomerManagementCard")) {
                    if (!TextUtils.isEmpty(uiCardList.get(position).getCustomerManagementType())) {
                        return uiCardList.get(position).getCustomerManagementType();
                    } else {
                        return "";
                    }
                } else if (uiCardList.get(position).getUiType().equals("HousekeeperManagementCard")) {
                    if (!TextUtils.isEmpty(uiCardList.get(position).getHousekeeperManagementType())) {
                        return uiCardList.get(position).getHousekeeperManagementType();
                    } else {
                        return "";
                    }
                }
            }
        }
        return "";
    }

    @Override
    public SBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SBaseViewHolder holder, int position) {
        SShopOwnerTypeBean typeBean = mRATData.get(position);
        holder.onBindView(mContext, typeBean);
    }

    @Override
    public void onBindViewHolder(@NonNull SBaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        SShopOwnerTypeBean typeBean = mRATData.get(position);
        // Non-empty payloads come from notifyItemByType and run onRefreshView only; an empty
        // payload list does a full onBindView.
        if (payloads.isEmpty()) {
            holder.onBindView(mContext, typeBean);
        } else {
            holder.onRefreshView(typeBean);
        }

    }

    private SBaseViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        SBaseViewHolder holder = null;
        View view;
        // Each type inflates its own layout and holder with the activity as context; any other
        // view type returns null.
        switch (viewType) {
            case TYPE_BANNER:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_rat_banner, parent, false);
                holder = new RATBannerHolder(view,mContext);
                break;
            case TYPE_FUNC:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_func, parent, false);
                holder = new RATFuncHolder(view,mContext);
                break;
            case TYPE_OPERATE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_operate, parent, false);
                holder = new RATOperateHolder(view,mContext);
                break;
                case TYPE_CUSTOMER:
                view = LayoutInflater.from(mContext).inflate(R.layout.customer_view, parent, false);
                holder = new RATCustomerHolder(view, mContext);
                break;
            case TYPE_HOUSEKEEPER:
                view = LayoutInflater.from(mContext).inflate(R.layout.housekeeper_view, parent, false);
                holder = new RATHousekeeperHolder(view, mContext);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (mRATData != null && mRATData.size() > 0) {
            // The row's view type is the bean's own type, so getType must return one of the TYPE_*
            // constants handled in getViewHolderByViewType.
            return mRATData.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mRATData == null ? 0 : mRATData.size();
    }

    /**
     * 数据组装，按类型排序
     */
    public void adapterData(List<RATBean.DataDTO.UiCardListDTO> homeResponse){
        uiCardList = homeResponse;

        // uiCardList is stored before this check, so a null or empty response still affects
        // getGroupName, but leaves the rows and the display unchanged.
        if (homeResponse == null || homeResponse.size() <= 0) {
            return;
        }

        for (int i = 0; uiCardList != null && i < uiCardList.size(); i++) {
            String type = uiCardList.get(i).getUiType();
            if (!TextUtils.isEmpty(type) && "OrderRemindCard".equals(type)) {
                SShopOwnerTypeBean bannerTypeBean = beanParseHelper.getRATBannerTypeBean(uiCardList.get(i));
                // Each known uiType maps to one constant, and unknown or empty types are skipped.
                // mTypeBeans is not cleared here, so a type missing from a later response keeps
                // its earlier bean.
                mTypeBeans.append(TYPE_BANNER, bannerTypeBean);
            } else if (!TextUtils.isEmpty(type) && "IconCard".equals(type)) {
                SShopOwnerTypeBean rechargeTypeBean = beanParseHelper.getRATFuncTypeBean(uiCardList.get(i));
                mTypeBeans.append(TYPE_FUNC, rechargeTypeBean);
            } else if (!TextUtils.isEmpty(type) && "BannerCard".equals(type)) {
                SShopOwnerTypeBean financeTypeBean = beanParseHelper.getRATOperateTypeBean(uiCardList.get(i));
                mTypeBeans.append(TYPE_OPERATE, financeTypeBean);
            } else if (!TextUtils.isEmpty(type) && "CustomerManagementCard".equals(type)) {
                SShopOwnerTypeBean projectTypeBean = beanParseHelper.getRATCustomerTypeBean(uiCardList.get(i));
                mTypeBeans.append(TYPE_CUSTOMER, projectTypeBean);
            } else if (!TextUtils.isEmpty(type) && "HousekeeperManagementCard".equals(type)) {
                SShopOwnerTypeBean chatTypeBean = beanParseHelper.getRATHousekeeperTypeBean(uiCardList.get(i));
                mTypeBeans.append(TYPE_HOUSEKEEPER, chatTypeBean);
            }
        }

        // Rows are rebuilt from mTypeBeans before the full notify, so getItemCount and onBind see
        // the new order.
        refreshData();
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    private int getLastVisibleViewPosition() {
        if (mRecyclerView != null) {
            // The layout manager must be a LinearLayoutManager or a subclass. Before attachment,
            // -1 is returned.
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                return layoutManager.findLastVisibleItemPosition();
            }
        }

        return -1;
    }

    private synchronized void refreshData() {
        int size = mTypeBeans.size();
        mRATData.clear();

        // Iterating by index follows the sparse array's sorted keys, so rows come out as banner,
        // function, operate, customer, housekeeper for whichever are present.
        for (int i = 0; i < size; i++) {
            int key = mTypeBeans.keyAt(i);
            SShopOwnerTypeBean typeBean = mTypeBeans.get(key);
            if (typeBean != null) {
                mRATData.add(typeBean);
            }
        }
    }

    private synchronized void notifyItemByType(int type) {
        int size = mRATData.size();
        for (int i = 0; i < size; i++) {
            if (mRATData.get(i).getType() == type) {
                int lastVisibleViewPosition = getLastVisibleViewPosition();
                // The same offset of 2 as in isShowConditionView turns the bean index into the
                // notified position. A bean at index 1 becomes position 3, refreshed only if the
                // last visible position is at least 3. Rows further down are not notified.
                int position = i+2;
                if (lastVisibleViewPosition > 0 && position <= lastVisibleViewPosition) {
                    notifyItemChanged(position, "1");
                }
                break;
            }
        }
    }

    public void refreshWechatUnReadRedDot(int unReadNum) {
        if (mTypeBeans == null) {
            return;
        }
        // Key 2 is TYPE_FUNC. Its bean's data must be the UiCardListDTO the parse helper stored,
        // or the cast below throws ClassCastException.
        SShopOwnerTypeBean modelChat = mTypeBeans.get(2);
        if(modelChat == null) {
            return;
        }
        RATBean.DataDTO.UiCardListDTO uiCardListDTO = (RATBean.DataDTO.UiCardListDTO) modelChat.getData();
        if (uiCardListDTO == null) {
            return;
        }

        List<RATBean.DataDTO.UiCardListDTO.IconItemListListDTO> iconItemList = uiCardListDTO.getIconItemList();
        if (iconItemList == null || iconItemList.size() == 0) {
            return;
        }

        for (RATBean.DataDTO.UiCardListDTO.IconItemListListDTO dto : iconItemList) {
            if (dto != null && !TextUtils.isEmpty(dto.getJumpUrl())) {
                // Only icons whose trimmed jump URL equals this chat-list route get the count,
                // stored as a string, for example "3" for an unReadNum of 3.
                if("hysjt://native/page/core/saasChatList".equals(dto.getJumpUrl().trim())) {
                    dto.setCount("" + unReadNum);
                }
            }
        }
        notifyItemByType(2);
    }

}
