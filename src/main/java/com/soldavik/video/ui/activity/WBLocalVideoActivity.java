/*
 * Shows the device's local videos in a three-column pull-to-refresh grid and lets the user pick
 * one, then either preview it or send it to the posting screen. Selection arrives as a
 * VideoSelectedEvent through EventBus into refreshData, which stores it in selectedVideo and
 * recolours the title-bar cancel action; the cancel action and the preview and confirm buttons all
 * read that field. Loading happens only through the list's refresh listener. Its callback replaces
 * the adapter data and resets the selection.
 */
package com.soldavik.video.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmetro.LibraryDistribute;
import com.soldavik.R;
import com.soldavik.activity.card.PostVideoActivity;
import com.soldavik.application.HyApplication;
import com.soldavik.hychat.entity.wrapper.ToastUtilWrapper;
import com.soldavik.video.adapter.LocalVideoAdapter;
import com.soldavik.video.bean.EntityVideo;
import com.soldavik.video.event.VideoSelectedEvent;
import com.soldavik.video.utils.FileUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WBLocalVideoActivity extends BaseActivity {

    /**
     * Bound fields are left non-private so the generated binding class in the same package can
     * assign them.
     */
    @BindView(R.id.rv_local_video)
    XRecyclerView mXrvVideo;
    @BindView(R.id.tb_local_video)
    TitleBar titleBar;
    @BindView(R.id.ll_no_video)
    View noView;
    @BindView(R.id.tv_preview)
    TextView preview;
    @BindView(R.id.tv_confirm)
    TextView confirm;

    private LocalVideoAdapter mAdapter;
    private TitleBar.TextAction action;
    /**
     * Currently chosen video, or null when nothing is selected; it is changed only by refreshData
     * and by the cancel action.
     */
    private EntityVideo selectedVideo;
    private Unbinder bind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        // Binding must follow setContentView so the ids can be found, and must come before
        // initView, which uses the bound views.
        bind = ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so refreshData receives selection events
        // only while the activity lives.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        titleBar.setImmersive(true);
        titleBar.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(HyApplication.getApplication().getResources().getString(R.string.video_album));
        titleBar.setTitleColor(Color.BLACK);
        titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.common_hint));
        // The cancel action is grey while nothing is selected and black once a video is picked.
        // Each colour change is made between removing the action and adding it again.
        action = new TitleBar.TextAction(HyApplication.getApplication().getResources().getString(R.string.cancel)) {
            @Override
            public void performAction(View view) {
                // Does nothing when no video is selected; otherwise it clears the adapter's
                // highlight and the field and sets the action back to grey.
                if (selectedVideo != null) {
                    mAdapter.cancelSelected();
                    selectedVideo = null;
                    titleBar.removeAction(action);
                    titleBar.setActionTextColor(ContextCompat.getColor(WBLocalVideoActivity.this, R.color.common_hint));
                    titleBar.addAction(action);
                }
            }
        };
        titleBar.addAction(action);
        titleBar.setDividerColor(Color.parseColor("#E0E0E4"));
        titleBar.setLeftImageResource(R.mipmap.title_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                onBackPressed();
            }
        });
        // Three-column grid. Pull to refresh drives loading, and load-more is off because one
        // callback delivers the whole list.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mXrvVideo.setLayoutManager(manager);
        mXrvVideo.setHasFixedSize(true);
        mXrvVideo.setPullRefreshEnabled(true);
        mXrvVideo.setLoadingMoreEnabled(false);
        mXrvVideo.setRefreshProgressStyle(22);
        mAdapter = new LocalVideoAdapter(this);
        mXrvVideo.setAdapter(mAdapter);
    }

    /**
     * Applies the loaded list inside runOnUiThread, so the views are touched only on the UI
     * thread. The null checks cover a load that finishes after onDestroy has dropped the adapter
     * and unbind has nulled the views. An empty list shows the no-video view, and after every load
     * any earlier selection is cleared both here and in the adapter.
     */
    private void getVideoList() {
        FileUtils.getLocalVideoList(this, new FileUtils.LocalMediaLoadListener() {
            @Override
            public void loadComplete(final List<EntityVideo> folders) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mAdapter) mAdapter.setmData(folders);
                        if (noView != null)
                            noView.setVisibility(folders.size() == 0 ? View.VISIBLE : View.GONE);
                        if (null != mXrvVideo) mXrvVideo.refreshComplete();
                        if (null != mAdapter) {
                            refreshData(new VideoSelectedEvent(null));
                            mAdapter.cancelSelected();
                        }
                    }
                });
            }
        });
    }

    private void initListener() {
        mXrvVideo.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getVideoList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        preview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Preview opens the player screen by route name and passes the file path under the
                // key videoPath; without a selection it shows a toast instead.
                if (selectedVideo != null) {
                    HashMap<String, String> strings = new HashMap<>(1);
                    strings.put("videoPath", selectedVideo.getPath());
                    LibraryDistribute.getDistribute().gotoActivityWithString(WBLocalVideoActivity.this, "mycenter.VideoPlayActivity", strings);
                } else {
                    ToastUtilWrapper.showToast("请选择一个视频");
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Confirm logs the local-post event, opens PostVideoActivity with the video path
                // and its thumbnail path, and finishes so the picker is not returned to.
                if (selectedVideo != null) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_LOCALY"));
                    Intent intent = new Intent(WBLocalVideoActivity.this, PostVideoActivity.class);
                    intent.putExtra("postVideoPath", selectedVideo.getPath());
                    intent.putExtra("postVideoThumbPath", FileUtils.getThumbPath(selectedVideo.getPath()));
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtilWrapper.showToast("请选择一个视频");
                }
            }
        });
    }

    private void initData() {
        // Starts the first load through the list's refresh rather than by calling getVideoList
        // directly.
        mXrvVideo.refresh();
    }

    @Override
    public BaseModel createModel() {
        return null;
    }

    /**
     * Delivered on the main thread. A null video means the selection was cleared; getVideoList
     * also calls this directly with an empty event to reset the state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(VideoSelectedEvent videoSelectedEvent) {
        selectedVideo = videoSelectedEvent.video;
        if (selectedVideo == null) {
            titleBar.removeAction(action);
            titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.common_hint));
            titleBar.addAction(action);
        } else {
            titleBar.removeAction(action);
            titleBar.setActionTextColor(ContextCompat.getColor(this, R.color.black));
            titleBar.addAction(action);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views and the adapter is dropped, which is what the null
        // checks in the load callback cover; unregistering stops further event delivery.
        if (bind != null) bind.unbind();
        mAdapter = null;
        EventBus.getDefault().unregister(this);
    }

}
