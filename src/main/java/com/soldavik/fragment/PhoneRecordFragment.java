/*
 * Shows one tab of call records as a paged pull-to-refresh list, and hands loading, number lookup
 * and dialing to a presenter created in initPresenter. The tab index comes in through fragment
 * arguments and is sent as a string with every load. A refresh sends type "1" with cursor "0", and
 * load-more sends type "0" with the call time of the last loaded record. Results return through
 * onPhoneSuccess, which clears the list on a refresh, appends the records and switches between the
 * list, the empty view and the no-network view. Tapping a record either requests a relay number
 * and shows a dialing dialog, or passes the record's own number to the presenter.
 */
package com.soldavik.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.MvpBaseFragment;
import com.soldavik.R;
import com.soldavik.adapter.conversation.PhoneRecordAdapter;
import com.soldavik.bean.conversation.PhoneBean;
import com.soldavik.contract.phone.PhoneRecordContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.presenter.phone.PhoneRecordPresenter;
import com.utils.DpPxUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.PhoneRecordRefreshEvent;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.CommonDialog;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电话记录tab界面
 */

public class PhoneRecordFragment extends MvpBaseFragment<PhoneRecordPresenter> implements PhoneRecordContract.View, BaseRecyclerViewAdapter.OnItemClickListener, XRecyclerView.LoadingListener {
    private XRecyclerView xRecyclerView;
    private View contentView;
    private View emptyView;
    private View noNetView;
    /**
     * setUserVisibleHint uses this flag so that only the first time the tab becomes visible
     * reaches initPrepare.
     */
    private boolean isFirstVisible = true;
    /**
     * Stays false until initPrepare first runs; only a later call to initPrepare refreshes the
     * list.
     */
    private boolean isPrepared;

    /**
     * Backing list for the adapter. onPhoneSuccess clears and appends it in place, and onItemClick
     * indexes it with the clicked position.
     */
    private ArrayList<PhoneBean> phoneBeanList;
    private int pageNum = 0;
    private int pageSize = 20;
    //tab类型，根据tab类型，获取要展示的数据列表
    private int tabIndex;
    private CommonDialog telephoneDialog;
    private PhoneRecordAdapter phoneRecordAdapter;
    /**
     * Paging cursor. "0" starts from the beginning; after each non-empty page it holds the call
     * time of that page's last record, and the next load-more sends it.
     */
    private String lastTime = "0";
    /**
     * onLoadMore sends this type to append the next page; onPhoneSuccess clears the list only for
     * TYPE_FRESH_DOWN.
     */
    private static final String TYPE_FRESH_UP = "0";
    private static final String TYPE_FRESH_DOWN = "1";

    private ImageView ivEmptyIcon;
    private TextView tvEmptyTips;
    private TextView tvEmptyBtn;
    private ImageView ivNoNetIcon;
    private TextView tvNoNetTips;
    private TextView tvNoNetBtn;

    /**
     * The tab index is stored in the arguments under "tabIndex" rather than in a field, so it is
     * restored when the system recreates the fragment; onCreate reads it back.
     */
    public static PhoneRecordFragment newInstance(int tabIndex) {
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);
        PhoneRecordFragment fragment = new PhoneRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, tabIndex keeps its default of 0.
        if (null != args) {
            this.tabIndex = args.getInt("tabIndex");
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here. onCreateView has already built the views and the adapter,
        // so the callbacks have targets.
        onRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(R.layout.fragment_phone_page, container, false);
        // initView must come first because initData and initListener use the views it looks up.
        // initData must also run before initListener, which attaches to the adapter that initData
        // creates.
        initView();
        initData();
        initListener();
        mPresenter.setRecordType(tabIndex);

        // 添加广播监听
        mPresenter.registPhoneBroadcast();

        return contentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call continues; isFirstVisible is cleared before initPrepare
        // runs.
        if (isVisibleToUser && isFirstVisible) {
            isFirstVisible = false;
            initPrepare();
        }
    }

    /**
     * 首次可见时的延迟加载处理
     */
    private synchronized void initPrepare() {
        // The first call only marks the fragment as prepared; a call after that triggers the
        // list's own refresh.
        if (isPrepared) {
            xRecyclerView.refresh();
        } else {
            isPrepared = true;
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void initView() {

        // The empty and no-network layouts use the same child ids, so each lookup is scoped to its
        // container; searching contentView would find the same child both times.
        emptyView = contentView.findViewById(R.id.view_common_dataempty);
        ivEmptyIcon = emptyView.findViewById(R.id.iv_common_netfail);
        tvEmptyTips = emptyView.findViewById(R.id.tv_common_netfail);
        tvEmptyBtn = emptyView.findViewById(R.id.tv_common_enable_default);
        noNetView = contentView.findViewById(R.id.view_common_netfail);
        ivNoNetIcon = noNetView.findViewById(R.id.iv_common_netfail);
        tvNoNetTips = noNetView.findViewById(R.id.tv_common_netfail);
        tvNoNetBtn = noNetView.findViewById(R.id.tv_common_enable_default);
        xRecyclerView = (XRecyclerView) contentView.findViewById(R.id.xrv_fragment_phone_page);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The divider is 1dp high, converted to pixels for the decoration's height.
        Drawable drawable = ContextCompat.getDrawable(HyApplicationContext.getApplication(), R.drawable.phone_list_divider);
        xRecyclerView.addItemDecoration(new PhoneListItemDecoration(HyApplicationContext.getApplication(), drawable, DpPxUtil.dip2px(HyApplicationContext.getApplication(), 1)));
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新的样式
        xRecyclerView.setRefreshProgressStyle(0);
        xRecyclerView.setLoadingMoreProgressStyle(4);


    }

    @Override
    public void initData() {
        // The list is always empty here, so the first branch runs: the empty view is shown and the
        // list is hidden until the first result arrives.
        phoneBeanList = new ArrayList<>();
        phoneBeanList.clear();
        phoneRecordAdapter = new PhoneRecordAdapter(getContext(), phoneBeanList);

        xRecyclerView.setAdapter(phoneRecordAdapter);
        if (phoneBeanList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            ivEmptyIcon.setImageResource(R.mipmap.ic_common_dataempty);
            xRecyclerView.setVisibility(View.GONE);
            noNetView.setVisibility(View.GONE);
            tvEmptyTips.setText("暂时没有电话记录");
            tvEmptyBtn.setVisibility(View.GONE);
            // Tapping the empty view reloads from the start, with cursor "0" and the refresh type.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    lastTime = "0";
                    mPresenter.loadPhoneListData("" + tabIndex, TYPE_FRESH_DOWN, lastTime);
                }
            });

        } else {
            emptyView.setVisibility(View.GONE);
            noNetView.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            phoneRecordAdapter.notifyDataSetChanged();
            xRecyclerView.refreshComplete();
            xRecyclerView.setNoMore(false);
        }
    }

    @Override
    public void initListener() {

        // The fragment itself handles pull-to-refresh, load-more and row taps.
        xRecyclerView.setLoadingListener(this);
        phoneRecordAdapter.setOnItemClickListener(this);

    }

    @Override
    public void showToast(String toast) {
        ToastUtils.showToast(toast);
    }

    @Override
    public void showNetFailView() {
        // Shows only the no-network view and stops the spinner. Its button reloads from the start,
        // like a pull-to-refresh.
        noNetView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        xRecyclerView.setVisibility(View.GONE);
        xRecyclerView.refreshComplete();
        xRecyclerView.setNoMore(false);
        tvNoNetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                lastTime = "0";
                mPresenter.loadPhoneListData("" + tabIndex, TYPE_FRESH_DOWN, lastTime);
            }
        });
    }

    @Override
    public void onPhoneSuccess(List<PhoneBean> data, String frshType) {
        // A refresh replaces the list, and load-more appends to it.
        if (TYPE_FRESH_DOWN.equals(frshType)) {
            phoneBeanList.clear();
        }
        if (null != data && data.size() > 0) {
            // Moves the cursor forward. If this page ends with a record whose call time is T, the
            // next load-more sends T.
            lastTime = data.get(data.size() - 1).getCallTime();
            phoneBeanList.addAll(data);
            // A short page is taken as the last one. For example, 12 records turn load-more off,
            // while exactly 20 leave it on.
            if (data.size() < 20) {
                xRecyclerView.setNoMore(true);
            }
            if (phoneBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                ivEmptyIcon.setImageResource(R.mipmap.ic_common_dataempty);
                xRecyclerView.setVisibility(View.GONE);
                noNetView.setVisibility(View.GONE);
                tvEmptyTips.setText("暂时没有电话记录");
                tvEmptyBtn.setVisibility(View.GONE);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        lastTime = "0";
                        mPresenter.loadPhoneListData("" + tabIndex, TYPE_FRESH_DOWN, lastTime);
                    }
                });
            } else {
                // Records are present, so the list is shown and redrawn.
                emptyView.setVisibility(View.GONE);
                noNetView.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                phoneRecordAdapter.notifyDataSetChanged();
            }
            xRecyclerView.refreshComplete();
        } else {
            // A null or empty page ends paging. The empty view appears only if nothing has been
            // loaded at all, for example after a refresh that returned nothing.
            xRecyclerView.refreshComplete();
            xRecyclerView.setNoMore(true);
            if (phoneBeanList.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                ivEmptyIcon.setImageResource(R.mipmap.ic_common_dataempty);
                xRecyclerView.setVisibility(View.GONE);
                noNetView.setVisibility(View.GONE);
                tvEmptyTips.setText("暂时没有电话记录");
                tvEmptyBtn.setVisibility(View.GONE);
            }
            phoneRecordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshComplete() {
        // Guards against a call before onCreateView has assigned xRecyclerView.
        if (null != xRecyclerView) {
            xRecyclerView.refreshComplete();
            xRecyclerView.setNoMore(false);
        }
    }

    @Override
    public void request400Success(String telePhone) {
        // The relay number came back, so the dialing dialog opens with it.
        initTelePhoneDialog(telePhone);
    }

    @Override
    public void request400Fail() {
        showToast("400电话请求异常");
    }

    @Override
    protected PhoneRecordPresenter initPresenter() {
        return new PhoneRecordPresenter(this, this);
    }

    @Override
    public void onItemClick(View view, int position) {

        if (null != mPresenter) {
            // The tapped record is stored in a static field on the presenter before either branch
            // runs, so presenter code can read it.
            PhoneRecordPresenter.phoneBean = phoneBeanList.get(position);
            // A needLink of exactly "1" requests a relay number using the record's id and infoId.
            // A null or any other value passes cPhone straight to jumpToDailDetail.
            if (phoneBeanList.get(position) != null && phoneBeanList.get(position).getNeedLink() != null && phoneBeanList.get(position).getNeedLink().equals("1")) {
                mPresenter.request400(phoneBeanList.get(position).getId(), phoneBeanList.get(position).getInfoId());
            } else {
                mPresenter.jumpToDailDetail(phoneBeanList.get(position).getcPhone());
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Turns load-more back on and resets the cursor so the next request starts from the
        // beginning.
        if (null != xRecyclerView) {
            xRecyclerView.setNoMore(false);
        }
        lastTime = "0";
        mPresenter.loadPhoneListData("" + tabIndex, TYPE_FRESH_DOWN, lastTime);

    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        // Sends the cursor set by the last non-empty page, so the next page follows on from it.
        mPresenter.loadPhoneListData("" + tabIndex, TYPE_FRESH_UP, lastTime);
    }

    @Override
    public void onDestroy() {
        if (null != mPresenter) {
            // The presenter is released before super.onDestroy while mPresenter is still set; the
            // null check covers a presenter that was never created.
            mPresenter.releasePhoneMonitor();
        }
        super.onDestroy();
    }

    /**
     * As a sticky subscriber it also receives the last posted event when it registers. It runs on
     * the main thread and starts the list's own refresh.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PhoneRecordRefreshEvent event) {
        xRecyclerView.refresh();
    }

    /**
     * Draws a divider strip below attached rows. getItemOffsets reserves no space, so onDrawOver
     * paints the strip over the content.
     */
    public class PhoneListItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private int mDividerHeight;

        public PhoneListItemDecoration(Context context, Drawable mDivider, int mDividerHeight) {
            // A null drawable falls back to the same divider resource.
            if (mDivider == null) {
                this.mDivider = ContextCompat.getDrawable(context, R.drawable.phone_list_divider);
            } else {
                this.mDivider = mDivider;
            }
            this.mDividerHeight = mDividerHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childSize = parent.getChildCount();
            // Only rows from index 1 to childSize - 2 get a divider. With 5 attached children,
            // dividers go under children 1, 2 and 3.
            if (childSize > 1) {
                for (int i = 1; i < childSize - 1; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    // The strip starts below the child's bottom margin and is mDividerHeight
                    // pixels tall.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDividerHeight;
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    /**
     * 展示转接号拨打弹窗
     *
     * @param phone
     */
    private void initTelePhoneDialog(final String phone) {
        //拨打埋点
        Map<String, String> params = new HashMap<>();
        // GTID is the user id with the current time in milliseconds appended, and abVersion is
        // sent empty.
        params.put("GTID", UserUtils.getUserId(getActivity()) + System.currentTimeMillis());
        params.put("abVersion", "");
        params.put("timestamp", "" + System.currentTimeMillis());
        WMDAUtils.points(325L, getContext(), params);

        // A dialog that is still showing is dismissed before the field is replaced, so only one is
        // on screen.
        if (null != telephoneDialog && telephoneDialog.isShowing()) {
            telephoneDialog.dismiss();
        }
        telephoneDialog = new CommonDialog(getContext());
        // The dialog cannot be dismissed with back or an outside tap, so only its two buttons
        // close it.
        telephoneDialog.setCancelable(false);
        telephoneDialog.setCanceledOnTouchOutside(false);
        telephoneDialog.setTitle("您将通过以下转接号拨打，电话180s后失效，请尽快拨打");
        telephoneDialog.setmTip("此号码暂不支持短信收发功能");
        telephoneDialog.setContentSize(18);
        telephoneDialog.setContent(phone);
        telephoneDialog.setContentColor(R.color.common_text_orange);
        telephoneDialog.setContentGravity(Gravity.CENTER);
        telephoneDialog.setBtnSureText("立即拨打");
        telephoneDialog.setBtnSureColor(R.color.common_text_orange);
        telephoneDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                //确认拨打埋点
                Map<String, String> params = new HashMap<>();
                params.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                params.put("abVersion", "");
                params.put("timestamp", "" + System.currentTimeMillis());
                WMDAUtils.points(326L, getContext(), params);

                // The dialog closes before the relay number is passed to the presenter's
                // jumpToDailDetail.
                telephoneDialog.dismiss();
                mPresenter.jumpToDailDetail(phone);
            }

            @Override
            public void onDialogClickCancel() {
                //取消拨打埋点
                Map<String, String> params = new HashMap<>();
                params.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                params.put("abVersion", "");
                params.put("timestamp", "" + System.currentTimeMillis());
                WMDAUtils.points(327L, getContext(), params);

                telephoneDialog.dismiss();

            }
        });
        telephoneDialog.show();
    }
}
