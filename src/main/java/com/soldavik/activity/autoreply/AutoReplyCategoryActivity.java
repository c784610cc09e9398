package com.soldavik.activity.autoreply;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.adapter.autoreply.AutoReplyCategoryAdapter;
import com.soldavik.bean.autoreply.AutoReplyCategoryResult;
import com.okhttputils.OkHttpUtils;
import com.utils.Urls;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The auto-reply categories of one posted category (dispcateid, from the config list). A row opens
 * the category's detail screen; the list is reloaded on every resume.
 */
public class AutoReplyCategoryActivity extends BaseActivity {

    @BindView(R.id.rv_auto_reply)
    XRecyclerView mXrvList;
    @BindView(R.id.tb_auto_reply)
    TitleBar titleBar;

    public String dispcateId;

    private AutoReplyCategoryAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_reply_category);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
    }

    private void initView() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(getResources().getString(R.string.auto_reply_title));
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
        mXrvList.setPullRefreshEnabled(false);
        mXrvList.setLoadingMoreEnabled(false);
        mAdapter = new AutoReplyCategoryAdapter(this);
        mAdapter.setDispcateId(dispcateId);
        mXrvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        OkHttpUtils.get(Urls.AUTO_REPLY_LIST)
                .params("dispcateid", dispcateId)
                .execute(new JsonCallback<AutoReplyCategoryResult>() {
                    @Override
                    public void onResponse(boolean isFromCache, AutoReplyCategoryResult result, Request request, Response response) {
                        if (result != null && result.data != null && result.data.autoReplyList != null && mAdapter != null) {
                            mAdapter.setData(result.data.autoReplyList);
                        }
                    }
                });
    }

    @Override
    public BaseModel createModel() {
        return null;
    }
}
