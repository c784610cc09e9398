/*
 * Shows a card of yesterday's visitor and opportunity counts above two tabs, index 0 for visitors
 * and index 1 for chances, which switch a non-swipeable pager holding two
 * VisitorsFootprintFragment pages. The base-class hooks split the work: setContentView picks the
 * layout, initView binds the views, initViewConfig builds the pager, initData fetches the card
 * numbers and initListener wires the clicks. Every later hook reads fields that only initView
 * fills, so binding has to come first. Tab clicks send tracking points and then go through
 * setCurrentItem, which keeps the indicators, tab colors and pager page in step.
 */
package com.soldavik.hychat.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.adapter.TraceFragmentAdapter;
import com.soldavik.bean.footprint.VisitorsYesterdayStatisticsResponse;
import com.soldavik.fragment.VisitorsFootprintFragment;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.ui.NoSwipeViewPager;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 访客足迹 fragment
 */
public class HyVisitorFootPrintFragment extends BaseChatFragment {

    @BindView(R.id.rl_yesterday_info)
    RelativeLayout rlYesterdayInfo;

    @BindView(R.id.tv_visitor_num)
    TextView tvVisitorNum;

    @BindView(R.id.tv_chance_num)
    TextView tvChanceNum;

    @BindView(R.id.tv_location_category)
    TextView tvLocationCategory;

    @BindView(R.id.rl_visitors_container)
    RelativeLayout mRlVisitorsContainer;

    @BindView(R.id.view_visitors)
    View indicatorVisitors;

    @BindView(R.id.rl_chances_container)
    RelativeLayout mRlChancesContainer;

    @BindView(R.id.view_chances)
    View indicatorChances;

    @BindView(R.id.vp_visitors_footprint)
    NoSwipeViewPager viewPager;

    @BindView(R.id.tv_visitors)
    TextView tvVisitors;

    @BindView(R.id.tv_chances)
    TextView tvChances;

    private Unbinder unbinder;

    @Override
    protected void setContentView() {
        // Only records the layout id in the base-class field; this class never inflates it itself.
        layoutResID = R.layout.fragment_visitors_footprint;
    }

    @Override
    protected void initView() {
        // The returned Unbinder is kept so onDetach can clear the bound fields; the other hooks
        // rely on this binding having run.
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The base class reuses rootView until onDetach, and binds again only after it, so the
        // bindings are cleared here rather than in onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void initViewConfig() {
        showVipViewPager();
    }

    @Override
    protected void initData() {
        requestStatistics();
    }

    @Override
    protected void initListener() {
        // The yesterday card opens a hybrid page; the title bar and close flags go in as the
        // strings "true", not booleans, next to the page address.
        rlYesterdayInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                WMDAUtils.points(14L, HyApplicationContext.getApplication());
                Map<String, Object> params = new HashMap<>();
                params.put("isTitleBarShow", "true");
                params.put("isTitleCloseShow", "true");
                params.put("url", "https://api.example/app/business/trace/detail/init");
                startActivity(BaseHybridActivity.newIntent(
                        getActivity(), params, CommonHybridActicity.class));
            }
        });

        mRlVisitorsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Both tabs send the same event id with a name entry telling them apart, then
                // their own tab-specific point, before switching pages.
                Map<String, String> customMap = new HashMap<>();
                customMap.put("name", "youxuanfangke");
                WMDAUtils.points(197L, HyApplicationContext.getApplication(), customMap);
                WMDAUtils.points(15L, HyApplicationContext.getApplication());
                setCurrentItem(0);
            }
        });

        mRlChancesContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Map<String, String> customMap = new HashMap<>();
                customMap.put("name", "yixiangshangji");
                WMDAUtils.points(197L, HyApplicationContext.getApplication(), customMap);
                WMDAUtils.points(16L, HyApplicationContext.getApplication());
                setCurrentItem(1);
            }
        });
    }

    public void showVipViewPager() {
        // Page order must match the tab indices used by setCurrentItem: getInstance(0) is the
        // visitors page and getInstance(1) the chances page.
        List fragmentList = new ArrayList<>();
        fragmentList.add(VisitorsFootprintFragment.getInstance(0));
        fragmentList.add(VisitorsFootprintFragment.getInstance(1));
        TraceFragmentAdapter fragmentAdapter = new TraceFragmentAdapter(
                getChildFragmentManager(), fragmentList);
        // With two pages the limit is 2 - 1 = 1, so whichever page is shown keeps the other alive
        // and switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(fragmentList.size() - 1);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setCurrentItem(0);
    }


    private void requestStatistics() {
        // The cache mode lets a failed request be answered from a cached copy, so onResponse can
        // run with isFromCache true.
        OkHttpUtils.get("https://api.example/app/business/trace/card")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<VisitorsYesterdayStatisticsResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, VisitorsYesterdayStatisticsResponse response, Request request, Response rawResponse) {
                        // The view checks matter because the reply can arrive after onDetach has
                        // unbound and nulled these fields.
                        if (response != null
                                && response.data != null
                                && response.data.card != null
                                && tvLocationCategory != null
                                && tvVisitorNum != null
                                && tvChanceNum != null) {
                            // Both names are needed: city "A" and category "B" give "A B", while
                            // an empty value in either shows the fixed fallback prompt instead.
                            if (!TextUtils.isEmpty(response.data.card.cityName)
                                    && !TextUtils.isEmpty(response.data.card.cateName)) {
                                tvLocationCategory.setText(String.format("%s %s", response.data.card.cityName, response.data.card.cateName));
                            } else {
                                tvLocationCategory.setText("暂无访客商机 点击查看详情");
                            }
                            // Counts are shown as plain numbers, so a lastLocalNum of 12 reads
                            // "12".
                            tvVisitorNum.setText(String.valueOf(response.data.card.lastLocalNum));
                            tvChanceNum.setText(String.valueOf(response.data.card.lastFreeNum));
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Errors only reach the base callback, so the card keeps whatever the
                        // layout shows.
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    // 0代表访客，1代表商机
    private void setCurrentItem(int position) {
        // Returns silently when the views are unbound or the fragment has no Context, since the
        // colors below need one.
        if (indicatorVisitors == null
                || indicatorChances == null
                || viewPager == null
                || getContext() == null) {
            return;
        }

        // Any position other than 0 counts as the chances tab: for 1 the visitors indicator turns
        // INVISIBLE, keeping its space, and the chances one VISIBLE.
        indicatorVisitors.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        indicatorChances.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        // The selected tab label uses common_orange and the other lc_666666, swapped by the same
        // position test.
        tvVisitors.setTextColor(ContextCompat.getColor(getContext(),
                position == 0 ? R.color.common_orange : R.color.lc_666666));
        tvChances.setTextColor(ContextCompat.getColor(getContext(),
                position == 0 ? R.color.lc_666666 : R.color.common_orange));
        // The page switches last, after the header already reflects the new tab.
        viewPager.setCurrentItem(position);
    }
}
