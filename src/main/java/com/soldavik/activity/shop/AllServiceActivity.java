/*
 * Shows every service group in a vertical list, with a "my services" section that appears either
 * as a read-only grid or as a drag-sortable edit grid. On creation it binds the views, builds the
 * title bar and outer list, and asks the presenter for data, which comes back through freshPage.
 * The adapter keeps two group lists: mBaseBean, the saved state, and mEditBean, the working copy.
 * Group 0 of either list is copied into mEditDatas, which initEditView renders and which
 * EnableAdapter edits through addEditItem and removeEditItem. Save submits edit group 0 and
 * finishes the page. Scroll callbacks report the visible icons through MapTools.
 */
package com.soldavik.activity.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.base.MvpBaseActivity;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.adapter.service.AllServiceAdapter;
import com.soldavik.adapter.service.DragHelperCallback;
import com.soldavik.adapter.service.EnableAdapter;
import com.soldavik.saas.adapter.tools.UnEditAdapter;
import com.soldavik.bean.service.AllServiceResponse;
import com.soldavik.bean.service.CommonBean;
import com.soldavik.contract.shop.AllServiceContract;
import com.soldavik.flutter.FlutterUtil;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.presenter.shop.AllServicePresenter;
import com.peltavan.RouterCommonBean;
import com.utils.eventbus.RefreshToolsCommonUseEvent;
import com.utils.maidian.MapTools;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@RouterPage(key = "allserviceedit")
public class AllServiceActivity extends MvpBaseActivity<AllServicePresenter> implements AllServiceContract.View {

    /**
     * Static, so it is shared by every instance, and freshPage overwrites it with the server's
     * edit count; it is the denominator in the title, for example 3 chosen items give "我的服务(3/4)".
     */
    public static int CUSTOM_EDIT_ITEM_MAX_COUNT = 4;

    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.tv_center)
    TextView mTvCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.rv_root)
    RecyclerView mRvRoot;
    @BindView(R.id.ll_edit_unable)
    LinearLayout llRootUnable;
    @BindView(R.id.tv_title_unable)
    TextView tvTitleUnable;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.gv_icon)
    GridView gvIcon;
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.ll_edit_enable)
    LinearLayout llRootEnable;
    @BindView(R.id.tv_title_enable)
    TextView tvTitleEnable;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_have_data)
    RelativeLayout rlHaveData;
    @BindView(R.id.rv_service)
    RecyclerView rvService;

    private AllServiceAdapter mAdapter;
    /**
     * The drag callback drives mItemHelper, which is attached to rvService only once, when the
     * edit adapter is first built.
     */
    private DragHelperCallback callback = new DragHelperCallback();
    private ItemTouchHelper mItemHelper = new ItemTouchHelper(callback);
    private EnableAdapter mEditAdapter;
    /**
     * This one list object is passed to EnableAdapter and UnEditAdapter, so it is cleared and
     * refilled in place rather than reassigned.
     */
    private ArrayList<RouterCommonBean> mEditDatas = new ArrayList<>();
    /**
     * True means the next onScrolled call reports the visible icons once; it is set again on
     * resume and after each data refresh.
     */
    private boolean fristFlag = true;

    public MapTools getMapTools() {
        return mapTools;
    }

    /**
     * Passed to every MapTools.maiDian call and reset on each pause.
     */
    private MapTools mapTools = new MapTools();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        // initView creates mAdapter before initEditView reads isEdit(), and it runs before
        // initData so that freshPage finds the adapter ready.
        initView();
        initData();
        initListener();

    }

    @Override
    protected AllServicePresenter initPresenter() {
        return new AllServicePresenter(this, this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_all_service;
    }

    @Override
    public void initView() {
        initTitleBar();
        initRecycleView();
        // No data has arrived yet, so this draws the empty variant of whichever mode the adapter
        // reports.
        initEditView(null, false);
    }

    /**
     * Replaces the contents of mEditDatas only when updateFlag is true and datas is non-null;
     * otherwise it re-renders the current list. It then branches on mAdapter.isEdit(): edit mode
     * switches the title bar to save and cancel and shows the count pane, while read mode fills
     * the grid and re-attaches the edit button.
     */
    public void initEditView(ArrayList<RouterCommonBean> datas, boolean updateFlag) {
        if (datas != null && updateFlag) {
            mEditDatas.clear();
            mEditDatas.addAll(datas);
        }
        if (mAdapter.isEdit()) {
            llRootUnable.setVisibility(View.GONE);
            llRootEnable.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("保存");
            mTvCenter.setText("编辑我的服务");
            mIvLeft.setVisibility(View.GONE);
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText("取消");

            // With 3 items and a limit of 4, the title reads "我的服务(3/4)" and the have-data pane
            // shows; with none it reads "(0/4)" and the empty pane shows.
            if (mEditDatas != null && mEditDatas.size() > 0) {
                String s = String.format(Locale.getDefault(), "我的服务(%d/%d)", mEditDatas.size(), CUSTOM_EDIT_ITEM_MAX_COUNT);
                tvTitleEnable.setText(s);
                rlNoData.setVisibility(View.GONE);
                rlHaveData.setVisibility(View.VISIBLE);
            } else {
                String s = String.format(Locale.getDefault(), "我的服务(%d/%d)", 0, CUSTOM_EDIT_ITEM_MAX_COUNT);
                tvTitleEnable.setText(s);
                rlNoData.setVisibility(View.VISIBLE);
                rlHaveData.setVisibility(View.GONE);
            }

            // On the first edit-mode render this builds a 4-column vertical grid and attaches the
            // drag helper; later calls only notify, because the adapter already holds mEditDatas.
            if (mEditAdapter == null) {
                rvService.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
                mItemHelper.attachToRecyclerView(rvService);
                mEditAdapter = new EnableAdapter(this, mEditDatas, mAdapter);
                rvService.setAdapter(mEditAdapter);
            } else {
                mEditAdapter.notifyDataSetChanged();
            }
        } else {
            llRootEnable.setVisibility(View.GONE);
            llRootUnable.setVisibility(View.VISIBLE);
            tvTitleUnable.setText("我的服务");
            if (mEditDatas != null && mEditDatas.size() > 0) {
                gvIcon.setVisibility(View.VISIBLE);
                // Each read-mode render builds a fresh UnEditAdapter over the same list.
                UnEditAdapter adapter = new UnEditAdapter(this, mEditDatas);
                gvIcon.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // The dot appears only above five items: 6 items show it, 5 hide it.
                if (mEditDatas.size() > 5) {
                    ivDot.setVisibility(View.VISIBLE);
                } else {
                    ivDot.setVisibility(View.GONE);
                }
            } else {
                gvIcon.setVisibility(View.GONE);
                ivDot.setVisibility(View.GONE);
            }

            tvEdit.setText("编辑");
            // The click listener is replaced on every read-mode render.
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    try {
                        // The edit list is swapped for a fresh deep copy before editing.
                        // If the copy fails the page stays in read mode and says so.
                        mAdapter.setmEditBean(cloneBean(mAdapter.getmEditBean()));
                        // Rebinding the list to the copy keeps edits out of mBaseBean, which
                        // cancelEditState restores from.
                        mAdapter.adapterData(mAdapter.getmEditBean());
                        openEditState();
                    } catch (Exception e) {
                        Log.e("AllServiceActivity", "open edit failed", e);
                        ToastUtil.showToast("打开编辑失败");
                    }
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with fristFlag being set again in onResume, this lets the first scroll callback
        // after returning report the visible icons again.
        mapTools.resetMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fristFlag = true;
    }

    /**
     * Read-mode title bar: back icon shown, save and cancel hidden.
     */
    private void initTitleBar() {
        mTvCenter.setText("全部服务");
        mTvRight.setVisibility(View.GONE);
        mTvLeft.setVisibility(View.GONE);
        mIvLeft.setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRoot.setLayoutManager(manager);
        // Starts without data; freshPage fills it later.
        mAdapter = new AllServiceAdapter(this, null);
        mRvRoot.setAdapter(mAdapter);

        mRvRoot.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.i("onScroll", "onScrollStateChanged newState = " + newState);
                // Reporting waits until scrolling settles, so a fling is not reported frame by
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    processMaidian(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the first callback after a resume or refresh reports; later callbacks just
                // log.
                if (fristFlag) {
                    processMaidian(recyclerView);
                    fristFlag = false;
                }
                Log.i("onScroll", "onScrolled dx = " + dx + " , dy = " + dy);
            }
        });

    }

    /**
     * True only when the view's local visible rect starts at top 0, meaning its top edge is not
     * clipped; a view scrolled partly off the top gives top > 0 and is not counted.
     */
    public boolean isVisible(View view) {
        Rect rect = new Rect();
        view.getLocalVisibleRect(rect);
        return rect.top == 0;
    }

    @Override
    public void initData() {
        // The presenter answers through freshPage, or through showToast on messages.
        mPresenter.getServiceData();
    }

    @Override
    public void initListener() {
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });

        // 保存
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Saves only in edit mode with at least one edit group, and submits only group 0.
                // It then finishes the page without waiting for submitSuccess or submitFailed.
                if (mAdapter.isEdit() && mAdapter.getmEditBean() != null && mAdapter.getmEditBean().size() > 0) {
                    Log.i("AllServiceActivity", new Gson().toJson(mAdapter.getmEditBean().get(0)));
                    mPresenter.submitEditData(mAdapter.getmEditBean().get(0));
                    FlutterUtil.sendSuccessToFlutter("all_service_data_success");
                    finish();
                }
            }
        });

        // In edit mode this button reads "取消" and finishes the page directly.
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });
    }

    @Override
    public void freshPage(final AllServiceResponse dataResponse) {
        // Expects getData() to be non-null and its cloned group list to be non-empty, because
        // get(0) is read below.
        CUSTOM_EDIT_ITEM_MAX_COUNT = dataResponse.getData().getEditCount();
        mAdapter.setmBaseBean(dataResponse.getData().getTabData());
        // The edit list is a clone, while the base list is the raw tab data, so changes to one do
        // not reach the other.
        mAdapter.setmEditBean(dataResponse.getData().clone());
        mAdapter.adapterData(dataResponse.getData().getTabData());
        mAdapter.notifyDataSetChanged();
        initEditView(mAdapter.getmEditBean().get(0).getContent(), true);
        // Lets the layout's scroll callback report the newly bound icons.
        fristFlag = true;
    }

    /**
     * Collects the distinct non-empty symbols from every tab group, skipping null beans and empty
     * contents. Groups holding a,b and b,c give {a,b,c}, and a null response or missing data gives
     * an empty set.
     */
    private Set<String> getSetByBean(AllServiceResponse dataResponse) {
        Set<String> set = new HashSet<>();
        if (dataResponse != null && dataResponse.getData() != null && dataResponse.getData().getTabData().size() > 0) {
            for (CommonBean bean : dataResponse.getData().getTabData()) {
                if (bean != null && bean.getContent() != null && bean.getContent().size() > 0) {
                    for (RouterCommonBean commnBean : bean.getContent()) {
                        if (commnBean != null && !TextUtils.isEmpty(commnBean.getSymbol())) {
                            set.add(commnBean.getSymbol());
                        }
                    }
                }
            }
        }
        return set;
    }


    /**
     * Messages the presenter routes here are not displayed.
     */
    @Override
    public void showToast(String msg) {

    }

    /**
     * Posts the refresh event, returns the title bar to read mode, and then makes the saved edit
     * list the new base.
     */
    @Override
    public void submitSuccess() {
        // 更新相应首页的数据
        RefreshToolsCommonUseEvent startRefreshTimer = new RefreshToolsCommonUseEvent();
        EventBus.getDefault().post(startRefreshTimer);

        mTvRight.setVisibility(View.GONE);
        mTvCenter.setText("我的服务");
        mTvLeft.setVisibility(View.GONE);
        mIvLeft.setVisibility(View.VISIBLE);
        mAdapter.setEdit(false);

        // 如果推荐模块有新增数据，拿到之前的model 转为json  再反序列化到edit中
        if (mAdapter.getmBaseBean().get(1) != null && mAdapter.getmBaseBean().get(1).getContent() != null) {
            String s = new Gson().toJson(mAdapter.getmBaseBean().get(1));
            CommonBean bean = new Gson().fromJson(s, CommonBean.class);
            mAdapter.getmEditBean().add(1,bean);
        }

        // The new base is a deep clone, so later edits to mEditBean leave it unchanged.
        mAdapter.setmBaseBean(cloneBean(mAdapter.getmEditBean()));
        mAdapter.adapterData(mAdapter.getmBaseBean());
        mAdapter.notifyDataSetChanged();
        initEditView(mAdapter.getmEditBean().get(0).getContent(), true);
    }

    @Override
    public void submitFailed() {
        ToastUtil.showToast("保存数据失败");
    }

    /**
     * 点击编辑，打开编辑状态并重新布局编辑view
     */
    public void openEditState() {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvCenter.setText("编辑我的服务");
        mIvLeft.setVisibility(View.GONE);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText("取消");
        // Edit mode must be on before initEditView, which branches on isEdit().
        mAdapter.setEdit(true);
        mAdapter.notifyDataSetChanged();
        initEditView(mAdapter.getmEditBean().get(0).getContent(), true);
    }

    /**
     * 取消编辑状态，重新布局编辑view
     */
    private void cancelEditState() {
        mTvRight.setVisibility(View.GONE);
        mTvCenter.setText("我的服务");
        mTvLeft.setVisibility(View.GONE);
        mIvLeft.setVisibility(View.VISIBLE);
        mAdapter.setEdit(false);
        // Discards the working copy on screen by rebinding to the saved groups and redrawing "my
        // services" from base group 0.
        mAdapter.adapterData(mAdapter.getmBaseBean());
        mAdapter.notifyDataSetChanged();
        initEditView(mAdapter.getmBaseBean().get(0).getContent(), true);
    }


    /**
     * Appends without checking CUSTOM_EDIT_ITEM_MAX_COUNT; the count title updates through
     * initEditView.
     */
    public void addEditItem(RouterCommonBean bean) {
        mEditDatas.add(bean);
        initEditView(null, false);
        mEditAdapter.notifyDataSetChanged();
    }

    public void removeEditItem(int position) {
        // Removes by index, so an out-of-range position throws IndexOutOfBoundsException.
        mEditDatas.remove(position);
        initEditView(null, false);
        mEditAdapter.notifyDataSetChanged();
    }

    public List<CommonBean> cloneBean(List<CommonBean> beans) {
        // Deep copy: Gson serializes the list and fastjson parses it back, so the result shares no
        // bean objects with the input.
        return JSON.parseArray(new Gson().toJson(beans), CommonBean.class);
    }

    /**
     * Walks the outer rows that are at least partly visible. In each row it finds the inner
     * rv_data list and reports each icon from the first visible one to the last completely visible
     * one whose top is unclipped, sending name, symbol and page "all" to MapTools.maiDian.
     */
    private void processMaidian(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int fristCompletely = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
        int frist = linearLayoutManager.findFirstVisibleItemPosition();
        int lastCompletely = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();

        Log.d("onScroll", "onScrollStateChanged: fristCompletely = " + fristCompletely + ", frist = " + frist + " , lastCompletely = " + lastCompletely + ", last = " + last);
        try {
            // An empty list yields -1 for both bounds; findViewByPosition(-1) returns null, so
            // that row is skipped.
            for (int i = frist; i <= last; i++) {
                // A row whose root is not a LinearLayout throws ClassCastException, which the
                // catch below turns into a log and ends the whole pass.
                LinearLayout iconLayout = (LinearLayout) linearLayoutManager.findViewByPosition(i);
                if(iconLayout != null ){
                    RecyclerView iconRecycler = iconLayout.findViewById(R.id.rv_data);
                    //最外层recyclerView的ViewHolder的子recyclerView 的第一个可见item的位置
                    LinearLayoutManager iconLinearLayoutManager = (LinearLayoutManager) iconRecycler.getLayoutManager();
                    int iconFirst = iconLinearLayoutManager.findFirstVisibleItemPosition();
                    //子Recyclerview最后一个完全可见item的位置
                    int iconLast = iconLinearLayoutManager.findLastCompletelyVisibleItemPosition();

                    for (int j = iconFirst; j <= iconLast; j++) {
                        RelativeLayout view = (RelativeLayout) iconLinearLayoutManager.findViewByPosition(j);
                        if (isVisible(view)) {
                            // Relies on each icon view carrying its RouterCommonBean as its tag.
                            RouterCommonBean bean = (RouterCommonBean) view.getTag();
                            Log.d("onScroll", "onScroll:Symbol = " + bean.getSymbol());
                            Map<String, String> maiDianMap = new HashMap<>();
                            maiDianMap.put("icon_name", bean.getName());
                            maiDianMap.put("icon_value", bean.getSymbol());
                            maiDianMap.put("page", "all");
                            MapTools.maiDian(7777L, this, mapTools, maiDianMap, bean.getSymbol());
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure during the walk is logged rather than thrown, so scrolling continues.
            e.printStackTrace();
            Log.e("onScroll", "exception");

        }
    }
}
