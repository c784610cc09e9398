/*
 * Shows a list of business entries in one RecyclerView using five row layouts, each with its own
 * holder class. adapterData stores the list, an item type and a tab name, then refreshes the whole
 * list. getItemViewType picks a layout for each row from those values. onCreateViewHolder inflates
 * that layout, and onBindViewHolder passes the full list and the position to the matching holder.
 * The grab-order and general business holders also get the shared timerHandler:
 * removeAllHandleMessage clears its pending work, and a row's countdown is cancelled when that row
 * is recycled.
 */
package com.soldavik.hychat.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.hychat.adapter.holder.BannerBusinessHolder;
import com.soldavik.hychat.adapter.holder.BlackListHolder;
import com.soldavik.hychat.adapter.holder.BusinessListHolder;
import com.soldavik.hychat.adapter.holder.BusinessOpportunitiesListHolder;
import com.soldavik.hychat.adapter.holder.GrabOrderBusinessListHolder;

import java.util.List;

public class BusinessListAdapter extends RecyclerView.Adapter {

    /**
     * Row layout codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so the five values must stay distinct.
     */
    public static final int TYPE_BUSINESS_LIST = 0; // 其他
    public static final int TYPE_BUSINESS_OPPORTUNITIES_LIST = 1; // 商机
    public static final int TYPE_BLACK_LIST = 2; // 黑名单
    public static final int TYPE_GRAB_ORDER_BUSINESS_LIST = 3; // 抢单
    public static final int TYPE_BANNER_BUSINESS = 4; // 广告
    private Activity mContext;

    /**
     * Set only through adapterData, which ignores a null list, so once set it stays non-null; the
     * caller's list object is kept by reference.
     */
    private List<BusinessResponse.DataDTO> mData;

    private String mSource;
    private OnItemClickListener mListener;

    /**
     * Applies to the whole list: the value "blackList" forces every row onto the black-list
     * layout. It must be non-null whenever rows exist, because getItemViewType calls equals on it.
     */
    private String mItemType;
    private String mTabName;

    public BusinessListAdapter(Activity context, String source) {
        this.mContext = context;
        this.mSource = source;
        drawable = mContext.getResources().getDrawable(R.drawable.bg_business_status1);
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null only for a view type outside the five codes; getItemViewType returns only
        // those five, so every holder created here is non-null.
        RecyclerView.ViewHolder mHolder = null;
        switch (viewType) {
            case TYPE_BLACK_LIST:
                View rlv_black_list = View.inflate(parent.getContext(), R.layout.item_black_list, null);
                mHolder = new BlackListHolder(rlv_black_list);
                break;
            case TYPE_BUSINESS_OPPORTUNITIES_LIST:
                View rlv_business_opportunities_list = View.inflate(parent.getContext(), R.layout.item_business_opportunities_list, null);
                mHolder = new BusinessOpportunitiesListHolder(rlv_business_opportunities_list);
                break;
            case TYPE_GRAB_ORDER_BUSINESS_LIST:
                View grab_order_business_list = View.inflate(parent.getContext(), R.layout.item_grab_order_business_list, null);
                mHolder = new GrabOrderBusinessListHolder(grab_order_business_list);
                break;
            case TYPE_BUSINESS_LIST:
                View rlv_business_list = View.inflate(parent.getContext(), R.layout.item_business_list, null);
                mHolder = new BusinessListHolder(rlv_business_list);
                break;
            case TYPE_BANNER_BUSINESS:
                View rlv_banner_business_list = View.inflate(parent.getContext(), R.layout.item_banner_business, null);
                mHolder = new BannerBusinessHolder(rlv_banner_business_list);
                break;
        }
        return mHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the data instead of being read from the holder, and each
        // case also checks the holder class. A holder that does not match the current type is left
        // unbound rather than cast.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_BLACK_LIST:
                if (holder instanceof BlackListHolder) {
                    // Holders receive the whole list plus the position and pick their own item.
                    // The non-empty check is a guard, since a bound position already implies at
                    // least one item.
                    if (mData != null && mData.size() > 0) {
                        ((BlackListHolder) holder).bindData(mContext, mData, mListener, position);
                    }
                }
                break;
            case TYPE_BUSINESS_OPPORTUNITIES_LIST:
                if (holder instanceof BusinessOpportunitiesListHolder) {
                    if (mData != null && mData.size() > 0) {
                        ((BusinessOpportunitiesListHolder) holder).bindData(mContext, mData, mTabName, position);
                    }
                }
                break;
            case TYPE_GRAB_ORDER_BUSINESS_LIST:
                if (holder instanceof GrabOrderBusinessListHolder) {
                    // Only this holder and BusinessListHolder receive timerHandler, matching the
                    // two types whose countdowns onViewRecycled cancels.
                    if (mData != null && mData.size() > 0) {
                        ((GrabOrderBusinessListHolder) holder).bindData(mContext, mData, mTabName, mItemType, timerHandler, mListener, position);
                    }
                }
                break;
            case TYPE_BUSINESS_LIST:
                if (holder instanceof BusinessListHolder) {
                    if (mData != null && mData.size() > 0) {
                        ((BusinessListHolder) holder).bindData(mContext, mData, mTabName, mItemType, timerHandler, mListener, position);
                    }
                }
                break;
            case TYPE_BANNER_BUSINESS:
                if (holder instanceof BannerBusinessHolder) {
                    if (mData != null && mData.size() > 0) {
                        ((BannerBusinessHolder) holder).bindData(mContext, mData, mTabName, position);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with mItemType "blackList", every row is TYPE_BLACK_LIST whatever its dataType.
        // Otherwise dataType "1" gives grab-order, "2" gives banner and "3" gives
        // business-opportunities. Any other value, an empty dataType or a null item falls back to
        // TYPE_BUSINESS_LIST.
        BusinessResponse.DataDTO item = mData.get(position);
        if (mItemType.equals("blackList")) {
            return TYPE_BLACK_LIST;
        }
        if (item != null) {
            if (!TextUtils.isEmpty(item.getDataType())) {
                if (item.getDataType().equals("1")) {
                    return TYPE_GRAB_ORDER_BUSINESS_LIST;
                } else if (item.getDataType().equals("2")) {
                    return TYPE_BANNER_BUSINESS;
                } else if (item.getDataType().equals("3")) {
                    return TYPE_BUSINESS_OPPORTUNITIES_LIST;
                }
            }
        }
        return TYPE_BUSINESS_LIST;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A null list is ignored entirely, so the item type and tab name are not updated either and
     * the current rows stay on screen. notifyDataSetChanged rebinds every row, because no diff is
     * computed.
     */
    public void adapterData(List<BusinessResponse.DataDTO> datas, String itemType, String tabName) {
        if (datas == null) {
            return;
        }
        this.mItemType = itemType;
        this.mTabName = tabName;
        this.mData = datas;
        notifyDataSetChanged();
    }

    /**
     * 主要用于销毁依赖Activity实例的一些逻辑代码
     */
    public void removeAllHandleMessage() {
        // Passing null removes every pending callback and message on this handler, whatever posted
        // it. Call this when the Activity is being torn down.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * One handler shared by every grab-order and general business row this adapter binds.
     */
    private Handler timerHandler = new Handler();

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops a row's countdown before its view is reused for another item; the other holder
        // types get no notice.
        if (holder instanceof BusinessListHolder) {
            ((BusinessListHolder) holder).cancelCountdown();
        } else if (holder instanceof GrabOrderBusinessListHolder) {
            ((GrabOrderBusinessListHolder) holder).cancelCountdown();
        }
    }

    private Drawable drawable;

    /**
     * Callbacks handed to the black-list, grab-order and general business holders; those holders
     * decide when they fire.
     */
    public interface OnItemClickListener {

        void onReleaseDeletedClick();

        void onReleaseBlackoutClick(String userId);

    }
}
