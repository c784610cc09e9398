/*
 * Drives a screen that lists sub-accounts and lets the user add one. The activity calls initView
 * first, which binds views and the adapter, and then initData, which styles the title bar and
 * requests the list. A GET fills the shared accountList and refreshes the adapter. It then toggles
 * between the list and the empty-state layout and rebuilds a comma-joined phone string. Both add
 * buttons lead either to mobile validation or to the add page, which receives that phone string.
 * Back navigation posts a refresh event that other subscribers can react to.
 */
package com.soldavik.model.mycenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.AccountListActivity;
import com.soldavik.activity.mycenter.AccountModifyActivity;
import com.soldavik.activity.mycenter.MobileValidateActivity;
import com.soldavik.adapter.AccountAdapter;
import com.soldavik.bean.AccountListBean;
import com.soldavik.bean.AccountListResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.UserUtils;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.CommonDecoration;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class AccountListModel extends BaseModel implements View.OnClickListener {
    TitleBar tb_child_account;
    View rl_account_add;
    TextView tv_child_account_add;
    RecyclerView recyclerView;
    List<AccountListBean> accountList;
    AccountAdapter adapter;
    View rl_account_empty;
    TextView tv_account_empty_add;
    Activity activity;
    /**
     * Holds the phones of the loaded sub-accounts, joined with commas. It is null until the first
     * successful load and is forwarded to the add page.
     */
    String childPhoneList;

    public AccountListModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before initData or getAccountData, because both rely on the views, list and adapter
     * created here.
     */
    public void initView() {
        tb_child_account = activity.findViewById(R.id.tb_child_account);
        rl_account_add = activity.findViewById(R.id.rl_account_add);
        tv_child_account_add = activity.findViewById(R.id.tv_child_account_add);
        tv_child_account_add.setOnClickListener(this);
        recyclerView = activity.findViewById(R.id.rv_child_account);

        LinearLayoutManager manager = new LinearLayoutManager(activity);

        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        accountList = new ArrayList<>();
        adapter = new AccountAdapter(activity, accountList);
        recyclerView.setAdapter(adapter);

        CommonDecoration commonDecoration = new CommonDecoration(activity);
        commonDecoration.setHeight(10.0F);
        recyclerView.addItemDecoration(commonDecoration);

        rl_account_empty = activity.findViewById(R.id.rl_account_empty);
        tv_account_empty_add = activity.findViewById(R.id.tv_account_empty_add);
        tv_account_empty_add.setOnClickListener(this);
    }

    public void initData() {
        // Resets the validation flag on every entry to the screen. The first add tap in a session
        // therefore goes to the mobile validation page rather than straight to the add page.
        UserUtils.setIsMobileValidate(activity, false);
        initTitleData();
        getAccountData();
    }

    public void getAccountData() {
        // Clears the list before the request, so a reload replaces the entries instead of
        // appending duplicates.
        accountList.clear();
        OkHttpUtils.get("https://app.example/app/master/slave/subUsers")
                .execute(new DialogCallback<AccountListResponse>(activity) {

                    @Override
                    public void onResponse(boolean isFromCache, AccountListResponse childAccountListResponse, Request request, Response response) {

                        // Skips the update if the list or adapter was never set up, which happens
                        // when initView has not run.
                        if (AccountListModel.this.accountList == null || AccountListModel.this.adapter == null) {
                            return;
                        }

                        AccountListModel.this.accountList.addAll(childAccountListResponse.getData());
                        AccountListModel.this.adapter.notifyData();
                        refreshUI();
                        initPhoneStr();
                    }
                });
    }

    private void initPhoneStr() {
        // Every phone gets a trailing comma. Phones "a" and "b" become "a,b,", and an empty list
        // gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (accountList == null) {
            return;
        }
        for (AccountListBean bean : accountList) {
            sb.append(bean.getPhone() + ",");
        }
        childPhoneList = sb.toString();
    }

    /**
     * Shows only the empty-state layout when there are no accounts. Otherwise it shows the add bar
     * and the list and hides the empty layout.
     */
    private void refreshUI() {
        if (accountList == null || accountList.size() == 0) {
            rl_account_empty.setVisibility(View.VISIBLE);
            rl_account_add.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            rl_account_add.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            rl_account_empty.setVisibility(View.GONE);
        }
    }

    private void initTitleData() {
        tb_child_account.setImmersive(true);
        //设置标题栏背景色
        tb_child_account.setBackgroundColor(Color.WHITE);
        //设置左侧图片资源
        tb_child_account.setLeftImageResource(R.mipmap.title_back);
        //设置标题文字
        tb_child_account.setTitle("子账号管理");
        //设置标题文本颜色
        tb_child_account.setTitleColor(Color.BLACK);

        // On back, it logs the click and leaves the screen. It then posts a CreditRefreshEvent
        // tagged "subAccountMana" so that registered subscribers can refresh.
        tb_child_account.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_ZZHGL_FH);
                activity.onBackPressed();

                CreditRefreshEvent creditRefreshEvent = new CreditRefreshEvent();
                creditRefreshEvent.setData("subAccountMana");
                EventBus.getDefault().post(creditRefreshEvent);
            }
        });

        //设置底部线的颜色
        tb_child_account.setDividerColor(Color.parseColor("#DFE0E1"));

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_account_empty_add:
            case R.id.tv_child_account_add:
                LogUmengAgent.ins().log(LogUmengEnum.LOG_ZZHGL_TJ);
                // The add page opens only after the stored validation flag is true. Until then,
                // both add buttons route to the validation page.
                if (!UserUtils.getIsMobileValidate(activity)) {
                    gotoMobileValiPage();
                } else {
                    Intent intent = new Intent(activity, AccountModifyActivity.class);
                    // Page type 0 and the joined phone string are passed to the add page.
                    intent.putExtra("account_page_type", 0);
                    intent.putExtra("account_phone_str", childPhoneList);
                    activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    public void gotoMobileValiPage() {
        PageSwitchUtils.goToActivity(activity, MobileValidateActivity.class);
    }

    /**
     * Registers the given activity, not this model, as the EventBus subscriber. Each register call
     * should be paired with unRegisterEventBus.
     */
    public void registerEventBus(AccountListActivity target) {
        EventBus.getDefault().register(target);
    }

    public void unRegisterEventBus(AccountListActivity target) {
        EventBus.getDefault().unregister(target);
    }
}
