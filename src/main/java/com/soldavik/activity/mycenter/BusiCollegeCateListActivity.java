/*
 * Shows a paged list of articles for one category, with a filter panel that picks one of four sort
 * orders. getListData sends the category, the sort type and a cursor (sortId, num, id) taken from
 * the last item of the previous page. A refresh resets the cursor and replaces the list, while
 * load-more appends to it. After a payment succeeds, an event-bus event asks the adapter to
 * refresh its items. No model is used: the screen calls the HTTP client itself, so createModel
 * returns null.
 */
package com.soldavik.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.adapter.BusiCollegeAdapter;
import com.soldavik.bean.BusiCollegeListData;
import com.soldavik.bean.BusiCollegeListResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.CollegePaySuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDecoration;
import com.view.filter.FilterBean;
import com.view.filter.FilterView;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RouterPage(key = "story")
public class BusiCollegeCateListActivity extends BaseActivity {

    private ImageView iv_college_cate_list_back;
    private TextView tv_college_cate_list_title;
    private TextView tv_college_cate_list_filter;
    private XRecyclerView rv_college_cate_list;
    private BusiCollegeAdapter listAdapter;
    private FilterView fv_college_cate_list;

    private String categoryId;
    private String title;
    /**
     * The adapter holds this same list, so pages are added in place and then announced with
     * notifyDataSetChanged.
     */
    private List<BusiCollegeListData> dataList = new ArrayList<>();

    /**
     * The sort options in display order; a filter click's position indexes into this list to find
     * the sort id.
     */
    private List<FilterBean> beanList = new ArrayList<>();
    /**
     * lastSortId, num and id together form the cursor for the next page, copied from the last item
     * received.
     */
    private long lastSortId;
    private int queryType = 0;//查询类型 0:默认 ; 10:浏览量优先 ; 20:发布时间由近及远 ; 30:发布时间由远及近
    /**
     * Kept as text because it is filled from the item's getPv value; it is reset to "0".
     */
    private String num = 0+"";
    private long id = 0;

    public final static String CATEGORYID = "categoryId";
    public final static String TITLE = "title";

    /**
     * Builds the intent with the category id, the title and a caller-chosen symbol extra.
     */
    public static Intent newIntent(Context context , String categoryId , String title , String symbol){
        Intent newIntent = new Intent(context,BusiCollegeCateListActivity.class);
        newIntent.putExtra(CATEGORYID,categoryId);
        newIntent.putExtra(TITLE,title);
        newIntent.putExtra("symbol",symbol);
        return newIntent;
    }

    /**
     * Same as the four-argument form, with the symbol fixed to "story".
     */
    public static Intent newIntent(Context context , String categoryId , String title){
        Intent newIntent = new Intent(context,BusiCollegeCateListActivity.class);
        newIntent.putExtra(CATEGORYID,categoryId);
        newIntent.putExtra(TITLE,title);
        newIntent.putExtra("symbol","story");
        return newIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_cate_list);
        initView();
        initData();
        // Registers for payment events after the first load has been started; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        iv_college_cate_list_back = findViewById(R.id.iv_college_cate_list_back);
        tv_college_cate_list_title = findViewById(R.id.tv_college_cate_list_title);
        tv_college_cate_list_filter = findViewById(R.id.tv_college_cate_list_filter);
        rv_college_cate_list = findViewById(R.id.rv_college_cate_list);
        fv_college_cate_list = findViewById(R.id.fv_college_cate_list);

        rv_college_cate_list.setLayoutManager(new LinearLayoutManager(this));
        // Refresh restarts from the first page, and load-more continues from the saved cursor.
        rv_college_cate_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getListData(true);
            }

            @Override
            public void onLoadMore() {
                getListData(false);
            }
        });
        listAdapter = new BusiCollegeAdapter(this,dataList);
        rv_college_cate_list.setAdapter(listAdapter);
        rv_college_cate_list.addItemDecoration(new CommonDecoration(this));
        fv_college_cate_list.setOnItemClickListener(new FilterView.OnItemClickListener() {
            @Override
            public void onClick(List<Integer> positionList) {
                try{
                    // Maps the position to a sort id, e.g. position 1 gives 10 (most views first).
                    // If the lookup throws, queryType keeps its old value and no reload happens.
                    queryType = beanList.get(positionList.get(0)).getId();
                    switch (queryType){
                        case 0:LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_MRPX);break;
                        case 10:LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_LLLYX);break;
                        case 20:LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_SJJDY);break;
                        case 30:LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX_SJYDJ);break;
                    }
                    // A new sort order reloads from the first page.
                    getListData(true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        fv_college_cate_list.setOnClearTabListener(new FilterView.OnClearTabListener() {
            @Override
            public void onClick() {
                // Puts back the unselected filter icon when the panel clears its tab.
                tv_college_cate_list_filter.setCompoundDrawablesWithIntrinsicBounds(null,null,
                        getResources().getDrawable(R.mipmap.busi_college_screen),null);
            }
        });
    }

    private void initData() {
        getExtraData();
        initTitleBarData();
        initFilterData();
        getListData(true);
    }

    private void getExtraData() {
        categoryId = getIntent().getStringExtra(CATEGORYID);
        title = getIntent().getStringExtra(TITLE);
    }

    private void initTitleBarData() {
        tv_college_cate_list_title.setText(title);
        iv_college_cate_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });
        tv_college_cate_list_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Opens or closes the single filter tab; the icon then follows whether the panel
                // is visible.
                fv_college_cate_list.chose(0);
                if(fv_college_cate_list.isFilterVisible()){
                    LogUmengAgent.ins().log(LogUmengEnum.SXY_XQY_SHX);
                    tv_college_cate_list_filter.setCompoundDrawablesWithIntrinsicBounds(null,null,
                            getResources().getDrawable(R.mipmap.busi_college_screen_selected),null);
                } else {
                    tv_college_cate_list_filter.setCompoundDrawablesWithIntrinsicBounds(null,null,
                            getResources().getDrawable(R.mipmap.busi_college_screen),null);
                }
            }
        });
    }

    private void initFilterData() {
        // One column holding the four sort options; ids 0, 10, 20 and 30 match the queryType
        // values.
        List<List<FilterBean>> list = new ArrayList<>();
        FilterBean filterBean1 = new FilterBean();
        filterBean1.setContent("默认排序");
        filterBean1.setId(0);
        beanList.add(filterBean1);
        FilterBean filterBean2 = new FilterBean();
        filterBean2.setContent("浏览量优先");
        filterBean2.setId(10);
        beanList.add(filterBean2);
        FilterBean filterBean3 = new FilterBean();
        filterBean3.setContent("发表时间由近及远");
        filterBean3.setId(20);
        beanList.add(filterBean3);
        FilterBean filterBean4 = new FilterBean();
        filterBean4.setContent("发表时间由远及近");
        filterBean4.setId(30);
        beanList.add(filterBean4);
        list.add(beanList);
        // Sets the options with the second argument null.
        fv_college_cate_list.setFilterList(list,null);

    }

    /**
     * With isRefresh the cursor goes back to 0, "0" and 0 so the server returns the first page.
     */
    private void getListData(final boolean isRefresh) {
        if (isRefresh) {
            lastSortId = 0;
            num = 0+"";
            id = 0;
        }
        OkHttpUtils.get("https://api.example/app/school/articles/list")
                .params("sortId", ""+lastSortId)
                .params("categoryId",""+categoryId)
                .params("queryType",""+queryType)
                .params("num",""+num)
                .params("id",""+id)
        .execute(new DialogCallback<BusiCollegeListResponse>(this) {
            @Override
            public void onResponse(boolean b, BusiCollegeListResponse busiCollegeListResponse, Request request, Response response) {
                // Stops the matching indicator before the response is checked, so it stops even on
                // error.
                if(isRefresh){
                    rv_college_cate_list.refreshComplete();
                }else{
                    rv_college_cate_list.loadMoreComplete();
                }
                if(busiCollegeListResponse != null && busiCollegeListResponse.getData() != null){
                    // The last item becomes the cursor, e.g. a page ending with sortId 57 and id
                    // 903 makes the next load-more send sortId=57 and id=903.
                    if(busiCollegeListResponse.getData().size() > 0){
                        BusiCollegeListData dataBean = busiCollegeListResponse.getData().get(busiCollegeListResponse.getData().size()-1);
                        lastSortId = dataBean.getSortId();
                        num = dataBean.getPv();
                        id = dataBean.getId();
                    }else{
                        // An empty page turns off further loading, and a refresh that returns no
                        // items still clears the list below.
                        rv_college_cate_list.setNoMore(true);
                    }
                    if(isRefresh){
                        // Only a refresh clears the list; load-more appends after the existing
                        // items.
                        dataList.clear();
                    }
                    dataList.addAll(busiCollegeListResponse.getData());
                    listAdapter.notifyDataSetChanged();
                }else{
                    // A null response or null data shows an error toast and leaves the list and
                    // cursor as they were.
                    ToastUtils.showShortToast("获取数据异常，请稍后重试");
                }
                }


        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown so payment events stop reaching this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollegePaySuccessEvent event){
        // Tells the adapter to refresh its items after a payment succeeds.
        listAdapter.refreshItem();
    }

    @Override
    public BaseModel createModel() {
        // This screen loads its own data, so it provides no model.
        return null;
    }
}
