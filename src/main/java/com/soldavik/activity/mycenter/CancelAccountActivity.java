/*
 * Account cancellation screen. After binding views with ButterKnife it sets up a white title bar
 * whose back icon acts as a back press. Tapping the agree button posts userState=0 to the
 * cancel-account endpoint. When a response arrives, the app logs the user out. No presenter is
 * used, and showToast does nothing.
 */
package com.soldavik.activity.mycenter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.CancelAccoutBean;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.LogoutUtil;
import com.okhttputils.OkHttpUtils;
import com.view.commonview.TitleBar;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

@RouterPage(key = "cancalaccount")
public class CancelAccountActivity extends MvpBaseActivity {
    @BindView(R.id.btn_agree_cancel_account)
    Button cancelAccount;
    @BindView(R.id.tb_cancel_account_title)
    TitleBar titleBar;

    @Override
    public void showToast(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, because initTitleBar dereferences the titleBar
        // field that ButterKnife fills in.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        // The title string is read through the application's resources rather than the activity's.
        titleBar.setTitle(HyApplicationContext.getApplication().getResources().getString(R.string.cancel_account));
        titleBar.setTitleColor(Color.parseColor("#030303"));
        titleBar.setActionTextColor(getResources().getColor(R.color.common_text_black_dark));
        titleBar.setDividerColor(Color.parseColor("#FFFFFF"));
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        // No presenter is created. This screen talks to the server directly from the click
        // listener.
        return null;
    }

    @Override
    public void initListener() {
        cancelAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // One tap sends the request at once, with no confirmation step inside this
                // activity.
                OkHttpUtils.post("https://hyapp.merchant.example/app/global/cancelAccount")
                        .params("userState", "0")
                        .execute(new DialogCallback<CancelAccoutBean>(
                                CancelAccountActivity.this) {
                            @Override
                            public void onResponse(boolean isFromCache, CancelAccoutBean cancelAccoutBean, Request request, Response response) {
                                // Logout runs for any parsed response; the bean's content is not
                                // checked. Only onResponse is overridden, so failures are left to
                                // DialogCallback's own handling.
                                LogoutUtil.logout(HyApplicationContext.getApplication());
                            }
                        });
            }
        });
    }
}
