/*
 * Runs the visitor-trace screen, which holds a pager of trace fragments and a radio group that
 * switches between a local-visitor tab (type 0) and a free-opportunity tab (type 1). On creation
 * it builds the views and lets the presenter choose the title and pager layout through the show*
 * callbacks. It then sets the tab labels from counts in the local greenDAO footmark table and
 * requests both trace types from the server, passing the last id stored for the current user. Each
 * response is merged into the local table, the first item's id is saved back, and the tab with the
 * larger stored id is selected. Event bus events re-run the label counts, and onNewIntent can
 * switch tabs from outside.
 */
package com.soldavik.activity.trace;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.MvpBaseActivity;
import com.braretec.callback.DialogCallback;
import com.db.dao.FootmarkEntity;
import com.db.dao.gen.FootmarkEntityDao;
import com.db.helper.FootmarkDaoOperate;
import com.soldavik.R;
import com.soldavik.adapter.TraceFragmentAdapter;
import com.soldavik.bean.FootmarkResponse;
import com.soldavik.contract.trace.TraceContract;
import com.soldavik.fragment.TraceFragment;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.presenter.trace.TraceActivityPresenter;
import com.soldavik.ui.NoSwipeViewPager;
import com.soldavik.utils.DateUtils;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.RefreshTraceFreeEvent;
import com.utils.eventbus.RefreshTraceLocalEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.CommonHybridActicity;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * @description: 访客追踪
 */
@RouterPage(key = "trace")
public class Trace extends MvpBaseActivity<TraceActivityPresenter> implements TraceContract.AView, View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    private static final String TAG = Trace.class.getName();
    private ImageView ivTopLeft;
    private ImageView ivTopRight;
    private LinearLayout llVisitor;
    private RadioGroup rgVisitor;
    private NoSwipeViewPager vpVisitor;
    private RadioButton rbLocal;
    private RadioButton rbFree;

    //活动type
    private static final int TRACELOCAL = 0;
    /**
     * Trace types are stored in the traceType column and passed to TraceFragment.getInstance.
     * setTraceLocalText and setTraceFreeText use the literals 0 and 1, which must stay equal to
     * these constants.
     */
    private static final int TRACEFREE = 1;

    //last_update type
    private static final String TRACELOCAL_STR = "10";
    /**
     * Server type codes are sent as the type query parameter. onNewIntent also accepts them as the
     * traceType extra to pick a tab.
     */
    private static final String TRACEFREE_STR = "20";

    //取数的step
    private static final int TRACELOCAL_STEP = 10;
    private static final int TRACEFREE_STEP = 19;

    /**
     * Tab labels show at most this count, so any larger count is displayed as 99.
     */
    private static final int MESSAGE_MAX_LIMIT = 99;

    private String symbol = "trace";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three init steps run before event bus registration and the network loads, so
        // rbLocal, rbFree and the pager already exist when events or response callbacks touch
        // them.
        initView();
        initData();
        initListener();
        //注册eventbus
        EventBus.getDefault().register(this);
        //首次进入 请求远程数据
        loadRemoteData(TRACELOCAL, UserUtils.getLastFoodId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication())));
        // Both requests run independently, and each callback re-runs tab selection, so the
        // response that arrives last decides the selected tab.
        loadRemoteData(TRACEFREE, UserUtils.getLastFreeId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication())));
    }

    @Override
    public void initView() {
        ivTopLeft = findViewById(R.id.iv_visitor_topleft);
        ivTopRight = findViewById(R.id.iv_visitor_topright);
        llVisitor = findViewById(R.id.ll_visitor);
        rgVisitor = findViewById(R.id.rg_visitor);
        vpVisitor = findViewById(R.id.viewpage_trace);
        rbLocal = findViewById(R.id.rb_local);
        rbFree = findViewById(R.id.rb_free);
        vpVisitor.setOffscreenPageLimit(0);
    }

    @Override
    public void initData() {
        // The presenter calls run before the label counts, so the counts read the table after
        // deleteNearData has run.
        mPresenter.deleteNearData();
        mPresenter.exchangeTitle();
        mPresenter.exchangeViewPager();
        setTraceLocalText();
        setTraceFreeText();
    }

    @Override
    public void initListener() {
        ivTopLeft.setOnClickListener(this);
        ivTopRight.setOnClickListener(this);
        rgVisitor.setOnCheckedChangeListener(this);
    }

    /**
     * 远程请求数据
     * @param type tracelocal 0 tracefree 1
     * @param lastId
     */
    private void loadRemoteData(final int type, String lastId){
        String TRACE_URL = "https://api.example/app/trace/list";
        // The value stays "0" only if type is neither constant; onCreate always passes 0 or 1.
        String last_update = "0";
        if (type == TRACELOCAL) last_update = TRACELOCAL_STR;
        else if (type == TRACEFREE) last_update = TRACEFREE_STR;
        GetRequest getRequest = OkHttpUtils.get(TRACE_URL)
                .params("type", last_update + "")
                .params("id", lastId);
        // onResponse merges any returned list into the table, stores the first item's id as the
        // per-user last id for that type, and then picks a tab.
        getRequest.execute(new DialogCallback<FootmarkResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, FootmarkResponse footmarkResponse, Request request, Response response) {
                List<FootmarkEntity> tempFootmarkList;
                if (footmarkResponse!=null && footmarkResponse.getData()!=null){
                    tempFootmarkList = footmarkResponse.getData();
                    if (tempFootmarkList !=null && tempFootmarkList.size() > 0){
                        //插入本地
                        insertRemoteData(tempFootmarkList, type);
                        if (type == TRACELOCAL){
                            //最新id存本地
                            UserUtils.setLastFoodId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), tempFootmarkList.get(0).getId());
                        }else if (type == TRACEFREE){
                            // Index 0 is the id that is stored, and the next call to
                            // loadRemoteData sends it back as the id parameter.
                            UserUtils.setLastFreeId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), tempFootmarkList.get(0).getId());
                        }
                    }
                }
                // Tab selection runs on every response, even a null or empty one, and compares the
                // two stored ids as numbers. For example, local 120 and free 130 select the free
                // tab, while a tie selects the local tab. setChecked fires onCheckedChanged, which
                // logs an event and moves the pager.
                long lastLocalId = Long.parseLong(UserUtils.getLastFoodId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication())));
                if (Long.parseLong(UserUtils.getLastFreeId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()))) > lastLocalId){
                    rbFree.setChecked(true);
                }else {
                    rbLocal.setChecked(true);
                }
            }
        });
    }

    /**
     * 远程数据插入本地
     * @param data
     * @param type
     */
    private void insertRemoteData(List<FootmarkEntity> data, int type){
        FootmarkEntity tempFootmark;
        FootmarkEntity footmarkEntity;
        // The list is walked from its end to its start, so the item at index 0 is written last; if
        // two items share a key, the values from index 0 are the ones left in the table.
        for (int i=data.size()-1; i>=0; i--){
            tempFootmark = data.get(i);
            footmarkEntity = new FootmarkEntity();
            footmarkEntity.setId(tempFootmark.getId());
            footmarkEntity.setCateId(tempFootmark.getCateId());
            footmarkEntity.setStatus((byte)0);
            footmarkEntity.setTraceTime(tempFootmark.getTraceTime());
            footmarkEntity.setbUserId(tempFootmark.getbUserId());
            footmarkEntity.setCityId(tempFootmark.getCityId());
            footmarkEntity.setcUserId(tempFootmark.getcUserId());
            footmarkEntity.setcUserName(tempFootmark.getcUserName());
            footmarkEntity.setFaceUrl(tempFootmark.getFaceUrl());
            footmarkEntity.setInvatation(tempFootmark.getInvatation());
            footmarkEntity.setTraceType(type);
            // The dedup key joins business user id, customer user id and type with underscores;
            // for example, bUserId 12, cUserId 34 and type 1 give "12_34_1". A returning visitor
            // therefore updates one row per type instead of adding a new one.
            final String index_b_c_trace = tempFootmark.getbUserId() + "_" + tempFootmark.getcUserId() + "_" + type;
            footmarkEntity.setIndex_b_c_trace(index_b_c_trace);
            try {
                // A trace from today is stored with isDeleted 0, and an older one with 1. If the
                // trace time does not parse, the exception is caught and isDeleted keeps its
                // default.
                if (DateUtils.isTwoStringDayEquals(System.currentTimeMillis(), Long.parseLong(footmarkEntity.getTraceTime()))){
                    footmarkEntity.setIsDeleted((byte)0);
                }else {
                    footmarkEntity.setIsDeleted((byte)1);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            // Newly inserted rows start with status 0 and an unread count of 0.
            footmarkEntity.setUnreadCount(0);
            //查询 b_c_trace相同
            WhereCondition index_b_c_trace_where = FootmarkEntityDao.Properties.Index_b_c_trace.eq(index_b_c_trace);
            List<FootmarkEntity> index_b_c_trace_where_result = FootmarkDaoOperate.queryByCondition(HyApplicationContext.getApplication(), index_b_c_trace_where);
            if (index_b_c_trace_where_result == null || index_b_c_trace_where_result.size()==0){
                FootmarkDaoOperate.insert(HyApplicationContext.getApplication(), footmarkEntity);
            }else {
                // When several rows match, the last one is updated. Its status, unread count,
                // trace type and customer id are left as stored, and it is marked not deleted
                // whatever its trace day, unlike a fresh insert.
                FootmarkEntity existFootmarkEntity = index_b_c_trace_where_result.get(index_b_c_trace_where_result.size()-1);
                existFootmarkEntity.setId(tempFootmark.getId());
                existFootmarkEntity.setCateId(tempFootmark.getCateId());
                existFootmarkEntity.setTraceTime(tempFootmark.getTraceTime());
                existFootmarkEntity.setbUserId(tempFootmark.getbUserId());
                existFootmarkEntity.setCityId(tempFootmark.getCityId());
                existFootmarkEntity.setcUserName(tempFootmark.getcUserName());
                existFootmarkEntity.setFaceUrl(tempFootmark.getFaceUrl());
                existFootmarkEntity.setInvatation(tempFootmark.getInvatation());
                existFootmarkEntity.setIsDeleted((byte)0);
                FootmarkDaoOperate.updateData(HyApplicationContext.getApplication(), existFootmarkEntity);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below read the new intent rather than the one that
        // started the activity.
        setIntent(intent);
        // Acts only when Refresh equals the expected marker and traceType is present. "10" selects
        // the local tab, "20" selects the free tab, and any other value does nothing.
        if (getIntent().hasExtra("Refresh") && getIntent().hasExtra("traceType") && "RefreshFootmarkActivity".equals(getIntent().getStringExtra("Refresh"))){
            String traceType = getIntent().getStringExtra("traceType");
            switch (traceType){
                case TRACELOCAL_STR:
                    rbLocal.setChecked(true);
                    break;
                case TRACEFREE_STR:
                    rbFree.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        /**
         * WmdaAgent插码
         */
        WmdaAgent.onViewClick(view);
        switch (view.getId()){
            case R.id.iv_visitor_topleft:
                finish();
                break;
            // The top-right icon logs an event and opens a hybrid web page with its title bar and
            // close button shown and an empty title.
            case R.id.iv_visitor_topright:
                LogUmengAgent.ins().log(LogUmengEnum.FKZJ_JS);
                Map<String, Object> map = new HashMap<>();
                map.put("url", "https://cdn.example/yunying/m.html");
                map.put("isTitleBarShow", "true");
                map.put("isTitleCloseShow", "true");
                map.put("title", "");
                Intent intent = CommonHybridActicity.newIntent(Trace.this, map);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The radio ids map to pager pages 0 and 1, and each switch also logs a tab-specific
        // event.
        switch (checkedId){
            case R.id.rb_local:
                LogUmengAgent.ins().log(LogUmengEnum.FKZJ.getEventid(), LogUmengAgent.ins().genKeyValueMap("FKZJ_XXTJ", "FKZJ_BDFK"));
                LogUmengAgent.ins().log(LogUmengEnum.BDFK_tab);
                vpVisitor.setCurrentItem(0);
                break;
            case R.id.rb_free:
                LogUmengAgent.ins().log(LogUmengEnum.FKZJ.getEventid(), LogUmengAgent.ins().genKeyValueMap("FKZJ_XXTJ", "FKZJ_MFSJ"));
                LogUmengAgent.ins().log(LogUmengEnum.MFSJ_tab);
                vpVisitor.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_trace;
    }

    @Override
    protected TraceActivityPresenter initPresenter() {
        return new TraceActivityPresenter(this, this);
    }

    /******************************mvp回调********************************************/
    @Override
    public void showVipTitle() {
        // The VIP header shows the radio group with both tabs and hides the single-title layout.
        llVisitor.setVisibility(View.GONE);
        rgVisitor.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoneVipTitle() {
        llVisitor.setVisibility(View.VISIBLE);
        rgVisitor.setVisibility(View.GONE);
    }

    @Override
    public void showVipViewPager() {
        List fragmentList = new ArrayList<>();
        fragmentList.add(TraceFragment.getInstance(TRACELOCAL));
        fragmentList.add(TraceFragment.getInstance(TRACEFREE));
        TraceFragmentAdapter traceFragmentAdapter = new TraceFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // An offscreen limit of size - 1 = 1 keeps both fragments alive, so switching tabs does
        // not rebuild them.
        vpVisitor.setOffscreenPageLimit(fragmentList.size() - 1);
        vpVisitor.setAdapter(traceFragmentAdapter);
        vpVisitor.setCurrentItem(0);
    }

    @Override
    public void showNoneVipViewPager() {
        // The non-VIP pager holds only the local-visitor fragment, so there is no free tab page.
        TraceFragmentAdapter traceFragmentAdapter = new TraceFragmentAdapter(getSupportFragmentManager(), TraceFragment.getInstance(TRACELOCAL));
        vpVisitor.setAdapter(traceFragmentAdapter);
        vpVisitor.setCurrentItem(0);
    }

    /******************************eventbus********************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销eventbus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates a tab label; each event recounts the local tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTraceLocal(RefreshTraceLocalEvent event) {
        setTraceLocalText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTraceFree(RefreshTraceFreeEvent event) {
        // Recounts the free tab whenever a RefreshTraceFreeEvent is posted.
        setTraceFreeText();
    }

    /*************************私有方法*************************************/
    private void setTraceLocalText(){
        // Counts rows for the current user with isDeleted 0 and traceType 0; the list is loaded
        // only to take its size.
        WhereCondition TRACELOCAL_BUSEID_WHERE_CONDITION = FootmarkEntityDao.Properties.BUserId.eq(UserUtils.getUserId(HyApplicationContext.getApplication()));
        WhereCondition TRACELOCAL_IS_DELETE_WHERE_CONDITION = FootmarkEntityDao.Properties.IsDeleted.eq(0);
        WhereCondition TRACELOCAL_TYPE_WHERE_CONDITION = FootmarkEntityDao.Properties.TraceType.eq(0);
        List<FootmarkEntity> query_result = FootmarkDaoOperate.queryByCondition(HyApplicationContext.getApplication(), TRACELOCAL_BUSEID_WHERE_CONDITION, TRACELOCAL_IS_DELETE_WHERE_CONDITION, TRACELOCAL_TYPE_WHERE_CONDITION);
        if (query_result!=null && query_result.size() >= 1){
            // For example, 5 rows give "本店访客(5)" and 150 rows give "本店访客(99)". No rows or a null
            // result give the bare label.
            String tip = query_result.size() > MESSAGE_MAX_LIMIT ? "本店访客(" + MESSAGE_MAX_LIMIT + ")" : "本店访客(" + query_result.size() + ")";
            rbLocal.setText(tip);
        }else {
            rbLocal.setText("本店访客");
        }
    }

    private void setTraceFreeText(){
        // Uses the same count as setTraceLocalText but for traceType 1, with the free-opportunity
        // label and the same cap of 99.
        WhereCondition TRACEFREE_BUSEID_WHERE_CONDITION = FootmarkEntityDao.Properties.BUserId.eq(UserUtils.getUserId(HyApplicationContext.getApplication()));
        WhereCondition TRACEFREE_IS_DELETE_WHERE_CONDITION = FootmarkEntityDao.Properties.IsDeleted.eq(0);
        WhereCondition TRACEFREE_TYPE_WHERE_CONDITION = FootmarkEntityDao.Properties.TraceType.eq(1);

        List<FootmarkEntity> query_result = FootmarkDaoOperate.queryByCondition(HyApplicationContext.getApplication(), TRACEFREE_BUSEID_WHERE_CONDITION, TRACEFREE_IS_DELETE_WHERE_CONDITION, TRACEFREE_TYPE_WHERE_CONDITION);
        if (query_result!=null && query_result.size() >= 1){
            String tip = query_result.size() > MESSAGE_MAX_LIMIT ? "免费商机(" + MESSAGE_MAX_LIMIT + ")" : "免费商机(" + query_result.size() + ")";
            rbFree.setText(tip);
        }else {
            rbFree.setText("免费商机");
        }
    }
}
