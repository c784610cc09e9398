/*
 * Shows a list of config entries fetched from the server, and is reachable through the router key
 * "autoReply". onCreate binds the views and builds the list and its adapter. Each onResume sends
 * the request again, so the list reloads whenever the screen comes back into view. A response
 * reaches the adapter only when the result, its data and the adapter are all non-null.
 */
package com.soldavik.activity.autoreply;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.adapter.autoreply.AutoReplySelectConfigAdapter;
import com.soldavik.bean.autoreply.AutoReplySelectConfigResult;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.okhttputils.OkHttpUtils;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

@RouterPage(key = "autoReply")
public class AutoReplySelectConfigActivity extends BaseActivity {

    @BindView(R.id.rv_auto_reply_select_config)
    XRecyclerView mXrvList;
    @BindView(R.id.tb_auto_reply_select_config)
    TitleBar titleBar;

    private AutoReplySelectConfigAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply_select_config);
        // Binding must come before initView, which uses titleBar and mXrvList.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(HyApplicationContext.getApplication().getResources().getString(R.string.select_config));
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setActionTextColor(getResources().getColor(R.color.common_hint));
        titleBar.setDividerColor(Color.parseColor("#E0E0E4"));
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
        mXrvList.setLayoutManager(new LinearLayoutManager(this));
        mXrvList.setHasFixedSize(true);
        // Pull-to-refresh and load-more are turned off, so the request in onResume is the list's
        // only source of data.
        mXrvList.setPullRefreshEnabled(false);
        mXrvList.setLoadingMoreEnabled(false);
        mXrvList.setRefreshProgressStyle(22);
        // The adapter is made here, before the first onResume, so the callback's null check passes
        // once data arrives.
        mAdapter = new AutoReplySelectConfigAdapter(this);
        mXrvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs on the first resume after onCreate, so the first load happens here too.
        initData();
    }

    private void initData() {
        OkHttpUtils.get("https://app.example/app/autoChatReply/getUserPostedDispCate")
                .execute(new JsonCallback<AutoReplySelectConfigResult>() {
                    @Override
                    public void onResponse(boolean isFromCache, AutoReplySelectConfigResult result, Request request, Response response) {
                        // A failed or empty response leaves the list as it was. setData is never
                        // called with null.
                        if (result != null && result.data != null && mAdapter != null) {
                            mAdapter.setData(result.data);
                        }
                    }
                });
    }

    @Override
    public BaseModel createModel() {
        // No model is supplied for this screen.
        return null;
    }
}
