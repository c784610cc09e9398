/*
 * Shows a four-column, non-scrolling grid of picked image paths for a post, lets the user add
 * pictures or start a video through an action sheet, and uploads the list in order. Adding,
 * editing and replacing images arrive as EventBus events filtered by pid, so the list changes from
 * outside this view as well as from its own clicks. sheetState decides both what the action sheet
 * offers and whether tapping an image plays the video or opens the editor. uploadPic starts a
 * one-at-a-time upload chain driven through mHandler messages, ending in UploadCallBack.onSuccess
 * or, on failure, in onFail or a toast.
 */
package com.view.picpick;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmetro.LibraryDistribute;
import com.librarys.R;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.AchieveUploadInfoUtils;
import com.utils.CompressImageUtil;
import com.utils.DpPxUtil;
import com.utils.ToastUtils;
import com.utils.UploadUtils;
import com.utils.UserUtils;
import com.utils.eventbus.SJTEditPicEvent;
import com.utils.eventbus.SJTEditPicListEvent;
import com.view.commonview.CommonDialog;
import com.view.loadview.ShapeLoadingDialog;
import com.view.photo.ImageSelector;
import com.view.sheet.NormalActionSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostPickImageView extends RecyclerView {
    private ArrayList<String> images = new ArrayList<>();
    private Context context;
    private PostPhotoAdapter mAdapter;
    private UploadCallBack uploadCallBack;
    private ShapeLoadingDialog shapeLoadingDialog;
    /**
     * Index into images of the entry the upload chain is handling; message 1 advances it and
     * upload() reads it.
     */
    private int upTag = 0;
    /**
     * Final URLs collected by an upload run, kept in the same order as images; it is cleared at
     * the start of each uploadPic call.
     */
    private ArrayList<String> picResult = new ArrayList<>();

    public interface UploadCallBack {
        void onSuccess(ArrayList<String> picResult);
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    private int pid;

    public interface UploadCallBackWithFail extends UploadCallBack {
        void onFail(String message);
    }

    /**
     * The click handler in initSelectPhoto compares the chosen value against these exact strings,
     * so a change here must be made there too.
     */
    private String[] otherLables = {"从相册中选择", "拍照"};

    private int modifyPosition = 0;
    private final int CODE_PERMISSION_CAMARA = 100;
    private static final int REQUEST_IMAGE = 2;
    /**
     * Caps both the adapter's grid and the selector's count; setMaxPicNum updates both so they
     * stay equal.
     */
    private int maxPicNum = 4;

    public PostPickImageView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PostPickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PostPickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Replaces the parent's height limit with AT_MOST and a very large size, so the grid
        // measures every row at full height and never scrolls. The shift by 2 keeps the size
        // inside the 30 bits that MeasureSpec leaves beside its 2 mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    private void initView() {
        // The adapter must exist before createPhotoView, which attaches it and sets its delete
        // listener; registering on EventBus here means unResisterEventBus must be called when the
        // view is dropped.
        createAdapter();
        createPhotoView();
        EventBus.getDefault().register(this);
    }

    private void createAdapter() {
        mAdapter = new PostPhotoAdapter(context, images);

        mAdapter.setMaxPicNum(maxPicNum);
        mAdapter.setOnItemClickListener(new PostPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to images.size() is the cell after the last image, treated as
                // the add cell. With no images the sheet is reset to STATE_ALL, so an empty grid
                // always offers photo and video items.
                if (position == images.size()) {
                    //跳到选择图片
                    if (images.size() == 0) {
                        sheetState = 1;
                    }

                    initSelectPhoto();
                } else if ((sheetState == 0 || sheetState == 4) && images.size() > 0) {
                    //跳到视频播放页面
                    if (!"".equals(videoPath)) {
                        // Reached for a tapped image while the state is STATE_NONE or
                        // STATE_MODIFY_VIDEO, where the grid holds video pictures; playback needs
                        // videoPath from setVideoPath, and an empty path only shows a toast.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("videoPath", videoPath);
                        LibraryDistribute.getDistribute().gotoActivityWithString(context, "mycenter.VideoPlayActivity", hashMap);
                    } else {
                        Toast.makeText(context, "未获取到视频路径，请检查存储权限", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //跳到编辑页面
                    Intent intent = new Intent(context, EditPictureActivity.class);
                    // Any other tapped image opens the editor with its path and pid;
                    // modifyPosition remembers the slot that a later SJTEditPicEvent with the same
                    // pid replaces.
                    intent.putExtra("url", images.get(position));
                    intent.putExtra("id", pid);
                    context.startActivity(intent);
                    modifyPosition = position;
                }
            }
        });
    }

    /**
     * Holds one of the STATE_ constants below; it starts as STATE_ALL and is also changed by sheet
     * choices and setSheetState.
     */
    private int sheetState = 1;
    private final int STATE_NONE = 0;
    private final int STATE_ALL = 1;
    private final int STATE_PHOTO_ONLY = 2;
    private final int STATE_VIDEO_ONLY = 3;
    private final int STATE_MODIFY_VIDEO = 4;

    public void setSheetState(int state) {
        sheetState = state;
    }

    private void createPhotoView() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The decoration adds only top and bottom offsets, so with 3 dp, rows end up 6 dp apart
        // and the outer edges get 3 dp.
        addItemDecoration(new SpacesItemDecoration(DpPxUtil.dip2px(context, 3.0F)));
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        setAdapter(mAdapter);

        mAdapter.setDeleteListener(new PostPhotoAdapter.DeletePhoto() {
            @Override
            public void delete(int position) {
                // Removes by adapter position, then tells listeners the new count; both listeners
                // receive the same images.size() value.
                images.remove(position);
                mAdapter.notifyDataSetChanged();
                if (onPicCountChangeListener != null) {
                    onPicCountChangeListener.onChange(getPicSize());
                }
                if (onPicDeleteListener != null) {
                    onPicDeleteListener.onDelete(images.size());
                }
            }
        });

        mAdapter.setData(images);
    }

    /**
     * 初始化选择图片或视频的选项框
     */
    public void initSelectPhoto() {
        NormalActionSheet normalActionSheet = new NormalActionSheet(context).builder();
        normalActionSheet.setContext(context);

        //根据当前状态决定显示的选项
        if (sheetState == STATE_ALL) {
            // STATE_ALL offers the photo labels plus videoLabels; STATE_PHOTO_ONLY offers photos
            // only when images exist; STATE_VIDEO_ONLY and STATE_NONE offer only videoLabels;
            // STATE_MODIFY_VIDEO sets no items.
            normalActionSheet.setItems(Arrays.asList(otherLables), Color.parseColor("#333333"))
                    .setMoreValues(videoLabels, R.layout.item_action_sheet);
        } else if (sheetState == STATE_PHOTO_ONLY && images.size() > 0) {
            normalActionSheet.setItems(Arrays.asList(otherLables), Color.parseColor("#333333"));
        } else if (sheetState == STATE_VIDEO_ONLY || sheetState == STATE_NONE) {
            normalActionSheet.setMoreValues(videoLabels, R.layout.item_action_sheet);
        }
        normalActionSheet.setListener(new NormalActionSheet.OnNormalItemClickListener() {
            @Override
            public void onClick(String value) {
                if (value.equals("从相册中选择")) {
                    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};

                    HyPermissionManager.requestPermission((Activity) context, perms, new HyPermissionRequestCallback() {
                        @Override
                        public void onAllPermissionGranted() {
                            pickImage(false);
                        }

                        @Override
                        public void onAllPermissionNotGranted() {

                        }
                    });

                    // The state switches to photo-only as soon as the request is made, whatever
                    // the permission outcome, so later sheets offer no video once photos are
                    // chosen.
                    sheetState = STATE_PHOTO_ONLY;
                } else if (value.equals("拍照")) {
                    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

                    HyPermissionManager.requestPermission((Activity) context, perms, new HyPermissionRequestCallback() {
                        @Override
                        public void onAllPermissionGranted() {
                            pickImage(true);
                        }

                        @Override
                        public void onAllPermissionNotGranted() {

                        }
                    });

                    // Taking a photo sets the same photo-only state as choosing from the album.
                    sheetState = STATE_PHOTO_ONLY;
                } else if ("小视频".equals(value)) {
                    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

                    HyPermissionManager.requestPermission((Activity) context, perms, new HyPermissionRequestCallback() {
                        @Override
                        public void onAllPermissionGranted() {
                            LibraryDistribute.getDistribute().gotoActivity(context, "mycenter.RecorderActivity");
                            UserUtils.setHasSeeDynamicVideoRedDot(context, true);
                        }

                        @Override
                        public void onAllPermissionNotGranted() {

                        }
                    });

                    // Once video recording is chosen the state becomes STATE_NONE, so tapped
                    // images then go to playback instead of the editor.
                    sheetState = STATE_NONE;
                }
            }
        }).show();

    }

    private void pickImage(boolean isOnlyCamera) {
        int maxCount = maxPicNum;
        ImageSelector selector = ImageSelector.create();
        selector.multi();
        // Passing the current images as origin lets the selector show what is already chosen;
        // count caps the total at maxPicNum, and pid goes along with the start request.
        selector.origin(images)
                .showCamera(false)
                .openCameraOnly(isOnlyCamera)
                .count(maxCount)
                .spanCount(3)
                .start((Activity) context, REQUEST_IMAGE, pid);
    }

    public void setImages(ArrayList<String> picLists) {
        // Appends to what is already shown, unlike setVideoPicList and addPicList, which clear
        // first.
        this.images.addAll(picLists);
        mAdapter.notifyDataSetChanged();
    }

    private class OnPermissionDialog implements CommonDialog.OnDialogClickListener {

        @Override
        public void onDialogClickSure() {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO},
                    VIDEO_REQUEST_PERMISSION_CODE);
        }

        @Override
        public void onDialogClickCancel() {
            permissionDialog.dismiss();
        }
    }

    private CommonDialog permissionDialog;
    private final int VIDEO_REQUEST_PERMISSION_CODE = 1;

    @Subscribe
    public void onEvent(SJTEditPicEvent action) {
        // Events carry an id; checking it against pid lets several of these views share the bus
        // while only the matching one reacts.
        if (action.getId() != pid) {
            return;
        }

        modifyPic(action);
    }

    @Subscribe
    public void onEvent(SJTEditPicListEvent action) {
        if (action.getId() != pid) {
            return;
        }

        // Replaces the whole list with the event's list, then reports the new count.
        addPicList(action);
        if (onPicCountChangeListener != null) {
            onPicCountChangeListener.onChange(getPicSize());
        }
    }

    private void addPicList(SJTEditPicListEvent action) {
        images.clear();
        images.addAll(action.getArrayList());
        mAdapter.notifyDataSetChanged();
    }

    public void setVideoPicList(ArrayList<String> picList) {
        images.clear();
        images.addAll(picList);
        mAdapter.notifyDataSetChanged();
    }

    private void modifyPic(SJTEditPicEvent action) {
        // Removing and inserting at the same index keeps the edited picture in its slot;
        // modifyPosition must still be a valid index here.
        images.remove(modifyPosition);
        images.add(modifyPosition, action.getPicName());
        mAdapter.setData(images);
    }

    //解绑EventBus
    public void unResisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entries starting with "http" go into picResult up front, and each uploaded file is inserted at
     * its image's index, so the result follows the order of images. For example, [http a, local b,
     * http c] starts as [a, c]. After b uploads, the size is 3, which equals images.size(), so
     * message 2 delivers [a, b', c].
     */
    public void uploadPic(UploadCallBack uploadCallback) {
        // Resetting the index, the dialog and the results makes each call start a fresh chain; a
        // new loading dialog is created on the first step.
        upTag = 0;
        shapeLoadingDialog = null;
        picResult.clear();

        // Entries already starting with "http" count as uploaded and are not sent again.
        for (String pic : images) {
            if (pic.startsWith("http")) {
                picResult.add(pic);
            }
        }

        uploadCallBack = uploadCallback;
        upload();
    }

    private void upload() {
        // Ends the chain once upTag passes the last image; with an empty list it calls onSuccess
        // at once with an empty result.
        if (images.size() > 0 && upTag < images.size()) {
            if (shapeLoadingDialog == null) {
                shapeLoadingDialog = new ShapeLoadingDialog(context);
                shapeLoadingDialog.show();
            }

            String pic = images.get(upTag);
            // Already-remote entries skip the work and advance through message 1, which re-enters
            // upload() from the handler.
            if (pic.startsWith("http")) {
                Message message = Message.obtain();
                message.what = 1;
                mHandler.sendMessage(message);
            } else {
                // Local files are compressed, then an upload address is fetched, then the file is
                // sent; failure at compression or address lookup posts message 3 and stops the
                // chain without onSuccess.
                CompressImageUtil compressImageUtil = new CompressImageUtil(context);
                compressImageUtil.compress(pic, new CompressImageUtil.CompressListener() {
                    @Override
                    public void onCompressSuccess(String imgPath) {
                        AchieveUploadInfoUtils.INSTANCE.achieveUploadInfo(imgPath,
                                () -> {
                                    achieveUrlError();
                                    return null;
                                },
                                (imgPath1, uploadAddress, fileName) -> {
                                    uploadPic(imgPath1, uploadAddress, fileName);
                                    return null;
                                });
                    }

                    @Override
                    public void onCompressFailed(String imgPath, String error) {
                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = "压缩失败";
                        mHandler.sendMessage(message);
                    }
                });
            }

        } else {
            // Reached for an all-remote list or after message 1 moves upTag past the end.
            if (uploadCallBack != null) {
                uploadCallBack.onSuccess(picResult);
            }

            if (shapeLoadingDialog != null) {
                shapeLoadingDialog.dismiss();
            }
        }
    }

    private void uploadPic(String filePath, String urlType, String nameString) {
        File file = new File(filePath);

        //上传图片
        UploadUtils.uploadPicFile(context, file, urlType, new UploadUtils.UploadProcess(), new UploadUtils.IUploadImageCompleteResult() {
            @Override
            public void onResult(String pic) {
                // The stored URL is built from a fixed prefix plus the fetched file name, not from
                // the value passed to onResult, and is inserted at upTag to keep image order.
                picResult.add(upTag, "https://pic1.images.example/nowater/lbghy/sjt/pic/" + nameString);

                // While fewer results than images exist, the chain moves on; once they match,
                // message 2 finishes the run.
                if (picResult.size() < images.size()) {
                    Message message = Message.obtain();
                    message.what = 1;
                    mHandler.sendMessage(message);
                } else {
                    Message message = Message.obtain();
                    message.what = 2;
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Created with no looper argument, so it runs on the thread that built the view; callbacks
     * from compression and upload post here so each step resumes on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Advances past the image just handled and runs the next step.
                    upTag++;
                    upload();
                    break;
                case 2:
                    if (uploadCallBack != null) {
                        uploadCallBack.onSuccess(picResult);
                    }

                    if (shapeLoadingDialog != null) {
                        shapeLoadingDialog.dismiss();
                    }
                    break;
                // onFail is only reached when the callback implements UploadCallBackWithFail. Any other
                // callback just sees a toast.
                case 3:
                    if (uploadCallBack != null && uploadCallBack instanceof UploadCallBackWithFail) {
                        String info = (String) msg.obj;
                        ((UploadCallBackWithFail) uploadCallBack).onFail(info);
                    } else {
                        ToastUtils.showToast("图片上传失败，请重试");
                    }

                    if (shapeLoadingDialog != null) {
                        shapeLoadingDialog.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * Sends failure message 3 with its own text, which an UploadCallBackWithFail receives through
     * onFail.
     */
    private void achieveUrlError() {
        Message message = Message.obtain();
        message.what = 3;
        message.obj = "图片上传地址获取失败，请重试～";
        mHandler.sendMessage(message);
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
        // The adapter keeps its own copy of the cap, so both must be updated together.
        mAdapter.setMaxPicNum(maxPicNum);
    }

    public int getPicSize() {
        return images.size();
    }

    private List<String[]> videoLabels;

    public void setVideoLabels(List<String[]> videoLabels) {
        this.videoLabels = videoLabels;
    }

    private String videoPath = "";

    public void setVideoPath(String mVideoPath) {
        this.videoPath = mVideoPath;
    }

    private OnPicCountChangeListener onPicCountChangeListener;

    public ArrayList<String> getImages() {
        // Returns the backing list itself; changing it does not notify the adapter.
        return images;
    }

    public interface OnPicCountChangeListener {
        void onChange(int nowPicCount);
    }

    public void setImageType(String type) {
        mAdapter.setImageType(type);
    }

    public interface OnPicDeleteListener {
        void onDelete(int pics);
    }

    private OnPicDeleteListener onPicDeleteListener;

    public void setShowFirst(boolean showFirst) {
        mAdapter.setShowFirst(showFirst);
    }

    public void setOnPicCountChangeListener(OnPicCountChangeListener onPicCountChangeListener) {
        this.onPicCountChangeListener = onPicCountChangeListener;
    }

    public void setOnPicDeleteListener(OnPicDeleteListener onPicDeleteListener) {
        this.onPicDeleteListener = onPicDeleteListener;
    }

    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Only vertical offsets are set, so columns get no extra horizontal gap.
            outRect.bottom = space;
            outRect.top = space;
        }
    }
}
