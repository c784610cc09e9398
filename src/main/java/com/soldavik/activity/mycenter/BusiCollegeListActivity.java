/*
 * Builds a local-service college screen: a banner carousel, a fixed grid of eight category
 * shortcuts and a paged article list, all inside one pull-to-refresh list. onCreate builds the
 * views first, then requests the banners and the first article page, then registers with EventBus.
 * The article list pages by a cursor copied from the last item of each reply (lastSortId, num,
 * id). Pull-to-refresh reloads both the banners and the list from the start, and scrolling to the
 * end appends the next page. A payment-success event asks the list adapter to refresh, and
 * onDestroy unregisters the screen from EventBus.
 */
package com.soldavik.activity.mycenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.adapter.BusiCollegeAdapter;
import com.soldavik.adapter.BusiCollegeCateAdapter;
import com.soldavik.bean.BusiCollegeBannerResponse;
import com.soldavik.bean.BusiCollegeCateBean;
import com.soldavik.bean.BusiCollegeListData;
import com.soldavik.bean.BusiCollegeListResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.CollegePaySuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CommonDecoration;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.view.rollerview.hintview.ColorPointHintView;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地服务商学院列表
 */
public class BusiCollegeListActivity extends BaseActivity {
    TitleBar tb_busi_college_list;      // 标题栏
    XRecyclerView rv_busi_college_list; // 主体内容视图
    RollPagerView rollPagerView;        // 轮播banner
    BusiCollegeBannerAdapter bannerAdapter;      // 轮播banner适配器
    RecyclerView cateRecyclerView;      // 历史分类
    BusiCollegeCateAdapter cateAdapter; // 历史分类适配器

    BusiCollegeAdapter listAdapter; // 列表适配器

    List<BusiCollegeBannerResponse.BusiCollegeBannerData> picList = new ArrayList<>();  // 轮播banner数据集合
    List<BusiCollegeListData> dataList = new ArrayList<>();             // 列表数据集合

    /**
     * The list is static, so every instance of this screen shares the same category beans. The
     * static block fills it with eight entries, each holding an id, a label, an icon and the log
     * event sent when that entry is tapped.
     */
    static List<BusiCollegeCateBean> cateList = new ArrayList<>();      // 历史数据集合
    static {
        cateList = new ArrayList<>();
        //产品
        BusiCollegeCateBean busiCollegeCateBean = new BusiCollegeCateBean();
        busiCollegeCateBean.setCateId("1210");
        busiCollegeCateBean.setName("示例产品");
        busiCollegeCateBean.setIcon(R.mipmap.sxy_58chanpin_icon);
        busiCollegeCateBean.setLogUmengEnum(LogUmengEnum.SXY_SY_58CP);
        cateList.add(busiCollegeCateBean);
        //资质规则
        BusiCollegeCateBean busiCollegeCateBean1 = new BusiCollegeCateBean();
        busiCollegeCateBean1.setCateId("1220");
        busiCollegeCateBean1.setName("资质规则");
        busiCollegeCateBean1.setIcon(R.mipmap.sxy_zizhiguizi_icon);
        busiCollegeCateBean1.setLogUmengEnum(LogUmengEnum.SXY_SY_ZZGH);
        cateList.add(busiCollegeCateBean1);
        //行业垂直
        BusiCollegeCateBean busiCollegeCateBean2 = new BusiCollegeCateBean();
        busiCollegeCateBean2.setCateId("1230");
        busiCollegeCateBean2.setName("行业垂直");
        busiCollegeCateBean2.setIcon(R.mipmap.sxy_hangyechuizhi_icon);
        busiCollegeCateBean2.setLogUmengEnum(LogUmengEnum.SXY_SY_HYCHZH);
        cateList.add(busiCollegeCateBean2);
        //本地热文
        BusiCollegeCateBean busiCollegeCateBean3 = new BusiCollegeCateBean();
        busiCollegeCateBean3.setCateId("1240");
        busiCollegeCateBean3.setName("本地热文");
        busiCollegeCateBean3.setIcon(R.mipmap.sxy_bendirewen_icon);
        busiCollegeCateBean3.setLogUmengEnum(LogUmengEnum.SXY_SY_BDRW);
        cateList.add(busiCollegeCateBean3);
        //行业点评
        BusiCollegeCateBean busiCollegeCateBean4 = new BusiCollegeCateBean();
        busiCollegeCateBean4.setCateId("1250");
        busiCollegeCateBean4.setName("行业点评");
        busiCollegeCateBean4.setIcon(R.mipmap.sxy_dashidianoing_icon);
        busiCollegeCateBean4.setLogUmengEnum(LogUmengEnum.SXY_SY_HYDP);
        cateList.add(busiCollegeCateBean4);
        //直播课程
        BusiCollegeCateBean busiCollegeCateBean5 = new BusiCollegeCateBean();
        busiCollegeCateBean5.setCateId("1260");
        busiCollegeCateBean5.setName("直播课程");
        busiCollegeCateBean5.setIcon(R.mipmap.sxy_zhibokecheng_icon);
        busiCollegeCateBean5.setLogUmengEnum(LogUmengEnum.SXY_SY_ZBKC);
        cateList.add(busiCollegeCateBean5);
        //1元筹课
        BusiCollegeCateBean busiCollegeCateBean6 = new BusiCollegeCateBean();
        busiCollegeCateBean6.setCateId("1270");
        busiCollegeCateBean6.setName("1元筹课");
        busiCollegeCateBean6.setIcon(R.mipmap.sxy_1yuanzhongchou_icon);
        busiCollegeCateBean6.setLogUmengEnum(LogUmengEnum.SXY_SY_YYCHK);
        cateList.add(busiCollegeCateBean6);
        //全部课程
        BusiCollegeCateBean busiCollegeCateBean7 = new BusiCollegeCateBean();
        busiCollegeCateBean7.setCateId("1280");
        busiCollegeCateBean7.setName("全部课程");
        busiCollegeCateBean7.setIcon(R.mipmap.sxy_quanbikecheng_icon);
        busiCollegeCateBean7.setLogUmengEnum(LogUmengEnum.SXY_SY_QBKCH);
        cateList.add(busiCollegeCateBean7);
    }

    // 列表加载数据参数
    long lastSortId;
    /**
     * Together with lastSortId, num and id hold the paging cursor, taken from the last item of the
     * latest non-empty reply. Before any page arrives, num is null and id is 0, so the first
     * request sends the text "null" and "0" for them.
     */
    String num;
    long id;

    @Override
    public BaseModel createModel() {
        // Returns no model, because this screen calls the network directly from its own methods.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since initView looks up the title bar and list
        // by id.
        setContentView(R.layout.activity_busi_college_list);

        // Views and adapters are built before initData so that the network callbacks find them
        // ready. Registration with EventBus comes last and is undone in onDestroy.
        initView();
        initData();

        EventBus.getDefault().register(this);
    }

    /**
     * 方法名: initView
     * 功能描述：初始化视图控件
     */
    private void initView() {
        tb_busi_college_list = (TitleBar) findViewById(R.id.tb_busi_college_list);
        rv_busi_college_list = (XRecyclerView) findViewById(R.id.rv_busi_college_list);

        // 轮播图
        rollPagerView = new RollPagerView(this);
        // The banner is 180 dp tall, converted to pixels for the current screen density.
        rollPagerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DpPxUtil.dip2px(this,180)));
        // 设置适配器
        bannerAdapter = new BusiCollegeBannerAdapter(rollPagerView);
        rollPagerView.setAdapter(bannerAdapter);
        // 设置占位图
        rollPagerView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.info_detail_no_pic));

        // 设置指示器颜色
        rollPagerView.setHintView(new ColorPointHintView(BusiCollegeListActivity.this,getResources().getColor(R.color.common_orange),getResources().getColor(R.color.dynamic_fg)));

        // 历史数据
        cateRecyclerView = new RecyclerView(this);
        // Adds 20 dp of bottom padding below the category grid.
        cateRecyclerView.setPadding(0,0,0,DpPxUtil.dip2px(this,20));
        cateRecyclerView.setBackgroundColor(getResources().getColor(R.color.common_bg_white));
        // With four columns, the eight category entries form two rows.
        cateRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        cateAdapter = new BusiCollegeCateAdapter(this, cateList);
        cateAdapter.setOnItemClickListener(new BusiCollegeCateAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, BusiCollegeCateBean bean) {
                // 统计分类
                LogUmengAgent.ins().log(bean.getLogUmengEnum());

                // Only when this flag equals 1 does category "1240" open the RN-based list screen.
                // Every other category, and every category when the flag is not 1, opens
                // BusiCollegeCateListActivity with the same id and name.
                if(UserUtils.getIsAndroidRN(BusiCollegeListActivity.this) == 1){
                    if("1240".equals(bean.getCateId())){
                        startActivity(CollegeCateListRnActivity.newIntent(BusiCollegeListActivity.this,
                                bean.getCateId(), bean.getName()));
                    }else{
                        startActivity(BusiCollegeCateListActivity.newIntent(BusiCollegeListActivity.this,
                                bean.getCateId(), bean.getName()));
                    }
                }else{
                    startActivity(BusiCollegeCateListActivity.newIntent(BusiCollegeListActivity.this,
                            bean.getCateId(), bean.getName()));
                }
            }
        });
        cateRecyclerView.setAdapter(cateAdapter);

        // 最近更新
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 10 dp top margin separates the "最近更新" label from the category grid above it.
        layoutParams.setMargins(0,DpPxUtil.dip2px(this,10),0,0);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundColor(getResources().getColor(R.color.common_bg_white));
        textView.setTextColor(getResources().getColor(R.color.common_text_gray_dark));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        textView.setPadding(DpPxUtil.dip2px(this,15),DpPxUtil.dip2px(this,15),DpPxUtil.dip2px(this,15),DpPxUtil.dip2px(this,15));
        textView.setText("最近更新");

        // 头视图
        LinearLayout headViewLayout = new LinearLayout(this);
        headViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        headViewLayout.setOrientation(LinearLayout.VERTICAL);
        headViewLayout.addView(rollPagerView);
        headViewLayout.addView(cateRecyclerView);
        headViewLayout.addView(textView);

        // 添加头视图
        rv_busi_college_list.addHeaderView(headViewLayout);
        // 垂直方向
        rv_busi_college_list.setLayoutManager(new LinearLayoutManager(this));
        // 加载更多监听
        rv_busi_college_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the banners and restarts the article list. isRefresh resets the
                // sort cursor and replaces the rows, and isFirst false makes the reply stop the
                // refresh indicator.
                getBannerData();
                getListData(false, true);
            }

            @Override
            public void onLoadMore() {
                // Loading more keeps the current cursor, so the reply is appended after the
                // existing rows.
                getListData(false, false);
            }
        });
        // 设置适配器数据
        listAdapter = new BusiCollegeAdapter(this, dataList);
        rv_busi_college_list.setAdapter(listAdapter);
        // 添加分割线
        rv_busi_college_list.addItemDecoration(new CommonDecoration(this));
    }

    /**
     * 方法名: initData
     * 功能描述：初始化数据
     */
    private void initData() {
        initTitleBarData();
        getBannerData();
        // isFirst is true because this load is not started by a pull or a scroll, so the callback
        // skips refreshComplete and loadMoreComplete.
        getListData(true,true);
    }

    // <editor-fold defaultstate="collapsed" desc="标题栏">

    /**
     * 方法名: initTitleBarData
     * 功能描述：标题栏数据
     */
    private void initTitleBarData() {
        // 标题栏数据
        CommonTitleBarBuilder.makeCommonTitleBar(tb_busi_college_list, this);
        // 初始化标题栏
        tb_busi_college_list.setTitle("本地服务商学院");
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="轮播图数据">

    /**
     *方法名: getBannerData
     *功能描述：获取轮播图数据
     */
    private void getBannerData() {
        OkHttpUtils.get("https://school.example/app/school/banners")
                .execute(new DialogCallback<BusiCollegeBannerResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, BusiCollegeBannerResponse busiCollegeBannerResponse, Request request, @Nullable Response response) {
                // On a missing reply or missing data, only a toast is shown and the banners
                // already displayed stay unchanged.
                if(busiCollegeBannerResponse != null && busiCollegeBannerResponse.getData() != null){
                    // 加载数据
                    picList.clear();
                    picList.addAll(busiCollegeBannerResponse.getData());
                    bindBannerDataToView();
                }else{
                    ToastUtils.showShortToast("获取数据异常，请稍后重试");
                }
            }
        });
    }

    /**
     * 方法名: bindBannerDataToView
     * 功能描述：顶部轮播图,设置到视图上滚动
     */
    private void bindBannerDataToView() {
        // One banner is pinned (no scrolling). Two or more rotate every 2000 ms. An empty list
        // removes the dot indicator.
        if (picList != null && picList.size() > 0) {
            if(picList.size() == 1) rollPagerView.setNoScroll(true);
            else rollPagerView.setPlayDelay(2000);
        } else {
            rollPagerView.setHintView(null);
        }
        // Runs in every case, so the pager redraws even when the banner list became empty.
        bannerAdapter.notifyDataSetChanged();
    }

    /**
     * <b>description</b> : 顶部轮播图广告Adapter
     */
    private class BusiCollegeBannerAdapter extends LoopPagerAdapter {

        public BusiCollegeBannerAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, final int position) {
            // A new ImageView is built for each page request, cropped to fill the full banner
            // area.
            ImageView view = new ImageView(container.getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The same drawable serves as placeholder while loading and as fallback on failure,
            // matching the background set on the pager.
            Glide.with(BusiCollegeListActivity.this).load(picList.get(position).getPic())
                    .placeholder(R.mipmap.info_detail_no_pic)
                    .error(R.mipmap.info_detail_no_pic)
                    .into(view);
            // Banners without a link get no click listener, so tapping them does nothing.
            if (StringUtil.isNotEmpty(picList.get(position).getUrl())) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the click to WmdaAgent before leaving the screen.
                        WmdaAgent.onViewClick(v);
                        // 跳转
                        Map<String,Object> collegeParam = new HashMap<>();
                        collegeParam.put("isTitleBarShow", "true");
                        collegeParam.put("isTitleCloseShow", "true");
                        collegeParam.put("title","本地服务商学院");
                        // The URL is read from picList at tap time, so after a refresh the tap
                        // uses whatever entry is then at this position.
                        collegeParam.put("url",picList.get(position).getUrl());
                        startActivity(CommonHybridActicity.newIntent(BusiCollegeListActivity.this, collegeParam));
                    }
                });
            }
            return view;
        }

        @Override
        public int getRealCount() {
            // Reports how many distinct banners exist. It is 0 until the first banner reply is
            // bound.
            return picList != null ? picList.size() : 0;
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="列表数据">

    /**
     * 功能描述: 获取列表数据
     * @param isFirst 是否是第一次进入页面
     * isRefresh 如果是刷新数据，则代表下拉
     */
    private void getListData(final boolean isFirst,final boolean isRefresh) {
        // A refresh restarts from sortId 0 but sends the previous num and id. For example, if the
        // last row had sortId 500, a load-more sends 500, while a pull sends 0 with that row's pv
        // and id.
        if(isRefresh) {
            lastSortId = 0;
            // num id 不变
        }
        OkHttpUtils.get("https://school.example/app/school/articles/list")
                .params("sortId",lastSortId + "")
                .params("num",num + "")
                .params("id",id + "")
                .execute(new DialogCallback<BusiCollegeListResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, BusiCollegeListResponse busiCollegeListResponse, Request request, @Nullable Response response) {
                if(busiCollegeListResponse != null && busiCollegeListResponse.getData() != null){
                    // A non-empty page moves the cursor to its last item. For example, if three
                    // rows arrive and the third has sortId 812, pv "40" and id 77, the next
                    // load-more sends sortId=812, num=40, id=77.
                    if (busiCollegeListResponse.getData().size() > 0) {
                        // 记录最后一条数据，作为下一页请求参数
                        BusiCollegeListData emptyEntity = busiCollegeListResponse.getData().get(busiCollegeListResponse.getData().size()-1);
                        lastSortId = emptyEntity.getSortId();
                        num = emptyEntity.getPv();
                        id = emptyEntity.getId();

                        // Rows are cleared only after a non-empty reply arrives, so a failed or
                        // empty refresh leaves the old rows on screen.
                        if(isRefresh) {
                            dataList.clear();
                        }
                        dataList.addAll(busiCollegeListResponse.getData());
                        listAdapter.notifyDataSetChanged();
                        // The initial load skips these calls. Otherwise the indicator that matches
                        // the request kind is stopped.
                        if (!isFirst){
                            if (isRefresh) {
                                rv_busi_college_list.refreshComplete();
                            } else {
                                rv_busi_college_list.loadMoreComplete();
                            }
                        }
                    }else {
                        // An empty load-more marks the list as having no more pages. An empty
                        // refresh, other than the first load, only stops the pull indicator.
                        if(!isRefresh) {
                            rv_busi_college_list.setNoMore(true);
                        } else if (!isFirst) {
                            rv_busi_college_list.refreshComplete();
                        }
                    }
                }else{
                    // A missing reply or missing data, including every error passed in from
                    // onError, shows a toast and stops the active indicator unless this is the
                    // initial load.
                    ToastUtils.showShortToast("获取数据异常，请稍后重试");
                    if (!isFirst){
                        if (isRefresh) {
                            rv_busi_college_list.refreshComplete();
                        } else {
                            rv_busi_college_list.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, Exception e) {
                // A failed request is answered as a reply without data, so the indicator stops.
                onResponse(isFromCache, null, null, response);
            }
        });
    }
    // </editor-fold>

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops payment events from reaching this screen
        // after it is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because of ThreadMode.MAIN, so the adapter can be touched
     * directly. Events reach this method only between onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollegePaySuccessEvent action) {
        listAdapter.refreshItem();
    }
}
