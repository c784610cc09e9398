/*
 * Hosts a one-tab phone-video picker: once storage permissions are granted it builds the tab strip
 * and pager, gets a view model whose selected-file list drives the action button, and sends the
 * first selected video to a publish screen. The class also takes transcoder callbacks:
 * goToTransCode works through mTransCodeFileInfos from its last entry, each finished or skipped
 * file is removed and the chain calls back into goToTransCode, and once that list is empty the
 * selection goes to the editor route with a JSON description. EventBus events close the screen or
 * refresh the per-tab selected labels. Most setup waits for afterPermission, so
 * galleryPickerViewModel and mEditorTransCode are null until permission is granted.
 */
package com.example.wbvideo.selectview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.wbvideo.R;
import com.example.zenvelor.R2;
import com.example.wbvideo.adapter.MaterialSelectionAdapter;
import com.example.wbvideo.event.RefreshSelectedCountEvent;
import com.example.wbvideo.listener.OnGalleryItemListener;
import com.example.wbvideo.utils.FirstSourceWHUtil;
import com.example.zenvelor.selectview.GalleryPickerViewModel;
import com.example.zenvelor.selectview.PhotosPickerAdapter;
import com.example.zenvelor.selectview.SelectedRecyclerViewAdapter;
import com.example.zenvelor.selectview.VideoPickerFragment;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.AppInfoUtils;
import com.utils.UserUtils;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.view.tablayout.SlidingTabLayout;
import com.view.tablayout.listener.OnTabSelectListener;
import com.zenvelor.editor.EditorTranscode;
import com.zenvelor.editor.EditorUtils;
import com.zenvelor.editor.ExportConfig;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wbvideoandroidapp.common.event.MessageEvent;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.DirectoryInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.JointJsonManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.VideoLimitUtil;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialTabResult;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wplayer.statistics.StatisticsManager;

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

@RouterPage(key = "videoEdit")
public class GalleryPickerActivity extends AppCompatActivity implements PhotosPickerAdapter.OnItemListener, SelectedRecyclerViewAdapter.OnEventClickListener, EditorTranscode.EditorTranscodeListener, OnGalleryItemListener {
    /**
     * Editor route opened by startJointAction.
     */
    private static final String AROUTER_EDITOR_PATH = "/editor/activity/WBEditorVideoActivityEx";
    /**
     * Sent as "display_mode"; this class never changes it.
     */
    private int mCurrentDisplayMode = 1;
    /**
     * Created in initData and released in onDestroy; stays null if permission is denied.
     */
    private EditorTranscode mEditorTransCode = null;
    /**
     * Always reset to the last index of mTransCodeFileInfos, so files are transcoded from the end
     * of the list; it becomes -1 once the list is empty.
     */
    private int mTransCodeIndex = 0;

    /**
     * Files still waiting to be transcoded; onWithoutExport and onExportStopped remove each one as
     * it finishes.
     */
    private ArrayList<FileInfo> mTransCodeFileInfos = new ArrayList<>();

    @BindView(R2.id.gallery_mv)
    public TextView mJointVideo;

    @BindView(R2.id.top_bar)
    public SlidingTabLayout mSlidingTabLayout;

    @BindView(R2.id.picker_pager)
    public ViewPager mPickerPager;

    private List<DirectoryInfo> mPhotoDirList = new ArrayList<>();
    private ArrayList<Fragment> mFragmentsList = new ArrayList<>();
    /**
     * Local copy of the selection: initData fills it from getMediaList, the view model observer
     * replaces it, and onRemoved edits it.
     */
    private ArrayList<FileInfo> mSelectedFileInfos = new ArrayList<>();

    private MaterialSelectionAdapter mPickerAdapter;

    @BindView(R2.id.clv)
    public CircleLoadingView circleLoadingView;

    @BindView(R2.id.loading_base)
    public LinearLayout loadingView;

    /**
     * Passed to the video fragment as its "type" argument.
     */
    public String mType = "album";
    /**
     * Gates transcoder creation in initData; nothing in this class sets it to false.
     */
    private boolean mIsShowPhotoType = true;
    private GalleryPickerViewModel galleryPickerViewModel;
    private VideoPickerFragment mVideoPickerFragment;
    @BindView(R2.id.tb_title)
    public TitleBar mTitleBar;
    private List<String> mTitles;
    /**
     * Tab descriptors; index i matches mTitles index i and pager page i.
     */
    private List<MaterialTabResult.ResultDTO.DataDTO> tabList;
    /**
     * Last bottom margin in pixels applied to the pager by the observer.
     */
    private int titleHeight;
    /**
     * Maps each tab type to its selected or unselected label, filled in initTitle.
     */
    private Map<String, String> selectedCount;
    /**
     * Read from "recorder_type" and sent on to the editor as "recordType".
     */
    private int mAddPhotoType;
    /**
     * Stages the editor already holds; they count against the media limit in isCanSelect.
     */
    private int mStageCountFromEditor;
    /**
     * Length the editor already holds. isCanSelect subtracts it from the 30000 budget, and it is
     * also sent to the fragment and the JSON.
     */
    private long mStageTotalLengthFromEditor;
    /**
     * Set after a publish launched from the editor flow; once true, later button clicks do
     * nothing.
     */
    private boolean isSelectFinishFromEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView; requesting it after content
        // is added throws.
        initNoTitle();
        immersionStatusBar();
        setContentView(R.layout.wbvideoapp_activity_gallerypicker);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // Unregistered in onDestroy; without it the two @Subscribe handlers below never fire.
        EventBus.getDefault().register(this);
        StatisticsManager.saveUserInfo(UserUtils.getUserId(this));
        // Has to run before initView, because setUpViewPager reads mTitles, tabList and
        // selectedCount.
        initTitle();
        mAddPhotoType = getIntent().getIntExtra("recorder_type", 0);

        mStageCountFromEditor = getIntent().getIntExtra("recorder_curr_stage_count", 0);
        mStageTotalLengthFromEditor = getIntent().getLongExtra("curr_stages_total_length", 0);
        // All remaining setup is deferred until the permission result; if permission is denied the
        // activity finishes without building its views.
        initPermission();
    }

    /**
     * Both storage permissions are requested together; the success callback runs only when every
     * one is granted.
     */
    private String[] albumPermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, //读写
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    private void initPermission() {
        HyPermissionManager.requestPermission(this, albumPermissions, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {
                GalleryPickerActivity.this.afterPermission();
            }

            @Override
            public void onAllPermissionNotGranted() {
                GalleryPickerActivity.this.finish();
            }
        });
    }

    /**
     * Builds a single "phoneVideo" tab and gives every tab the unselected label to begin with.
     */
    private void initTitle() {
        mTitleBar.setTitle("选择制作素材");
        selectedCount = new HashMap<>();

        CommonTitleBarBuilder.makeVideoTitleBar(mTitleBar, this);
        tabList = new ArrayList<>();
        mTitles = new ArrayList<>();

        MaterialTabResult.ResultDTO.DataDTO dataDTO = new MaterialTabResult.ResultDTO.DataDTO();

        dataDTO.setTitle("手机视频");
        dataDTO.setType("phoneVideo");
        tabList.add(dataDTO);

        for (int i = 0; i < tabList.size(); i++) {
            mTitles.add(tabList.get(i).getTitle());
            selectedCount.put(tabList.get(i).getType(), "未选择");
        }

    }

    /**
     * Greys out the action button and sets a 90dp bottom margin on the pager so it sits above the
     * button; at a density of 3.0 that is 270 px.
     */
    private void initSelectDefault() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mPickerPager.getLayoutParams();
        mJointVideo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.picker_bg_rectangle_gray, null));
        params.bottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
        mPickerPager.setLayoutParams(params);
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
        if (circleLoadingView != null) {
            // Guarded because permission may be denied before the loading animation or the
            // transcoder is used.
            circleLoadingView.releaseAnim();
        }
        if (mEditorTransCode != null) {
            mEditorTransCode.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The fragment gets the editor's attached length through "attach_length" so its own limits can
     * account for it.
     */
    private void initView() {
        mVideoPickerFragment = VideoPickerFragment.newInstance();
        Bundle bund = new Bundle();
        bund.putString("type", mType);
        bund.putLong("attach_length", mStageTotalLengthFromEditor);
        bund.putString("materialType", "phoneVideo");
        bund.putString("from", "gallery");
        mVideoPickerFragment.setArguments(bund);
        mVideoPickerFragment.setOnGalleryItemListener(this);

        // The list has to be filled before setUpViewPager, which sizes the offscreen limit and the
        // adapter from it.
        mFragmentsList.add(mVideoPickerFragment);

        setUpViewPager();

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

        mJointVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (isSelectFinishFromEditor) {
                    return;
                }
                // Uses the view model's live list, not mSelectedFileInfos, so missing files are
                // pruned from that list in place.
                List<FileInfo> list = galleryPickerViewModel.mSelectedFileInfos.getValue();
                if (list != null) {
                    // Walks backwards so that removing entry i does not shift entries that are
                    // still to be checked.
                    for (int i = list.size() - 1; i >= 0; i--) {
                        File file = new File(list.get(i).getFilePath());
                        if (!file.exists()) {
                            list.remove(i);
                        }
                    }
                    // every selected file may have been removed from disk
                    if (list.isEmpty()) {
                        return;
                    }
                    // Only the first selected file is checked against the limits and published.
                    boolean canPublish = mVideoPickerFragment.checkVideoLimit(list.get(0));
                    if (canPublish) {
                        ARouter.getInstance().build("/app/video/VideoPublishActivity")
                                .withString("videoPath", list.get(0).getFilePath())
                                .navigation();
                        // Locks the button after a publish that started in the editor flow.
                        if (mStageTotalLengthFromEditor > 0) {
                            isSelectFinishFromEditor = true;
                        }
                    }
                }
            }
        });
    }

    private void goToTransCode(int index) {//最后一个转码结束之后 调用合拍

        // If files are still pending, transcodes the one at index into the app's external
        // "zenvelor_editor" folder, creating that folder first. onWithoutExport and
        // onExportStopped both call back here to move on to the next file.
        if (!mTransCodeFileInfos.isEmpty()) {
            String transCodeFile = getExternalFilesDir("").getAbsolutePath() + "/zenvelor_editor/";
            File one = new File(transCodeFile);
            if (!one.exists()) {
                one.mkdirs();
            }
            String videoPath = mTransCodeFileInfos.get(index).getFilePath();
            // The source's key interval is passed to transcode with the input path and output
            // folder.
            int keyInterval = EditorUtils.getVideokeyInterval(videoPath);
            mEditorTransCode.transcode(videoPath, transCodeFile, keyInterval);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            // The view model has to hold the final list first, because startJointAction builds its
            // JSON from the view model's list, not from mSelectedFileInfos.
            galleryPickerViewModel.updateSelectedFileInfos(mSelectedFileInfos);
            startJointAction(mSelectedFileInfos.get(0).getFilePath(), mSelectedFileInfos.get(0));
        }
    }

    /**
     * Builds the editor JSON from the view model's selection, its file type, the constant 2 and
     * the editor's attached length. If a JSONException occurs, videoJson stays empty and
     * navigation still happens.
     */
    private void startJointAction(final String firstVideoPath, FileInfo firstVideoFileInfo) {
        String videoJson = "";
        try {
            videoJson = new JSONObject(JointJsonManager.generateJson(galleryPickerViewModel.mSelectedFileInfos.getValue(), galleryPickerViewModel.getFileInfosType(), 2, mStageTotalLengthFromEditor)).toString();
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        if (circleLoadingView != null) {
            circleLoadingView.releaseAnim();
        }
        // Records the first file's size before routing; that same width and height are sent as
        // display_width and display_height.
        FirstSourceWHUtil.setFirstSourceWH(firstVideoFileInfo);
        ARouter.getInstance().build(AROUTER_EDITOR_PATH)
                .withInt("display_mode", mCurrentDisplayMode)
                .withInt("display_width", firstVideoFileInfo.getWidth())
                .withInt("display_height", firstVideoFileInfo.getHeight())
                .withString("videoPath", firstVideoPath)
                .withString("videoJson", videoJson)
                .withBoolean("isalldurationtoolarge", JointJsonManager.isTimeOverLimit)
                .withInt("recordType", mAddPhotoType)
                .navigation();
    }

    private void initData() {
        // Has to run before isCanSelect, which asks VideoLimitUtil for the maximum count.
        VideoLimitUtil.initVideoLimit(this);
        if (mIsShowPhotoType) {
            if (mSelectedFileInfos == null) {
                mSelectedFileInfos = new ArrayList();
            }
            // Replaces the list allocated just above with the view model's media list.
            mSelectedFileInfos = galleryPickerViewModel.getMediaList();
            //editor
            mEditorTransCode = new EditorTranscode(this);
        }
    }

    @Override
    public void takePhoto() {

    }

    public String getType() {
        return mType;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onRemoved(int position) {
        // Returns false for an out-of-range position or a null entry and changes nothing visible.
        if (mSelectedFileInfos != null && position >= 0 && position < mSelectedFileInfos.size()) {
            FileInfo fileInfo = mSelectedFileInfos.remove(position);
            if (fileInfo != null) {
                // Deselects and republishes only when no equal entry remains. If a duplicate is
                // still in the list, it returns true without updating the view model.
                if (!mSelectedFileInfos.contains(fileInfo)) {
                    fileInfo.setSelected(false);
                    galleryPickerViewModel.updateSelectedFileInfos(mSelectedFileInfos);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int itempostion(FileInfo info) {
        // Always reports -1, meaning no position.
        return -1;
    }

    @Override
    public boolean isInSelected(FileInfo fileInfo) {
        // Matches by file path rather than by object identity; stored entries with a null path
        // never match.
        if (mSelectedFileInfos != null) {
            for (int i = 0; i < mSelectedFileInfos.size(); i++) {
                if (mSelectedFileInfos.get(i).getFilePath() != null && mSelectedFileInfos.get(i).getFilePath().equals(fileInfo.getFilePath())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onAddItem(FileInfo fileInfo) {
        return false;
    }

    public void deleteItem(FileInfo fileInfo) {

    }

    @Override
    public void onWithoutExport(String path) {//不需要转码
        // Removes only the first entry with a matching path. If none matches, mTransCodeIndex is
        // left as it was and goToTransCode retries that same index.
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
        // Shows the loading overlay and gives its animation a duration of 2000.
        circleLoadingView.setDuration(2000);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onExporting(int progress) {

    }

    @Override
    public void onExportStopped(JSONObject result) {
        // Hides the overlay, finds the selected entry whose path equals the original input path,
        // drops it from the pending list and points it at the output file, so the later JSON uses
        // the transcoded copy. If a key is missing, parsing stops there and success keeps whatever
        // was read before.
        String mExportVideoPath = "";
        boolean success = false;
        loadingView.setVisibility(View.INVISIBLE);
        try {
            success = result.getBoolean("success");
            mExportVideoPath = result.getString("videoSavePath");
            String inputPathBefore = result.getString("videoInputPath");
            for (int i = 0; i < mSelectedFileInfos.size(); i++) {
                if (mSelectedFileInfos.get(i).getFilePath().equals(inputPathBefore)) {
                    // Removal uses equals, so it must find the same entry that was queued in
                    // mTransCodeFileInfos.
                    mTransCodeFileInfos.remove(mSelectedFileInfos.get(i));
                    mSelectedFileInfos.get(i).setFilePath(mExportVideoPath);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On failure the chain stops here with the overlay hidden, and the editor is not opened.
        if (success) {
            mTransCodeIndex = mTransCodeFileInfos.size() - 1;
            goToTransCode(mTransCodeIndex);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
        }
        Log.d("GalleryPickerActivity", " mExportVideoPath=" + mExportVideoPath);
    }

    @Override
    public void onExportConfig(ExportConfig config) {

    }

    @Override
    public void onExportCancel() {

    }

    @Override
    public void onExportError(int what, String detail) {

    }

    /**
     * Rejects a new item when the view model's media count plus the editor's stages reaches the
     * gallery maximum. For example, with a maximum of 9, five items plus four stages returns
     * false.
     */
    @Override
    public boolean isCanSelect() {
        if (galleryPickerViewModel.getMediaList().size() + mStageCountFromEditor >= VideoLimitUtil.getMaxMediaCount("gallery")) {
            return false;
        }
        // The remaining budget is shared between the current selection and the new item, and each
        // share must be at least 400. With 10000 already in the editor, 49 selected gives 20000/50
        // = 400, which is allowed; 50 selected gives 20000/51 = 392, which is refused. A null list
        // skips this check.
        long total = 30000L - mStageTotalLengthFromEditor;//剩余总时长
        int videoCount = 1;
        ArrayList<FileInfo> fileInfos = galleryPickerViewModel.mSelectedFileInfos.getValue();
        if (fileInfos == null) {
            videoCount = 0;
        } else {
            videoCount += fileInfos.size();
        }
        if (videoCount > 0) {
            long avg = total / videoCount;
            if (avg < 400L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from request code 4 also closes the picker.
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePublishSuccessEvent(MessageEvent event) {
        // Closes the picker only for the "event_start_compub" message; every other message is
        // ignored.
        if (event != null && "event_start_compub".equals(event.getMsg())) {
            finish();
        }
    }

    private void initNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * 沉浸状态栏
     */

    @SuppressLint("NewApi")
    private void immersionStatusBar() {
        // On KitKat only, a translucent status bar is used; on Lollipop and later the bar is made
        // transparent with a custom color.
        if (AppInfoUtils.hasKitKat() && !AppInfoUtils.hasLollipop()) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (AppInfoUtils.hasLollipop()) {
            moreThanLollipopStatusBar();
        }

        // Enables hardware acceleration on every device model except the one named, and logs the
        // model name.
        if (!Build.MODEL.equals("HUAWEI MT7-TL10")) {
            String androidversion = Build.MODEL;
            Log.e("version", androidversion);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    private void moreThanLollipopStatusBar() {
        Window window = getWindow();
        //取消透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏颜色
        window.setStatusBarColor(Color.TRANSPARENT);
        //Android 6.0 设置透明状态栏 应该给statusbar设置FLAG
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This call replaces the visibility flags set earlier, so on M and later LAYOUT_STABLE
            // is dropped and dark status-bar icons are turned on.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void setUpViewPager() {

        mPickerPager.setCurrentItem(0);
        // An offscreen limit equal to the fragment count keeps every page alive while the user
        // switches tabs.
        mPickerPager.setOffscreenPageLimit(mFragmentsList.size());

        mPickerAdapter = new MaterialSelectionAdapter(getSupportFragmentManager(), mFragmentsList, mTitles);
        mPickerPager.setAdapter(mPickerAdapter);
        mSlidingTabLayout.setViewPager(mPickerPager);
        // Counts selectedCount entries but indexes tabList. That matches only while each tab type
        // is distinct, so both have one entry per tab.
        for (int i = 0; i < selectedCount.size(); i++) {
            mSlidingTabLayout.showMaterialDefaultSelectedTips(i, selectedCount.get(tabList.get(i).getType()), true);
        }
    }

    private void setTabLayoutListener() {
        mSlidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab switches the page; reselecting the current tab does nothing.
                mPickerPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelectedCount(RefreshSelectedCountEvent event) {
        // For each tab: if the media list is empty, shows the unselected label. Otherwise it
        // counts items whose source type matches the tab and rewrites the label after each item
        // that has a source type, so the last write reflects the full count. If no item has a
        // source type, the label is left unchanged.
        String isSelected = "";
        ArrayList<FileInfo> mediaLists = galleryPickerViewModel.getMediaList();
        for (int i = 0; i < tabList.size(); i++) {
            int count = 0;
            String type = tabList.get(i).getType();
            if (mediaLists != null && mediaLists.size() == 0) {
                isSelected = "未选择";
                mSlidingTabLayout.showMaterialDefaultSelectedTips(i, isSelected, true);

            } else {
                for (int j = 0; j < mediaLists.size(); j++) {
                    if (!TextUtils.isEmpty(mediaLists.get(j).getSourceType())) {
                        if (mediaLists.get(j).getSourceType().equals(type)) {
                            count++;
                        }
                        isSelected = count > 0 ? "已选择" : "未选择";
                        mSlidingTabLayout.showMaterialDefaultSelectedTips(i, isSelected, true);
                    }
                }
            }
        }
    }

    //权限申请之后
    private void afterPermission() {
        // Order matters: the views and fragment are built first, then the view model is obtained,
        // and initData runs last because it reads from the view model.
        initSelectDefault();
        initView();
        galleryPickerViewModel = new ViewModelProvider(this).get(GalleryPickerViewModel.class);
        galleryPickerViewModel.mSelectedFileInfos.observe(this, new Observer<ArrayList<FileInfo>>() {
            @Override
            public void onChanged(ArrayList<FileInfo> fileInfos) {
                // A non-empty selection turns the button pink and enables it; an empty one turns
                // it grey and disables it. The list is then adopted as mSelectedFileInfos.
                if (!fileInfos.isEmpty()) {
                    mJointVideo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.picker_bg_rectangle_pink, null));
                } else {
                    mJointVideo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.picker_bg_rectangle_gray, null));
                }
                mJointVideo.setEnabled(fileInfos.size() >= 1);
                mSelectedFileInfos = fileInfos;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mPickerPager.getLayoutParams();

                // The 90dp margin is applied again on every change, as in initSelectDefault.
                titleHeight = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
                params.bottomMargin = titleHeight;
                mPickerPager.setLayoutParams(params);
            }
        });
        initData();
    }

}
