/*
 * Shows the visitor-footprint screen: a card with yesterday's visitor count, intention-opportunity
 * count and location/category line, above a non-swipeable pager with two fragment pages picked by
 * two tab containers. onCreate binds the views, then builds the pager, requests the card
 * statistics and wires the click listeners, in that order, since each later step dereferences
 * bound fields. Each time the screen starts, it checks the IM login flag and, if it is false,
 * shows a reconnect dialog, then schedules an IM re-login check one second later. The card is
 * filled from the network, or from cache when the network request fails, and most taps also report
 * an analytics point before acting.
 */
package com.soldavik.activity.trace;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.adapter.TraceFragmentAdapter;
import com.soldavik.bean.footprint.VisitorsYesterdayStatisticsResponse;
import com.soldavik.fragment.VisitorsFootprintFragment;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.core.GmacsManager;
import com.soldavik.ui.NoSwipeViewPager;
import com.soldavik.utils.CheckIMTokenUtils;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.utils.eventbus.IMReconnectEvent;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 访客足迹页面
 */
@RouterPage(key = "newTrace")
public class VisitorsFootprintActivity extends MvpBaseActivity {

    @BindView(R.id.tb_footprint_title)
    TitleBar titleBar;
    @BindView(R.id.rl_yesterday_info)
    RelativeLayout rlYesterdayInfo;//昨日信息
    @BindView(R.id.tv_visitor_num)
    TextView tvVisitorNum;//昨日访客数
    @BindView(R.id.tv_chance_num)
    TextView tvChanceNum;//昨日意向商机数
    @BindView(R.id.tv_location_category)
    TextView tvLocationCategory;
    @BindView(R.id.tv_visitors)
    TextView tvVisitors;
    @BindView(R.id.rl_visitors_container)
    RelativeLayout mRlVisitorsContainer;
    @BindView(R.id.view_visitors)
    View indicatorVisitors;
    @BindView(R.id.rl_chances_container)
    RelativeLayout mRlChancesContainer;
    @BindView(R.id.tv_chances)
    TextView tvChances;
    @BindView(R.id.view_chances)
    View indicatorChances;
    @BindView(R.id.vp_visitors_footprint)
    NoSwipeViewPager viewPager;

    /**
     * Created lazily on first need and reused afterwards, so repeated onStart calls show one
     * dialog instead of stacking new ones.
     */
    private CommonDialog commonDialog;

    private String symbol="newTrace";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding searches the window's decor view, so the layout views must already be in the
        // window when this runs, and it must precede the three init calls that use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only on creation, so returning to the screen re-checks
        // whether IM was logged in elsewhere.
        checkImIsKickoff();
        // The Handler is created on the main thread here, so the check runs there after 1000 ms;
        // the runnable is not cancelled, so it still fires if the screen stops within that second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkImConnectStatus();
            }
        }, 1000);
    }

    private void initTitleBar() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(HyApplicationContext.getApplication().getResources().getString(R.string.visitors_footprint));
        titleBar.setTitleColor(Color.parseColor("#030303"));

        titleBar.setActionTextColor(getResources().getColor(R.color.common_text_black_dark));

        // The right-hand text action opens a hybrid web page; the map passes the page URL and two
        // title-bar flags as the strings "true".
        titleBar.addAction(new TitleBar.TextAction(HyApplicationContext.getApplication().getResources().getString(R.string.product_advantage)) {
            @Override
            public void performAction(View view) {
                //商家通产品优势的打点
                WMDAUtils.points(13, VisitorsFootprintActivity.this.getApplicationContext());
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("isTitleBarShow", "true");
                paramMap.put("isTitleCloseShow", "true");
                paramMap.put("url", "https://static.merchant.example/shangjiatong/shangXY/advantage.html");
                startActivity(BaseHybridActivity.newIntent(VisitorsFootprintActivity.this, paramMap, CommonHybridActicity.class));
            }
        });
        titleBar.setDividerColor(Color.parseColor("#FFFFFF"));
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to the analytics agent before navigating back.
                WmdaAgent.onViewClick(view);
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        showVipViewPager();
        requestStatistics();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WMDAUtils.points(186,this);
    }

    /**
     * Page 0 is the visitors list and page 1 is the opportunities list, matching the indexes
     * passed to setCurrentItem by the two tab listeners.
     */
    public void showVipViewPager() {
        List<VisitorsFootprintFragment> fragments = new ArrayList<>();
        fragments.add(VisitorsFootprintFragment.getInstance(0));
        fragments.add(VisitorsFootprintFragment.getInstance(1));

        //ViewPager的adapter
        TraceFragmentAdapter mTraceFragmentAdapter = new TraceFragmentAdapter(getSupportFragmentManager(),
                fragments);
        // With two fragments the limit is 2 - 1 = 1, so the pager keeps the other page alive, and
        // switching tabs does not recreate either fragment.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setAdapter(mTraceFragmentAdapter);
        // This sets only the page; the tab indicators keep whatever visibility the layout gives
        // them until a tab is tapped.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListener() {
        //昨日信息点击
        rlYesterdayInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // 访客足迹页点击_昨日信息
                WMDAUtils.points(14, VisitorsFootprintActivity.this.getApplicationContext());
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("isTitleBarShow", "true");
                paramMap.put("isTitleCloseShow", "true");
                paramMap.put("url", "https://app.merchant.example/app/business/trace/detail/init");
                startActivity(BaseHybridActivity.newIntent(VisitorsFootprintActivity.this, paramMap, CommonHybridActicity.class));
            }
        });
        //优选访客点击
        mRlVisitorsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // 访客足迹的tab点击
                HashMap<String, String> actionMap = new HashMap<>();
                // Both tabs report the same event 197; the "name" value is what tells them apart,
                // followed by a tab-specific point.
                actionMap.put("name", "youxuanfangke");
                WMDAUtils.points(197, VisitorsFootprintActivity.this.getApplicationContext(),actionMap);

                // 优选访客点击
                WMDAUtils.points(15, VisitorsFootprintActivity.this.getApplicationContext());
              setCurrentItem(0);
            }
        });
        //意向商机点击
        mRlChancesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // 访客足迹的tab点击
                HashMap<String, String> actionMap = new HashMap<>();
                actionMap.put("name", "yixiangshangji");
                WMDAUtils.points(197, VisitorsFootprintActivity.this.getApplicationContext(),actionMap);
                // 意向商机点击
                WMDAUtils.points(16, VisitorsFootprintActivity.this.getApplicationContext());
                setCurrentItem(1);
            }
        });
    }

    /**
     * Index 0 shows the visitors indicator; any other value shows the opportunities indicator,
     * e.g. 1 hides visitors, shows opportunities and moves to page 1. The null guard covers calls
     * after unbind has cleared the bound fields.
     */
    private void setCurrentItem(int index) {
        if (indicatorVisitors == null || indicatorChances == null || viewPager == null) {
            return;
        }
        indicatorVisitors.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        indicatorChances.setVisibility(index == 0 ? View.INVISIBLE : View.VISIBLE);
        viewPager.setCurrentItem(index);
    }


    /**
     * 请求访客数和意向商机数量
     */
    private void requestStatistics() {
        //请求访客数量和意向商机数量
        OkHttpUtils.get("https://app.merchant.example/app/business/trace/card")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<VisitorsYesterdayStatisticsResponse>() {
                    // With REQUEST_FAILED_READ_CACHE the cached card is used only when the network
                    // request fails; isFromCache is not checked, so cached and fresh cards are
                    // shown the same way.
                    @Override
                    public void onResponse(boolean isFromCache, VisitorsYesterdayStatisticsResponse statisticsResponse, Request request, Response response) {
                        // The callback can arrive after the views are unbound, so both a missing
                        // card and cleared text views end the method without touching the UI.
                        if (statisticsResponse == null || statisticsResponse.data == null || statisticsResponse.data.card == null
                                || tvLocationCategory==null
                                || tvVisitorNum==null
                                || tvChanceNum==null) {
                            return;
                        }
                        // Both names must be non-empty; e.g. city present but category empty falls
                        // back to the placeholder text, while both present gives "city category"
                        // joined by one space.
                        if (!TextUtils.isEmpty(statisticsResponse.data.card.cityName) && !TextUtils.isEmpty(statisticsResponse.data.card.cateName)) {
                            tvLocationCategory.setText(String.format("%s %s", statisticsResponse.data.card.cityName, statisticsResponse.data.card.cateName));
                        } else {
                            tvLocationCategory.setText("暂无访客商机 点击查看详情");
                        }
                        // The counts are converted to text directly, with no formatting or range
                        // handling.
                        tvVisitorNum.setText(String.valueOf(statisticsResponse.data.card.lastLocalNum));
                        tvChanceNum.setText(String.valueOf(statisticsResponse.data.card.lastFreeNum));
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Errors are only passed to the base callback, so on failure with no cache
                        // the card keeps its layout defaults.
                        super.onError(isFromCache, call, response, e);

                    }

                });

    }

    @Override
    public void showToast(String msg) {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitors_footprint;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }


    public void checkImIsKickoff() {
        //被挤下线
        if (!GmacsManager.isLoginState) {
            showImKickoffDialog();
        }
    }

    public void showImKickoffDialog() {
        // Texts, colors and the listener are configured only on first creation; later calls only
        // re-show the existing dialog.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this);
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setContent("您的消息在别处连接，请重新连接");
            commonDialog.setContentColor(R.color.common_text_gray);
            commonDialog.setTitle("提示");
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setBtnSureText("重新连接");
            commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    //重连IM
                    EventBus.getDefault().post(new IMReconnectEvent());
                }

                @Override
                public void onDialogClickCancel() {
                    commonDialog.dismiss();
                }
            });
        }
        // Guards against calling show twice when onStart runs again while the dialog is still up.
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * 主动检查IM状态
     */
    public void checkImConnectStatus() {
        // Called from the delayed runnable in onStart, one second after the kickoff check.
        CheckIMTokenUtils.reLoginIM();
    }
}
