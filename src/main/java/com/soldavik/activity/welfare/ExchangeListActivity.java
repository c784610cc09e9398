/*
 * Shows the points-exchange page: a header with the user's score, check-in streak and check-in
 * button, and below it a list of coupons grouped into valid and invalid sections. getData fetches
 * one response into the data field, and initHeaderData and initListData both read that field to
 * rebuild the header and the shared list. Checking in, a confirmed exchange, the success dialog's
 * continue button, pull-to-refresh and any ExchangeSuccessEvent all call getData again. Because of
 * this, the page always reflects the latest server state after a change.
 */
package com.soldavik.activity.welfare;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.PersonalCouponActivity;
import com.soldavik.adapter.ExchangeAdapter;
import com.soldavik.bean.CashcardsResponse;
import com.soldavik.bean.ExchangeListData;
import com.soldavik.bean.ExchangeListResponse;
import com.soldavik.bean.TaskResultResponse;
import com.soldavik.utils.GatherStateEnum;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.ExchangeSuccessEvent;
import com.utils.eventbus.SignInEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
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

// 通宝兑换总页
@RouterPage(key = "pointexchange")
public class ExchangeListActivity extends BaseActivity {
    TitleBar tb_exchange_list;
    XRecyclerView rv_exchange_list;
    TextView tv_exchange_list_header_integral;
    LinearLayout ll_exchange_list_header;
    LinearLayout ll_exchange_list_header_left;
    LinearLayout ll_exchange_list_header_right;
    View line_exchange_list_header;
    TextView tv_exchange_list_header_continue;
    TextView tv_exchange_list_header_sign;

    /**
     * Holds the latest successful response; stays null until the first fetch succeeds, and both
     * fill methods read it without a null check.
     */
    ExchangeListResponse.Data data;
    View headerView;
    ExchangeAdapter adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced; holds section-title rows mixed with coupon rows.
     */
    List<ExchangeListData> exchangeListDataList = new ArrayList<ExchangeListData>();
    CommonDialog confirmDialog;
    /**
     * Created lazily and kept for the activity's lifetime, unlike confirmDialog, which is rebuilt
     * for every click.
     */
    CommonDialog successDialog;

    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_list);
        initView();
        initData();
        // Registration comes after initData, so the first getData request is already in flight
        // when event handling starts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExchangeSuccessEvent event) {
        // An exchange reported elsewhere refreshes the score and the list here.
        getData();
    }

    // 初始化界面
    private void initView() {
        tb_exchange_list = findViewById(R.id.tb_exchange_list);
        rv_exchange_list = findViewById(R.id.rv_exchange_list);
        rv_exchange_list.setLayoutManager(new LinearLayoutManager(this));

        // 构造头部
        headerView = LayoutInflater.from(this).inflate(R.layout.header_exchange_list, rv_exchange_list, false);
        tv_exchange_list_header_integral = headerView.findViewById(R.id.tv_exchange_list_header_integral);
        ll_exchange_list_header = headerView.findViewById(R.id.ll_exchange_list_header);
        ll_exchange_list_header_left = headerView.findViewById(R.id.ll_exchange_list_header_left);
        ll_exchange_list_header_right = headerView.findViewById(R.id.ll_exchange_list_header_right);
        line_exchange_list_header = headerView.findViewById(R.id.line_exchange_list_header);
        tv_exchange_list_header_continue = headerView.findViewById(R.id.tv_exchange_list_header_continue);
        tv_exchange_list_header_sign = headerView.findViewById(R.id.tv_exchange_list_header_sign);
        rv_exchange_list.addHeaderView(headerView);

        // The whole list comes from one request, so only pull-to-refresh is enabled and onLoadMore
        // stays empty.
        rv_exchange_list.setLoadingMoreEnabled(false);
        adapter = new ExchangeAdapter(this, exchangeListDataList);
        adapter.setOnExchangeClick(new ExchangeAdapter.OnExchangeClick() {
            @Override
            public void onClick(String id, int position) {
                LogUmengAgent.ins().log(LogUmengEnum.JFDH_KJDHAN);
                // The adapter hands back the coupon id and the row position; position is later
                // used to index exchangeListDataList.
                showConfirmDialog(id, position);
            }
        });
        rv_exchange_list.setAdapter(adapter);
        rv_exchange_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    // 数据填充
    private void initData() {
        initTitleData();
        getData();
    }

    private void initTitleData() {
        tb_exchange_list.setImmersive(true);
        tb_exchange_list.setBackgroundColor(Color.WHITE);
        tb_exchange_list.setLeftImageResource(R.mipmap.title_back);
        tb_exchange_list.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.JFDH_FH);
                onBackPressed();
            }
        });
        tb_exchange_list.setTitle("通宝兑换");
        tb_exchange_list.setTitleColor(Color.BLACK);
        tb_exchange_list.setActionTextColor(getResources().getColor(R.color.common_text_gray_dark));
        tb_exchange_list.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    private void getData() {
        OkHttpUtils.get("https://api.example/app/cashcards/list")
                .execute(new DialogCallback<ExchangeListResponse>(ExchangeListActivity.this) {
                    @Override
                    public void onResponse(boolean isFromCache, ExchangeListResponse t, Request request, Response response) {
                        // A missing body or missing data leaves the previous header and list
                        // untouched and only shows a toast.
                        if (t != null && t.getData() != null) {
                            data = t.getData();
                            initHeaderData();
                            initListData();
                        } else {
                            ToastUtils.showShortToast("获取信息异常，请稍后再试");
                        }
                        // Runs on both branches so the pull-to-refresh spinner always stops.
                        rv_exchange_list.refreshComplete();
                    }
                });
    }

    // 填充头部数据
    private void initHeaderData() {
        SpannableString s1 = new SpannableString(data.getScore() + " 分");
        // Only the digits get the 30dp size; for a score of 120 the text is "120 分", end1 is 3,
        // and characters 0 to 2 are enlarged while " 分" keeps the default size.
        int end1 = (data.getScore() + "").length();
        s1.setSpan(new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 30)), 0, end1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_exchange_list_header_integral.setText(s1);

        tv_exchange_list_header_continue.setText("已连续签到" + data.getGatherContinuityDay() + "天");

        // In this state the right-hand check-in block and the divider are hidden, and the left
        // block is centred with no margin.
        if (data.getGatherState() == GatherStateEnum.NOGATHER.getState()) {
            ll_exchange_list_header.setGravity(Gravity.CENTER);
            ll_exchange_list_header_left.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams1.setMargins(DpPxUtil.dip2px(this, 0), 0, 0, 0);
            ll_exchange_list_header_left.setLayoutParams(layoutParams1);
            ll_exchange_list_header_right.setVisibility(View.GONE);
            line_exchange_list_header.setVisibility(View.GONE);
        } else {
            // Every other state shows the check-in block, shifts the left block 15dp in and aligns
            // it vertically.
            ll_exchange_list_header.setGravity(Gravity.CENTER_VERTICAL);
            ll_exchange_list_header_left.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams1.setMargins(DpPxUtil.dip2px(this, 15), 0, 0, 0);
            ll_exchange_list_header_left.setLayoutParams(layoutParams1);
            ll_exchange_list_header_right.setVisibility(View.VISIBLE);
            line_exchange_list_header.setVisibility(View.VISIBLE);
            // Only this state makes the button clickable; its text shows how many points checking
            // in earns.
            if (data.getGatherState() == GatherStateEnum.NOTGATHER.getState()) {
                tv_exchange_list_header_sign.setText("今日签到+" + data.getGatherScore() + "分");
                tv_exchange_list_header_sign.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        LogUmengAgent.ins().log(LogUmengEnum.JFDH_QD);
                        sign();
                    }
                });
            } else {
                // Any other state turns the button gray and drops its click listener, so a second
                // check-in cannot be started from this view.
                tv_exchange_list_header_sign.setBackgroundDrawable(getResources().getDrawable(R.drawable.submit_bg_gray));
                tv_exchange_list_header_sign.setTextColor(getResources().getColor(R.color.text_white));
                tv_exchange_list_header_sign.setText("今日已签到");
                tv_exchange_list_header_sign.setOnClickListener(null);
            }
        }
    }

    // 填充列表数据
    private void initListData() {
        // Rebuilt from scratch on each fetch so repeated refreshes never duplicate rows.
        exchangeListDataList.clear();
        List<ExchangeListData> validCoupons = data.getValidCoupons();
        List<ExchangeListData> invalidCoupons = data.getInvalidCoupons();
        // Each non-empty group is preceded by a title row that only has its content set. For
        // example, two valid and zero invalid coupons give three rows: the "优惠劵兑换" title followed
        // by the two coupons, and no invalid section.
        if (validCoupons != null && validCoupons.size() > 0) {
            ExchangeListData data1 = new ExchangeListData();
            data1.setContent("优惠劵兑换");
            exchangeListDataList.add(data1);
            exchangeListDataList.addAll(validCoupons);
        }
        if (invalidCoupons != null && invalidCoupons.size() > 0) {
            ExchangeListData data2 = new ExchangeListData();
            data2.setContent("失效优惠劵");
            exchangeListDataList.add(data2);
            exchangeListDataList.addAll(invalidCoupons);
        }
        adapter.notifyDataSetChanged();
    }

    // 签到
    private void sign() {
        OkHttpUtils.get("https://api.example/app/task/dogather")
                .params("module_code", "QD")
                .params("process_code", "LXQD")
                .execute(new DialogCallback<TaskResultResponse>(this) {
                    @Override
                    public void onResponse(boolean isFromCache, TaskResultResponse t, Request request, Response response) {
                        // A status of 0 counts as success; on success other screens are notified
                        // through SignInEvent, and the page is re-fetched so the button and streak
                        // update.
                        if (t != null && t.getStatus() == 0) {
                            EventBus.getDefault().post(new SignInEvent());
                            getData();
                        }
                    }
                });
    }

    // 兑换成功对话框
    public void showSuccessDialog() {
        // The dialog is built once and reused, so its texts and listener are set only on the first
        // call.
        if (successDialog == null) {
            successDialog = new CommonDialog(this);
            successDialog.setBtnCancelColor(R.color.common_text_gray);
            successDialog.setContent("兑换成功，您可到\"我的优惠劵\"中进行查看。");
            successDialog.setContentColor(R.color.black);
            successDialog.setTitle("兑换成功");
            successDialog.setBtnCancelColor(R.color.common_text_gray);
            successDialog.setBtnSureText("继续兑换");
            successDialog.setBtnSureColor(R.color.tab_selected_text);
            successDialog.setBtnCancelText("去查看");

            successDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    // "继续兑换" simply reloads the list and stays on this page.
                    getData();
                }

                @Override
                public void onDialogClickCancel() {
                    // "去查看" opens the user's coupon page, passing a source tag and the value 2.
                    startActivity(PersonalCouponActivity.newIntent(ExchangeListActivity.this, "FROM_EXCHANGE_RESULT", 2));
                }
            });
        }

        if (!successDialog.isShowing()) {
            successDialog.show();
        }
    }

    // 显示确认兑换对话框
    public void showConfirmDialog(final String id, int position) {
        // Reads the tapped row to fill in the coupon name and its point cost in the prompt.
        ExchangeListData exchangeListData = exchangeListDataList.get(position);
        // A new dialog replaces the field on every click, so the listener below always captures
        // the current id.
        confirmDialog = new CommonDialog(this);
        confirmDialog.setBtnCancelColor(R.color.common_text_gray);
        confirmDialog.setContent("兑换" + exchangeListData.getName() + "，需消耗您" + exchangeListData.getUseScore() + "通宝~");
        confirmDialog.setContentColor(R.color.black);
        confirmDialog.setTitle("通宝兑换");
        confirmDialog.setBtnSureText("立即兑换");
        confirmDialog.setBtnSureColor(R.color.tab_selected_text);
        confirmDialog.setBtnCancelText("取消");
        confirmDialog.setBtnCancelColor(R.color.black);

        confirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                LogUmengAgent.ins().log(LogUmengEnum.KJDHTC_LJDH);
                OkHttpUtils.get("https://api.example/app/cashcards/cash")
                        .params("id", id)
                        .execute(new DialogCallback<CashcardsResponse>(ExchangeListActivity.this) {
                            @Override
                            public void onResponse(boolean isFromCache, CashcardsResponse t, Request request, Response response) {
                                // Success requires a body, data and cashInfoState equal to 0;
                                // anything else, including a null response, shows the retry toast.
                                if (t != null && t.getData() != null && t.getData().getCashInfoState() == 0) {
                                    showSuccessDialog();
                                    // The list is reloaded immediately, and reloaded again if the
                                    // user picks "继续兑换" in the success dialog.
                                    getData();
                                } else {
                                    ToastUtils.showShortToast("兑换异常，请稍后重试");
                                }
                            }
                        });
            }

            @Override
            public void onDialogClickCancel() {
                LogUmengAgent.ins().log(LogUmengEnum.KJDHTC_QX);
                // Only the cancel path dismisses the dialog explicitly here.
                confirmDialog.dismiss();
            }
        });

        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

}
