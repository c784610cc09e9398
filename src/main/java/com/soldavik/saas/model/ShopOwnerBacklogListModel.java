/*
 * Builds and drives a fragment's backlog screen: a vertical list of backlog items, a horizontal
 * bar of order categories, and an empty view shown in place of the list when there are no items.
 * initView inflates the layout and registers with EventBus, then initAdapter copies the data and
 * builds both RecyclerViews. After that, DBRefreshListEventAction events for this model's tab
 * refill the item list in place. Tapping a new category moves the selection and posts a
 * DBScreenEventAction with that category's code.
 */
package com.soldavik.saas.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.SShopOwnerBacklogListAdapter;
import com.soldavik.saas.adapter.SShopOwnerOrderCategoryListAdapter;
import com.soldavik.saas.adapter.SShopOwnerTodayBacklogListAdapter;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.fragment.home.ShopOwnerBacklogListFragment;
import com.soldavik.saas.utils.DBRefreshListEventAction;
import com.soldavik.saas.utils.DBScreenEventAction;
import com.view.base.BaseModel;
import com.view.rollerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOwnerBacklogListModel extends BaseModel {

    private ShopOwnerBacklogListFragment mContext;
    /**
     * 0 picks the today adapter and 1 the general one; the value also filters which refresh events
     * onEvent accepts.
     */
    private int mTabIndex = 0;
    /**
     * Index of the selected category, so a tap can clear the previous selection without scanning
     * the list.
     */
    private int oldPosition = 0;
    private RecyclerView xrv_backlog_list;
    private RecyclerView rv_order_category;
    private SShopOwnerBacklogListAdapter mBacklogListAdapter;
    private SShopOwnerOrderCategoryListAdapter mOrderCategoryListAdapter;
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mBacklogListData = new ArrayList<>();
    private List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> mOrderCategoryListData = new ArrayList<>();
    private SShopOwnerTodayBacklogListAdapter mTodayBacklogListAdapter;

    private View mView;
    private View mEmptyView;

    public ShopOwnerBacklogListModel(ShopOwnerBacklogListFragment context) {
        this.mContext = context;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        // This registration is what routes DBRefreshListEventAction to onEvent, and the views
        // found below are used by initAdapter and onEvent, so this method runs first.
        EventBus.getDefault().register(this);
        mView = inflater.inflate(R.layout.s_fragment_backlog_list_layout, container, false);
        xrv_backlog_list = (RecyclerView) mView.findViewById(R.id.xrv_backlog_list);
        rv_order_category = (RecyclerView) mView.findViewById(R.id.rv_order_category);
        mEmptyView = mView.findViewById(R.id.layout_backlog_list_empty);
    }

    /**
     * Can be called again with new data; each call rebuilds both layout managers and adapters over
     * fresh copies of the lists.
     */
    public void initAdapter(int tabIndex, List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> orderListData, List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> orderCategoryListData) {
        mTabIndex = tabIndex;
        // Clearing empties the previous list object itself, a copy this model owns, which adapters
        // built earlier were given. The field then points at a copy of the new list.
        mBacklogListData.clear();
        mBacklogListData = orderListData == null ? new ArrayList<>() : new ArrayList<>(orderListData);

        mOrderCategoryListData.clear();
        mOrderCategoryListData = orderCategoryListData == null ? new ArrayList<>() : new ArrayList<>(orderCategoryListData);

        // An empty list switches to the empty view and any other list back to the list.
        if (mBacklogListData == null || mBacklogListData.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            xrv_backlog_list.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            xrv_backlog_list.setVisibility(View.VISIBLE);
        }

        initBacklog();
        initCategory();


    }

    //具体订单待办
    private void initBacklog() {
        //设置RecycleView管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        xrv_backlog_list.setLayoutManager(manager);

        // Tabs other than 0 and 1 set no adapter, leaving whatever the list had before.
        if (mTabIndex == 0) {
            mTodayBacklogListAdapter = new SShopOwnerTodayBacklogListAdapter(mContext.getContext(), mBacklogListData);
            xrv_backlog_list.setAdapter(mTodayBacklogListAdapter);
        } else if (1 == mTabIndex) {
            mBacklogListAdapter = new SShopOwnerBacklogListAdapter(mContext.getContext(), mBacklogListData);
            xrv_backlog_list.setAdapter(mBacklogListAdapter);
        }
    }

    //订单大类
    private void initCategory() {
        //设置RecycleView管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_order_category.setLayoutManager(manager);

        // With no categories the bar gets no adapter. Otherwise the first category starts
        // selected, and oldPosition goes back to 0 to match.
        if (mOrderCategoryListData != null && mOrderCategoryListData.size() > 0) {
            mOrderCategoryListData.get(0).setSelectedStatus(true);
            oldPosition = 0;
            mOrderCategoryListAdapter = new SShopOwnerOrderCategoryListAdapter(mContext.getContext(), mOrderCategoryListData);

            mOrderCategoryListAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping the selected category does nothing. Example: with category 0
                    // selected, tapping 2 sets 2 on and 0 off, stores 2 in oldPosition, redraws
                    // the whole bar since two rows changed, and posts the code of category 2.
                    if (oldPosition != position) {
                        mOrderCategoryListData.get(position).setSelectedStatus(true);
                        mOrderCategoryListData.get(oldPosition).setSelectedStatus(false);
                        oldPosition = position;
                        mOrderCategoryListAdapter.notifyDataSetChanged();
                        String code = mOrderCategoryListData.get(position).getCode();
                        // The code goes out on the default EventBus; this class subscribes only to
                        // DBRefreshListEventAction, not to this event.
                        EventBus.getDefault().post(new DBScreenEventAction(code));
                    }
                }
            });
            rv_order_category.setAdapter(mOrderCategoryListAdapter);
        }
    }

    public View getView() {
        return mView;
    }

    /**
     * Delivered on the main thread because the handler changes view visibility and notifies
     * adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DBRefreshListEventAction action) {
        // A null list, or one of another tab, is ignored entirely, whereas an empty list switches
        // to the empty view.
        if (action.getData() == null || action.getIndex() != mTabIndex) {
            return;
        }
        // Refills the list object in place instead of reassigning the field, so the field still
        // refers to the list that was handed to the current adapter when it was built.
        mBacklogListData.clear();
        mBacklogListData.addAll(action.getData());
        // When the refill leaves no items, no adapter is notified and only the visibility changes.
        if (mBacklogListData == null || mBacklogListData.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            xrv_backlog_list.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            xrv_backlog_list.setVisibility(View.VISIBLE);

            // Index 0 refreshes the today adapter and 1 the general one, the one initBacklog made
            // for this tab.
            if (action.getIndex() == 0) {
                mTodayBacklogListAdapter.notifyDataSetChanged();
            } else if (1 == action.getIndex()) {
                mBacklogListAdapter.notifyDataSetChanged();
            }
        }
    }
}
