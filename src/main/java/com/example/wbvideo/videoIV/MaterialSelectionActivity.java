/*
 * Hosts a screen for choosing photos and videos as material. Once the storage permissions are
 * granted, it fetches the tab list from the server and builds a photo or video picker fragment for
 * each recognised tab. The fragments sit in a ViewPager bound to a sliding tab strip, and chosen
 * items appear in a horizontal strip that can be reordered by dragging. Selection lives in
 * GalleryPickerViewModel, and its LiveData observer keeps mSelectedFileInfos, the join button and
 * the pager margin in step, while EventBus events refresh the per-tab counts and can close the
 * screen. Tapping the join button gets background music, downloads any online items, builds a
 * template JSON with filters, music and transitions, and routes to the preview editor. A second
 * path transcodes queued videos one at a time through EditorTranscode callbacks and then routes to
 * the editor with a joint JSON.
 */
package com.example.wbvideo.videoIV;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.wbvideo.R;
import com.example.wbvideo.adapter.MaterialSelectionAdapter;
import com.dortefen.wbvideoandroidapp.editor.bean.MusicBean;
import com.example.wbvideo.event.RefreshSelectedCountEvent;
import com.example.wbvideo.listener.OnGalleryItemListener;
import com.example.wbvideo.selectview.CircleLoadingView;
import com.example.zenvelor.selectview.GalleryPickerViewModel;
import com.example.zenvelor.selectview.ItemTouchHelperCallBack;
import com.example.zenvelor.selectview.PhotoPickerFragment;
import com.example.zenvelor.selectview.PhotosPickerAdapter;
import com.example.zenvelor.selectview.SelectedRecyclerViewAdapter;
import com.example.zenvelor.selectview.VideoPickerFragment;
import com.example.zenvelor.utils.AutoGenerateJsonManager;
import com.example.wbvideo.utils.AutoVideoInfoTool;
import com.example.wbvideo.utils.FirstSourceWHUtil;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.AppInfoUtils;
import com.utils.ToastUtils;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.tablayout.SlidingTabLayout;
import com.view.tablayout.listener.OnTabSelectListener;
import com.zenvelor.editor.EditorTranscode;
import com.zenvelor.editor.EditorUtils;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.editor.ExportParTemplate;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wbvideoandroidapp.common.event.MessageEvent;
import com.dortefen.wbvideoandroidapp.commonbussiness.auto.AutoVideoProgressDialog;
import com.dortefen.wbvideoandroidapp.commonbussiness.auto.ComposeVideoFileHelper;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.JointJsonManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.VideoLimitUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialTabResult;
import com.dortefen.wbvideoandroidapp.editor.network.MaterialTabListRequest;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description : 制作素材选择器
 */
@RouterPage(key = "materialSelection")
public class MaterialSelectionActivity extends AppCompatActivity implements PhotosPickerAdapter.OnItemListener, SelectedRecyclerViewAdapter.OnEventClickListener, EditorTranscode.EditorTranscodeListener, OnGalleryItemListener {
    /**
     * Log tag used when printing the generated template JSON.
     */
    private static final String TAG = MaterialSelectionActivity.class.getSimpleName();

    private static final String AROUTER_EDITOR_PREVIEW_PATH = "/editor/activity/WBEditorPreviewActivityEx";
    /**
     * ARouter path of the editor screen that startJointAction opens with the joint JSON.
     */
    private static final String AROUTER_EDITOR_PATH = "/editor/activity/WBEditorVideoActivityEx";

    /**
     * ButterKnife fills the public view fields from the layout by the given view ids; they stay
     * null until ButterKnife.bind runs in onCreate.
     */
    @BindView(7243)
    public TitleBar mTitleBar;

    @BindView(5790)
    public CircleLoadingView circleLoadingView;

    /**
     * Transcode parameters, rebuilt by transCodeTem before each transcode with resolution 720 and
     * bit rate 2,100,000.
     */
    private ExportParTemplate mExportParTemplate;
    /**
     * Created in initData with this activity as listener, so export progress and results come back
     * to the onExport methods below; released in onDestroy.
     */
    private EditorTranscode mEditorTransCode = null;
    /**
     * Used after each online video download to scan the saved file as video/mp4.
     */
    private MediaScannerConnection mMediaScannerConnection;

    @BindView(7337)
    public SlidingTabLayout mSlidingTabLayout;
    @BindView(6833)
    public ViewPager mPickerPager;
    @BindView(7532)
    public TextView addTextView;
    @BindView(7070)
    public RecyclerView mRecyclerSelectView;
    /**
     * Handles long-press dragging in the selected strip through ItemTouchHelperCallBack; attached
     * in initData.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * 素材数据源
     */
    private MaterialSelectionAdapter mPickerAdapter;
    private FragmentManager mFragmentManager;

    @BindView(5999)
    public TextView mJointVideo;
    @BindView(6380)
    public  LinearLayout loadingView;
    /**
     * Passed unchanged as display_mode to both editor routes.
     */
    private int mCurrentDisplayMode = 1;

    /**
     * Index of the video to transcode next. After each step it is reset to the last element of
     * mTransCodeFileInfos, so the queue is worked from its end backwards.
     */
    private int mTransCodeIndex = 0;
    /**
     * Selected videos still waiting to be transcoded. An item leaves the queue when its export
     * finishes or is skipped, and once the queue is empty goToTransCode moves on to the editor.
     */
    private ArrayList<FileInfo> mTransCodeFileInfos = new ArrayList<>();
    private ArrayList<Fragment> mFragmentsList = new ArrayList<>();//素材选择界面动态集合
    private List<String> mTitles;//素材选择界面动态tab集合
    /**
     * Maps each tab type to its label text. initMaterialTabTitle seeds it with 未选择 for every type,
     * and setUpViewPager reads it; tabs with the same type share one entry.
     */
    private Map<String, String> selectedCount;//素材选择界面动态已选个数
    /**
     * Local view of the selection. The ViewModel observer replaces it with each new list, so
     * removal, lookup and transcode code work on the latest selection.
     */
    private ArrayList<FileInfo> mSelectedFileInfos = new ArrayList<>();
    /**
     * Tabs from the server response in display order; index i here is used as tab i of
     * mSlidingTabLayout.
     */
    private List<MaterialTabResult.ResultDTO.DataDTO> tabList;

    /**
     * Sent to each picker fragment as its type argument.
     */
    public String mType = "album";

    private AutoVideoInfoTool mVideoInfoTool;
    private AutoVideoProgressDialog mProgressDialog;
    /**
     * Counts the online items downloaded so far in the current auto run. downloadPicOrVideo resets
     * it to 0, and it is compared with the online count so that buildAutoJson starts once.
     */
    private volatile int mCurrDownLoadSize;
    private GalleryPickerViewModel galleryPickerViewModel;
    private VideoPickerFragment mVideoPickerFragment;
    private PhotoPickerFragment mPhotoPickerFragment;
    /**
     * recycleHeight and titleHeight hold pixel values converted from dp in the selection observer;
     * recycleHeightValue is the dp amount chosen there, either 80 or 15.
     */
    private int recycleHeight;
    private int recycleHeightValue;
    private int titleHeight;//标题高度
    @BindView(7119)
    public LinearLayout selectedLinerLayout;
    /**
     * While true, a click on the join button does nothing.
     */
    private boolean isSelectFinishFromEditor;//是否拍摄选择完成
    /**
     * Read from the recorder_type extra and forwarded as recordType to both editors.
     */
    private int mAddPhotoType;
    /**
     * Number of items already in the editor; isCanSelect adds it to the current media count when
     * checking the material limit.
     */
    private int mStageCountFromEditor;
    /**
     * Length already used in the editor, in the same unit as the 30000 budget in isCanSelect. It
     * is also passed to the fragments as attach_length and to JointJsonManager.
     */
    private long mStageTotalLengthFromEditor;

    /**
     * Both storage permissions must be granted, otherwise initPermission closes the screen.
     */
    private String[] albumPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the no-title and status bar
        // setup run first.
        initNoTitle();
        immersionStatusBar();
        setContentView(R.layout.wbvideoapp_activity_material_selection);
        // Binding has to follow setContentView so that the view ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // Balanced by the unregister in onDestroy; this registration lets
        // handlePublishSuccessEvent and refreshSelectedCount receive events.
        EventBus.getDefault().register(this);
        // Each extra defaults to 0 when the caller does not send it, which means no editor stages
        // and no used length.
        mAddPhotoType = getIntent().getIntExtra("recorder_type", 0);
        mStageCountFromEditor = getIntent().getIntExtra("recorder_curr_stage_count", 0);
        mStageTotalLengthFromEditor = getIntent().getLongExtra("curr_stages_total_length", 0);
        // All further setup, including the ViewModel and the adapters, waits for the permission
        // result.
        initPermission();
    }


    /**
     * 标题栏头部数据配置
     */
    private void initMaterialTabTitle() {
        mTitleBar.setTitle("选择制作素材");
        selectedCount = new HashMap<String, String>();
        CommonTitleBarBuilder.makeVideoTitleBar(mTitleBar, this);
        mTitles = new ArrayList<>();
        // Tabs, fragments and the join button handler are built only inside this success callback.
        MaterialTabListRequest tabListRequest = new MaterialTabListRequest();
        tabListRequest.getData(new BaseRequestAsyncService.RequestResponse<MaterialTabResult>() {
            @Override
            public void onSuccess(int i, String s, MaterialTabResult materialTabResult) {
                // Only result code 0 with a non-null result and a non-empty data list builds the
                // screen; any other response leaves the tabs empty and initView never runs.
                if (i == 0 && materialTabResult != null && materialTabResult.getResult() != null) {//data进行了解析
                    MaterialTabResult.ResultDTO result = materialTabResult.getResult();
                    if (result.getData() != null && result.getData().size() > 0) {//list进行了解析
                        tabList = result.getData();
                        for (int j = 0; j < tabList.size(); j++) {//titlelist 进行了解析
                            mTitles.add(tabList.get(j).getTitle());
                            // Every tab starts with the 未选择 label, keyed by its type.
                            selectedCount.put(tabList.get(j).getType(), "未选择");//初始化，将未选择零项的数量进行赋值
                        }
                        // initView reads tabList and mTitles, which are filled just above.
                        initView();//界面初始化
                    }
                }
            }
        });
    }


    private void initPermission() {//判断各个权限进行校验
        // Setup continues in afterPermission only through the all-granted callback; the other
        // callback closes the activity.
        HyPermissionManager.requestPermission(this, albumPermissions, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {//全部接受后进行该回调
                afterPermission();
            }

            @Override
            public void onAllPermissionNotGranted() {
                finish();
            }
        });

    }

    /**
     * 进行初始化布局显示以及创建相关对象
     */
    private void initSelectDefault() {
        // Applies the state shown before anything is selected: a gray join button, the default
        // hint text, and a pager bottom margin of 15dp + 84dp = 99dp, which matches the empty case
        // in the selection observer.
        selectedLinerLayout.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams mPickerPagerParams = (ViewGroup.MarginLayoutParams) mPickerPager.getLayoutParams();
        mJointVideo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.picker_bg_rectangle_gray, null));
        addTextView.setText(getResources().getString(R.string.wbvideoapp_source_material_count));
        mPickerPagerParams.bottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()) +
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84, getResources().getDisplayMetrics());
        mPickerPager.setLayoutParams(mPickerPagerParams);//按照数据进行列表布局的显示
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each resource is released only if it exists, because permission denial or a failed tab
        // request can leave the transcoder, scanner and dialog unset.
        if (circleLoadingView != null) {
            circleLoadingView.releaseAnim();
        }
        if (mEditorTransCode != null) {
            mEditorTransCode.release();
        }
        if (mMediaScannerConnection != null) {
            mMediaScannerConnection.disconnect();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        mFragmentManager = getSupportFragmentManager();
        // Builds one fragment per tab. A type containing album, in any case, gets a photo picker;
        // a type containing video gets a video picker; any other type adds no fragment.
        for (int j = 0; j < tabList.size(); j++) {
            // An empty type ends initView at once, so the pager, the tab listener and the join
            // button handler are not set up.
            if (TextUtils.isEmpty(tabList.get(j).getType())) {
                return;
            }
            if (tabList.get(j).getType().toLowerCase().contains("album")) {
                // A fragment the FragmentManager already holds under this tab type is reused with
                // fresh arguments instead of a new one being created.
                if (mFragmentManager.findFragmentByTag(tabList.get(j).getType()) == null) {
                    mPhotoPickerFragment = PhotoPickerFragment.newInstance();
                } else {
                    mPhotoPickerFragment = (PhotoPickerFragment) mFragmentManager.findFragmentByTag(tabList.get(j).getType());
                }
                // Arguments: type from mType, attach_length with the editor's used length,
                // materialType with the tab type, and from fixed to material.
                Bundle bundle = new Bundle();
                bundle.putString("type", mType);
                bundle.putLong("attach_length", mStageTotalLengthFromEditor);
                bundle.putString("materialType", tabList.get(j).getType());
                bundle.putString("from", "material");
                mPhotoPickerFragment.setArguments(bundle);
                mPhotoPickerFragment.setOnGalleryItemListener(this);
                mFragmentsList.add(mPhotoPickerFragment);//标题对应唯一的类型和操作类 ，标题 图片 素材+图片 视频 素材+视频
            } else if (tabList.get(j).getType().toLowerCase().contains("video")) {
                if (mFragmentManager.findFragmentByTag(tabList.get(j).getType()) == null) {
                    mVideoPickerFragment = VideoPickerFragment.newInstance();
                } else {
                    mVideoPickerFragment = (VideoPickerFragment) mFragmentManager.findFragmentByTag(tabList.get(j).getType());
                }
                Bundle bundle = new Bundle();
                bundle.putString("type", mType);
                bundle.putLong("attach_length", mStageTotalLengthFromEditor);
                bundle.putString("materialType", tabList.get(j).getType());
                bundle.putString("from", "material");
                mVideoPickerFragment.setArguments(bundle);
                mVideoPickerFragment.setOnGalleryItemListener(this);
                mFragmentsList.add(mVideoPickerFragment);
            }
        }

        // The selected strip scrolls horizontally.
        mRecyclerSelectView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setUpViewPager();//将已经解析完成的数据与布局进行绑定
        setTabLayoutListener();
        mPickerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The join button logs the click, then starts the auto video flow with the ViewModel's
        // current selection; a null value means nothing has been posted yet, and then nothing
        // happens.
        mJointVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                WMDAUtils.points(10642, MaterialSelectionActivity.this);
                if (isSelectFinishFromEditor) {
                    return;
                }
                List<FileInfo> selectFileInfos = galleryPickerViewModel.mSelectedFileInfos.getValue();
                if (selectFileInfos == null) {//没有选择 不生成
                    return;
                }
                autoVideo(selectFileInfos);
            }
        });

    }

    /**
     * 将选中的文件视频素材进行合成
     *
     * @param selectFileInfos
     */
    private void autoVideo(final List<FileInfo> selectFileInfos) {
        // The tool and the progress dialog are created once and reused by later taps.
        if (mVideoInfoTool == null) {
            mVideoInfoTool = new AutoVideoInfoTool();
        }
        if (mProgressDialog == null) {
            mProgressDialog = new AutoVideoProgressDialog(this);
        }

        // Progress starts at 5, and onProgress drops smaller values, so the bar never falls below
        // its start.
        mProgressDialog.updateProgress(5);
        mJointVideo.setEnabled(true);
        mProgressDialog.show();
        // Counts the online items, which decides how the dialog's 0 to 100 range is split between
        // the music fetch and the downloads.
        int onLineNumber = 0;
        for (FileInfo fileInfo : selectFileInfos) {//选择素材是否为本地素材 或者是网络素材 本地地址分类
            if (fileInfo.isOnline()) {
                onLineNumber++;
            }
        }

        final int finalOnLineNumber = onLineNumber;
        mVideoInfoTool.getAutoAvailableMusic(new AutoVideoInfoTool.OnFileCallback() {
            @Override
            public void onProgress(final int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        // With online items, the music fetch fills only the first half: progress
                        // 60 shows 30. Without them it shows 60 directly. Values under 5 are
                        // dropped because the dialog already shows 5.
                        float weight = finalOnLineNumber > 0 ? 0.5f : 1.0f;
                        int tempProgress = (int) (progress * weight);
                        if (tempProgress >= 5) mProgressDialog.updateProgress(tempProgress);
                    }
                });
            }

            // The fetched music path, duration and tags become a MusicBean, and the run continues
            // from here to the downloads or straight to the JSON.
            @Override
            public void onSuccess(String path, long duration, String tags) {
                //拿到本地音乐信息成功
                MusicBean musicBean = new MusicBean(10001, (int) duration, "", tags, path);
                downloadPicOrVideo(selectFileInfos, musicBean, finalOnLineNumber);
            }

            // If no music is obtained, the dialog is hidden and a failure toast shown; no download
            // starts.
            @Override
            public void onFail(int reason, String msg) {
                //拿到音乐地址失败
                onAutoVideoFailed();
            }
        });
    }

    private void downloadPicOrVideo(final List<FileInfo> selectFileInfos, final MusicBean musicBean, final int finalOnLineNumber) {
        // Reset for each run so that a count left from an earlier attempt cannot reach
        // finalOnLineNumber early.
        mCurrDownLoadSize = 0;

        //没在线资源下载，直接生成json
        if (finalOnLineNumber == 0) {
            // With no online items there is nothing to download, so the template is built at once.
            buildAutoJson(selectFileInfos, musicBean);
            return;
        }

        // Local items are skipped; online items of type 1 go through downloadOnlinePic and those
        // of type 0 through downloadOnlineVideo.
        for (final FileInfo fileInfo : selectFileInfos) {
            if (!fileInfo.isOnline()) continue;
            if (fileInfo.getType() == 1) {
                mVideoInfoTool.downloadOnlinePic(fileInfo.getFilePath(), new AutoVideoInfoTool.OnFileCallback() {
                    @Override
                    public void onProgress(int progress) {
                        // Each item keeps its own percent so that updatePicVideoProgress can sum
                        // them into the second half of the dialog.
                        fileInfo.setProgress(progress);
                        updatePicVideoProgress(selectFileInfos);
                    }

                    @Override
                    public void onSuccess(String path, long duration, String tags) {
                        // On success the item's path switches to the local copy and the image is
                        // saved to the system album. Only the download that brings the count up to
                        // the online total builds the JSON, so buildAutoJson runs once per run.
                        mCurrDownLoadSize++;
                        fileInfo.setFilePath(path);
                        ComposeVideoFileHelper.saveImgToSystemAlbum(path, MaterialSelectionActivity.this);
                        if (mCurrDownLoadSize == finalOnLineNumber) {
                            buildAutoJson(selectFileInfos, musicBean);
                        }
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        // A single failed download hides the dialog and shows the failure toast.
                        onAutoVideoFailed();
                    }
                });
            } else if (fileInfo.getType() == 0) {
                mVideoInfoTool.downloadOnlineVideo(fileInfo.getFilePath(), new AutoVideoInfoTool.OnFileCallback() {
                    @Override
                    public void onProgress(int progress) {
                        fileInfo.setProgress(progress);
                        updatePicVideoProgress(selectFileInfos);

                    }

                    @Override
                    public void onSuccess(String path, long duration, String tags) {
                        mCurrDownLoadSize++;
                        fileInfo.setFilePath(path);
                        ComposeVideoFileHelper.saveVideoToSystemAlbum(path, MaterialSelectionActivity.this);
                        // The downloaded video is also passed to the media scanner that initData
                        // connected.
                        mMediaScannerConnection.scanFile(path, "video/mp4");

                        if (mCurrDownLoadSize == finalOnLineNumber) {
                            buildAutoJson(selectFileInfos, musicBean);
                        }
                    }

                    @Override
                    public void onFail(int reason, String msg) {
                        onAutoVideoFailed();

                    }
                });
            }
        }
    }

    /**
     * Maps the downloads onto the range 50 to 100 by averaging every online item's percent and
     * halving it.
     */
    private void updatePicVideoProgress(final List<FileInfo> selectFileInfos) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                // Progress that arrives after the dialog was hidden, whether by a failure or by
                // buildAutoJson, is ignored.
                if (!mProgressDialog.isShowing()) return;
                int onLineNumber = 0;
                int progress = 0;
                for (FileInfo fileInfo : selectFileInfos) {
                    if (!fileInfo.isOnline()) continue;
                    onLineNumber++;
                    progress = progress + fileInfo.getProgress();
                }

                if (onLineNumber > 0) {
                    // Example: two online items at 100 and 40 give a sum of 140, a weight of 0.25
                    // and a tempProgress of 35, so the dialog shows 85; both at 100 give 100.
                    float weight = 0.5f / onLineNumber;
                    int tempProgress = (int) (weight * progress);
                    mProgressDialog.updateProgress(50 + tempProgress);
                }
            }
        });
    }

    private void onAutoVideoFailed() {
        // Posted to the UI thread because it touches the dialog and shows a toast from download
        // and music callbacks; it is skipped once the activity is finishing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;

                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    // hide keeps the dialog object for the next tap; onDestroy dismisses it.
                    mProgressDialog.hide();
                }
                ToastUtils.showToast(getString(R.string.wbvideoapp_auto_video_fail));
            }
        });

    }

    private void buildAutoJson(List<FileInfo> selectFileInfos, MusicBean musicBean) {
        // Nothing is built once the activity is finishing; otherwise the dialog is hidden first.
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.hide();
                }
            }
        });

        // The JSON helpers work on a copy of the selection rather than on the list passed in.
        ArrayList<FileInfo> fileInfos = new ArrayList<>();
        fileInfos.addAll(selectFileInfos);

        JSONObject new2Json = null;
        try {
            //随机生成模板
            String jsonStr = AutoGenerateJsonManager.generateAutoJson(fileInfos, galleryPickerViewModel.getFileInfosType(), 3, 0);
            new2Json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        // The total resource length is computed once and shared by the filter, music and
        // transition steps, each of which takes the JSON from the step before.
        long resourceLength = AutoGenerateJsonManager.getResourceLength(fileInfos);

        //先随机插入滤镜
        JSONObject new4Json = AutoGenerateJsonManager.randomInsertFilterJson(fileInfos, new2Json, resourceLength);

        //添加背景音乐
        JSONObject new5Json = AutoGenerateJsonManager.randomInsertMusicJson(fileInfos, new4Json, musicBean.getUrl(), String.valueOf(musicBean.getDuration()), musicBean.getName(), resourceLength);

        //随机插入转场
        JSONObject new6Json = AutoGenerateJsonManager.randomInsertTransitJson(fileInfos, new5Json, resourceLength);


        String newCompositeJson = new6Json.toString();
        LogUtil.i(TAG, "Json模版 = " + newCompositeJson);

        // The first selected item supplies the display width and height and the videoPath sent to
        // the preview, together with the template, the over-limit flag from JointJsonManager and
        // the recorder type.
        FirstSourceWHUtil.setFirstSourceWH(fileInfos.get(0));
        ARouter.getInstance().build(AROUTER_EDITOR_PREVIEW_PATH)
                .withInt("display_mode", mCurrentDisplayMode)
                .withInt("display_width", fileInfos.get(0).getWidth())
                .withInt("display_height", fileInfos.get(0).getHeight())
                .withString("videoPath", fileInfos.get(0).getFilePath())
                .withString("videoJson", newCompositeJson)
                .withBoolean("isalldurationtoolarge", JointJsonManager.isTimeOverLimit)
                .withInt("recordType", mAddPhotoType)
                .navigation();
    }

    /**
     * 去转码逻辑
     *
     * @param index
     */
    private void goToTransCode(int index) {
        // With videos queued, the one at index is transcoded into zenvelor_editor under the app's
        // external files directory, which is created if missing, using the video's key frame
        // interval. Results arrive through this activity's EditorTranscodeListener methods, and
        // onWithoutExport and onExportStopped call back here.
        if (!mTransCodeFileInfos.isEmpty()) {
            String outputDir = getExternalFilesDir("").getAbsolutePath() + "/zenvelor_editor/";
            File file = new File(outputDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            String videoPath = mTransCodeFileInfos.get(index).getFilePath();
            // The parameter template is rebuilt before each transcode.
            transCodeTem();
            mEditorTransCode.transcode(videoPath, outputDir, EditorUtils.getVideokeyInterval(videoPath));
        } else {
            // With the queue empty, the loading view is hidden, the selection, whose paths may now
            // point at transcoded files, is pushed to the ViewModel, and the editor opens with the
            // first item.
            loadingView.setVisibility(View.INVISIBLE);
            galleryPickerViewModel.updateSelectedFileInfos(mSelectedFileInfos);
            startJointAction(mSelectedFileInfos.get(0).getFilePath(), mSelectedFileInfos.get(0));
        }

    }


    /**
     * 拼接业务处理
     */
    private void startJointAction(String videoPath, FileInfo firstSourceItem) {
        String videoJson = "";
        try {
            // The joint JSON uses the ViewModel's current selection and file type and the editor's
            // used length. On a parse failure videoJson stays empty and the editor still opens.
            JSONObject newJson = new JSONObject(JointJsonManager.generateJson(galleryPickerViewModel.mSelectedFileInfos.getValue(), galleryPickerViewModel.getFileInfosType(), 2, mStageTotalLengthFromEditor));
            videoJson = newJson.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FirstSourceWHUtil.setFirstSourceWH(firstSourceItem);
        ARouter.getInstance().build(AROUTER_EDITOR_PATH)
                .withInt("display_mode", mCurrentDisplayMode)
                .withInt("display_width", firstSourceItem.getWidth())
                .withInt("display_height", firstSourceItem.getHeight())
                .withString("videoPath", videoPath)
                .withString("videoJson", videoJson)
                .withBoolean("isalldurationtoolarge", JointJsonManager.isTimeOverLimit)
                .withInt("recordType", mAddPhotoType)
                .navigation();
    }

    private void initData() {
        if (mSelectedFileInfos == null) {
            mSelectedFileInfos = new ArrayList<>();
        }
        // mSelectedFileInfos is replaced by the ViewModel's media list, which the strip adapter
        // then displays.
        mSelectedFileInfos = galleryPickerViewModel.getMediaList();
        mSelectedAdapter = new SelectedRecyclerViewAdapter(this, "material");
        mSelectedAdapter.setData(mSelectedFileInfos);
        mRecyclerSelectView.setAdapter(mSelectedAdapter);
        mSelectedAdapter.setLongClickListener(this);
        // Long-press dragging in the strip is handled by ItemTouchHelperCallBack with the adapter
        // and this activity.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallBack(mSelectedAdapter, this, "material");
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerSelectView);
        // The transcoder reports its progress and results to this activity's listener methods.
        mEditorTransCode = new EditorTranscode(this);
        // The scanner connects asynchronously here, and onDestroy disconnects it.
        mMediaScannerConnection = new MediaScannerConnection(this, null);
        mMediaScannerConnection.connect();

    }

    /**
     * 转码参数模板
     */
    private void transCodeTem() {
        mExportParTemplate = new ExportParTemplate.Builder().setRangeResolution(720).setBitRate(2100000).build();
    }


    public String getType() {
        return mType;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private SelectedRecyclerViewAdapter mSelectedAdapter;

    public void deleteItem(FileInfo item) {

    }

    /**
     * Returns -1 for any item passed in.
     */
    @Override
    public int itempostion(FileInfo fileInfo) {
        return -1;
    }


    @Override
    public boolean onRemoved(int position) {
        // An out-of-range position or a null list removes nothing and returns false.
        if (mSelectedFileInfos == null || position < 0 || position >= mSelectedFileInfos.size()) {
            return false;
        }
        FileInfo removeImageItem = mSelectedFileInfos.remove(position);
        if (removeImageItem != null) {
            // The removed item is deselected and the ViewModel updated only when no other entry
            // still holds the same object; an item listed twice keeps its selected flag after one
            // removal.
            if (!mSelectedFileInfos.contains(removeImageItem)) {
                removeImageItem.setSelected(false);
                galleryPickerViewModel.updateSelectedFileInfos(mSelectedFileInfos);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onAddItem(FileInfo addImageItem) {
        // Makes the strip visible if it was gone, but the item itself is not added here and the
        // call returns false.
        if(selectedLinerLayout.getVisibility()==View.GONE){
            selectedLinerLayout.setVisibility(View.VISIBLE);
        }
        return false;
    }


    @Override
    public boolean isInSelected(FileInfo addImageItem) {
        // Membership is decided by file path string, not by object identity; entries with a null
        // path never match.
        if (mSelectedFileInfos != null) {
            for (int i = 0; i < mSelectedFileInfos.size(); i++) {
                if (mSelectedFileInfos.get(i).getFilePath() != null && mSelectedFileInfos.get(i).getFilePath().equals(addImageItem.getFilePath())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onWithoutExport(String path) {
        // The skipped file, found by path, leaves the queue, and the index moves to the new last
        // element. The next transcode then starts, or the editor opens if the queue is empty. If
        // the path is not found, the index stays as it was.
        for (int i = 0; i < mTransCodeFileInfos.size(); i++) {
            if (mTransCodeFileInfos.get(i).getFilePath().equals(path)) {
                mTransCodeFileInfos.remove(i);
                mTransCodeIndex = mTransCodeFileInfos.size() - 1;
                break;
            }
        }
        goToTransCode(mTransCodeIndex);
    }

    @Override
    public void onExportStart() {
        // The loading view is shown for each export and hidden again in onExportStopped.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExporting(int percentage) {
        // The export percent is only logged.
        Log.e("lhh"," percentage "+percentage);
    }

    @Override
    public void onExportConfig(ExportConfig exportConfig) {

    }

    @Override
    public void onExportStopped(JSONObject jsonObject) {
        // Reads success, the output path and the input path from the result. The selected item
        // whose path equals the input leaves the queue and now points at the transcoded file.
        loadingView.setVisibility(View.INVISIBLE);
        boolean success = false;
        String mExportVideoPath = "";
        try {
            success = jsonObject.getBoolean("success");
            mExportVideoPath = jsonObject.getString("videoSavePath");
            String inputVideoSavePath = jsonObject.getString("videoInputPath");
            for (int i = 0; i < mSelectedFileInfos.size(); i++) {
                if (mSelectedFileInfos.get(i).getFilePath().equals(inputVideoSavePath)) {
                    mTransCodeFileInfos.remove(mSelectedFileInfos.get(i));
                    FileInfo mTransCodFileInfo = mSelectedFileInfos.get(i);
                    mTransCodFileInfo.setFilePath(mExportVideoPath);
                    break;
                }
            }

        } catch (JSONException e) {
            // A missing key leaves success false, so the chain stops with the loading view hidden.
            e.printStackTrace();
        }
        // On success the next item, the queue's last, is transcoded; when the queue is empty,
        // goToTransCode goes on to startJointAction.
        if (success) {
            mTransCodeIndex = mTransCodeFileInfos.size() - 1;
            goToTransCode(mTransCodeIndex);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
        }

        Log.d("GalleryPickerActivity", " mExportVideoPath=" + mExportVideoPath);

    }


    @Override
    public void onExportCancel() {

    }

    @Override
    public void onExportError(int errorCode, String errorMsg) {

    }

    @Override
    public boolean isCanSelect() {
        // Two limits apply. The media count plus the editor's stage count must stay under
        // VideoLimitUtil's material maximum, and each item's share of the remaining length must be
        // at least 400.
        int mediaCount = galleryPickerViewModel.getMediaList().size();
        if (mediaCount + mStageCountFromEditor >= VideoLimitUtil.getMaxMediaCount("material")) {
            return false;
        }
        // Example: with 6000 already used in the editor, 24000 remains. 59 selected plus the
        // candidate makes 60 items at 400 each, which is allowed; 60 selected makes 61 items at
        // 393 each, which is refused. A null list skips this check.
        long totalLengthRemain = 30000L - mStageTotalLengthFromEditor;
        long scalePerItem;
        ArrayList<FileInfo> fileInfos = galleryPickerViewModel.mSelectedFileInfos.getValue();
        int selectedNum = fileInfos == null ? 0 : fileInfos.size() + 1;
        if (selectedNum > 0) {
            scalePerItem = totalLengthRemain / selectedNum;
            //预估选了的话，丛素材分布到的视频时长少于400ms
            if (scalePerItem < 400) {
                return false;
            }
        }
        return true;

    }

    @Override
    public void takePhoto() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK answer to request code 4 closes this screen as well.
        if (resultCode == RESULT_OK && requestCode == 4) {
            finish();
        }
    }

    /**
     * 接受发布成功事件
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePublishSuccessEvent(MessageEvent messageEvent) {
        // Closes the screen when the message equals event_start_compub; other messages are
        // ignored.
        if (messageEvent != null && "event_start_compub".equals(messageEvent.getMsg())) {
            finish();
        }
    }

    /**
     * 无标题栏模式
     */
    private void initNoTitle() {
        // Has to run before setContentView, as onCreate orders it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * 状态栏沉浸
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void immersionStatusBar() {
        // KitKat devices without Lollipop get a translucent status bar; Lollipop and later get the
        // transparent bar set up in moreThanLollipopStatusBar.
        if (AppInfoUtils.hasKitKat() && !AppInfoUtils.hasLollipop()) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (AppInfoUtils.hasLollipop()) {
            moreThanLollipopStatusBar();
        }

        // Hardware acceleration is turned on for every device model except the one named here.
        if (!Build.MODEL.equals("HUAWEI MT7-TL10")) {
            Log.e("version", Build.MODEL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void moreThanLollipopStatusBar() {
        // The translucent flag is cleared so that the window can draw the bar background itself
        // and make it transparent, with content laid out behind it.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // On M and later this second call replaces the earlier flags with full-screen layout plus
        // a light status bar, so status icons are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void setUpViewPager() {
        mPickerPager.setCurrentItem(0);
        // Keeping as many offscreen pages as there are fragments keeps every picker alive when
        // tabs are switched.
        mPickerPager.setOffscreenPageLimit(mFragmentsList.size());                       //动态根据tab数量设置可显示数
        mPickerAdapter = new MaterialSelectionAdapter(
                mFragmentManager,
                mFragmentsList,
                mTitles);
        mPickerPager.setAdapter(mPickerAdapter);
        mSlidingTabLayout.setViewPager(mPickerPager);                                    //将ViewPager（mPickerPager）与标题栏（mSlidingTabLayout）绑定
        // Each tab i gets the initial label stored for the type of tabList entry i.
        for (int i = 0; i < selectedCount.size(); i++) {                                   //设置每个标题栏内的TextView
            mSlidingTabLayout.showMaterialDefaultSelectedTips(i, selectedCount.get(tabList.get(i).getType()), true);//初始化
        }
    }

    /**
     * 监听tab切换事件
     */
    private void setTabLayoutListener() {
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Logs the tab click, then shows the matching page.
                WMDAUtils.points(10637L, MaterialSelectionActivity.this);
                mPickerPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelectedCount(RefreshSelectedCountEvent event) {      //刷新具体选择的个数
        ArrayList<FileInfo> list = galleryPickerViewModel.getMediaList();
        for (int i = 0; i < tabList.size(); i++) {//循环的是固定标题的长度 确定当前标题
            String type = tabList.get(i).getType();
            if (list != null && list.size() == 0) {
                mSlidingTabLayout.showMaterialDefaultSelectedTips(i, "未选择", true);//设置每个标题栏内的TextView未选择意味着没有进行选择
            } else {
                int count = 0;
                for (int j = 0; j < list.size(); j++) {//循环次数时已选择素材的长度
                    // Items with an empty source type are not counted and do not trigger a
                    // relabel.
                    if (!TextUtils.isEmpty(list.get(j).getSourceType())) {
                        if (list.get(j).getSourceType().equals(type)) {//判断零时与当前
                            count++;
                        }
                        mSlidingTabLayout.showMaterialDefaultSelectedTips(i, count > 0 ? "已选择" + count + "张" : "未选择", true);//其中0个表示没有选择
                    }
                }
            }
        }

    }

    /**
     * 权限申请回调后再执行下面逻辑
     */
    private void afterPermission() {
        // Order: the tabs are requested, the default layout applied, the ViewModel fetched and
        // observed, and then initData builds the strip adapter that the observer notifies.
        initMaterialTabTitle();
        initSelectDefault();
        galleryPickerViewModel = new ViewModelProvider(this).get(GalleryPickerViewModel.class);         //获取已选
        galleryPickerViewModel.mSelectedFileInfos.observe(this, new Observer<ArrayList<FileInfo>>() {
            @Override
            public void onChanged(ArrayList<FileInfo> list) {                                             //观察者通知变更
                // A non-empty selection shows the strip, the drag hint and a pink join button; an
                // empty one restores the default hint and the gray button. The button is enabled
                // only with two or more items.
                if (!list.isEmpty()) {
                    selectedLinerLayout.setVisibility(View.VISIBLE);
                    addTextView.setText("长按拖拽可调整顺序");
                    mJointVideo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.picker_bg_rectangle_pink, null));
                } else {
                    addTextView.setText(getResources().getString(R.string.wbvideoapp_source_material_count));
                    mJointVideo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.picker_bg_rectangle_gray, null));
                }
                mJointVideo.setEnabled(list.size() >= 2);
                mSelectedFileInfos = list;
                ViewGroup.MarginLayoutParams mPickerPagerParams = (ViewGroup.MarginLayoutParams) mPickerPager.getLayoutParams();
                // The pager bottom margin becomes 80dp + 84dp = 164dp with items and 15dp + 84dp =
                // 99dp without, converted to pixels.
                if (!list.isEmpty()) {
                    recycleHeightValue = 80;
                } else {
                    recycleHeightValue = 15;
                }//根据参数进行相关高度的变化
                recycleHeight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, recycleHeightValue, getResources().getDisplayMetrics());
                titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 84, getResources().getDisplayMetrics());
                mPickerPagerParams.bottomMargin = recycleHeight + titleHeight;
                mPickerPager.setLayoutParams(mPickerPagerParams);
                // The strip adapter, created in initData, is refreshed on every selection change.
                mSelectedAdapter.notifyDataSetChanged();
            }
        });
        initData();
    }
}
