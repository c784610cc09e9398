/*
 * Shows a three-column grid of videos to pick from. When the materialType argument contains
 * "online", the grid is filled page by page from the server through
 * GalleryPickerViewModel.getMaterialList, with pull-to-refresh and load-more; otherwise it is
 * filled from local media through SelectMediaPresenter, which calls back onLoadedFileList. The
 * selection list lives in the activity-scoped GalleryPickerViewModel and is mirrored here through
 * LiveData, so the adapter's isInSelected and itemPostion callbacks read a list that other
 * fragments of the same activity can also change. Tapping an item either opens a
 * compression-choice dialog that routes to a transcoding screen, or adds the item to the
 * selection. Before adding, local metadata is read and EventBus events are posted carrying a
 * default editor JSON loaded from assets. The record button and the adapter's take-media callback
 * launch the system camera once permissions are granted.
 */
package com.example.zenvelor.selectview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.example.zenvelor.R;
import com.example.zenvelor.SelectMediaPresenter;
import com.example.wbvideo.event.AddResoucesEvent;
import com.example.wbvideo.event.RefreshSelectedCountEvent;
import com.example.wbvideo.listener.OnGalleryItemListener;
import com.ralbevex.cache.util.FileUtil;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.ToastUtils;
import com.view.xrecyclerview.XRecyclerView;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.editor.EditorUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.DirectoryInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.take_photo.PhotoFileInfo;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialListResult;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class VideoPickerFragment extends Fragment implements ISelectorMediaView , XRecyclerView.LoadingListener{
    private static final String AROUTER_COMPRESS_PATH = "/uploadresouces/TranscodingActivity";
    private static final String AROUTER_TEMPLATE_COMPRESS_PATH = "/uploadresouces/TemplateTranscodingActivity";
    protected final String TAG = "VideoPickerFragment";
    /**
     * Request code for the camera intent; onActivityResult only reacts to results carrying this
     * code.
     */
    private static final int VIDEO_REQUEST = 0xCA;
    private ArrayList<FileInfo> mFileInfos;
    private SelectMediaPresenter mSelectMediaPresenter;
    public RecyclerView mSelectedRecycleView;
    /**
     * Starts empty, so lookups made before the LiveData first emits report "not selected".
     * onViewCreated then replaces it with the view model's list.
     */
    private ArrayList<FileInfo> mSelectedFileInfos = new ArrayList<>();
    private CommonDialogView selectTranscodingDialog;
    @BindView(5474)
    public Button addPictureButton;
    /**
     * Shared by every instance and created on the first toastUtils call, using that call's
     * duration and the application context. Later calls reuse it, so isLong only matters the first
     * time.
     */
    private static Toast toast;
    /**
     * Copied into the first video entry of the default JSON by initDefaultJson.
     */
    private String mVideoPath ;

    private GalleryPickerViewModel pickerViewModel;
    /**
     * Written, as a string, into the first timeline stage's length by initDefaultJson.
     */
    private long mVideoTrueDuration ;
    @BindView(R.id.no_photo_layout)
    public RelativeLayout addPictureLayout;

    private OnGalleryItemListener onGalleryItemListener;
    private String mType;
    /**
     * Loaded once in onCreateView and sent with every AddResoucesEvent; stays null if the asset
     * cannot be read or parsed.
     */
    private JSONObject mDefaultJson = null;
    /**
     * Read from the "attach_length" argument and passed to isCanAddMedia when limits are checked.
     */
    private long mAttachLength = 0;
    /**
     * Chooses server paging (true) or local media (false); decided in onCreate, before
     * onCreateView reads it.
     */
    private boolean isCanRefresh = false;
    /**
     * Page number of the next server request. It starts at 1, onRefresh resets it to 1, and it
     * only advances after a response that carries a result body.
     */
    private int mPageNum = 1;
    private String mMaterialType; //素材区类型

    private String fromPage ; //素材区还是编辑器

    /**
     * Copied from the server's hasNextPage flag; onLoadMore only requests again while it is true.
     */
    private boolean mHaveMoreData = false;//是否有更多的数据

    @BindView(R.id.rv_picker)
    public XRecyclerView mRecyclerView;
    public static VideoPickerFragment newInstance() {
        return new VideoPickerFragment();
    }
    private MediaSelectorListAdapter mAdapter;
    private SelectMediaPresenter.MediaSelectorParameter mMediaSelectorParameter;
    /**
     * All four permissions are requested together in takeVideo.
     */
    private String[] albumPermissions;
    {
        albumPermissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
        };
    }

    /**
     * Accumulates online pages: page 1 replaces its contents and later pages append to it.
     */
    private ArrayList<FileInfo> videoFileInfoList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments!=null){
           mMaterialType = arguments.getString("materialType");
            fromPage = arguments.getString("from");
            // Lower-casing makes the match case-insensitive, so a value such as "Online_video"
            // turns on server paging.
            isCanRefresh = mMaterialType.toLowerCase().contains("online") ;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wbvideoapp_video_pick_fragment, container, false);
        // Scoped to the activity rather than to this fragment, so the selection state is shared
        // with sibling fragments.
        pickerViewModel = new ViewModelProvider(requireActivity()).get(GalleryPickerViewModel.class);
        // Views must be bound before initView, which touches addPictureButton and mRecyclerView.
        ButterKnife.bind(this, root);
        // Order matters: initView creates mAdapter, which initData then configures, and
        // initDefaultJson needs the attached activity to open the asset.
        initView();
        initDefaultJson();
        initData();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle stops updates once the view is destroyed. Each
        // emission swaps in the shared list and redraws, so selection badges follow changes made
        // anywhere.
        pickerViewModel.mSelectedFileInfos.observe(getViewLifecycleOwner(), new Observer<ArrayList<FileInfo>>() {
            @Override
            public void onChanged(ArrayList<FileInfo> fileInfos) {
                mSelectedFileInfos = fileInfos;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        super.onDestroy();
        // The presenter is attached in initView and released here, once the fragment itself is
        // destroyed.
        if(mSelectMediaPresenter!=null){
            mSelectMediaPresenter.release();
        }
    }

    private void initView() {
        mSelectMediaPresenter = new SelectMediaPresenter();
        mSelectMediaPresenter.attachView(this);
        mSelectMediaPresenter.onCreate(null);
        mMediaSelectorParameter = new SelectMediaPresenter.MediaSelectorParameter(0,
                0, 0,0);

        // Online mode hides the record button and asks the server for a page; local mode shows the
        // button and asks the presenter, whose answer arrives in onLoadedFileList.
        if(isCanRefresh){
            addPictureButton.setVisibility(View.GONE);
            getVideoList();
        }else {
            addPictureButton.setVisibility(View.VISIBLE);
            mSelectMediaPresenter.loadFileList(mMediaSelectorParameter);
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Refresh and load-more gestures only make sense for paged server data, so local mode
        // turns both off.
        if(isCanRefresh){
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setLoadingMoreEnabled(true);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(25);
        }else{
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.setLoadingMoreEnabled(false);
        }

        mAdapter = new MediaSelectorListAdapter(getContext(),isCanRefresh,fromPage);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        // Zero durations turn off each kind of item animation on the default animator.
        if (itemAnimator instanceof SimpleItemAnimator) {
            //解除item动画
            itemAnimator.setAddDuration(0);
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The animator is then removed entirely, so the notifyDataSetChanged calls from the
        // selection observer redraw items without any animation.
        mRecyclerView.setItemAnimator(null);//去除item动画
        // Stable ids let RecyclerView match items across the full data-set changes triggered by
        // selection updates.
        mAdapter.setHasStableIds(true);
        // Keeps up to 40 off-screen item views ready, so scrolling back through the grid rebinds
        // less often.
        mRecyclerView.setItemViewCacheSize(40);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }


    //请求视频列表数据
    private void getVideoList() {
        // Requests page mPageNum for mMaterialType. The callback maps each DataDTO to an online
        // FileInfo of type 0, then updates the grid, the paging flag and the loading indicators.
        pickerViewModel.getMaterialList(String.valueOf(mPageNum), mMaterialType, new GalleryPickerViewModel.OnRequestCallback<MaterialListResult>() {
            @Override
            public void onResult(MaterialListResult result, boolean isSuccess, String msg) {
                if(isSuccess && result!=null){
                    if(result.getResult()!=null){
                        MaterialListResult.ResultDTO result1 = result.getResult();
                        if(result1.getData()!=null && result1.getData().size()>0){
                            List<MaterialListResult.ResultDTO.DataDTO> data = result1.getData();
                            List<FileInfo> fileInfos = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                FileInfo fileInfo = new FileInfo();
                                fileInfo.setFileIcon(data.get(i).getFileIcon());
                                fileInfo.setType(0);
                                fileInfo.setFilePath(data.get(i).getFilePath());
                                fileInfo.setOnline(true);
                                // The server duration is parsed as seconds and stored in
                                // milliseconds, e.g. "12" becomes 12000.
                                fileInfo.setDuration(Long.valueOf(data.get(i).getDuration())*1000);
                                fileInfos.add(fileInfo);
                            }
                            // Page 1 replaces the list, as after a pull-to-refresh; later pages
                            // append to it.
                            if(mPageNum<=1){
                                videoFileInfoList.clear();
                            }
                            videoFileInfoList.addAll(fileInfos);
                            mAdapter.setData(videoFileInfoList);
                            // mFileInfos refers to the same list object, not to a separate copy.
                            mFileInfos = videoFileInfoList;
                            changeAddPictureLayout(mFileInfos);
                        }else if(mPageNum<=1){
                            addPictureLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        // This runs before mPageNum++, so it still sees the page that was
                        // requested: with page 1 it ends the refresh, with page 2 it ends the
                        // load-more. The page number then advances.
                        getVideoListFinish();
                        mPageNum++;
                        mHaveMoreData = result1.getHasNextPage();
                    }else{
                        if(mPageNum<=1){
                            addPictureLayout.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        mHaveMoreData = false;
                        getVideoListFinish();
                    }
                }else{
                    if(mPageNum<=1){
                        addPictureLayout.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }
                    mHaveMoreData = false;
                    getVideoListFinish();
                }
            }
        });
    }

    /**
     * Ends whichever indicator matches the current page: refresh for page 1, load-more for any
     * later page.
     */
    private void getVideoListFinish() {
        if(mPageNum<=1){
            mRecyclerView.refreshComplete();
        }else{
            mRecyclerView.loadMoreComplete();
        }

    }

    private void initListener(){
        mRecyclerView.setLoadingListener(this);
        // The FileInfo overload routes to the transcoding dialog. The int overload toggles
        // selection and returns the outcome of gotoJointAction.
        mAdapter.setOnSelectListener(new MediaSelectorListAdapter.OnSelectListener() {
            @Override
            public void onSelectChange(FileInfo mediaSelector) {
                if(mediaSelector!=null){
                    gotoVideoTranscodingActivity(mediaSelector);
                }
            }

            @Override
            public boolean onSelectChange(int postion) {
                return gotoJointAction(postion);
            }

            @Override
            public boolean isInSelected(FileInfo mediaSelector) {
                if(mSelectedFileInfos!=null){
                    for(int i=0;i<mSelectedFileInfos.size();i++){
                        if(mSelectedFileInfos.get(i).getFilePath()!=null && mSelectedFileInfos.get(i).getFilePath().equals(mediaSelector.getFilePath())){
                            return true;
                        }
                    }
                }

                return false;
            }

            @Override
            public int itemPostion(FileInfo mediaSelector) {
                if(mSelectedFileInfos!=null){
                    for(int i=0;i<mSelectedFileInfos.size();i++){
                        if(mSelectedFileInfos.get(i).getFilePath()!=null && mSelectedFileInfos.get(i).getFilePath().equals(mediaSelector.getFilePath())){
                            return i+1;
                        }
                    }
                }
                return -1;
            }

            @Override
            public void takeMedia() {
               takeVideo();
            }
        });
        addPictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                takeVideo();
            }
        });
    }

    /**
     * Asks for all the album permissions first; the capture itself only starts from the
     * all-granted callback.
     */
    private void takeVideo() {
        HyPermissionManager.requestPermission(getActivity(), albumPermissions,
                new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        //全部权限成功
                        takeVideoAction();
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        // The callback may arrive after the fragment has detached, so the activity
                        // is checked before it is finished.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    private void takeVideoAction() {
        // Stops with a toast when no SD card is available, before any intent is built.
        if (!FileUtil.sdcardAvailable()) {
            Toast.makeText(getActivity(), "SD卡不存在，请检查SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent videoIntent = new Intent(
                    MediaStore.ACTION_VIDEO_CAPTURE);
            // Without an app that handles video capture, resolveActivity returns null and nothing
            // is launched.
            if (videoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivityForResult(videoIntent, VIDEO_REQUEST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(){
        // Created here, after initView has already issued the first server request, so the list
        // exists before the results are stored.
        videoFileInfoList = new ArrayList<>();
        // Arguments are only read while the fragment is added; otherwise mType stays null and
        // mAttachLength stays 0.
        if(isAdded() && getArguments()!=null){
            mType=getArguments().getString("type");
            mAttachLength = getArguments().getLong("attach_length");
        }
        // Comparing from the literal side is null-safe, so a missing "type" argument passes false
        // to the adapter.
        if("transcoding".equals(mType)){
            mAdapter.setSelectType(true);
        }else {
            mAdapter.setSelectType(false);
        }

    }

    public void setOnGalleryItemListener(OnGalleryItemListener onGalleryItemListener){
        this.onGalleryItemListener=onGalleryItemListener;
    }

    @Override
    public void onLoadedDirList(ArrayList<DirectoryInfo> directoryInfoList) {

    }

    @Override
    public void onLoadedFileList(ArrayList<? extends FileInfo> fileInfoList) {
        mAdapter.setData(fileInfoList);
        mFileInfos = (ArrayList<FileInfo>) fileInfoList;
        changeAddPictureLayout(fileInfoList);
    }

    @Override
    public void onError(int code, String message) {

    }

    /**
     * Always uses the application context, and centers the toast on every call. Because the one
     * shared toast is reused, a new call replaces the text of a toast already showing.
     */
    public static void toastUtils(Context context, boolean isLong, Spanned finalText) {
        // getApplicationContext()
        Context mContext = context.getApplicationContext();
        if (toast == null) {
            if (isLong) {
                toast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
            } else {
                toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
            }
        }
        toast.setText(finalText);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Deprecated
    public void selectVideoDone(FileInfo filePath) {
        if (!EditorUtils.isSupportCodec(filePath.getFilePath())) {
            Toast.makeText(getContext(), "软编解码暂不支持解析该视频，请在设置中切换硬编解码再次体验", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mType.equals("transcoding")) {
            final String path = filePath.getFilePath();
            selectTranscodingDialog = new CommonDialogView(getActivity(), false);
            selectTranscodingDialog.setTitle("请选择压缩方式");
            selectTranscodingDialog.setEnsure("普通压缩");
            selectTranscodingDialog.setCancel("模版压缩");
            selectTranscodingDialog.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    selectTranscodingDialog.dismiss();

                    ARouter.getInstance().build(AROUTER_COMPRESS_PATH)
                            .withString("ResoucevideoPath", path)
                            .withString("type", mType)
                            .navigation(VideoPickerFragment.this.getActivity(), 4);

                }
            });
            selectTranscodingDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    selectTranscodingDialog.dismiss();
                    ARouter.getInstance().build(AROUTER_TEMPLATE_COMPRESS_PATH)
                            .withString("ResoucevideoPath", path)
                            .withString("type", mType)
                            .navigation(VideoPickerFragment.this.getActivity(), 4);
                }
            });
            selectTranscodingDialog.show();
        }
    }

    /**
     * Loads the asset template, then overwrites the first video resource and the first timeline
     * stage, linking them through the id "1". Any failure, including a null template or an empty
     * array, ends in a toast with the exception message.
     */
    private void initDefaultJson() {
        mDefaultJson = generateJson("wbvideoapp_editor_default.json");
        try {
            JSONObject resourceJson = JsonUtil.getParameterFromJson(mDefaultJson, "resource", new JSONObject());
            JSONArray videoJsonArray = JsonUtil.getParameterFromJson(resourceJson, "video", new JSONArray());
            // getJSONObject(0) throws on an empty array; the catch below turns that into a toast.
            JSONObject videoJson = videoJsonArray.getJSONObject(0);
            videoJson.put("id", "1");
            videoJson.put("name", "main");
            videoJson.put("path", mVideoPath);
            JSONObject timelineJson = JsonUtil.getParameterFromJson(mDefaultJson, "timeline", new JSONObject());
            JSONArray stagesJsonArray = JsonUtil.getParameterFromJson(timelineJson, "stages", new JSONArray());
            JSONObject stagesJson = stagesJsonArray.getJSONObject(0);
            stagesJson.put("resource_id", "1");
            stagesJson.put("start_point", "0");
            // The length is stored as a string by concatenation, e.g. 5000 becomes "5000".
            stagesJson.put("length", mVideoTrueDuration + "");
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the parsed asset, or null when opening or parsing fails, so callers must handle a
     * null result.
     */
    private JSONObject generateJson(String json) {
        try {
            InputStream inputStream = getActivity().getAssets().open(json);
            String jsonStr = inputStream2String(inputStream);
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Lines are joined without separators. This keeps valid JSON, since line breaks are only
     * insignificant whitespace there. Both readers are closed in the finally block even when a
     * read fails.
     */
    String inputStream2String(InputStream inputStream) throws Exception {
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bf = new BufferedReader(inputStreamReader);
        StringBuffer resultBuf = new StringBuffer();
        try {
            String line = "";
            while ((line = bf.readLine()) != null) {
                resultBuf.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            bf.close();
            inputStreamReader.close();
        }
        return resultBuf.toString();
    }

    /**
     * 进入压缩界面
     * @param filePath
     */
    public void gotoVideoTranscodingActivity(FileInfo filePath) {
        // Unsupported files stop here with a toast, before the type check, so no dialog opens for
        // them.
        if (!EditorUtils.isSupportCodec(filePath.getFilePath())) {
            Toast.makeText(getContext(), "软编解码暂不支持解析该视频，请在设置中切换硬编解码再次体验", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only "transcoding" mode opens the dialog. The ensure button routes to normal compression
        // and the cancel button to template compression; both pass the path and type and use
        // request code 4, so the result goes back to the host activity.
        if (mType.equals("transcoding")) {
            final String path = filePath.getFilePath();
            selectTranscodingDialog = new CommonDialogView(getActivity(), false);
            selectTranscodingDialog.setTitle("请选择压缩方式");
            selectTranscodingDialog.setEnsure("普通压缩");
            selectTranscodingDialog.setCancel("模版压缩");
            selectTranscodingDialog.setOnEnsureClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    selectTranscodingDialog.dismiss();

                    ARouter.getInstance().build(AROUTER_COMPRESS_PATH)
                            .withString("ResoucevideoPath", path)
                            .withString("type", mType)
                            .navigation(VideoPickerFragment.this.getActivity(), 4);

                }
            });
            selectTranscodingDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    selectTranscodingDialog.dismiss();
                    ARouter.getInstance().build(AROUTER_TEMPLATE_COMPRESS_PATH)
                            .withString("ResoucevideoPath", path)
                            .withString("type", mType)
                            .navigation(VideoPickerFragment.this.getActivity(), 4);
                }
            });
            selectTranscodingDialog.show();
        }
    }

    /**
     * 拼接 选中 和 取消
     * @param postion
     * @return
     */
    public boolean gotoJointAction(int postion) {
        // The position indexes the adapter's current list, and the element is cast to FileInfo.
        FileInfo fileInfo = (FileInfo) mAdapter.getmFileInfos().get(postion);
        if(mSelectedFileInfos==null){
            mSelectedFileInfos = new ArrayList<>();
        }

        // Already held by the view model: reported as success without adding it again or posting
        // any event.
        if(pickerViewModel.isHaveInfo(fileInfo)){
            return true;
        }else {
            // 本地视频需读取时长、宽高和旋转角度
            if(!fileInfo.isOnline()){
                FileInfo fileSelectorItem = fileInfo;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                long duration;
                int width;
                int height;
                int orientation;
                try {
                    retriever.setDataSource(fileSelectorItem.getFilePath());
                    // extractMetadata returns null for a missing key, and parsing null throws. A file
                    // lacking duration, size or rotation is therefore not selected.
                    duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                    width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    orientation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Returning false here means the tap selects nothing; the finally block still
                    // releases the retriever.
                    return false;
                } finally {
                    try {
                        retriever.release();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The metadata read above is stored on the adapter's own FileInfo object, so the
                // grid item carries it afterwards.
                fileSelectorItem.setType(0);
                fileSelectorItem.setFilePath(fileSelectorItem.getFilePath());
                fileSelectorItem.setDuration(duration);
                fileSelectorItem.setWidth(width);
                fileSelectorItem.setHeight(height);
                fileSelectorItem.setOrientation(orientation);
                // Aspect is width over height and ignores rotation, e.g. 1920x1080 gives about
                // 1.78.
                fileSelectorItem.setAspect((float) width / (float) height);
            }

            // The add event is posted before addItem, so listeners receive it even if the view
            // model rejects the item; the count-refresh event is posted only on success.
            EventBus.getDefault().post(new AddResoucesEvent(fileInfo, mDefaultJson));
            boolean result = pickerViewModel.addItem(fileInfo,mMaterialType);
            if(result){
                //选中后通知页面
                EventBus.getDefault().post(new RefreshSelectedCountEvent());
            }

            return result;
        }
    }

    /**
     * 判断选中item 对视频限制的判断
     * @param fileInfo
     * @return
     */
    public boolean checkVideoLimit(FileInfo fileInfo) {
        if(pickerViewModel==null){
            return false;
        }
        int result = pickerViewModel.isCanAddMedia(isCanRefresh, fileInfo, mAttachLength,fromPage); //获取是否有效
        //时长不足0.2
        if (result == 2) {
            ToastUtils.showToast("选择视频不得低于0.2秒");
            return false;
        }
        //时长超过最大限制
        if (result == 1) {
            ToastUtils.showToast("您的视频太长了");
            return false;
        }

        //不支持该视频
        if (result == 4) {
            ToastUtils.showToast("软编解码暂不支持解析该视频，请在设置中切换硬编解码再次体验");
            return false;
        }
        if (result == 3) {
            doNextActionDialog(getActivity());
            return false;
        }

        //素材区最大上传大小
        if (result == 5) {
            ToastUtils.showToast("您的视频太大了");
            return false;
        }

        //素材区分辨率超过4k
        if (result == 7) {
            ToastUtils.showToast("视频分辨率大于4K暂不支持");
            return false;
        }

        //达到今日最大上传量
        if (result == 8) {
            ToastUtils.showToast("已达到今日上传视频上限");
            return false;
        }
        //当前视频量达到上限
        if (result == 9) {
            ToastUtils.showToast("您的视频量已达上限");
            return false;
        }
        if (onGalleryItemListener != null) {
            if (!onGalleryItemListener.isCanSelect()) {
                doNextActionDialog(getActivity());
                return false;
            }
        }
        return true;
    }

    /**
     * Shows a toast rather than a dialog: a five-item limit message when fromPage is "material",
     * and a ten-item limit message for any other value.
     */
    private void doNextActionDialog(Context context) {
        Toast.makeText(context, fromPage.equals("material")?"最多只能选5段素材哦(*^__^*)":"最多只能选10段素材哦(*^__^*)", Toast.LENGTH_SHORT).show();
    }


    /**
     * Passes only when the file is under 1 GB and both sides are under 2000 pixels, e.g. 524288000
     * bytes at 1920x1080 gives about 0.49 GB and passes.
     */
    private boolean checkVideoSize(FileInfo pathItem, int width, int height) {
        float value = getGBSize(Float.parseFloat(pathItem.getFileSize()));
        if (value < 1) {
            if (width < 2000 && height < 2000) {
                return true;
            }
        }
        return false;
    }


    /**
     * Divides a byte count by 1024^3 (1073741824, which still fits in an int), e.g. 2147483648
     * gives 2.0.
     */
    public static float getGBSize(float size) {
        size = size / (1024 * 1024 * 1024);
        return size;
    }

    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
        // Thumbnail loads pause while the fragment is not visible; onResume starts them again.
        Glide.with(getActivity()).pauseRequests();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        WmdaAgent.onSupportFragmentResumed(this);
        super.onResume();
        Glide.with(getActivity()).resumeRequests();
    }

    /**
     * An empty list shows the empty-state layout and hides the grid; a non-empty list does the
     * opposite.
     */
    private void changeAddPictureLayout(ArrayList<? extends FileInfo> fileInfoList) {
        addPictureLayout.setVisibility(fileInfoList.size()>0 ? View.GONE : View.VISIBLE);
        mRecyclerView.setVisibility(fileInfoList.size()>0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a completed capture. Below the maximum it reloads the local list from
        // MediaSelector and hands it to the adapter. The incremented count is a local value used
        // for the limit toast, e.g. 4 of 5 becomes 5, so the toast shows right after the refresh.
        if (requestCode == VIDEO_REQUEST && resultCode == Activity.RESULT_OK) {
            int photoNumber = PhotoFileInfo.getInstance().getPhotoNumber();
            int maxPhotoNumber = PhotoFileInfo.getInstance().getMaxPhotoNumber();
            if (photoNumber < maxPhotoNumber) {
                ArrayList<com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo> mFileInfoList = new ArrayList<com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo>();
                mFileInfoList.addAll(MediaSelector.getInstance().getFileInfoList(mMediaSelectorParameter));
                photoNumber += 1;
                changeAddPictureLayout(mFileInfoList);
                mAdapter.refreshTakeVideoPath(mFileInfoList);

            }
            if (photoNumber >= maxPhotoNumber) {
                Toast.makeText(getActivity(), "最多可添加" + maxPhotoNumber + "张图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the response replace the list and end the refresh indicator
        // instead of appending.
        mPageNum = 1;
        getVideoList();
    }

    @Override
    public void onLoadMore() {
        // Without more pages, the load-more indicator is ended at once so it does not keep
        // spinning.
        if(mHaveMoreData){
            getVideoList();
        }else{
            mRecyclerView.loadMoreComplete();
        }
    }
}
