/*
 * Shows the account's posted info items as a paged list loaded over HTTP, with a two-column filter
 * of audit state and promotion state, and entry points for publishing info or video. onCreateView
 * builds the views, loads the first page and the filter options, and registers for EventBus
 * events; onDestroy unregisters. getData pages through the list with pageNum, and mRequestSeq lets
 * a response that arrives after a newer refresh be dropped. Filter positions index into the option
 * lists built by getParamData and are sent as the auditState and takeState parameters.
 * Promotion-success events fetch one item again and patch its flags in place.
 */
package com.soldavik.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.activity.card.PostInfoActivity;
import com.soldavik.activity.video.VideoPublishedActivity;
import com.soldavik.adapter.card.CardAdapter;
import com.soldavik.bean.InfoDetailBean;
import com.soldavik.bean.InfoDetailResponse;
import com.soldavik.bean.InfoListBean;
import com.soldavik.bean.InfoListParamBean;
import com.soldavik.bean.InfoListParamResponse;
import com.soldavik.bean.InfoListResponse;
import com.soldavik.model.homepage.infoListModel;
import com.soldavik.ui.diyview.EmptyView;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.RefreshInfoListAction;
import com.utils.SpUtils;
import com.utils.StringUtil;
import com.utils.SwitchUtils;
import com.utils.eventbus.BaseActionEvent;
import com.utils.eventbus.FristPromoteSuccessEvent;
import com.utils.eventbus.PrecisionPromoteSuccessEvent;
import com.utils.eventbus.UpPromoteSuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseFragment;
import com.view.base.BaseHybridActivity;
import com.view.filter.FilterBean;
import com.view.filter.FilterView;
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

public class CardFragment extends BaseFragment {

    /**
     * The same list object is handed to CardAdapter. getData and refreshItem change it and then
     * call notifyDataSetChanged.
     */
    private ArrayList<InfoListBean> mCardDatas = new ArrayList<>();
    private CardAdapter mAdapter;
    private View mTbTitle;
    private ImageView mIvPublish;
    private ImageView mIvPublishVideo;
    private FilterView mFilterView;
    /**
     * Index 0 holds the audit-state options and index 1 the promotion-state options, filled by
     * getParamData. Their clickType values are reset and set by the filter listener.
     */
    List<List<FilterBean>> mFilterList = new ArrayList<>();  //存放筛选条件数据
    /**
     * These are the titles of the two filter columns, in the same order as mFilterList.
     */
    private String[] mHeaders = {"状态", "推广"};
    private EmptyView mEmptyView;
    private XRecyclerView mXrvCard;
    private View mVForbid;
    private static final int PAGE_SIZE = 10;     // 一页的的数据
    /**
     * This is the last page requested, counted from 1. A refresh sets it to 0, and getData
     * increments it before each request.
     */
    private int pageNum = 0;
    // Raised on every refresh, so responses to earlier requests can be recognised.
    private int mRequestSeq = 0;
    /**
     * Both states are filter positions, and they are sent as-is as query parameters. Position 0 is
     * used until the user picks a filter.
     */
    private int auditState = 0;                 // 审核状态
    private int takeState = 0;                   // 推广状态
    private List<InfoListParamBean> mTakeStateList;
    private List<InfoListParamBean> mAuditStateList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = initView(inflater, container);
        // The title bar and list are forced visible and the forbidden text hidden before any data
        // loads.
        judgePermission();
        initData();
        // The registration check avoids registering twice if the view is created again. EventBus
        // throws when an already registered subscriber registers a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return v;
    }

    private void initData() {
        getData(true);
        getParamData();
    }

    private void judgePermission() {
        mTbTitle.setVisibility(View.VISIBLE);
        mXrvCard.setVisibility(View.VISIBLE);
        mVForbid.setVisibility(View.GONE);
    }

    private View initView(LayoutInflater inflater, ViewGroup container) {
        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.fragment_card, container, false);
        mTbTitle = v.findViewById(R.id.title_bar);
        mIvPublish = (ImageView) v.findViewById(R.id.iv_publish_info);
        mIvPublishVideo = (ImageView) v.findViewById(R.id.iv_publish_video);

        mIvPublishVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_RK", "SP_GZT"));
                Intent intent2video = new Intent(getActivity(), VideoPublishedActivity.class);
                startActivity(intent2video);
            }
        });

        // The publish-info button is shown and wired only when SwitchUtils.isPublishOpen is true.
        // The video button is always active.
        if (SwitchUtils.isPublishOpen()) {
            mIvPublish.setVisibility(View.VISIBLE);
            mIvPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    String url = SpUtils.getPublishUrl(getContext());
                    // If no publish URL is stored, a fixed URL is used.
                    if (TextUtils.isEmpty(url)) {
                        url = "https://p.m.merchant.example/hy/hyindex/";
                    }
                    LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_FBXX"));
                    LogUmengAgent.ins().log(LogUmengEnum.TZ_FBSP);

                    // These string keys and values are the options handed to
                    // BaseHybridActivity.newIntent for the page that opens.
                    Map<String, Object> param = new HashMap<>();
                    param.put("isTitleBarShow", "true");
                    param.put("title", "发布信息");
                    param.put("isTitleCloseShow", "true");
                    param.put("url", url);
                    startActivity(BaseHybridActivity.newIntent(getContext(), param, PostInfoActivity.class));
                }
            });
        }

        mFilterView = (FilterView) v.findViewById(R.id.fv_info);
        mFilterView.setOnItemClickListener(new FilterView.OnItemClickListener() {
            @Override
            public void onClick(List<Integer> positionList) {
                try {

                    // Position 0 of the list is the audit column and position 1 the promotion
                    // column. If the list is shorter, the exception is caught below and no reload
                    // happens.
                    auditState = positionList.get(0);
                    takeState = positionList.get(1);

                    // Position 0 logs a category event, and positions 1 to 3 log the picked
                    // result. Higher positions log nothing. The promotion switch below works the
                    // same way.
                    switch (auditState) {
                        case 0:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_ZTSX"));
                            break;
                        case 1:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_ZTSX_JG", "TZ_ZTSX_XSZ"));
                            break;
                        case 2:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_ZTSX_JG", "TZ_ZTSX_SHZ"));
                            break;
                        case 3:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_ZTSX_JG", "TZ_ZTSX_SHSB"));
                            break;
                        default:
                            break;
                    }

                    switch (takeState) {
                        case 0:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_TGSX"));
                            break;
                        case 1:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_TGSX_JG", "TZ_TGSX_ZD"));
                            break;
                        case 2:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_TGSX_JG", "TZ_TGSX_JZ"));
                            break;
                        case 3:
                            LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_TGSX_JG", "TZ_TGSX_YXTS"));
                            break;
                        default:
                            break;
                    }

                    // Both option lists are null until getParamData succeeds. A tap before then
                    // throws here, and the catch skips the reload, although auditState and
                    // takeState have already been updated for the next getData.
                    String audit = mAuditStateList.get(auditState).getName();
                    String take = mTakeStateList.get(takeState).getName();

                    // Every option is first reset to clickType 0, and then options that cannot be
                    // combined with the current pick are set to 1. For example, audit "审核中" marks
                    // promotion options 1 and 2. Promotion "精准" with any other audit state marks
                    // audit options 2 and 3. The audit check wins when both apply.
                    clearFilterList();
                    if (audit.equals("审核中") || audit.equals("审核失败")) {
                        mFilterList.get(1).get(1).setClickType(1);
                        mFilterList.get(1).get(2).setClickType(1);
                    } else if (take.equals("精准") || take.equals("置顶")) {
                        if (take.equals("精准")) {
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_TZLB_SX_JZZ);
                        } else if (take.equals("置顶")) {
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_TZLB_SX_ZDZ);
                        }
                        mFilterList.get(0).get(2).setClickType(1);
                        mFilterList.get(0).get(3).setClickType(1);
                    }
                    // The filter is redrawn with the new click types, and the list is reloaded
                    // from page 1 with the new states.
                    mFilterView.refreshFilter();
                    getData(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mXrvCard = (XRecyclerView) v.findViewById(R.id.xrv_info);
        LinearLayoutManager cardLayoutManager = new LinearLayoutManager(getActivity());
        cardLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrvCard.setLayoutManager(cardLayoutManager);
        mAdapter = new CardAdapter(getActivity(), mCardDatas);
        mXrvCard.setAdapter(mAdapter);
        mXrvCard.setLayoutManager(cardLayoutManager);
        mXrvCard.setRefreshProgressStyle(0);
        mXrvCard.setLoadingMoreProgressStyle(4);

        mEmptyView = (EmptyView) v.findViewById(R.id.ev_info_list);
        mEmptyView.setText("您还没有发布信息,\n可以到商户平台PC端进行发布哦~");
        // Tapping the empty view retries a full refresh.
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                getData(true);
            }
        });

        // Pull-to-refresh restarts at page 1, and load-more asks for the page after pageNum.
        mXrvCard.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });

        mVForbid = v.findViewById(R.id.tv_account_forbid);
        return v;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PrecisionPromoteSuccessEvent event) {
        refresh(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(UpPromoteSuccessEvent event) {
        refresh(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(FristPromoteSuccessEvent event) {
        refresh(event);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfoList(RefreshInfoListAction event) {
        mXrvCard.refresh();
    }

    /**
     * The event data is expected to be an info id string. A failed cast is caught, and a null or
     * empty id fetches nothing.
     */
    private void refresh(BaseActionEvent event) {
        String id = null;
        try {
            id = (String) event.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtil.isNotEmpty(id))
            refreshItem(id);
    }

    /**
     * One item's detail is fetched by id. Only the precision, top and priority display flags are
     * copied into every list entry whose infoId matches, and the other fields of those entries are
     * kept.
     */
    public void refreshItem(final String id) {
        String url = "https://hyapp.merchant.example/app/info/detail";
        GetRequest getRequest = (GetRequest) OkHttpUtils.get(url).params("infoId", id);
        getRequest.execute(new DialogCallback<InfoDetailResponse>(getActivity()) {
            @Override
            public void onResponse(boolean isFromCache, InfoDetailResponse infoDetailResponse, Request request, Response response) {
                InfoDetailBean infoDetailBean = infoDetailResponse.getData();
                for (int i = 0; i < mCardDatas.size(); i++) {
                    if (mCardDatas.get(i).getInfoId().equals(infoDetailBean.getInfoId())) {
                        mCardDatas.get(i).setJzShow(infoDetailBean.getJzShow());
                        mCardDatas.get(i).setTopShow(infoDetailBean.getTopShow());
                        mCardDatas.get(i).setYouxian(infoDetailBean.getYxShow());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected infoListModel createModel() {
        return null;
    }

    public void getData(final boolean isRefresh) {

        // A refresh resets paging and starts a new request generation. For example, a refresh sets
        // pageNum to 0 and then to 1 below. A load-more after page 3 asks for page 4 and keeps the
        // same seq.
        if (isRefresh) {
            pageNum = 0;
            mRequestSeq++;
        }
        // Each request captures its own generation, so its callback can tell whether a refresh has
        // happened since.
        final int seq = mRequestSeq;

        pageNum++;
        String url = "https://hyapp.merchant.example/app/info/infolist";

        GetRequest getRequest = (GetRequest) OkHttpUtils.get(url).params("pageNum", pageNum + "")
                .params("auditState", auditState + "")
                .params("takeState", takeState + "");

        getRequest.execute(new JsonCallback<InfoListResponse>() {
            @Override
            public void onResponse(boolean isFromCache, InfoListResponse infoListResponse, Request request, Response response) {
                // The callback may run when any of these is not set, and it then does nothing.
                if (mCardDatas == null || mXrvCard == null || mEmptyView == null || mAdapter == null) {
                    return;
                }

                // A response to a request made before the latest refresh is dropped.
                if (seq != mRequestSeq) {
                    // A stale load-more still stops its loading indicator. A stale refresh does
                    // not stop the refresh indicator, because the newer refresh's own response
                    // will.
                    if (!isRefresh) {
                        mXrvCard.loadMoreComplete();
                    }
                    return;
                }

                // The old items are cleared only when the refresh answer arrives, so they stay on
                // screen while the request is running.
                if (isRefresh) {
                    mCardDatas.clear();
                }

                if (isRefresh) {
                    mXrvCard.refreshComplete();
                } else {
                    mXrvCard.loadMoreComplete();
                }

                // An empty or missing page stops further load-more. After a refresh the list is
                // already cleared at that point, so the empty view is shown.
                if (infoListResponse != null && infoListResponse.getData() != null &&
                        infoListResponse.getData().getInfoList() != null &&
                        infoListResponse.getData().getInfoList().size() > 0) {

                    mCardDatas.addAll(infoListResponse.getData().getInfoList());
                    mAdapter.notifyDataSetChanged();

                } else {
                    mXrvCard.setNoMore(true);
                }

                // Visibility follows the size of the whole list, not just this page.
                if (mCardDatas == null || mCardDatas.size() <= 0) {
                    mXrvCard.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                } else {
                    mXrvCard.setVisibility(View.VISIBLE);
                    mEmptyView.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                // On failure the loading indicator stops and the list is left as it is. A failed
                // load-more gives its page number back so it is asked for again.
                if (!isRefresh && seq == mRequestSeq) {
                    pageNum--;
                }
                if (isRefresh) {
                    mXrvCard.refreshComplete();
                } else {
                    mXrvCard.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 获取全部筛选框数据
     */
    private void getParamData() {
        // The option names for both filter columns are loaded once. A null response or null data
        // leaves the current filter unchanged.
        String url = "https://hyapp.merchant.example/app/info/queryparam";
        GetRequest getRequest = OkHttpUtils.get(url);
        getRequest.execute(new JsonCallback<InfoListParamResponse>() {
            @Override
            public void onResponse(boolean isFromCache, InfoListParamResponse infoListParamResponse, Request request, Response response) {
                if (infoListParamResponse == null)
                    return;
                // Rebuilding mFilterList holds its lock, so the clear and the two additions are
                // not interleaved with another thread that locks the same list.
                synchronized (mFilterList) {
                    InfoListParamResponse.InfoListParamData data = infoListParamResponse.getData();
                    if (data != null) {
                        List<String> mTitleList = new ArrayList<>();
                        for (String header : mHeaders) {
                            mTitleList.add(header);
                        }

                        mTakeStateList = data.getTakeStateList();
                        mAuditStateList = data.getAuditStateList();

                        // One FilterBean is made per option, in server order, so a filter position
                        // equals an index into mAuditStateList or mTakeStateList. The filter
                        // listener relies on this.
                        List<FilterBean> mOneList = new ArrayList<>();
                        for (InfoListParamBean item :
                                mAuditStateList) {
                            mOneList.add(new FilterBean(item.getName()));
                        }
                        List<FilterBean> mTwoList = new ArrayList<>();
                        for (InfoListParamBean item :
                                mTakeStateList) {
                            mTwoList.add(new FilterBean(item.getName()));
                        }
                        // The list is cleared before the two columns are added, so a repeated call
                        // replaces the columns instead of appending to them.
                        mFilterList.clear();
                        mFilterList.add(mOneList);
                        mFilterList.add(mTwoList);
                        mFilterView.setFilterList(mFilterList, mTitleList);
                    }

                }
            }
        });
    }

    private void clearFilterList() {
        // Every option in both columns is set back to clickType 0 before the listener marks the
        // options that cannot be combined with the current pick.
        for (List<FilterBean> item : mFilterList) {
            for (FilterBean positem :
                    item) {
                positem.setClickType(0);
            }
        }
    }
}
