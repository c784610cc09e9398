/*
 * Shows a paged list of business records with a horizontal row of filter tabs, an optional account
 * switcher, a header banner, and empty and offline views. Loading waits for the new-user stage to
 * be complete: initData checks it directly and update() reacts to observer notifications, and both
 * paths end in loadScreenData, which fetches the filter options and accounts and then the first
 * page. The fields pageNum, statusId, accountId and loadType are shared state. The refresh,
 * load-more, tab-click and account-switch handlers set them before calling loadBusinessData or
 * loadBlackListData. Each page is appended to businessListDataResult, which is cleared on page 1,
 * and the whole accumulated list is handed back to the adapter.
 */
package com.soldavik.hychat.ui.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.BusinessResponse;
import com.soldavik.bean.BusinessScreenResponse;
import com.soldavik.bean.BusinessShareResponse;
import com.soldavik.bean.TitleMsgBean;
import com.soldavik.hychat.adapter.BusinessListAdapter;
import com.soldavik.hychat.adapter.BusinessScreenContainerQuickAdapter;
import com.soldavik.router.RouterUtil;
import com.soldavik.ui.BusinessOpportunityCommonView;
import com.soldavik.ui.businessdialog.BlackShipReleasePopupWindow;
import com.soldavik.ui.dialog.SwitchBusinessAccountDialog;
import com.peltavan.NewUserStageData;
import com.peltavan.NewUserStageResponse;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.utils.AppInfoUtils;
import com.utils.Constant;
import com.utils.NewUserStageDataChangeObserver;
import com.utils.ToastUtils;
import com.utils.eventbus.RefreshEvent;
import com.utils.maidian.WMDAUtils;
import com.view.NewUserStageView;
import com.view.rollerview.OnItemClickListener;
import com.view.sharecompview.ShareCompUtils;
import com.view.xrecyclerview.YRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer so NewUserStageDataChangeObserver can push stage changes into update(). It
 * also subscribes to sticky RefreshEvent posts through EventBus. Both registrations are made in
 * initView and removed in onDestroy.
 */
public class HyBusinessListFragment extends BaseChatFragment implements Observer {

    @BindView(R.id.rv_business_list)
    YRecyclerView rv_business_list;
    @BindView(R.id.ll_new_user_stage)
    NewUserStageView mNewUserStageView;
    @BindView(R.id.ll_switch_account)
    LinearLayout ll_switch_account;
    @BindView(R.id.tv_business_account_name)
    TextView tv_business_account_name;
    @BindView(R.id.rv_screen_quick)
    RecyclerView rv_screen_quick;
    @BindView(R.id.layout_business_list_empty)
    View layout_business_list_empty;
    @BindView(R.id.tv_empty_text)
    TextView tv_empty_text;
    @BindView(R.id.view_no_internet)
    View mNoInternetView;
    @BindView(R.id.btn_refresh_network)
    View mNoInternetRefreshView;
    private BusinessListAdapter businessListAdapter;
    private BusinessScreenContainerQuickAdapter businessScreenContainerQuickAdapter;
    /**
     * Holds only the most recent page returned by either list request; the accumulated rows live
     * in businessListDataResult.
     */
    private List<BusinessResponse.DataDTO> businessListData;
    private BusinessScreenResponse.DataDTO businessScreenResponseData;
    /**
     * Set only after the header view is actually added, and checked before the one-time banner
     * exposure report is sent.
     */
    private boolean haveHeadView = false;
    /**
     * Cleared after the first banner report, so that report is sent at most once per fragment
     * instance.
     */
    private boolean isFirstShow = true;
    private String headTxt = "";
    private String titleUrlTxt = "";
    private String loadType = "1";//1=商机 2=已删除 3=黑名单
    /**
     * Accumulates rows across pages; cleared when page 1 arrives, so a refresh replaces the list
     * instead of appending to it.
     */
    private List<BusinessResponse.DataDTO> businessListDataResult = new ArrayList<>();
    /**
     * Page index starts at 1; load-more increments it before the request, and a failed request
     * rolls it back.
     */
    private int pageNum = 1;
    //    跳转协议
    private RouterCommonBean routerBean = new RouterCommonBean();
    /**
     * Id of the selected filter option, sent as the status parameter; stays empty until the filter
     * options load.
     */
    private String statusId = "";
    /**
     * Sent as the account parameter; loadScreenData sets it to the default account id, and the
     * account switch dialog changes it.
     */
    private String accountId = "";
    /**
     * Shared with the quick filter adapter; selection flags are changed in place and then redrawn
     * with notifyDataSetChanged.
     */
    private List<BusinessScreenResponse.DataDTO.OptionsDTO> mOptionsList = new ArrayList<>();
    /**
     * Index of the selected filter tab; it starts at 1 to match the default selection made in
     * loadScreenData.
     */
    private int oldPosition = 1;
    /**
     * Starts at 0 because loadScreenData marks account 0 as selected when there is more than one
     * account.
     */
    private int businessAccountOldPosition = 0;
    /**
     * Kept as a field so releaseRequest can check that the popup is still showing and then dismiss
     * it.
     */
    private BlackShipReleasePopupWindow blackShipReleasePopupWindow = null;
    /**
     * Stays null until the filter response contains a parent account.
     */
    private List<BusinessScreenResponse.DataDTO.ParentAccountDTO.OptionsDTO> mBusinessAccountList;
    /**
     * Name of the selected filter tab, passed to the adapter together with the business and
     * deleted lists.
     */
    private String tab_name = "";

    @Override
    protected void setContentView() {
        layoutResID = R.layout.fragment_business_list;
    }

    @Override
    protected void initView() {
        // Views must be bound before any registration, because later callbacks write to these
        // views.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        // From here on, every stage notification reaches update(); the registration is removed in
        // onDestroy.
        NewUserStageDataChangeObserver.getInstance().addObserver(this);
        initBusinessRecycle();
    }

    private void initBusinessRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_business_list.setLayoutManager(linearLayoutManager);
        businessListAdapter = new BusinessListAdapter(getActivity(), "client");
        rv_business_list.setLoadingMoreEnabled(true);
        rv_business_list.setPullRefreshEnabled(true);
        rv_business_list.setMarginFootViewText("加载中", "仅显示三个月的数据");
        businessListAdapter.setListener(new BusinessListAdapter.OnItemClickListener() {
            @Override
            public void onReleaseBlackoutClick(String blackDataId) {
                // A new popup is built on each click, replacing the field; its confirm action
                // releases this row's id.
                blackShipReleasePopupWindow = new BlackShipReleasePopupWindow(getActivity(), () -> {
                    releaseRequest(blackDataId);
                });
                if (!blackShipReleasePopupWindow.isShowing()) {
                    blackShipReleasePopupWindow.show();
                }
            }

            @Override
            public void onReleaseDeletedClick() {
                // Reloads the current filter, account and page after a deleted row is restored.
                requestData();
            }
        });
        rv_business_list.setAdapter(businessListAdapter);
        rv_business_list.setLoadingListener(new YRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 and routes by loadType: types 1 and 2 use the
                // filtered list, and type 3 uses the blacklist.
                pageNum = 1;
                if (!TextUtils.isEmpty(loadType)) {
                    if (loadType.equals("1") || loadType.equals("2")) {
                        requestData();
                    } else if (loadType.equals("3")) {
                        // 黑名单
                        loadBlackListData(pageNum);
                    }
                }
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request; if the request fails, onError sets
                // it back to the previous page.
                pageNum += 1;
                if (!TextUtils.isEmpty(loadType)) {
                    if (loadType.equals("1") || loadType.equals("2")) {
                        requestData();
                    } else if (loadType.equals("3")) {
                        // 黑名单
                        loadBlackListData(pageNum);
                    }
                }
            }
        });
    }

    /**
     * Parses the protocol JSON into a string map. When failJumpUrl is present it always takes
     * precedence: a non-empty URL opens through RouterUtil, and an empty one does nothing.
     * Otherwise a path key triggers a native mini-app share, or a toast when the required app is
     * not installed.
     */
    private void parseTryShareData(BusinessShareResponse.DataDTO data) {
        String protocol = data.getProtocol();
        if (!TextUtils.isEmpty(protocol)) {
            Map<String, String> myMap = JSON.parseObject(protocol, new TypeReference<Map<String, String>>() {
            });
            if (myMap != null) {
                if (myMap.containsKey("failJumpUrl")) {
                    String failJumpUrl = myMap.get("failJumpUrl");
                    if (!TextUtils.isEmpty(failJumpUrl)) {
                        RouterCommonBean jumpBean = new RouterCommonBean();
                        jumpBean.setState("1");
                        jumpBean.setJumpType("2");
                        jumpBean.setUrl(failJumpUrl);
                        RouterUtil.Companion.pageTrans(getActivity(), jumpBean);
                    }
                } else {
                    if (myMap.containsKey("path")) {
                        if (AppInfoUtils.isWeixinAvilible(getActivity())) {
                            ShareCompUtils.shareMiniAppsNative(getActivity(), myMap);
                        } else {
                            ToastUtils.showToast("您的手机没有安装微信，请安装");
                        }
                    }
                }
            }
        }

    }

    /**
     * Loads the current page using the current status and account fields; used for load types 1
     * and 2.
     */
    private void requestData() {
        loadBusinessData(pageNum, statusId, accountId);
    }

    @Override
    protected void initViewConfig() {
        // Shows the offline view right away if there is no connection; update() checks the
        // connection again on each stage notification.
        checkNetwork();
        routerBean.setState("1");
        routerBean.setParams("");
        routerBean.setJumpType("2");
    }

    @Override
    protected void initData() {
        // The header is requested every time; filters and list load here only when the stage is
        // already complete, and otherwise wait for update().
        initHeaderView();
        if (NewUserStageDataChangeObserver.getInstance().isNewUserStageComplete()) {
            loadScreenData();
        }
    }

    private void initHeaderView() {
        // Fetches the header banner text, using type 5 as the request parameter. headTxt and
        // titleUrlTxt are kept for the banner exposure report.
        OkHttpUtils.get("https://hyapp.example/app/boc/titleMsg")
                .params("type", "5").execute(new JsonCallback<TitleMsgBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, TitleMsgBean titleMsgBean, Request request, Response response) {
                        // The getActivity() check skips building the header view when the fragment
                        // is no longer attached to an activity.
                        if (titleMsgBean != null && titleMsgBean.getData() != null && getActivity() != null) {
                            TitleMsgBean.DataDTO titleData = titleMsgBean.getData();
                            headTxt = titleData.getHeadTxt();
                            titleUrlTxt = titleData.getTitleUrlTxt();
                            String titleUrl = titleData.getTitleUrl();
                            BusinessOpportunityCommonView opportunityView = new BusinessOpportunityCommonView(getActivity());
                            opportunityView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            opportunityView.setDesc(headTxt, titleUrlTxt, titleUrl);
                            rv_business_list.addHeaderView(opportunityView);
                            haveHeadView = true;
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                    }
                });
    }

    @Override
    protected void initListener() {
        // Asks the observer to fetch stage data again; the resulting notification reaches
        // update(), which checks the network again and reloads.
        mNoInternetRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
            }
        });

        ll_switch_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                SwitchBusinessAccountDialog switchBusinessAccountDialog = new SwitchBusinessAccountDialog(getActivity(), mBusinessAccountList);
                switchBusinessAccountDialog.setListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Moves the selected flag from the old account to the tapped one, then
                        // redraws the dialog.
                        mBusinessAccountList.get(businessAccountOldPosition).setSelectedStatus(false);
                        mBusinessAccountList.get(position).setSelectedStatus(true);
                        businessAccountOldPosition = position;
                        switchBusinessAccountDialog.refreshDialog();
                        tv_business_account_name.setText(mBusinessAccountList.get(position).getName());

                        // Switching accounts always restarts at page 1.
                        pageNum = 1;
                        //切换账号
                        accountId = mBusinessAccountList.get(position).getId();
                        //切换状态

                        if (mOptionsList.size() > 1 && businessScreenContainerQuickAdapter != null) {
                            // Resets the filter tab to index 1 when there are at least two
                            // options. For example, with oldPosition 3, option 3 is deselected,
                            // option 1 is selected and its id becomes statusId, and oldPosition
                            // becomes 1.
                            if (oldPosition <= mOptionsList.size()) {
                                mOptionsList.get(oldPosition).setSelectedStatus(false);
                            }

                            statusId = mOptionsList.get(1).getId();
                            mOptionsList.get(1).setSelectedStatus(true);

                            oldPosition = 1;
                            businessScreenContainerQuickAdapter.notifyDataSetChanged();
                        }

                        //重新加载
                        requestData();
                    }
                });
                switchBusinessAccountDialog.show();
            }
        });
    }

    // 黑名单
    private void loadBlackListData(int pageNum) {
        // Requests 30 rows per page. The pageNum parameter shadows the field, so onError reaches
        // the field through HyBusinessListFragment.this.
        OkHttpUtils.get("https://boc.example/blackship/list").params("pageSize", "30").params("pageNum", pageNum + "").execute(new JsonCallback<BusinessResponse>() {
            @Override
            public void onResponse(boolean isFromCache, final BusinessResponse businessResponse, Request request, Response response) {
                if (businessResponse != null) {
                    businessListData = businessResponse.getData();
                    if (businessListData != null && businessListData.size() > 0) {
                        rv_business_list.setVisibility(View.VISIBLE);
                        layout_business_list_empty.setVisibility(View.GONE);
                        // Page 1 clears both the accumulated list and the adapter's pending
                        // handler messages before the new rows are appended.
                        if (pageNum == 1) {
                            businessListAdapter.removeAllHandleMessage();
                            businessListDataResult.clear();
                        }
                        businessListDataResult.addAll(businessListData);

                        rv_business_list.refreshComplete();
                        // A page with fewer than 30 rows ends paging. Exactly 30 rows keeps
                        // load-more on; if the next page is then empty, the else branch below sets
                        // no-more because pageNum is greater than 1.
                        if (businessListData.size() < 30) {// 当前条目小于30条为最后一页，显示没有更多
                            rv_business_list.setNoMore(true);
                            rv_business_list.setMarginFootViewText("加载中", "仅显示三个月的数据");
                        } else {
                            rv_business_list.setNoMore(false);
                        }
                        businessListAdapter.adapterData(businessListDataResult, "blackList", "");
                    } else {
                        // An empty first page hides the list and shows the empty view with
                        // blacklist text; an empty later page only ends paging.
                        if (pageNum == 1) {
                            rv_business_list.setVisibility(View.GONE);
                            tv_empty_text.setText("没有黑名单数据～");
                            layout_business_list_empty.setVisibility(View.VISIBLE);
                        } else {
                            rv_business_list.setNoMore(true);
                            rv_business_list.setMarginFootViewText("加载中", "仅显示三个月的数据");
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                rv_business_list.refreshComplete();
                rv_business_list.loadMoreComplete();
                // Rolls back only if the field still equals the failed page. For example, if a
                // load-more to page 3 fails, the field returns to 2 and the next load-more asks
                // for 3 again; if a refresh has already reset it to 1, it is left alone.
                if (pageNum > 1 && HyBusinessListFragment.this.pageNum == pageNum) {
                    HyBusinessListFragment.this.pageNum = pageNum - 1;
                }
            }
        });
    }

    /**
     * The parameters shadow the fields of the same names, so the request uses the values captured
     * when it was issued.
     */
    private void loadBusinessData(int _pageNum, String statusId, String accountId) {
        OkHttpUtils.get("https://hyapp.example/app/boc/filterlist").params("pageSize", "30").params("pageNum", _pageNum + "").params("status", statusId).params("account", accountId).execute(new JsonCallback<BusinessResponse>() {
            @Override
            public void onResponse(boolean isFromCache, final BusinessResponse businessResponse, Request request, Response response) {
                if (businessResponse != null) {
                    businessListData = businessResponse.getData();
                    if (businessListData != null && businessListData.size() > 0) {
                        rv_business_list.setVisibility(View.VISIBLE);
                        layout_business_list_empty.setVisibility(View.GONE);

                        if (_pageNum == 1) {
                            businessListDataResult.clear();
                            businessListAdapter.removeAllHandleMessage();
                        }
                        businessListDataResult.addAll(businessListData);

                        rv_business_list.refreshComplete();

                        if (businessListData.size() < 30) {// 当前条目小于30条为最后一页，显示没有更多
                            rv_business_list.setNoMore(true);
                            rv_business_list.setMarginFootViewText("加载中", "仅显示三个月的数据");
                        } else {
                            rv_business_list.setNoMore(false);
                        }

                        // The adapter tag is chosen from loadType at the time the response
                        // arrives, not when the request was sent.
                        if (!TextUtils.isEmpty(loadType)) {
                            if (loadType.equals("1")) {
                                businessListAdapter.adapterData(businessListDataResult, "businessList", tab_name);
                            } else if (loadType.equals("2")) {
                                businessListAdapter.adapterData(businessListDataResult, "deletedList", tab_name);
                            } else if (loadType.equals("3")) {
                                loadBlackListData(_pageNum);
                            }
                        }

                        // The banner exposure is reported once, only after a non-empty page and
                        // only if the header is already added. If the header response arrives
                        // later, the report goes out with the next non-empty page.
                        if (isFirstShow) {
                            if (haveHeadView) {
                                Map<String, String> headParamsMap = new HashMap<>(4);
                                headParamsMap.put("pagetype", "clientele_page");
                                headParamsMap.put("actiontype", "itemshow_banner");
                                headParamsMap.put("bannerId", "add_wechat");
                                headParamsMap.put("page_version", "pro");
                                headParamsMap.put("itemText", headTxt);
                                headParamsMap.put("frontname", titleUrlTxt);
                                // Sends a fixed numeric id and the banner parameters to
                                // WMDAUtils.points.
                                WMDAUtils.points(2107499323L, getActivity(), headParamsMap);
                                isFirstShow = false;
                            }
                        }
                    } else {
                        if (_pageNum == 1) {
                            rv_business_list.setVisibility(View.GONE);
                            tv_empty_text.setText("没有商机数据～");
                            layout_business_list_empty.setVisibility(View.VISIBLE);
                        } else {
                            rv_business_list.setNoMore(true);
                            rv_business_list.setMarginFootViewText("加载中", "仅显示三个月的数据");
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                rv_business_list.refreshComplete();
                rv_business_list.loadMoreComplete();
                // Same rollback rule as in the blacklist request: the page is stepped back only
                // when the field still holds the failed page number.
                if (_pageNum > 1 && pageNum == _pageNum) {
                    pageNum = _pageNum - 1;
                }
            }
        });
    }

    /**
     * Each successful call rebuilds the filter row, so a repeated call resets the selection to
     * index 1, the type to 1 and the page to 1.
     */
    private void loadScreenData() {
        OkHttpUtils.get("https://hyapp.example/app/boc/newFiltersdata").execute(new JsonCallback<BusinessScreenResponse>() {
            @Override
            public void onResponse(boolean isFromCache, final BusinessScreenResponse businessScreenResponse, Request request, Response response) {
                if (businessScreenResponse != null) {
                    businessScreenResponseData = businessScreenResponse.getData();
                    if (businessScreenResponseData != null) {
                        List<BusinessScreenResponse.DataDTO.OptionsDTO> optionsDTOList = businessScreenResponseData.getOptions();
                        BusinessScreenResponse.DataDTO.ParentAccountDTO parentAccountDTO = businessScreenResponseData.getParentAccount();
                        if (parentAccountDTO != null) {
                            // The default account id is set before the first list request, so that
                            // request is filtered by this account.
                            accountId = parentAccountDTO.getDefaultId();//设置账号数据查询的id

                            mBusinessAccountList = parentAccountDTO.getOptions();
                            // The switcher appears only when there is more than one account;
                            // account 0 is marked selected, matching businessAccountOldPosition.
                            if (mBusinessAccountList != null && mBusinessAccountList.size() > 1) {//存在多个账号进行切换
                                ll_switch_account.setVisibility(View.VISIBLE);
                                mBusinessAccountList.get(0).setSelectedStatus(true);
                            }
                        }
                        // 默认选中下标为1的筛选项，需至少两项
                        if (optionsDTOList != null && optionsDTOList.size() > 1) {
                            // The default tab is index 1; its id and name become the initial
                            // status and tab name.
                            statusId = optionsDTOList.get(1).getId();
                            tab_name = optionsDTOList.get(1).getName();

                            pageNum = 1;
                            oldPosition = 1;
                            loadType = "1";
                            // The first page is requested before the filter adapter is built; the
                            // response arrives asynchronously.
                            loadBusinessData(pageNum, statusId, accountId);
                            mOptionsList.clear();
                            // Copies the options into mOptionsList, which the adapter displays and
                            // the click handlers change.
                            mOptionsList.addAll(optionsDTOList);
                            mOptionsList.get(1).setSelectedStatus(true);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_screen_quick.setLayoutManager(linearLayoutManager);
                            businessScreenContainerQuickAdapter = new BusinessScreenContainerQuickAdapter(getActivity(), mOptionsList);
                            businessScreenContainerQuickAdapter.setListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    pageNum = 1;
                                    // Tapping the tab that is already selected only resets pageNum
                                    // and sends no request.
                                    if (oldPosition != position) {
                                        statusId = mOptionsList.get(position).getId();
                                        tab_name = optionsDTOList.get(position).getName();
                                        // The option's type decides which endpoint this and later
                                        // refresh and load-more calls use.
                                        loadType = mOptionsList.get(position).getType();
                                        mOptionsList.get(position).setSelectedStatus(true);
                                        if (oldPosition <= mOptionsList.size()) {
                                            mOptionsList.get(oldPosition).setSelectedStatus(false);
                                        }
                                        oldPosition = position;
                                        businessScreenContainerQuickAdapter.notifyDataSetChanged();
                                        if (!TextUtils.isEmpty(loadType)) {
                                            if (loadType.equals("1") || loadType.equals("2")) {
                                                requestData();
                                            } else if (loadType.equals("3")) {
                                                // 黑名单
                                                loadBlackListData(pageNum);
                                            }
                                        }
                                    }
                                }
                            });
                            rv_screen_quick.setAdapter(businessScreenContainerQuickAdapter);
                        } else {
                            // With fewer than two options, page 1 loads with empty status and
                            // account parameters, even if a default account id was set above.
                            pageNum = 1;
                            loadBusinessData(pageNum, "", "");
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                super.onError(isFromCache, call, response, e);
                // If the filter request fails, the list still loads page 1, with empty status and
                // account parameters.
                loadBusinessData(pageNum, "", "");
            }
        });
    }

    private void releaseRequest(String dataIdStr) {
        OkHttpUtils.get("https://boc.example/blackship/release")
                .params("dataIdStr", dataIdStr)
                .execute(new DialogCallback<Object>(getActivity()) {
                    @Override
                    public void onResponse(boolean isFromCache, Object s, Request request, Response response) {
                        // Success only takes effect while the popup is still showing; if it was
                        // dismissed first, there is no toast, report or reload.
                        if (blackShipReleasePopupWindow != null) {
                            if (blackShipReleasePopupWindow.isShowing()){
                                Map<String, String> paramsMap = new HashMap<>();
                                paramsMap.put("pagetype", "opportunity_list");
                                paramsMap.put("actiontype", "popup_unblock_button_click");
                                WMDAUtils.points(2107496864L, HyBusinessListFragment.this.getActivity(), paramsMap);
                                ToastUtils.showToast("解除拉黑成功");
                                blackShipReleasePopupWindow.dismiss();
                                // Reloads blacklist page 1, which clears and replaces the
                                // accumulated rows.
                                pageNum = 1;
                                loadBlackListData(pageNum);
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showToast("移出黑名单失败");
                    }
                });
    }

    /**
     * As a sticky subscriber it can receive an event that was posted before registration. It runs
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(RefreshEvent action) {
        // Acts only on events for the customer business tab and only once the new-user stage is
        // complete.
        if (action != null && Constant.CUSTOMER_BUSINESS.equals(action.getTabName())) {
            if (rv_business_list != null && NewUserStageDataChangeObserver.getInstance().isNewUserStageComplete()) {
                rv_business_list.refresh();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // The network is checked on every notification, before the stage data is examined.
        checkNetwork();
        if (arg != null) {
            // The notification argument is cast to NewUserStageResponse.
            NewUserStageResponse newUserStageResponse = (NewUserStageResponse) arg;
            if (newUserStageResponse.getData() != null) {
                NewUserStageData data = newUserStageResponse.getData();

                Log.e("stage business =  ", NewUserStageDataChangeObserver.getInstance().getNewUserStageStatus());

                // Status 2 hides the stage view and loads the filters; any other status shows the
                // stage view instead. A null argument or null data also goes straight to
                // loadScreenData.
                if (data.getStageStatus().equals("2")) {
                    // 2=完成
                    if (mNewUserStageView != null) {
                        mNewUserStageView.setVisibility(View.GONE);
                    }
                    loadScreenData();
                } else {
                    if (mNewUserStageView != null) {
                        mNewUserStageView.setVisibility(View.VISIBLE);
                        mNewUserStageView.setViewData("customer", data);
                    }
                }
            } else {
                loadScreenData();
            }
        } else {
            loadScreenData();
        }
    }

    private void checkNetwork() {
        // The offline view is shown or hidden purely from the current connection state; nothing is
        // reloaded here.
        if (AppInfoUtils.isNetworkConnected(getActivity())) {
            mNoInternetView.setVisibility(View.GONE);
        } else {
            mNoInternetView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both registrations made in initView, so later stage changes and events no longer
        // reach this fragment.
        NewUserStageDataChangeObserver.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }
}
