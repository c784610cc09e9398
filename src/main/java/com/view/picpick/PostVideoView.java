/*
 * Shows a non-scrolling four-column grid of picture paths for a post, lets the user add a video
 * through a source dialog, edit a picture or play the recorded video, and uploads the pictures in
 * order. A tap on the cell after the last image opens VideoSourceDialog, whose choices check
 * permissions and start a template web page, WBRecoderaAcitivity or WBLocalVideoActivity, and move
 * sheetState to STATE_NONE so later taps on a picture play videoPath. Edits come back as EventBus
 * events filtered by pid, which rewrite images and refresh the adapter. uploadPic walks images one
 * index at a time through compression, upload-info lookup and file upload, with mHandler messages
 * to advance, finish or fail. The view registers on EventBus when built, so its owner must call
 * unResisterEventBus before the activity is destroyed.
 */
package com.view.picpick;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmetro.LibraryDistribute;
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
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.VideoSourceDialog;
import com.view.base.BaseHybridActivity;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CommonDialog;
import com.view.loadview.ShapeLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PostVideoView extends RecyclerView {

    private Context context;
    /**
     * Picture paths or remote URLs in display order, passed to the adapter and rewritten by
     * deletes, edit events and setVideoPicList, each followed by an adapter refresh; the upload
     * chain follows this same order.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Index into images of the entry the upload chain is on; reset to 0 by uploadPic and advanced
     * only by handler message 1.
     */
    private int upTag = 0;
    private UploadCallBack uploadCallBack;
    /**
     * Remote URLs gathered by the current upload in images order; once its size reaches
     * images.size() the chain ends with message 2.
     */
    private ArrayList<String> picResult = new ArrayList<>();
    private static final int REQUEST_IMAGE = 2;
    private String[] otherLables = {"小视频"};
    private PostPhotoAdapter mAdapter;
    private CommonDialog permissionDialog;
    /**
     * Index recorded when EditPictureActivity is started; modifyPic replaces the image at this
     * index when the edit event arrives, so it must still be in range then.
     */
    private int modifyPosition = 0;
    private final int CODE_PERMISSION_CAMARA = 100;
    private ShapeLoadingDialog shapeLoadingDialog;
    /**
     * Default limit handed to the adapter in createAdapter; setMaxPicNum keeps this field and the
     * adapter in step.
     */
    private int maxPicNum = 4;
    private List<String[]> videoLabels;
    private VideoSourceDialog videoSourceDialog;
    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /**
     * Sent to EditPictureActivity as "id" and compared with each event's id, so several instances
     * of this view act only on their own events.
     */
    private int pid = 0;

    private final int STATE_NONE = 0;

    private final int STATE_ALL = 1;

    private final int STATE_PHOTO_ONLY = 2;

    private final int STATE_VIDEO_ONLY = 3;

    private final int STATE_MODIFY_VIDEO = 4;

    /**
     * 状态还原所用到的变量
     */
    private int sheetState = STATE_ALL;

    /**
     * Played when a picture is tapped in STATE_NONE or STATE_MODIFY_VIDEO; the empty string means
     * no path is known and a toast is shown instead.
     */
    private String videoPath = "";

    private final int VIDEO_REQUEST_PERMISSION_CODE = 1;

    private String comeFrom = "";

    /**
     * Passed to the recorder activity as the "maxTime" extra; read each time that option is
     * chosen.
     */
    private int maxTime = 20;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits; with AT_MOST the grid measures tall enough for every row instead of clipping,
        // which suits placing it inside a scrolling parent.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    public PostVideoView(Context context) {
        super(context);
        this.context = context;
        // Every constructor runs initView, so each instance registers on EventBus once and needs
        // unResisterEventBus later.
        initView();
    }

    public PostVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PostVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        // The adapter must exist before createPhotoView, which attaches it and sets its delete
        // listener.
        createAdapter();
        createPhotoView();
        EventBus.getDefault().register(this);
    }

    private void createAdapter() {
        mAdapter = new PostPhotoAdapter(context,images);
        mAdapter.setMaxPicNum(maxPicNum);
        mAdapter.setOnItemClickListener(new PostPhotoAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The index equal to images.size() is the extra add cell after the last picture;
                // for example with two images, position 2 opens the source dialog.
                if (position == images.size()) {
                      // 展示底部弹框
                    if (images.size() == 0) {
                        // An empty grid returns to STATE_ALL, so after every picture is deleted,
                        // taps edit again instead of playing the old video.
                        sheetState = STATE_ALL;
                    }
                    gotoRecord();
                } else {
                    // After a video was chosen (STATE_NONE) or in STATE_MODIFY_VIDEO, any picture
                    // tap plays the video; otherwise the tapped picture opens in the editor.
                    if ((sheetState == STATE_NONE ||
                            sheetState == STATE_MODIFY_VIDEO) &&
                            images.size() > 0) {
                        if (!"".equals(videoPath)) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("videoPath", videoPath);
                            LibraryDistribute.getDistribute().gotoActivityWithString(context,"mycenter.VideoPlayActivity",map);
                        } else {
                            Toast.makeText(context, "未获取到视频路径，请检查存储权限", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Intent intent = new Intent(context, EditPictureActivity.class);
                        intent.putExtra("url", images.get(position));
                        intent.putExtra("id",pid);
                        context.startActivity(intent);
                        // Remembered so the SJTEditPicEvent that comes back replaces this same
                        // slot.
                        modifyPosition = position;
                    }
                }

            }
        });
    }

    public void setSheetState(int sheetState) {
        this.sheetState = sheetState;
    }

    /**
     * 界面的展示效果
     */
    private void createPhotoView() {
        // Four columns with vertical scrolling turned off; together with onMeasure the grid shows
        // all rows at full height.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Converts 3 dp to pixels once; the decoration uses it for top and bottom gaps only.
        addItemDecoration(new SpacesItemDecoration(DpPxUtil.dip2px(context, 3)));
        setLayoutManager(layoutManager);
        setHasFixedSize(true);
        setAdapter(mAdapter);

        mAdapter.setDeleteListener(new PostPhotoAdapter.DeletePhoto() {
            @Override
            public void delete(int pos) {
                // pos comes from the adapter and must index images; both listeners then receive
                // the same new count.
                images.remove(pos);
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

    class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets the space above and below, so two adjacent rows are separated by
            // twice the space and no side gap is added.
            outRect.bottom = space;
            outRect.top = space;
        }
    }

    /**
     * 去拍照、选照片、选视频
     */
    public void gotoRecord() {
        // A new dialog is built on every call, so comeFrom is checked again each time it is shown.
        videoSourceDialog = new VideoSourceDialog(context, new VideoSourceDialog.OnDialogItemClickListener() {
            @Override
            public void onFirstItemClick() {

                // When any of the four permissions is missing, this tap only triggers the request
                // and the template page opens only if initPermission returns true.
                if (initPermission(videoPermissionTips, videoPermissions)) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_SCRIPT"));
                    Map<String, Object> map = new HashMap<>();
                    map.put("isTitleBarShow", "true");
                    map.put("isTitleCloseShow", "true");
                    map.put("url", "https://app.example/app/video/featuredTemplate");
                    context.startActivity(BaseHybridActivity.newIntent(context, map, CommonHybridActicity.class));
                }

            }

            @Override
            public void onSecondItemClick() {
                if (initPermission(videoPermissionTips, videoPermissions)) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_PHOTO"));
                    Class<Activity> classActivity;
                    try {
                        // The recorder is looked up by class name at runtime; if the class is
                        // absent the stack trace is printed and nothing opens.
                        classActivity = (Class<Activity>) Class.forName("com.soldavik.video.ui.activity.WBRecoderaAcitivity");
                        //免费小视频记录被点击
                        UserUtils.setHasSeeDynamicVideoRedDot(context, true);
                        // Set before the recorder starts, so that taps on the resulting picture
                        // play videoPath instead of opening the editor.
                        sheetState = STATE_NONE;
                        Intent intent = new Intent(context, classActivity);
                        intent.putExtra("maxTime",maxTime);
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onThirdItemClick() {
                // This local array hides the field of the same name, so the local-video choice
                // asks only for the two storage permissions with its own tip.
                String[] videoPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE"};
                if (initPermission("我们需要读写设备上的照片及文件，才能上传本地的照片或视频", videoPermissions)) {
                    LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_LOCAL"));
                    Class<Activity> classActivity;
                    try {
                        classActivity = (Class<Activity>) Class.forName("com.soldavik.video.ui.activity.WBLocalVideoActivity");
                        //免费小视频记录被点击
                        UserUtils.setHasSeeDynamicVideoRedDot(context, true);
                        sheetState = STATE_NONE;
                        Intent intent = new Intent(context, classActivity);
                        context.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onCancelItemClick(VideoSourceDialog videoSourceDialog) {
                videoSourceDialog.dismissBottomView();
            }
        });
        // A comeFrom of "jsbridge" removes the template option before the dialog is shown; any
        // other or empty value leaves all three.
        if (!TextUtils.isEmpty(comeFrom)) {
            if ("jsbridge".equals(comeFrom)) videoSourceDialog.hideScriptVideo();
        }
        videoSourceDialog.showBottomView(true);

    }


    /**
     * Tip text shown when asking for the four permissions in videoPermissions, one line per
     * permission group.
     */
    private String videoPermissionTips = "我们需要获取摄像头使用权限，才能拍摄照片或视频\n" +
            "我们需要获取麦克风的使用权限，才能在拍摄视频时进行录音\n" +
            "我们需要读写设备上的照片及文件，才能上传本地的照片或视频";

    private String[] videoPermissions =
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
    /**
     * 权限申请成功后的布尔值
     */
    private boolean permissionResult = false;
    /**
     * Sets the flag true, clears it if any listed permission is not granted, and returns true at
     * once when all are held; otherwise asks HyPermissionManager for them.
     */
    protected boolean initPermission(String permissionTip,String[] permissions) {
        permissionResult = true;
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionResult = false;
            }
        }
        if (permissionResult) {
            return true;
        }
        // The context is cast to Activity, so this view must be created with an Activity context
        // or a ClassCastException follows.
        HyPermissionManager.requestPermission((Activity) context, permissions, new HyPermissionRequestCallback() {
            @Override
            public void onAllPermissionGranted() {
                permissionResult = true;
            }

            @Override
            public void onAllPermissionNotGranted() {

            }

        });
        // Returns the flag as it stands when requestPermission returns. It is recomputed from the
        // current grants on every call.
        return permissionResult;

    }

    @Subscribe
    public void onEvent(SJTEditPicEvent action) {
        // Events for another pid are ignored; a match replaces the picture at modifyPosition.
        if (action.getId() == pid) {
            modifyPic(action);
        }
    }

    @Subscribe
    public void onEvent(SJTEditPicListEvent action) {
        if (action.getId() == pid) {
            // Replaces the whole list and reports the new count; onPicDeleteListener is not called
            // here.
            addPicList(action);
            if (onPicCountChangeListener != null) {
                onPicCountChangeListener.onChange(getPicSize());
            }
        }
    }

    private void addPicList(SJTEditPicListEvent action) {

        // Clearing then adding keeps the same list object the adapter was given, rather than
        // assigning a new one.
        images.clear();
        images.addAll(action.getArrayList());

        mAdapter.notifyDataSetChanged();
    }

    public void setVideoPicList(ArrayList<String> videoPicList) {
        // Replaces the contents like addPicList but notifies neither listener.
        images.clear();
        images.addAll(videoPicList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 图片编辑页面编辑图片后，回调修改adapter数据
     */
    private void modifyPic(SJTEditPicEvent action) {
        // Removing then inserting at the same index replaces one entry, so the list size and the
        // other positions stay unchanged.
        images.remove(modifyPosition);
        images.add(modifyPosition, action.getPicName());
        mAdapter.setData(images);
    }

    /**
     * 在activity的onDestroy前调用，以解绑event
     */
    public void unResisterEventBus() {
        // Undoes the registration made by initView; without it EventBus keeps a reference to this
        // view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 逐次上传每个本地图片
     *
     * @param uploadCallBack
     */
    public void uploadPic(UploadCallBack uploadCallBack) {
        // The result list is seeded with the already remote URLs; each uploaded URL is inserted at
        // its image's index, so the result follows the order of images.
        upTag = 0;
        picResult.clear();
        for(String picurl : images){
            if(picurl.startsWith("http")){
                picResult.add(picurl);
            }
        }
        this.uploadCallBack = uploadCallBack;
        upload();
    }

    private void upload() {
        // Example: images [A(http), B(local), C(local)] seeds picResult [A]; A sends message 1, B
        // and C are uploaded and inserted at 1 and 2, and the size 3 triggers message 2. An empty
        // list calls onSuccess at once with no messages.
        if (images.size() > 0 && upTag < images.size()) {
            String picPath = images.get(upTag);
            // Remote entries are already in picResult from the seeding step, so they only advance
            // the index.
            if (picPath.startsWith("http")) {
                Message message = Message.obtain();
                message.what = 1;
                mHandler.sendMessage(message);
            } else {
                // Local files go through compression, then achieveUploadInfo for an upload address
                // and name, then the private uploadPic.
                CompressImageUtil compressImageUtil = new CompressImageUtil(context);
                compressImageUtil.compress(picPath, new CompressImageUtil.CompressListener() {
                    @Override
                    public void onCompressSuccess(String imgPath) {
                        // An upload-info failure becomes message 3; success passes the compressed
                        // path, address and name on to the file upload.
                        AchieveUploadInfoUtils.INSTANCE.achieveUploadInfo(imgPath, () -> {
                            achieveUrlError();
                            return null;
                        }, (imgPath1, uploadAddress, name) -> {
                            uploadPic(imgPath1,uploadAddress,name);
                            return null;
                        });
                    }

                    @Override
                    public void onCompressFailed(String imgPath, String error) {
                        // The failure is reported through the handler like an upload-info error.
                        Message message = Message.obtain();
                        message.what = 3;
                        message.obj = "压缩失败";
                        mHandler.sendMessage(message);
                    }
                });

            }
        } else {
            // Reached when the index runs past the end, as when the last entries are remote or
            // images is empty; after a final local upload, message 2 reports success instead.
            if (uploadCallBack != null) {
                uploadCallBack.onSuccess(picResult);
            }
        }
    }

    /**
     * 图片上传地址返回错误
     */
    private void achieveUrlError() {
        Message message = Message.obtain();
        message.what = 3;
        message.obj = "图片上传地址获取失败，请重试～";
        mHandler.sendMessage(message);
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so each
     * next step and the final callbacks run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //继续上传下一张图片
                case 1:
                    // Moves to the next image and re-enters upload, which either processes it or
                    // ends with onSuccess.
                    upTag++;
                    upload();
                    break;
                //全部上传完成
                case 2:
                    // Sent by the file upload once picResult has as many entries as images.
                    if (uploadCallBack != null) {
                        uploadCallBack.onSuccess(picResult);
                    }
                    if (shapeLoadingDialog != null) {
                        shapeLoadingDialog.dismiss();
                    }
                    break;
                //获取上传地址失败
                case 3:
                    // Only an UploadCallBackWithFail receives the error text; a plain UploadCallBack gets
                    // no call and a toast is shown instead.
                    if (uploadCallBack != null && uploadCallBack instanceof UploadCallBackWithFail) {
                        // Both senders of message 3 put a String in obj, so this cast holds for
                        // them.
                        String errMsg = (String) msg.obj;
                        ((UploadCallBackWithFail) uploadCallBack).onFail(errMsg);
                    } else {
                        ToastUtils.showToast("封面图片上传失败，请重试");
                    }
                    if (shapeLoadingDialog != null) {
                        shapeLoadingDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 上传每一次图片
     */
    private void uploadPic(String fileUrl, String cloudUrl, String fileName) {
        // Uploads the compressed file to cloudUrl; fileName builds the final remote URL.
        File file = new File(fileUrl);
        UploadUtils.uploadPicFile(context, file, cloudUrl,
                new UploadUtils.UploadProcess(), new UploadUtils.IUploadImageCompleteResult() {
                    @Override
                    public void onResult(String response) {
                        // Inserted at upTag so the new URL sits at its image's index among the
                        // seeded remote URLs.
                        picResult.add(upTag, "https://pic.example/nowater/lbghy/sjt/pic/" + fileName);
                        // Example: with images of size 3 and picResult now size 2, message 1
                        // continues; at size 3 message 2 ends the chain.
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
     * 回调接口
     */
    public interface UploadCallBack {
        /**
         * Receives picResult itself, which the next uploadPic clears, so a caller that keeps the
         * list should copy it.
         */
        void onSuccess(ArrayList<String> result);
    }

    public interface UploadCallBackWithFail extends UploadCallBack {
        /**
         * Called with the error text from message 3; a plain UploadCallBack gets a toast instead.
         */
        void onFail(String errMsg);
    }

    /**
     * Confirming asks for camera, storage read and audio under VIDEO_REQUEST_PERMISSION_CODE;
     * cancelling dismisses permissionDialog, which must be set by then.
     */
    private class OnPermissionDialog implements CommonDialog.OnDialogClickListener {
        @Override
        public void onDialogClickSure() {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO},
                    VIDEO_REQUEST_PERMISSION_CODE);
        }

        @Override
        public void onDialogClickCancel() {
            permissionDialog.dismiss();
        }
    }

    public void setMaxPicNum(int maxPicNum) {
        this.maxPicNum = maxPicNum;
        // The adapter uses this limit; changing only the field would not affect the grid.
        mAdapter.setMaxPicNum(maxPicNum);
    }

    public int getPicSize() {
        return images.size();
    }

    public void setVideoLabels(List<String[]> videoLabels) {
        this.videoLabels = videoLabels;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * Returns the live list, so changes made through it are not shown until the adapter is
     * refreshed.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImageType(String imageType) {
        mAdapter.setImageType(imageType);
    }

    public void setShowFirst(boolean showFirst) {
        mAdapter.setShowFirst(showFirst);
    }

    /**
     * Called with the new count after a delete and after an SJTEditPicListEvent for this pid.
     */
    OnPicCountChangeListener onPicCountChangeListener;

    public void setOnPicCountChangeListener(OnPicCountChangeListener onPicCountChangeListener) {
        this.onPicCountChangeListener = onPicCountChangeListener;
    }

    public interface OnPicCountChangeListener {
        void onChange(int count);
    }

    /**
     * Called with the remaining count after each delete, following onPicCountChangeListener.
     */
    OnPicDeleteListener onPicDeleteListener;

    public void setOnPicDeleteListener(OnPicDeleteListener onPicDeleteListener) {
        this.onPicDeleteListener = onPicDeleteListener;
    }

    public interface OnPicDeleteListener {
        void onDelete(int count);
    }

    public void setMaxTime(int maxTime) {
        // Read when the recorder option is chosen, so it must be set before the user taps that
        // item.
        this.maxTime = maxTime;
    }

    public void setComeFrom(String comeFrom) {
        // Checked on each gotoRecord; "jsbridge" hides the template option.
        this.comeFrom = comeFrom;
    }
}
