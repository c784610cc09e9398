/*
 * Shows a user's gold-ingot rewards: a header with the current week's score and last week's
 * claimable score sits above a list of reward records grouped by date key. onCreate binds the
 * views, builds the header and list, creates the presenter, then registers the refresh listener
 * and starts a refresh, so every load goes through presenter.getGoldIngotList. The list callbacks
 * fill the header fields and the adapter. The claim button calls presenter.getGoldIngot, and its
 * success callback switches the header to the claimed style. The header views are kept in fields
 * so both callbacks and setGetViewStatus can restyle them.
 */
package com.soldavik.activity.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.adapter.welfare.GoldIngotAwardAdapter;
import com.soldavik.bean.welfare.GetGoldIngotResponse;
import com.soldavik.bean.welfare.GoldIngotInfoBean;
import com.soldavik.bean.welfare.GoldIngotInfoResponse;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.soldavik.contract.welfare.GoldIngotContract;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.presenter.welfare.GoldIngotPresenter;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * @desc 通宝奖励
 */
public class GoldIngotAwardActivity extends MvpBaseActivity implements GoldIngotContract.IView {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.xrv_gold_ingot_award)
    XRecyclerView xrvGoldIngotAward;
    /**
     * Released in onDestroy; after that the bound fields are null, which the list callbacks check
     * before touching the views.
     */
    private Unbinder bind;
    /**
     * Created in initData; it must exist before initListener starts the first refresh.
     */
    private GoldIngotContract.IPresenter presenter;
    /**
     * Inflated in initHeadView and added as the list header; the fields below cache its child
     * views.
     */
    private View mHeadView;
    //当前的折扣积分
    private TextView mTvWeekCount;
    //领取时间
    private TextView mTvWeekGetDate;
    private RelativeLayout mRlContainer;
    //描述
    private TextView mTvRebateDesc;
    //上周折扣积分
    private TextView mTvLastWeekRebateCount;
    //单位
    private TextView mTvRebateUnit;
    //上周日期
    private TextView mTvLastWeekDate;
    //上周领取
    private TextView mTvGetLastWeek;
    private GoldIngotAwardAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_gold_ingot_award;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        // No presenter is passed to the base class here; initData builds one and keeps it in the
        // presenter field.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initView because initView and initTitleBar use the bound tbTitle and
        // xrvGoldIngotAward.
        bind = ButterKnife.bind(this);
        // Order matters: initView creates the header and adapter, initData creates the presenter,
        // and initListener then triggers a load that needs both.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        // The header must be inflated before addHeaderView below receives mHeadView.
        initHeadView();
        initTitleBar();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrvGoldIngotAward.setLayoutManager(manager);
        xrvGoldIngotAward.addHeaderView(mHeadView);
        xrvGoldIngotAward.setHasFixedSize(true);
        xrvGoldIngotAward.setPullRefreshEnabled(true);
        // onLoadMore is left empty, so only pull-to-refresh is turned on.
        xrvGoldIngotAward.setLoadingMoreEnabled(false);
        xrvGoldIngotAward.setRefreshProgressStyle(22);
        adapter = new GoldIngotAwardAdapter();
        xrvGoldIngotAward.setAdapter(adapter);
    }

    private void initHeadView() {
        mHeadView = LayoutInflater.from(this).inflate(R.layout.head_gold_ingot_award, null);
        //本周折扣积分
        mTvWeekCount = mHeadView.findViewById(R.id.tv_week_count);
        //本周领取时间
        mTvWeekGetDate = mHeadView.findViewById(R.id.tv_get_date);
        //奖励积分容器
        mRlContainer = mHeadView.findViewById(R.id.rl_rebate_container);
        //奖励积分描述
        mTvRebateDesc = mHeadView.findViewById(R.id.tv_rebate_desc);
        //上周折扣积分
        mTvLastWeekRebateCount = mHeadView.findViewById(R.id.tv_rebate_count);
        // 折扣积分单位
        mTvRebateUnit = mHeadView.findViewById(R.id.tv_rebate_unit);
        //上周折扣积分时间
        mTvLastWeekDate = mHeadView.findViewById(R.id.tv_last_week_date);
        //上周领取折扣积分按钮
        mTvGetLastWeek = mHeadView.findViewById(R.id.tv_get_last_week);
    }

    private void initTitleBar() {
        tbTitle.setImmersive(true);
        tbTitle.setBackgroundColor(Color.WHITE);
        tbTitle.setLeftImageResource(R.mipmap.title_back);
        tbTitle.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is reported to the tracking agent before the screen goes back.
                WmdaAgent.onViewClick(view);
                onBackPressed();
            }
        });
        tbTitle.setTitle("通宝奖励");
        tbTitle.setTitleColor(Color.BLACK);
        tbTitle.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    @Override
    public void initData() {
        presenter = new GoldIngotPresenter(this);
    }

    @Override
    public void initListener() {
        xrvGoldIngotAward.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each pull re-requests the list; the answer comes back through
                // onGetGoldIngotListSuccess or onGetGoldIngotListFailed.
                presenter.getGoldIngotList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts the first load right away through the listener registered above, so the page
        // fills without a pull.
        xrvGoldIngotAward.refresh();
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls tbTitle and xrvGoldIngotAward; a later presenter callback then sees null
        // and returns early.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 设置领取样式
     */
    private void setGetViewStatus(boolean canGet) {
        // true gives the claimable look: orange amount, active background, and a clickable "领取"
        // button. false greys everything and disables the button with "已领取". The list result calls
        // this with state == 1, and a successful claim calls it with false.
        if (canGet) {
            mRlContainer.setBackground(getResources().getDrawable(R.drawable.bg_rebate_on));
            mTvLastWeekRebateCount.setTextColor(getResources().getColor(R.color.common_orange));
            mTvRebateUnit.setTextColor(getResources().getColor(R.color.lc_333333));
            mTvRebateDesc.setTextColor(getResources().getColor(R.color.lc_333333));
            mTvRebateDesc.setTextColor(getResources().getColor(R.color.lc_333333));
            mTvLastWeekDate.setTextColor(getResources().getColor(R.color.gray_999999));
            mTvGetLastWeek.setTextColor(getResources().getColor(R.color.common_orange));
            mTvGetLastWeek.setBackground(getResources().getDrawable(R.drawable.bg_get_gold_ingot_on));
            mTvGetLastWeek.setClickable(true);
            mTvGetLastWeek.setText("领取");
        } else {
            mRlContainer.setBackground(getResources().getDrawable(R.drawable.bg_rebate_off));
            mTvLastWeekRebateCount.setTextColor(getResources().getColor(R.color.lc_cccccc));
            mTvRebateUnit.setTextColor(getResources().getColor(R.color.lc_cccccc));
            mTvRebateDesc.setTextColor(getResources().getColor(R.color.lc_cccccc));
            mTvRebateDesc.setTextColor(getResources().getColor(R.color.lc_cccccc));
            mTvLastWeekDate.setTextColor(getResources().getColor(R.color.lc_cccccc));
            mTvGetLastWeek.setTextColor(getResources().getColor(R.color.lc_cccccc));
            mTvGetLastWeek.setBackground(getResources().getDrawable(R.drawable.bg_get_gold_ingot_off));
            mTvGetLastWeek.setClickable(false);
            mTvGetLastWeek.setText("已领取");
        }
    }

    @Override
    public void onGetGoldIngotListSuccess(final GoldIngotListResponse response) {
        // Guards against a response arriving after onDestroy has unbound the views.
        if (xrvGoldIngotAward == null) {
            return;
        }
        // The refresh indicator is stopped on both the success and the failure path.
        xrvGoldIngotAward.refreshComplete();
        // A null or empty list leaves the adapter's previous items in place.
        if (response.data != null && response.data.size() > 0) {
            adapter.setData(parseInfoList(response.data));
        }
        // state 1 means last week's score can still be claimed; any other value shows it as
        // claimed.
        setGetViewStatus(response.state == 1);
        mTvWeekCount.setText(response.currentWeekScore);
        // The current week's claim time comes from the next date section, and last week's from the
        // current one.
        mTvWeekGetDate.setText("领取时间: "+response.getNextDateSection());
        mTvLastWeekRebateCount.setText(response.lastWeekScore);
        mTvLastWeekDate.setText("领取时间: "+response.getCurrentDateSection());
        // The listener is attached only when claimable; it claims exactly this response's
        // lastWeekScore.
        if (response.state == 1) {
            mTvGetLastWeek.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Logs the claim click as an analytics event with a key/value pair before
                    // sending the request.
                    LogUmengAgent.ins().log(LogUmengEnum.TBJL.getEventid(), LogUmengAgent.ins().genKeyValueMap("TBJL_YM", "TBJL_YM_LQ"));
                    // The result returns through onGetGoldIngotSuccess or onGetGoldIngotFailed.
                    presenter.getGoldIngot(response.lastWeekScore);
                }
            });
        }
    }

    @Override
    public void onGetGoldIngotListFailed(String msg) {
        if (xrvGoldIngotAward == null) {
            return;
        }
        xrvGoldIngotAward.refreshComplete();
        ToastUtilWrapper.showToast(msg);
    }

    @Override
    public void onGetGoldIngotSuccess(GetGoldIngotResponse response) {
        // Only the header is restyled; the list is not reloaded after a claim.
        setGetViewStatus(false);
        ToastUtils.makeImgAndTextToast(this,
                "领取成功",
                R.mipmap.icon_success,
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void onGetGoldIngotFailed(String msg) {
        ToastUtilWrapper.showToast(msg);
    }

    /**
     * Groups records by getDateString into one GoldIngotInfoBean per key, keeps input order inside
     * each group and orders groups by descending key. For input a(k1), b(k2), c(k1) the result is
     * [k2: b], [k1: a, c]. list must be non-null.
     */
    private ArrayList<GoldIngotInfoBean> parseInfoList(ArrayList<GoldIngotInfoResponse> list) {
        ArrayList<GoldIngotInfoBean> temp = new ArrayList<>();
        // Swapped arguments reverse the natural String order, so keys compare lexically, not
        // numerically: "9" comes before "10". A null dateString makes compare throw
        // NullPointerException.
        Map<String, GoldIngotInfoBean> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                return t1.compareTo(s);
            }
        });
        for (int i = 0; i < list.size(); i++) {
            GoldIngotInfoResponse infoBean = list.get(i);
            //判断是第几周
            String dateString = infoBean.getDateString();
            // The first record of a key stores a null placeholder, which the null check below then
            // replaces with a new group.
            if (!map.containsKey(dateString)) {
                map.put(dateString, null);
            }
            if (map.get(dateString) == null) {
                GoldIngotInfoBean item = new GoldIngotInfoBean();
                item.completeTime = dateString;
                item.infoList = new ArrayList<>();
                item.infoList.add(infoBean);
                map.put(dateString, item);
            } else {
                // Later records with the same key join that group's infoList.
                map.get(dateString).infoList.add(infoBean);
            }
        }
        Set<Map.Entry<String, GoldIngotInfoBean>> entries = map.entrySet();
        // Entries come back in comparator order, so the returned list is sorted by descending key.
        for (Map.Entry<String, GoldIngotInfoBean> item : entries) {
            temp.add(item.getValue());
        }
        return temp;
    }
}
