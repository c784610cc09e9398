/*
 * Shows a three-column grid of pictures to pick from. When materialType contains "online", the
 * grid is fed by paged material requests through the activity-scoped GalleryPickerViewModel;
 * otherwise it is fed by local directories that SelectMediaPresenter returns through
 * onLoadedDirList. The view model owns the selection: an observer copies it into
 * mSelectedFileInfos and re-marks adapter items by file path, while the adapter calls onAddItem,
 * isInSelected, itempostion and takePhoto. Arguments must be read before initView, because
 * isCanRefresh picks the loader and the refresh setup. A camera capture is written to a temporary
 * file, added to the selection, and triggers a local reload.
 */
package com.example.zenvelor.selectview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.zenvelor.R;
import com.example.zenvelor.R2;
import com.example.zenvelor.SelectMediaPresenter;
import com.example.wbvideo.event.RefreshSelectedCountEvent;
import com.example.wbvideo.listener.OnGalleryItemListener;
import com.example.wbvideo.utils.PickerFileUtil;
import com.example.wbvideo.selectview.GalleryPickerActivity;
import com.example.wbvideo.videoIV.MaterialSelectionActivity;
import com.ralbevex.cache.util.FileUtil;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.view.xrecyclerview.XRecyclerView;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.DirectoryInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.VideoLimitUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.take_photo.PhotoFileInfo;
import com.dortefen.wbvideoandroidapp.editor.bean.MaterialListResult;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoPickerFragment extends Fragment implements PhotosPickerAdapter.OnItemListener, XRecyclerView.LoadingListener,ISelectorMediaView {

    @BindView(R2.id.rv_photos)
    public XRecyclerView mRecyclerView;

    @BindView(R2.id.wbvideoapp_progressbar)
    public RelativeLayout mProgressBarLayout;

    @BindView(R2.id.wbvideoapp_progress)
    public ProgressBar mProgress;

    @BindView(R2.id.no_photo_layout)
    public RelativeLayout addPictureLayout;

    @BindView(R2.id.add_picture_button)
    public Button addPictureButton;

    @BindView(R2.id.has_photo_layout)
    public RelativeLayout hasPhotoLayout;

    private PhotosPickerAdapter mPhotoPickerAdapter;


    /**
     * Minimum count stored into the PhotoFileInfo singleton by initData; no method in this class
     * checks it.
     */
    public int MIN_PHOTOS_NUM = 2;              //最低选择2张
    private static final int REQUEST_TAKE_PHOTO_CODE = 101;
    /**
     * Destination of the current camera capture; set by takePhotoAction and read back in
     * onActivityResult, so it must stay set until the camera returns.
     */
    private File mTmpFile;
    /**
     * Online results gathered across pages; cleared when page 1 arrives and handed whole to the
     * adapter.
     */
    private List<FileInfo> dataList;

    private OnGalleryItemListener onGalleryItemListener;
    /**
     * True while the empty-state layout is shown; lets onActivityResult switch to the grid after a
     * capture.
     */
    private boolean hasNoPhoto;
    private String fromPage;
    private List<DirectoryInfo> mPhotoDirList;

    private GalleryPickerViewModel pickerViewModel;
    /**
     * Next online page to request; starts at 1, is reset by onRefresh and advances only after a
     * response that carries a result.
     */
    private int mPageNum=1;
    private boolean mHaveMoreData=false;
    /**
     * Local copy of the view model's selection, replaced by the LiveData observer; setData,
     * isInSelected and itempostion match file paths against it.
     */
    private ArrayList<FileInfo> mSelectedFileInfos;
    private String[] albumPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private SelectMediaPresenter mSelectMediaPresenter;
    private SelectMediaPresenter.MediaSelectorParameter mMediaSelectorParameter;
    private String mMaterialType;
    /**
     * True when materialType contains "online", compared in lower case; decides between online
     * paging and local directory loading.
     */
    private boolean isCanRefresh=false;


    public static PhotoPickerFragment newInstance() {
        return new PhotoPickerFragment();
    }

    public PhotoPickerFragment() {
        mSelectedFileInfos = new ArrayList<>();
        mPhotoDirList = new ArrayList<>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read first because isCanRefresh, set here, drives initView's choice of
        // loader and refresh settings; with no arguments it stays false and the local path is
        // used.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mMaterialType=bundle.getString("materialType");
            fromPage = bundle.getString("from");
            isCanRefresh= mMaterialType.toLowerCase().contains("online");
        }
        View rootView = inflater.inflate(R.layout.wbvideoapp_photo_pick_fragment, container, false);
        // Scoped to the activity, so every fragment of that activity asking for
        // GalleryPickerViewModel gets this same instance and the same selection.
        pickerViewModel = new ViewModelProvider(requireActivity()).get(GalleryPickerViewModel.class);
        // Binding must come before initView, which uses the bound views at once.
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        mSelectMediaPresenter = new SelectMediaPresenter();
        mSelectMediaPresenter.attachView((ISelectorMediaView) this);
        mSelectMediaPresenter.onCreate(null);
        mMediaSelectorParameter = new SelectMediaPresenter.MediaSelectorParameter(4,0,0,0);
        // Online mode hides the capture button and requests the first page; local mode asks the
        // presenter for directories, which arrive in onLoadedDirList.
        if(isCanRefresh){
            addPictureButton.setVisibility(View.GONE);
            getPhotoList();
        }else {
            addPictureButton.setVisibility(View.VISIBLE);
            mSelectMediaPresenter.loadFileList(mMediaSelectorParameter);
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        if(isCanRefresh){
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setLoadingMoreEnabled(true);

            // progress style ids of XRecyclerView
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(25);
        }else {
            mRecyclerView.setPullRefreshEnabled(false);
            mRecyclerView.setLoadingMoreEnabled(false);
        }

        mPhotoPickerAdapter = new PhotosPickerAdapter(getContext(),isCanRefresh,fromPage);
        //防止闪屏
        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // With no item animator, the notifyDataSetChanged after each selection change redraws
        // cells in place without animation.
        mRecyclerView.setItemAnimator(null);
        // Stable ids are set before setAdapter because RecyclerView refuses this change once an
        // adapter has registered observers.
        mPhotoPickerAdapter.setHasStableIds(true);
        mRecyclerView.setItemViewCacheSize(40);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setAdapter(mPhotoPickerAdapter);
        initListener();
    }
    private void initListener(){
        mRecyclerView.setLoadingListener(this);
        mPhotoPickerAdapter.setItemListener(this);
        addPictureButton.setOnClickListener((View v) -> {
            WmdaAgent.onViewClick(v);
            takePhoto();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every selection change: each adapter item is first cleared, then re-marked if
        // its path matches any selected entry. With items A, B, C and selection [C], only C ends
        // up selected.
        pickerViewModel.mSelectedFileInfos.observe(getViewLifecycleOwner(), fileInfos -> {
            mSelectedFileInfos= fileInfos;
            for (FileInfo data : mPhotoPickerAdapter.getmFileInfoList()) {
                data.setSelected(false);
                for (FileInfo selectData : mSelectedFileInfos) {
                    if (selectData.getFilePath().equals(data.getFilePath())) {
                        data.setSelected(true);
                    }
                }
            }
            mPhotoPickerAdapter.notifyDataSetChanged();
        });
    }

    private void initData() {
        dataList = new ArrayList<>();

        // Limits go into the PhotoFileInfo singleton, where onActivityResult reads the maximum
        // back; the maximum depends on fromPage.
        PhotoFileInfo.getInstance().setMinPhotoNumber(MIN_PHOTOS_NUM);
        PhotoFileInfo.getInstance().setMaxPhotoNumber(VideoLimitUtil.getMaxMediaCount(fromPage));//最大选择张数
    }


    public void setOnGalleryItemListener(OnGalleryItemListener onGalleryItemListener) {
        this.onGalleryItemListener = onGalleryItemListener;
    }


    /**
     * Pass true to show the grid and false for the empty state with the add button; the null
     * checks allow calls before the views are bound.
     */
    public void showPhoto(boolean isShow) {
        if (addPictureLayout != null) {
            addPictureLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
        if (hasPhotoLayout != null) {
            hasPhotoLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
        hasNoPhoto = !isShow;

    }

    @Override
    public void onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this);
        PhotoFileInfo.getInstance().removeAll();
        super.onDestroy();
        // The presenter attached in initView is released after the superclass call; the null check
        // covers destruction before onCreateView ran.
        if(mSelectMediaPresenter!=null){
            mSelectMediaPresenter.release();
        }
    }

    /**
     * Marks incoming items whose path matches a current selection, then hands the list to the
     * adapter. It only sets flags to true, so other items keep the flag they arrive with. Does
     * nothing until the adapter exists.
     */
    public void setData(List<FileInfo> fileInfoList) {
        if(fileInfoList!=null&&mPhotoPickerAdapter!=null){
            for (FileInfo data : fileInfoList) {
                for (FileInfo selectData : mSelectedFileInfos) {
                    if (selectData.getFilePath().equals(data.getFilePath())) {
                        data.setSelected(true);
                    }
                }
            }
            mPhotoPickerAdapter.setData(fileInfoList);
        }
    }

    @Override
    public boolean onAddItem(FileInfo item) {
        // Whether the view model already holds the item; this decides between removal and addition
        // below.
        boolean isHaveId = pickerViewModel.isHaveInfo(item);

        if(!isHaveId){
            // A new item is refused with the limit toast when the host listener reports it cannot
            // select more; removing a selected item is not blocked here.
            if (onGalleryItemListener != null && onGalleryItemListener.isCanSelect() == false) {
                doNextActionDialog(getActivity());
                return false;
            }
        }

        if (mSelectedFileInfos == null) {
            mSelectedFileInfos = new ArrayList<>();
        }
        // With a maximum of 10 and 10 selected, tapping a selected item removes it and returns
        // true, while tapping an unselected one shows the toast and returns false. With 9
        // selected, a new item is added and the view model's result is returned. The count event
        // is posted only when the view model reports a change.
        if (pickerViewModel.getMediaList().size() >= VideoLimitUtil.getMaxMediaCount(fromPage) || isHaveId) {
            //已选中的图片再次点击时删除；
            //已达到最大值时不能再选未选中的图片，只能提示用户
            if (isHaveId) {
                if (pickerViewModel.deleteItem(item,mMaterialType)) {
                    EventBus.getDefault().post(new RefreshSelectedCountEvent());
                }
            }else {
                doNextActionDialog(getActivity());
                return false;
            }
            return true;
        } else  {
            boolean addItem = pickerViewModel.addItem(item,mMaterialType);
            if (addItem) {
                EventBus.getDefault().post(new RefreshSelectedCountEvent());
            }

            return addItem;
        }
    }

    private void doNextActionDialog(
            final Context context) {

        // The message names a fixed limit chosen only by whether fromPage is "material", not the
        // value from VideoLimitUtil.
        Toast.makeText(context, "material".equals(fromPage) ? "最多只能选5段素材哦(*^__^*)"
                        : "最多只能选10段素材哦(*^__^*)",
                Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean isInSelected(FileInfo item) {
        if (mSelectedFileInfos != null) {
            for (int i = 0; i < mSelectedFileInfos.size(); i++) {
                if(mSelectedFileInfos.get(i).getFilePath()!=null){
                    if (mSelectedFileInfos.get(i).getFilePath().equals(item.getFilePath())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int itempostion(FileInfo item) {
        if (mSelectedFileInfos != null) {
            for (int i = 0; i < mSelectedFileInfos.size(); i++) {
                if(mSelectedFileInfos.get(i).getFilePath()!=null){
                    if (mSelectedFileInfos.get(i).getFilePath().equals(item.getFilePath())) {
                        return i + 1;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public void takePhoto() {
        // All three permissions must be granted before the camera starts; if they are not, the
        // host activity is finished.
        HyPermissionManager.requestPermission(getActivity(), albumPermissions, new HyPermissionRequestCallback() {

            @Override
            public void onAllPermissionGranted() {
                try {
                    takePhotoAction();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAllPermissionNotGranted() {
                if(getActivity()!=null){
                    getActivity().finish();
                }


            }
        });

    }


    private void takePhotoAction() throws IOException {
        if (!FileUtil.sdcardAvailable()) {
            Toast.makeText(getActivity(), "SD卡不存在，请检查SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

            // Create the File where the photo should go
            try {
                // If the file cannot be created, mTmpFile becomes null and the capture is skipped
                // without a message.
                mTmpFile = PickerFileUtil.createImageFile(getActivity());
            } catch (IOException ex) {
                mTmpFile = null;
            }
            // Continue only if the File was successfully created
            if (mTmpFile != null) {
                // The camera app writes into mTmpFile through a FileProvider content URI, and the
                // result returns to onActivityResult under REQUEST_TAKE_PHOTO_CODE.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(), "com.soldavik.fileprovider", mTmpFile));
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO_CODE);
            }
        } else {

            Toast.makeText(getActivity(), com.librarys.R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture started by takePhotoAction is handled; a cancelled capture
        // leaves mTmpFile unused.
        if (requestCode == REQUEST_TAKE_PHOTO_CODE && resultCode == Activity.RESULT_OK) {
            if (hasNoPhoto) {
                showPhoto(true);
            }
            PickerFileUtil.galleryAddPic(getActivity());
            int curPhotoNumber = PhotoFileInfo.getInstance().getPhotoNumber();
            int maxPhotoNumber = PhotoFileInfo.getInstance().getMaxPhotoNumber();


            if (mTmpFile != null) {
                // With a maximum of 9 and 8 photos, the capture is added, the count becomes 9 and
                // the limit toast below also shows; at 9 nothing is added and only the toast
                // appears.
                if (curPhotoNumber < maxPhotoNumber) {
                    FileInfo item = new FileInfo();
                    item.setFilePath(mTmpFile.getAbsolutePath());
                    item.setFileName(mTmpFile.getAbsolutePath());
                    item.setType(PhotoFileInfo.getInstance().getImageType());
                    item.setSelected(true);
                    curPhotoNumber++;
                    // The selection copy is replaced by a list holding only the new photo, until
                    // the view model observer replaces it again.
                    mSelectedFileInfos = new ArrayList<>();
                    mSelectedFileInfos.add(item);

                    PhotoFileInfo.getInstance().getmFileInfoList().add(item);

                    mPhotoPickerAdapter.refreshTakePhotPath(mTmpFile.getAbsolutePath());
                    // The host activity is cast according to fromPage, so this fragment must sit
                    // in MaterialSelectionActivity when fromPage is "material" and in
                    // GalleryPickerActivity otherwise, or the cast throws ClassCastException.
                    if(!TextUtils.isEmpty(fromPage)&&fromPage.equals("material")){
                        ((MaterialSelectionActivity) getActivity()).onAddItem(item);
                    }else {
                        ((GalleryPickerActivity) getActivity()).onAddItem(item);
                    }
                    // Selects the photo through the same path as a tap, then reloads the local
                    // directories so the new file appears in the grid.
                    onAddItem(item);
                    mSelectMediaPresenter.loadFileList(mMediaSelectorParameter);

                }


                if (curPhotoNumber >= maxPhotoNumber) {
                    Toast.makeText(getActivity(), "最多可添加" + maxPhotoNumber + "张图片", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    @Override
    public void onRefresh() {
        // A refresh restarts from page 1, so its response clears the gathered list.
        mPageNum=1;
        getPhotoList();
    }

    @Override
    public void onLoadMore() {
        // With no further page, the load-more footer is closed without a request.
        if(mHaveMoreData){
            getPhotoList();
        }else {
            mRecyclerView.loadMoreComplete();
        }
    }
    private void getPhotoList(){
        if(isCanRefresh){
            // Does nothing in local mode; responses arrive on the callback below.
            pickerViewModel.getMaterialList(String.valueOf(mPageNum), mMaterialType,
                    new GalleryPickerViewModel.OnRequestCallback<MaterialListResult>() {
                        @Override
                        public void onResult(MaterialListResult result, boolean success, String msg) {
                            if(success&&result!=null){
                                if(result.getResult()!=null){
                                    MaterialListResult.ResultDTO resultDTO=result.getResult();
                                    if(resultDTO.getData()!=null&&resultDTO.getData().size()>0){
                                        List<MaterialListResult.ResultDTO.DataDTO> list1=resultDTO.getData();
                                        List<FileInfo> list=new ArrayList<>();
                                        for (int i=0;i<list1.size();i++){
                                            // Each online entry becomes a FileInfo of type 1,
                                            // marked online, with a fixed 3000 ms duration and its
                                            // remote path; no file name is set.
                                            FileInfo fileInfo=new FileInfo();
                                            fileInfo.setType(1);
                                            fileInfo.setOnline(true);
                                            fileInfo.setDuration(3000L);
                                            fileInfo.setFilePath(list1.get(i).getFilePath());
                                            list.add(fileInfo);
                                        }
                                        // Page 1 replaces the list, later pages append to it.
                                        if(mPageNum<=1){
                                            dataList.clear();
                                        }
                                        dataList.addAll(list);
                                        mPhotoPickerAdapter.setData(dataList);
                                        showPhoto(true);
                                    }else if(mPageNum<=1){
                                        showPhoto(false);
                                    }
                                    // Finish runs before the page counter advances, so it still
                                    // sees the page just loaded: after page 1 it ends the pull
                                    // refresh, after page 2 the load-more.
                                    getPhotoListFinish();

                                    ++mPageNum;
                                    mHaveMoreData=resultDTO.getHasNextPage();
                                }else {
                                    // A missing result or failed request stops further load-more
                                    // calls and leaves mPageNum unchanged; only the first page
                                    // switches to the empty state.
                                    if(mPageNum<=1){
                                        showPhoto(false);
                                    }
                                    mHaveMoreData=false;
                                    getPhotoListFinish();
                                }
                            }else {
                                if(mPageNum<=1){
                                    showPhoto(false);
                                }
                                mHaveMoreData=false;
                                getPhotoListFinish();
                            }

                        }
                    });
        }
    }
    private void getPhotoListFinish() {
        // Picks which XRecyclerView indicator to close from the page that was requested: page 1
        // comes from a refresh or the first load, later pages from load-more.
        if (mPageNum <= 1) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

    }

    @Override
    public void onLoadedDirList(ArrayList<DirectoryInfo> directoryInfos) {
        // Only the first directory's files are shown. The grid layout appears when there is more
        // than one directory, and a single directory shows the empty-state layout.
        if (directoryInfos != null && directoryInfos.size() > 0) {
            mPhotoDirList = directoryInfos;
            setData(mPhotoDirList.get(0).getFileInfos());
            if (directoryInfos.size() > 1) {
                showPhoto(true);
            } else {
                showPhoto(false);
            }
        } else if (directoryInfos != null && directoryInfos.size() == 0) {
            // An empty directory list shows the empty state only when PhotoFileInfo reports zero
            // photos; a null list changes nothing.
            if (PhotoFileInfo.getInstance().getPhotoNumber() == 0) {
                showPhoto(false);
            }
        }
    }

    @Override
    public void onLoadedFileList(ArrayList<? extends FileInfo> fileInfoList) {

    }


    @Override
    public void onPause() {
        WmdaAgent.onSupportFragmentPaused(this);
        super.onPause();
        // Glide image requests are paused here and resumed in onResume, following the fragment's
        // foreground state.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WmdaAgent.onSupportFragmentCreated(this);
        super.onCreate(savedInstanceState);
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

}
