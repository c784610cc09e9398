/*
 * Builds the shop home page as a RecyclerView with one card row per card type. Each adapterData
 * overload turns one payload into a ShopPageTypeBean, mostly through ShopHomeBeanParseHelper, and
 * stores it in mTypeBeans under its TYPE_ constant. A new bean replaces any earlier bean for that
 * type, and some overloads remove the key when the payload is null or empty. refreshData then
 * rebuilds mShopPageData in ascending key order, so row order follows the constant values, not the
 * order in which data arrives. notifyItemByType then asks for a payload refresh of the matching
 * row. Each row bean's type picks its view holder, and binding is delegated to
 * BaseViewHolder.onBindView or, for payload updates, to onRefreshView.
 */
package com.soldavik.adapter.shop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.shop.DataDisclosureBean;
import com.soldavik.bean.shop.HintCardDataResponse;
import com.soldavik.bean.shop.HintCardResponse;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.HomeComplaintManagementData;
import com.soldavik.bean.shop.HomeGrowthCenterData;
import com.soldavik.bean.shop.HomeMyShopData;
import com.soldavik.bean.shop.HomeReserveListData;
import com.soldavik.bean.shop.HomeResponse;
import com.soldavik.bean.shop.HomeTitleData;
import com.soldavik.bean.shop.ShopDataResponse;
import com.soldavik.bean.shop.ShopPageBannerScoreDataBean;
import com.soldavik.bean.shop.ShopPageTypeBean;
import com.soldavik.holder.BaseViewHolder;
import com.soldavik.holder.shop.AiCustomerServiceViewHolder;
import com.soldavik.holder.shop.BannerScoreViewHolder;
import com.soldavik.holder.shop.BusinessPlatformViewHolder;
import com.soldavik.holder.shop.ComplaintManagementViewHolder;
import com.soldavik.holder.shop.DataDisclosureHolder;
import com.soldavik.holder.shop.EntranceListVH;
import com.soldavik.holder.shop.GrowthCenterViewHolder;
import com.soldavik.holder.shop.MultiLiveViewHolder;
import com.soldavik.holder.shop.MyShopViewHolder;
import com.soldavik.holder.shop.ShopPageDefaultViewHolder;
import com.soldavik.holder.shop.TodoListViewHolder;
import com.soldavik.utils.LogUtils;
import com.soldavik.utils.ShopHomeBeanParseHelper;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each TYPE_ constant serves as the view type, as the key in mTypeBeans, and therefore as the
 * row's position, since lower values come first.
 */
public class ShopPageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * 永久AI客服
     */
    public static final int TYPE_PERMANENT_AI_CUSTOMER_SERVICE = 1;
    /**
     * 成长中心
     */
    public static final int TYPE_GROWTH_CENTER = 2;
    /**
     * 多路直播
     */
    public static final int TYPE_MULTI_LIVE = 3;
    /**
     * 快捷入口
     */
    public static final int TYPE_TOUBANNER = 4;
    /**
     * 我的店铺
     */
    public static final int TYPE_MY_SHOP = 5;
    /**
     * 投诉管理
     */
    public static final int TYPE_COMPLAINT_MANAGEMENT = 6;
    /**
     * banner
     */
    public static final int TYPE_BANNER_SCORE = 7;
    /**
     * 待办事项卡片
     */
    public static final int TYPE_HINT_CARD = 8;
    /**
     * 首页数据公开卡片
     */
    public static final int TYPE_DATA_DISCLOSURE = 9;

    public static final int TYPE_BUSINESS_PLATFORM = 10;

    /**
     * Used to inflate rows, passed to the holders that take a context, and passed with the
     * exposure event.
     */
    private Activity mContext;

    private Fragment mFragment;


    /**
     * 主页所有数据
     */
    private HomeResponse mHomeResponse;
    /**
     * 主页recyclerview填充数据
     * 此数据必须全为ShopPageTypeBean
     */
    private List<ShopPageTypeBean> mShopPageData;
    private ShopHomeBeanParseHelper beanParseHelper;

    /**
     * mTypeBeans and hasExposedDataDisclosure are declared further down, but Java runs all field
     * initializers before the constructor body, so adapterData can already use mTypeBeans here.
     */
    public ShopPageAdapter(Fragment fragment, Activity context, HomeResponse response) {
        beanParseHelper = new ShopHomeBeanParseHelper();
        mContext = context;
        this.mFragment = fragment;
        if (response != null) {
            mHomeResponse = response;
            mShopPageData = new ArrayList<>();
            // Runs before the adapter is attached, so its notify calls reach no observer; the rows
            // are read when the RecyclerView first lays out.
            adapterData(mHomeResponse);
        } else {
            mHomeResponse = new HomeResponse();
            mShopPageData = new ArrayList<>();
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return getViewHolderByViewType(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        ShopPageTypeBean typeBean = mShopPageData.get(position);
        viewHolder.onBindView(typeBean);

        // Only a full bind reaches this check, so payload refreshes of the data disclosure row
        // never send the exposure event.
        if (typeBean.getType() == TYPE_DATA_DISCLOSURE && !hasExposedDataDisclosure) {
            Map<String, String> params = new HashMap<>();
            params.put("page_mode", "");
            params.put("pagetype", "main");
            params.put("actiontype", "data_report_card_show");
            WMDAUtils.points(2107505250L, mContext, params);
            hasExposedDataDisclosure = true;
        }
    }

    /**
     * An empty payload list means a full bind. A non-empty list, such as the "1" sent by
     * notifyItemByType, only calls onRefreshView. RecyclerView may still deliver an empty list for
     * a payload notify, so every holder must accept a full bind at any time.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        ShopPageTypeBean typeBean = mShopPageData.get(position);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.onRefreshView(typeBean);
        }
    }

    /**
     * Any view type not listed, including the 0 that getItemViewType falls back to, is logged as
     * an error and gets the default holder instead of failing.
     */
    private BaseViewHolder getViewHolderByViewType(ViewGroup viewGroup, int viewType) {
        BaseViewHolder viewHolder;
        switch (viewType) {
            case TYPE_PERMANENT_AI_CUSTOMER_SERVICE:
                View aiCustomerServiceView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_ai_customer_service, viewGroup, false);
                viewHolder = new AiCustomerServiceViewHolder(aiCustomerServiceView, mContext);
                break;
            case TYPE_GROWTH_CENTER:
                View growthCenterView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_home_growth_center, viewGroup, false);
                viewHolder = new GrowthCenterViewHolder(growthCenterView, mContext);
                break;
            case TYPE_MULTI_LIVE:
                View multiLiveView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_page_multi_live, viewGroup, false);
                viewHolder = new MultiLiveViewHolder(multiLiveView);
                break;
            case TYPE_TOUBANNER:
                View touBannerView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_page_item_entrance, viewGroup, false);
                viewHolder = new EntranceListVH(touBannerView);
                break;
            case TYPE_MY_SHOP:
                View myShopView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_home_my_shop, viewGroup, false);
                viewHolder = new MyShopViewHolder(myShopView, mContext);
                break;
            case TYPE_COMPLAINT_MANAGEMENT:
                View complaintManagementView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_home_complaint_management, viewGroup, false);
                viewHolder = new ComplaintManagementViewHolder(complaintManagementView, mContext);
                break;
            case TYPE_BANNER_SCORE:
                View bannerScoreView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_page_banner_score, viewGroup, false);
                viewHolder = new BannerScoreViewHolder(bannerScoreView);
                break;
            case TYPE_BUSINESS_PLATFORM:
                View viewBusinessPlatform = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_page_business_platform, viewGroup, false);
                viewHolder = new BusinessPlatformViewHolder(viewBusinessPlatform);
                break;
            case TYPE_HINT_CARD:
                View viewHintCard = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_home_page_todo_container, viewGroup, false);
                viewHolder = new TodoListViewHolder(viewHintCard);
                break;
            case TYPE_DATA_DISCLOSURE:
                View viewDataDisclosure = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_data_disclosure, viewGroup, false);
                viewHolder = new DataDisclosureHolder(viewDataDisclosure);
                break;
            default:
                LogUtils.e("lc", "OnCreateViewHolder --> default : " + viewType);
                View defaultView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_shop_page_default, viewGroup, false);
                viewHolder = new ShopPageDefaultViewHolder(defaultView);
                break;
        }
        return viewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the bean's own type, not its key in mTypeBeans, so a bean whose type differs
        // from its key is shown by the holder for that other type.
        if (mShopPageData != null && mShopPageData.size() > 0) {
            ShopPageTypeBean bean = mShopPageData.get(position);
            return bean.getType();
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return mShopPageData == null ? 0 : mShopPageData.size();
    }

    /**
     * No null check here. If the helper returns null, the key is kept with a null value, and that
     * card is left out of the rows.
     */
    public void adapterData(HintCardResponse hintCardResponse) {
        ShopPageTypeBean<HintCardDataResponse> typeBean = beanParseHelper.getHintCardListTypeBean(hintCardResponse);
        mTypeBeans.append(TYPE_HINT_CARD, typeBean);
        refreshData();
        notifyItemByType(TYPE_HINT_CARD);
    }


    /**
     * A null payload changes nothing, so an existing live row stays. A non-null payload whose list
     * is null or empty removes the row.
     */
    public void adapterData(HomeReserveListData reserveListData) {
        if (reserveListData == null) {
            return;
        }
        List<LiveListBean> listBeans = reserveListData.getList();
        if (listBeans != null && listBeans.size() > 0) {
            ShopPageTypeBean<HomeReserveListData> typeBean = beanParseHelper.getHomeReserveListTypeBean(reserveListData);
            mTypeBeans.append(TYPE_MULTI_LIVE, typeBean);
            refreshData();
            notifyItemByType(TYPE_MULTI_LIVE);
        } else {
            mTypeBeans.remove(TYPE_MULTI_LIVE);
            refreshData();
            // refreshData notifies only when the row count changes; this call refreshes the whole
            // list in every case.
            notifyDataSetChanged();
        }
    }

    /**
     * Set after the first exposure event and never cleared, so the event is sent at most once per
     * adapter instance.
     */
    private boolean hasExposedDataDisclosure = false;

    /**
     * 首页数据披露公开卡
     *
     * @param dataDisclosureBean
     */
    public void adapterData(DataDisclosureBean dataDisclosureBean) {
        ShopPageTypeBean<DataDisclosureBean> typeBean = beanParseHelper.getDataDisclosureTypeBean(dataDisclosureBean);
        mTypeBeans.append(TYPE_DATA_DISCLOSURE, typeBean);
        refreshData();
        notifyItemByType(TYPE_DATA_DISCLOSURE);
    }


    /**
     * 快捷入口
     *
     * @param bean
     */
    public void adapterData(HomeTitleData bean) {
        // Built here without the helper. The type must be set to TYPE_TOUBANNER because
        // getItemViewType and notifyItemByType read the bean's type, not its key.
        ShopPageTypeBean typeBean = new ShopPageTypeBean();
        typeBean.setData(bean);
        typeBean.setType(TYPE_TOUBANNER);
        mTypeBeans.append(TYPE_TOUBANNER, typeBean);
        refreshData();
        notifyItemByType(TYPE_TOUBANNER);
    }

    /**
     * 我的店铺
     *
     * @param bean
     */
    public void adapterData(HomeMyShopData bean) {
        ShopPageTypeBean<HomeMyShopData> typeBean = beanParseHelper.getHomeMyShopTypeBean(bean);
        mTypeBeans.append(TYPE_MY_SHOP, typeBean);
        refreshData();
        notifyItemByType(TYPE_MY_SHOP);
    }

    /**
     * 投诉管理
     *
     * @param bean
     */
    public void adapterData(HomeComplaintManagementData bean) {
        ShopPageTypeBean<HomeComplaintManagementData> typeBean = beanParseHelper.getHomeComplaintManagementTypeBean(bean);
        mTypeBeans.append(TYPE_COMPLAINT_MANAGEMENT, typeBean);
        refreshData();
        notifyItemByType(TYPE_COMPLAINT_MANAGEMENT);
    }

    /**
     * 永久AI客服
     *
     * @param bean
     */
    public void adapterData(HomeAiCustomerServiceData bean) {
        // A null payload removes the AI customer service row, unlike the reserve list overload,
        // which ignores null.
        if (bean != null) {
            ShopPageTypeBean<HomeAiCustomerServiceData> typeBean = beanParseHelper.getHomeAiCustomerServiceTypeBean(bean);
            mTypeBeans.append(TYPE_PERMANENT_AI_CUSTOMER_SERVICE, typeBean);
            refreshData();
            notifyItemByType(TYPE_PERMANENT_AI_CUSTOMER_SERVICE);
        } else {
            mTypeBeans.remove(TYPE_PERMANENT_AI_CUSTOMER_SERVICE);
            refreshData();
            notifyDataSetChanged();
        }
    }

    /**
     * 成长中心
     *
     * @param bean
     */
    public void adapterData(HomeGrowthCenterData bean) {
        ShopPageTypeBean<HomeGrowthCenterData> typeBean = beanParseHelper.getHomeTypeGrowthCenterTypeBean(bean);
        mTypeBeans.append(TYPE_GROWTH_CENTER, typeBean);
        refreshData();
        notifyItemByType(TYPE_GROWTH_CENTER);
    }

    /**
     * 全适配
     *
     * @param homeResponse
     */
    public void adapterData(HomeResponse homeResponse) {
        // Only the banner list of the shop response is read here; other parts of HomeResponse are
        // not turned into rows by this method.
        if (homeResponse == null) {
            return;
        }

        ShopDataResponse shopResponse = homeResponse.getShopResponse();
        if (shopResponse != null) {

            List bannerItems = shopResponse.getBanners();
            if (bannerItems != null && bannerItems.size() > 0) {
                // The current banner bean, or null when there is none yet, is handed to the helper
                // together with the new list.
                ShopPageTypeBean bannerItem = mTypeBeans.get(TYPE_BANNER_SCORE);
                ShopPageTypeBean<ShopPageBannerScoreDataBean> typeBean = beanParseHelper.
                        getShopPageBannerTypeBean(bannerItems, bannerItem);
                mTypeBeans.append(TYPE_BANNER_SCORE, typeBean);
            } else {
                mTypeBeans.remove(TYPE_BANNER_SCORE);
            }
            // Reached only when shopResponse is non-null; a null shop response leaves the banner
            // row and the list untouched.
            refreshData();
            notifyDataSetChanged();
        }
    }

    /**
     * SparseArrayCompat keeps its keys sorted. append adds at the end when the key is the largest
     * so far, and otherwise falls back to put, which replaces the bean already stored under that
     * key.
     */
    private SparseArrayCompat<ShopPageTypeBean> mTypeBeans = new SparseArrayCompat(10);

    /**
     * Rebuilds the row list from scratch in key order. A null bean under a key is skipped, so that
     * type gets no row. When the number of rows changes, the whole list is refreshed.
     */
    private synchronized void refreshData() {
        int size = mTypeBeans.size();
        int oldSize = mShopPageData.size();
        mShopPageData.clear();
        // Example: appending TYPE_HINT_CARD (8) and then TYPE_MY_SHOP (5) still gives keyAt order
        // 5, 8, so the my-shop card becomes row 0 and the hint card row 1.
        for (int i = 0; i < size; i++) {
            int indexKey = mTypeBeans.keyAt(i);
            ShopPageTypeBean typeBean = mTypeBeans.get(indexKey);
            if (typeBean != null) {
                mShopPageData.add(typeBean);
            }
        }
        if (mShopPageData.size() != oldSize) {
            notifyDataSetChanged();
        }
    }

    /**
     * Set on attach; until then the visible-position helpers return -1.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    /**
     * Requires a LinearLayoutManager or a subclass, because any other layout manager makes the
     * cast throw ClassCastException. Returns -1 when the adapter is not attached, when there is no
     * layout manager, or when no item is visible.
     */
    private int getLastVisibleViewPosition() {
        int lastPosition = -1;

        if (mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                lastPosition = layoutManager.findLastVisibleItemPosition();
            }
        }
        return lastPosition;
    }

    private int getFirstVisibleViewPosition() {
        int firstPosition = -1;

        if (mRecyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            if (layoutManager != null) {
                firstPosition = layoutManager.findFirstVisibleItemPosition();
            }
        }
        return firstPosition;
    }


    /**
     * Stops at the first row whose bean type matches. It notifies position i + 1 with payload "1",
     * but only when that position is not past the last visible position. Example: a match at i = 2
     * with last visible position 5 notifies position 3. With last visible position 0 or -1,
     * nothing is notified.
     */
    private synchronized void notifyItemByType(int type) {
        int size = mShopPageData.size();
        for (int i = 0; i < size; i++) {
            ShopPageTypeBean typeBean = mShopPageData.get(i);
            if (typeBean.getType() == type) {
                int lastVisibleViewPosition = getLastVisibleViewPosition();
                if (lastVisibleViewPosition > 0 && i + 1 <= lastVisibleViewPosition) {
                    notifyItemChanged(i + 1, "1");
                }
                break;
            }
        }
    }
}
