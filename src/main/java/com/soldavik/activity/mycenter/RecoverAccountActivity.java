/*
 * Screen offering to restore an account: one button posts a userState of "1" to the
 * account-cancellation endpoint and, once a response arrives, opens the homepage and closes
 * itself, while the other button just closes the screen. The two buttons are injected by
 * ButterKnife through the generated binding class, so they can only be used after bind runs in
 * onCreate.
 */
package com.soldavik.activity.mycenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.bean.CancelAccoutBean;
import com.okhttputils.OkHttpUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

public class RecoverAccountActivity extends MvpBaseActivity {

    @BindView(R.id.btn_recover_account)
    Button recoverAccount;
    @BindView(R.id.btn_not_recover_account)
    Button notRecoverAccount;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recover_account;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initListener, which dereferences both buttons; reversing the
        // order would leave them null and throw a NullPointerException.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        recoverAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The request runs through a DialogCallback tied to this activity, and only
                // onResponse is overridden here.
                OkHttpUtils.post("https://api.example/app/global/cancelAccount")
                        .params("userState", "1")
                        .execute(new DialogCallback<CancelAccoutBean>(RecoverAccountActivity.this) {
                            @Override
                            public void onResponse(boolean isFromCache, CancelAccoutBean cancelAccoutBean, Request request, Response response) {
                                // The returned bean is never inspected, so any delivered response,
                                // whatever its contents, leads to the homepage.
                                Intent intent = new Intent(RecoverAccountActivity.this,HomepageActivity.class);
                                startActivity(intent);
                                // finish removes this screen so that going back from the homepage
                                // does not land here again.
                                finish();
                            }
                        });
            }
        });
        notRecoverAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                finish();
            }
        });
    }

    @Override
    public void showToast(String msg) {

    }
}
