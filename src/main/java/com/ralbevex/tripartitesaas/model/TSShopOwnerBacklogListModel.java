/*
 * Backs the shop owner backlog list fragment: it inflates the layout, fills a vertical backlog
 * list and a horizontal category strip, and refreshes the list from EventBus. initView must run
 * first, because it registers for events and finds the views that initAdapter and onEvent use. Tab
 * 0 uses the today adapter and tab 1 the general adapter, and onEvent notifies the one that
 * matches the event's index. Category taps move a single selected flag and post a
 * TSDBScreenEventAction with the chosen code.
 */
package com.ralbevex.tripartitesaas.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerBacklogListAdapter;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerOrderCategoryListAdapter;
import com.ralbevex.tripartitesaas.adapter.TSShopOwnerTodayBacklogListAdapter;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.fragment.home.TSShopOwnerBacklogListFragment;
import com.ralbevex.tripartitesaas.utils.TSDBRefreshListEventAction;
import com.ralbevex.tripartitesaas.utils.TSDBScreenEventAction;
import com.view.base.BaseModel;
import com.view.rollerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TSShopOwnerBacklogListModel extends BaseModel {
    private TSShopOwnerBacklogListFragment mContext;
    private View mView;
    private RecyclerView xrv_backlog_list;
    private RecyclerView rv_order_category;
    private View mEmptyView;
    private TSShopOwnerBacklogListAdapter mBacklogListAdapter;
    private TSShopOwnerTodayBacklogListAdapter mTodayBacklogListAdapter;
    private TSShopOwnerOrderCategoryListAdapter mOrderCategoryListAdapter;
    /**
     * Set by initAdapter and compared with each refresh event's index, so a model reacts only to
     * events for its own tab.
     */
    private int mTabIndex = 0;
    //列表数据
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> mBacklogListData = new ArrayList<>();
    //列表分类数据
    private List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> mOrderCategoryListData = new ArrayList<>();

    public TSShopOwnerBacklogListModel(TSShopOwnerBacklogListFragment mContext) {
        this.mContext = mContext;
    }

    public void initView(LayoutInflater inflater, ViewGroup container) {
        EventBus.getDefault().register(this);
        mView = inflater.inflate(R.layout.ts_fragment_backlog_list_layout, container, false);
        xrv_backlog_list = mView.findViewById(R.id.xrv_backlog_list);
        rv_order_category = mView.findViewById(R.id.rv_order_category);
        mEmptyView = mView.findViewById(R.id.layout_backlog_list_empty);
    }

    /**
     * The lists are copied, so later clear and addAll calls here never change the caller's lists,
     * and a null argument becomes an empty list.
     */
    public void initAdapter(int tabState,
                            List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.DataDTO> backlogListData,
                            List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO.OptionsDTO> orderCategoryListData) {
        mTabIndex = tabState;
        // clear() empties the list held before, a copy this model owns,
        // before the reference is replaced.
        mBacklogListData.clear();
        mBacklogListData = backlogListData == null ? new ArrayList<>() : new ArrayList<>(backlogListData);
        mOrderCategoryListData.clear();
        mOrderCategoryListData = orderCategoryListData == null ? new ArrayList<>() : new ArrayList<>(orderCategoryListData);

        // The empty view is shown here for an empty list and hidden otherwise, as onEvent does.
        if (mBacklogListData == null || mBacklogListData.size() == 0) {
            //列表为空时显示空视图
            mEmptyView.setVisibility(View.VISIBLE);
            xrv_backlog_list.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            xrv_backlog_list.setVisibility(View.VISIBLE);
        }
        //列表初始化
        initBacklog();
        //分类项初始化
        initCategory();

    }

    /**
     * Any tab index other than 0 or 1 leaves the list without an adapter. Both adapters receive
     * mBacklogListData itself, the same list that onEvent refills.
     */
    private void initBacklog() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrv_backlog_list.setLayoutManager(linearLayoutManager);

        if (mTabIndex == 0) {
            mTodayBacklogListAdapter = new TSShopOwnerTodayBacklogListAdapter
                    (mContext.getContext(),
                            mBacklogListData);
            xrv_backlog_list.setAdapter(mTodayBacklogListAdapter);
        } else if (1 == mTabIndex) {
            mBacklogListAdapter = new TSShopOwnerBacklogListAdapter
                    (mContext.getContext(),
                            mBacklogListData);
            xrv_backlog_list.setAdapter(mBacklogListAdapter);
        }
    }

    /**
     * A null or empty category list sets no adapter, so the strip stays empty and no category can
     * be tapped.
     */
    private void initCategory() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_order_category.setLayoutManager(linearLayoutManager);

        if (mOrderCategoryListData != null && mOrderCategoryListData.size() > 0) {
            //默认选择第一项
            mOrderCategoryListData.get(0).setSelectedStatus(true);
            // Reset together with marking item 0, so the first tap on another item clears item 0.
            oldPosition = 0;
            mOrderCategoryListAdapter = new TSShopOwnerOrderCategoryListAdapter
                    (mContext.getContext(),
                            mOrderCategoryListData);
            mOrderCategoryListAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Example: with item 0 selected, tapping item 2 turns item 2 on and item 0
                    // off, stores 2, redraws and posts the code of item 2; tapping the selected
                    // item again does nothing.
                    if (oldPosition != position) {
                        mOrderCategoryListData.get(position).setSelectedStatus(true);
                        mOrderCategoryListData.get(oldPosition).setSelectedStatus(false);
                        //更新旧有
                        oldPosition = position;
                        mOrderCategoryListAdapter.notifyDataSetChanged();
                        String selectedCode = mOrderCategoryListData.get(position).getCode();
                        EventBus.getDefault().post(new TSDBScreenEventAction(selectedCode));
                    }
                }
            });
            rv_order_category.setAdapter(mOrderCategoryListAdapter);
        }
    }

    /**
     * Position of the selected category, read and updated by the click listener built in
     * initCategory.
     */
    private int oldPosition = 0;

    public View getView() {
        return mView;
    }

    /**
     * Runs on the main thread because it changes visibility and notifies adapters. Null data, or
     * an event of another tab, is ignored, and an empty list shows the empty view. The event index
     * picks the adapter to notify, the one initAdapter made for this tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TSDBRefreshListEventAction data) {
        if (data.getData() == null || data.getIndex() != mTabIndex) {
            return;
        }
        // The list is refilled in place rather than replaced, so the object handed to the adapter
        // in initBacklog is the one that changes before the adapter is notified.
        mBacklogListData.clear();
        mBacklogListData.addAll(data.getData());
        // An empty event list clears the rows and shows the empty view without notifying either
        // adapter.
        if (mBacklogListData == null || mBacklogListData.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            xrv_backlog_list.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            xrv_backlog_list.setVisibility(View.VISIBLE);
            if (data.getIndex() == 0) {
                mTodayBacklogListAdapter.notifyDataSetChanged();
            } else if (1 == data.getIndex()) {
                mBacklogListAdapter.notifyDataSetChanged();
            }
        }

    }
}
