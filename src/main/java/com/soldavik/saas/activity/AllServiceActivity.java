/*
 * Screen that lists all tools and lets the user choose which ones appear on the home page. On
 * create it binds views, resets the title bar, and asks the presenter for data; the presenter
 * answers through freshPage or the submit callbacks. The main list adapter holds two lists. The
 * base list is the common groups. The edit list is the custom group followed by the same common
 * groups. Element 0 of the edit list is the home-page selection that is both shown and submitted.
 * initEditView redraws the selection panel in either its read-only or its editable form, depending
 * on the adapter's edit flag.
 */
package com.soldavik.saas.activity;

import android.graphics.Rect;
import android.os.Bundle;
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
import com.ixmetro.LibraryDistribute;
import com.google.gson.Gson;
import com.soldavik.saas.R;
import com.soldavik.saas.adapter.tools.AllServiceAdapter;
import com.soldavik.saas.adapter.tools.EnableAdapter;
import com.soldavik.saas.adapter.tools.UnEditAdapter;
import com.soldavik.saas.bean.tools.AllServiceResponse;
import com.soldavik.saas.bean.tools.CommonBean;
import com.soldavik.saas.contract.AllServiceContract;
import com.soldavik.saas.presenter.AllServicePresenter;
import com.soldavik.saas.utils.DragHelperCallback;
import com.peltavan.RouterCommonBean;
import com.utils.ToastUtils;
import com.utils.eventbus.SReloadEvent;
import com.utils.maidian.MapTools;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有工具
 */
@RouterPage(key = "alltoolsedit")
public class AllServiceActivity extends MvpBaseActivity<AllServicePresenter> implements AllServiceContract.View {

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
    private AllServiceAdapter mAdapter;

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
    /**
     * The drag callback and touch helper let selected items in rvService be reordered. The helper
     * is attached only once, when the edit adapter is first created.
     */
    private DragHelperCallback callback = new DragHelperCallback();
    private ItemTouchHelper mItemHelper = new ItemTouchHelper(callback);
    private EnableAdapter mEditAdapter;
    /**
     * The same list instance is handed to EnableAdapter, so it must be changed in place and never
     * reassigned.
     */
    private ArrayList<RouterCommonBean> mEditDatas = new ArrayList<>();


    private boolean fristFlag = true;

    private MapTools mapTools = new MapTools();

    public MapTools getMapTools() {
        return mapTools;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_saas_all_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected AllServicePresenter initPresenter() {
        return new AllServicePresenter(this, this);
    }

    @Override
    public void initView() {
        initTitleBar();
        initRecycleView();
        initEditView(null, false);
    }

    /**
     * Redraws the selection panel. It replaces mEditDatas only when dataList is non-null and
     * needFresh is true. Passing (null, false) keeps the current items and just refreshes the
     * counts and visibility.
     */
    public void initEditView(ArrayList<RouterCommonBean> dataList, boolean needFresh) {
        if (dataList != null && needFresh) {
            // Uses clear and addAll rather than reassignment so the edit adapter keeps seeing the
            // same list.
            mEditDatas.clear();
            mEditDatas.addAll(dataList);
        }
        if (mAdapter.isEdit()) {
            llRootUnable.setVisibility(View.GONE);
            llRootEnable.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.VISIBLE);
            mTvRight.setText("保存");
            mTvCenter.setText("编辑应用");
            mIvLeft.setVisibility(View.GONE);
            mTvLeft.setVisibility(View.VISIBLE);
            mTvLeft.setText("取消");

            if (mEditDatas != null && mEditDatas.size() > 0) {
                // The title shows the selection count against a fixed 9. For example, 4 items read
                // "(4/9)".
                tvTitleEnable.setText(String.format(Locale.CHINA, "首页应用 (%d/9)", mEditDatas.size()));
                rlNoData.setVisibility(View.GONE);
                rlHaveData.setVisibility(View.VISIBLE);
            } else {
                tvTitleEnable.setText(String.format(Locale.CHINA, "首页应用 (%d/9)", 0));
                rlNoData.setVisibility(View.VISIBLE);
                rlHaveData.setVisibility(View.GONE);
            }
            if (mEditAdapter == null) {
                // Uses a 5-column grid. The adapter and the drag helper are created on first entry
                // to edit mode; later calls only notify the adapter.
                rvService.setLayoutManager(new GridLayoutManager(this, 5, LinearLayoutManager.VERTICAL, false));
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
                // A new read-only adapter is built on every redraw in this mode.
                UnEditAdapter unEditAdapter = new UnEditAdapter(this, mEditDatas);
                gvIcon.setAdapter(unEditAdapter);
                unEditAdapter.notifyDataSetChanged();
                // The dot appears only when there are more than 5 items. For example, 6 items show
                // it and 5 hide it.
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
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    try {
                        // Deep-copies the edit list before editing, so changes act on copies. The
                        // objects still shared with the base list stay untouched.
                        mAdapter.setmEditBean(cloneBean(mAdapter.getmEditBean()));
                        mAdapter.adapterData(mAdapter.getmEditBean());
                        openEditState();
                    } catch (Exception e) {
                        Log.e("AllServiceActivity", "open edit failed", e);
                        ToastUtils.showToast("打开编辑失败");
                    }
                }
            });
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapTools.resetMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fristFlag = true;
    }

    private void initTitleBar() {
        mTvCenter.setText("全部工具");
        mTvRight.setVisibility(View.GONE);
        mTvLeft.setVisibility(View.GONE);
        mIvLeft.setVisibility(View.VISIBLE);
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRoot.setLayoutManager(linearLayoutManager);
        mAdapter = new AllServiceAdapter(this, null);
        mRvRoot.setAdapter(mAdapter);
    }


    /**
     * getLocalVisibleRect fills bounds with the visible part in the view's own coordinates. A top
     * of 0 means the top edge is not clipped. A view scrolled partly off the top gives a top
     * greater than 0.
     */
    public boolean isVisible(View view) {
        Rect bounds = new Rect();
        view.getLocalVisibleRect(bounds);
        return bounds.top == 0;
    }

    @Override
    public void initData() {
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
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Saving only happens in edit mode. It sends element 0, the custom group built in
                // freshPage, so freshPage must have run first.
                if (mAdapter.isEdit()) {
                    Log.i("AllServiceActivity", new Gson().toJson(mAdapter.getmEditBean().get(0)));
                    mPresenter.submitEditData(mAdapter.getmEditBean().get(0));
                }
            }
        });
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Cancel closes the screen, so unsaved edits are discarded along with it.
                finish();
            }
        });
    }

    @Override
    public void freshPage(AllServiceResponse response) {
        // The base list is the common groups alone. The edit list puts the custom group first, so
        // index 0 is always the home selection.
        mAdapter.setmBaseBean(response.getData().getCommonData());
        ArrayList<CommonBean> env = new ArrayList<>();
        env.add(response.getData().getCustomData());
        env.addAll(response.getData().getCommonData());
        mAdapter.setmEditBean(env);
        mAdapter.adapterData(env);
        mAdapter.notifyDataSetChanged();
        initEditView(mAdapter.getmEditBean().get(0).getList(), true);
        fristFlag = true;
    }

    @Override
    public void submitSuccess() {
        // On success it posts a reload event aimed at the home tab, tells the Flutter side the
        // data was saved, and then closes.
        SReloadEvent event = new SReloadEvent();
        event.setTabUrl("home");
        EventBus.getDefault().post(event);
        LibraryDistribute.getDistribute().sendEventToFlutter("all_tools_data_success");
        finish();
    }

    @Override
    public void submitFailed() {
        ToastUtils.showToast("保存数据失败");
    }

    public void openEditState() {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvCenter.setText("编辑应用");
        mIvLeft.setVisibility(View.GONE);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText("取消");
        mAdapter.setEdit(true);
        mAdapter.notifyDataSetChanged();
        // Reloads the selection from the edit list, which the edit click has just replaced with a
        // deep copy.
        initEditView(mAdapter.getmEditBean().get(0).getList(), true);
    }

    private void cancelEditState() {
        mTvRight.setVisibility(View.GONE);
        mTvCenter.setText("我的服务");
        mTvLeft.setVisibility(View.GONE);
        mIvLeft.setVisibility(View.VISIBLE);
        mAdapter.setEdit(false);
        mAdapter.adapterData(mAdapter.getmBaseBean());
        mAdapter.notifyDataSetChanged();
        // Restores the base data and redraws the selection from the first base group.
        initEditView(mAdapter.getmBaseBean().get(0).getList(), true);
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Adds to the shared list, then redraws counts and visibility without replacing the data.
     */
    public void addEditItem(RouterCommonBean item) {
        mEditDatas.add(item);
        initEditView(null, false);
        mEditAdapter.notifyDataSetChanged();
    }

    /**
     * position must be within mEditDatas, or remove throws IndexOutOfBoundsException.
     */
    public void removeEditItem(int position) {
        mEditDatas.remove(position);
        initEditView(null, false);
        mEditAdapter.notifyDataSetChanged();
    }

    /**
     * 深拷贝
     */
    public List<CommonBean> cloneBean(List<CommonBean> list) {
        // Makes a deep copy by serialising with Gson and parsing back with fastjson. Only fields
        // that survive that JSON round trip are kept in the copy.
        Gson gson = new Gson();
        String str = gson.toJson(list);
        return JSON.parseArray(str, CommonBean.class);
    }
}
