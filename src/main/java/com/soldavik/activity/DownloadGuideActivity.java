/*
 * Shows the guide screen once per app version and records that it did so. initData stores a shown
 * flag and the current version code in the down_and_update preferences. It then sets up a
 * vertical, non-refreshable list backed by an adapter over an initially empty list. The start
 * button opens the login screen and closes the guide. The presenter is created through
 * initPresenter, and its success callback leaves the list unchanged.
 */
package com.soldavik.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.adapter.DownloadGuideAdapter;
import com.soldavik.bean.DownloadGuideResponse;
import com.soldavik.bean.push.PushSwitchBean;
import com.soldavik.hychat.contract.DownloadGuideContract;
import com.soldavik.hychat.presenter.DownloadGuidePresenter;
import com.utils.AppInfoUtils;
import com.utils.PageSwitchUtils;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 引导页
 */
public class DownloadGuideActivity extends MvpBaseActivity<DownloadGuidePresenter> implements DownloadGuideContract.IView, View.OnClickListener {

    private TextView tv_start;
    private XRecyclerView rc_download_guide;

    private DownloadGuideAdapter mAdapter;
    private List<PushSwitchBean> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be found before initData configures the list and before initListener attaches
        // the click handler.
        initView();
        initData();
        initListener();
    }

    @Override
    protected DownloadGuidePresenter initPresenter() {
        return new DownloadGuidePresenter(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_guide;
    }

    @Override
    public void initView() {
        tv_start = (TextView) findViewById(R.id.tv_start);
        rc_download_guide = (XRecyclerView) findViewById(R.id.rc_download_guide);
    }

    @Override
    public void initData() {
        // All edits are committed only after the version code is read. If getVersionCode throws
        // NameNotFoundException, commit is skipped, and neither the flag nor the version is saved.
        try {
            //记录引导页已显示的状态和当前版本号
            SharedPreferences sp = getSharedPreferences("down_and_update", 0);
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("show_guide_status", true);
            editor.putInt("show_guide_version", Integer.valueOf(AppInfoUtils.getVersionCode()));
            // commit writes synchronously, so the values are stored before the list is set up.
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rc_download_guide.setLayoutManager(linearLayoutManager);
        rc_download_guide.setHasFixedSize(true);
        // Pull-to-refresh is disabled, so the list cannot trigger a reload by gesture.
        rc_download_guide.setPullRefreshEnabled(false);

        // The adapter keeps this list instance, so items added to mData later would show once the
        // adapter is notified. The activity is its listener and receives its clicks in onClick.
        mData = new ArrayList<>();
        mAdapter = new DownloadGuideAdapter(this, mData);
        mAdapter.setListener(this);
        rc_download_guide.setAdapter(mAdapter);
    }


    @Override
    public void initListener() {
        tv_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_start://点击去使用
                PageSwitchUtils.goToActivity(DownloadGuideActivity.this, LoginActivity.class);
                // The guide closes after launching login, so Back does not return to it.
                finish();
                break;

        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onDownloadGuideSuccess(boolean isFromCache, DownloadGuideResponse downloadGuideResponse, Request request, Response response) {
    }
}
