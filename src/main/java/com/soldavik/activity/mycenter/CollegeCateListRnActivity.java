/*
 * Shows a college category list whose body is a React Native screen, with a native title bar and a
 * one-column sort filter above it. Creation reads the category id and title from the launch
 * intent, binds the views, fills the title bar and the four sort options, then runs the hot-update
 * check for the "college_cate_list" bundle. initRnView builds the React instance from that bundle
 * file, passes the category id and a common header as launch properties, and adds the root view to
 * the frame found in initView. Choosing a sort option logs an analytics event and sends the
 * option's numeric id to JS as a "filter_cate" event. If React is not ready yet, the latest id is
 * held and sent once its context exists.
 */
package com.soldavik.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainReactPackage;
import com.soldavik.R;
import com.soldavik.rn.BaseRnActivity;
import com.soldavik.rn.CollegeRNPackage;
import com.soldavik.rn.PathUtils;
import com.soldavik.rn.RnHeaderUtil;
import com.soldavik.rn.RnHotUpdateUtil;
import com.utils.eventbus.CollegePaySuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.filter.FilterBean;
import com.view.filter.FilterView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des：学院分类列表页面（使用RN加载）
 */

public class CollegeCateListRnActivity extends BaseRnActivity {

    /**
     * Intent extra keys that newIntent writes and getExtraData reads back, so both sides stay in
     * step through these constants.
     */
    public final static String CATEGORYID = "categoryId";
    public final static String TITLE = "title";

    private ImageView iv_college_cate_list_back;
    private TextView tv_college_cate_list_title, tv_college_cate_list_filter;
    /**
     * Container for the React root view; initRnView adds into it, so it must already have been
     * looked up by initView.
     */
    FrameLayout rn_frame;

    /**
     * Read from the launch intent; either is null when the caller left that extra out, and cateId
     * is handed to the JS side unchanged.
     */
    private String cateId, title;

    //筛选组件
    private FilterView fv_college_cate_list;

    /**
     * Builds the launch intent with both extras under the class's own keys, which is what
     * getExtraData expects.
     */
    public static Intent newIntent(Context context, String cateId, String title) {
        Intent intent = new Intent(context, CollegeCateListRnActivity.class);
        intent.putExtra(CATEGORYID, cateId);
        intent.putExtra(TITLE, title);
        return intent;
    }

    @Override
    protected void onCreateRnView() {
        // The layout has to be set before initView can find views in it, and getExtraData has to
        // run before initData because the title bar shows the title read there.
        setContentView(R.layout.activity_react_college_cate);
        getExtraData();
        initView();
        initData();

        // The same key names the bundle file that initRnView loads through PathUtils.
        RnHotUpdateUtil.checkRNUpdateAndMergeBundle(this, "college_cate_list");
    }

    private void getExtraData() {
        cateId = getIntent().getStringExtra(CATEGORYID);
        title = getIntent().getStringExtra(TITLE);
    }

    private void initView() {
        iv_college_cate_list_back = (ImageView) findViewById(R.id.iv_college_cate_list_back);
        tv_college_cate_list_title = (TextView) findViewById(R.id.tv_college_cate_list_title);
        tv_college_cate_list_filter = (TextView) findViewById(R.id.tv_college_cate_list_filter);
        fv_college_cate_list = (FilterView) findViewById(R.id.fv_college_cate_list);

        // The listener receives selected positions, and element 0 indexes beanList, whose order
        // decides the id; for example, picking the second row gives index 1, id 10, logs the id-10
        // event and sends "10" to JS.
        fv_college_cate_list.setOnItemClickListener(new FilterView.OnItemClickListener() {
            @Override
            public void onClick(List<Integer> list) {
                try {
                    // An empty position list or an out-of-range index throws here; the catch
                    // prints it, and nothing is sent to JS.
                    int type = beanList.get(list.get(0)).getId();
                    // An id outside the four cases logs nothing but is still sent below.
                    switch (type) {
                        case 0:
                            LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_MRPX);
                            break;
                        case 10:
                            LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_LLLYX);
                            break;
                        case 20:
                            LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_SJJDY);
                            break;
                        case 30:
                            LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_SJYDJ);
                            break;
                    }

                    // The id travels as a string, so the JS listener gets "20", not the number 20.
                    sendMsgToRN("" + type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Clearing the filter's tab puts the filter button back on its unselected icon, the same
        // icon the button's own handler sets when the panel is hidden.
        fv_college_cate_list.setOnClearTabListener(new FilterView.OnClearTabListener() {
            @Override
            public void onClick() {
                tv_college_cate_list_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.busi_college_screen), null);
            }
        });

        rn_frame = (FrameLayout) findViewById(R.id.rn_frame);
    }

    private void initData() {
        initTitleBarData();
        initFilterData();
    }

    @Override
    protected void initRnView() {
        // Builds an instance that loads the bundle from a file path with developer support off and
        // starts in the resumed state; CollegeRNPackage receives this activity.
        mReactRootView = new ReactRootView(this);
        mReactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSMainModulePath("route")
                .addPackage(new MainReactPackage())
                .addPackage(new CollegeRNPackage(this))  //注册JS可调用到Java原生方法
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .setJSBundleFile(PathUtils.getTotalVersionBundlePath("college_cate_list"))
                .build();

        // 组装参数,注意参数类型必须严格与Java中注册的通信方法要求的类型一样
        Bundle bundle = new Bundle();
        // cateId may be null here if the intent lacked it; commonHead is a JSON string produced by
        // RnHeaderUtil.
        bundle.putString("categoryId", cateId);
        bundle.putString("commonHead", RnHeaderUtil.getCommonHeaderJson());
        bundle.putInt("entrance", 1); //区分入口，1：学院
        // "Soldavik" must match the component name the JS bundle registers, or React cannot start
        // the screen.
        mReactRootView.startReactApplication(mReactInstanceManager, "Soldavik", bundle);

        // rn_frame must have been found by initView before this runs.
        rn_frame.addView(mReactRootView);
    }

    private void initTitleBarData() {
        tv_college_cate_list_title.setText(title);

        // The back button records the click with the view-click tracker, then closes the activity.
        iv_college_cate_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                finish();
            }
        });

        tv_college_cate_list_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);

                // After chose(0) on the first column, the icon follows the panel's visibility:
                // selected when shown and plain when hidden, and the open-filter event is logged
                // only when shown.
                fv_college_cate_list.chose(0);
                if (fv_college_cate_list.isFilterVisible()) {
                    LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX);
                    tv_college_cate_list_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.busi_college_screen_selected), null);
                } else {
                    tv_college_cate_list_filter.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.busi_college_screen), null);
                }
            }
        });
    }

    /**
     * Sort options in display order; the filter listener indexes this list by row position, and
     * each bean's id is the value sent to JS.
     */
    private List<FilterBean> beanList = new ArrayList<>();

    /**
     * Called once from initData; each call appends four beans to beanList rather than replacing
     * them, so positions 0 to 3 map to ids 0, 10, 20 and 30.
     */
    private void initFilterData() {
        List<List<FilterBean>> lists = new ArrayList<>();
        FilterBean model = new FilterBean();
        model.setContent("默认排序");
        model.setId(0);
        beanList.add(model);
        FilterBean model1 = new FilterBean();
        model1.setContent("浏览量优先");
        model1.setId(10);
        beanList.add(model1);
        FilterBean model2 = new FilterBean();
        model2.setContent("发表时间由近及远");
        model2.setId(20);
        beanList.add(model2);
        FilterBean model3 = new FilterBean();
        model3.setContent("发表时间由远及近");
        model3.setId(30);
        beanList.add(model3);
        // The outer list holds a single inner list, beanList itself, which is the column that
        // chose(0) refers to.
        lists.add(beanList);
        fv_college_cate_list.setFilterList(lists, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollegePaySuccessEvent action) {
    }

    /**
     * pendingFilter holds the latest id waiting for the React context, and pendingListener is the
     * one-shot listener that will deliver it; pendingListener is non-null only while such a wait
     * is registered.
     */
    private String pendingFilter;
    private ReactInstanceManager.ReactInstanceEventListener pendingListener;

    /**
     * @param data 发送给RN的数据
     * @brief 将事件发送给RN页面
     */
    private void sendMsgToRN(String data) {
        // getCurrentReactContext returns null until the React context exists. The latest data is
        // then kept and sent once the context has been initialized.
        ReactContext context = mReactInstanceManager.getCurrentReactContext();
        // Each early call overwrites pendingFilter, so if the user picks "20" and then "30" before
        // React starts, only "30" is emitted.
        if (context == null) {
            pendingFilter = data;
            // Only one listener is registered per wait, so several early calls still lead to a
            // single emit.
            if (pendingListener == null) {
                pendingListener = new ReactInstanceManager.ReactInstanceEventListener() {
                    @Override
                    public void onReactContextInitialized(ReactContext reactContext) {
                        // Removing itself and clearing the field make the listener fire once; a
                        // later call made while no context exists registers a new one.
                        mReactInstanceManager.removeReactInstanceEventListener(this);
                        pendingListener = null;
                        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit("filter_cate", pendingFilter);
                    }
                };
                mReactInstanceManager.addReactInstanceEventListener(pendingListener);
            }
            return;
        }
        // With a live context the id is emitted at once under "filter_cate", the event name the JS
        // side has to subscribe to.
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("filter_cate", data);
    }

    @Override
    public BaseModel createModel() {
        return null;
    }
}
