/*
 * Drives the panel of extra chat actions shown under the keyboard: photo album, camera, location,
 * voice and video calls, a phone invite, a collect request and canned quick replies. Each tap goes
 * to the shared onClick, which usually asks for runtime permissions and then either opens an
 * activity for a result or starts a call. onActivityResult turns those results into
 * SendImageMessageEvent or SendLocationMessageEvent posts on the default EventBus, and a confirmed
 * quick reply posts SendTextMessageEvent. The camera flow needs picturePath to carry over from
 * openCameraActivity, through the preview screen, to the final send, so it is also saved in the
 * instance state.
 */
package com.soldavik.hychat.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.gmacs.core.WChatClient;
import com.braretec.callback.JsonCallback;
import com.db.dao.QuickReplyEntity;
import com.db.helper.QuickReplyDaoOperate;
import com.ixmetro.LibraryDistribute;
import com.soldavik.R;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.adapter.HyChatQuickReplyAdapter;
import com.soldavik.hychat.album.HyImageUrlArrayListWrapper;
import com.soldavik.hychat.eventbus.SendImageMessageEvent;
import com.soldavik.hychat.eventbus.SendLocationMessageEvent;
import com.soldavik.hychat.eventbus.SendTextMessageEvent;
import com.soldavik.hychat.logic.CommandLogic;
import com.soldavik.hychat.ui.activity.HyAlbumActivity;
import com.soldavik.hychat.ui.activity.HyChatActivity;
import com.soldavik.hychat.ui.activity.HyMapActivity;
import com.soldavik.hychat.ui.activity.HyPhotoBrowserActivity;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.FileUtil;
import com.soldavik.hychat.util.HyFileProviderUtil;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.hychat.util.IMSharedPrefersUtils;
import com.soldavik.hychat.util.PermissionUtil;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.hychat.util.UIKitEnvi;
import com.okhttputils.OkHttpUtils;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.CommonDecoration;
import com.view.commonview.CommonDialog;
import com.dortefen.android.wrtckit.command.WRTCCallCommand;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * CHAT_KEYBOARD 下方的功能选择，包括相机，相册，短语等
 */
public class ChatFunctionFragment extends BaseFragment {

    /**
     * Request codes tell onActivityResult which launched screen a result belongs to; each
     * startActivityForResult call below uses one of these.
     */
    private static final int REQUEST_GALLERY_CODE = 301;    // 从相册选择图片时请求码
    private static final int REQUEST_TAKE_PHOTO_CODE = 302; // 拍照时请求码
    private static final int REQUEST_LOCATION_CODE = 303;   // 获取位置时请求码
    /**
     * Used for the preview screen opened after a photo is taken; only that screen's result sends
     * the photo.
     */
    private static final int REQUEST_CAMERA_CODE = 3021;
    public static final int REQUEST_AT_CODE = 304;          // 跳转到@界面时请求码
    public static final int REQUEST_IMAGE_CODE = 305;
    /**
     * Absolute path of the file the camera app is told to write. It is set before the camera
     * launches and read in both camera result branches, because the camera result itself carries
     * no path.
     */
    private String picturePath; //拍照后存储的路径

    public static final int VIDEO_TYPE = 1;
    public static final int AUDIO_TYPE = 2;



    /**
     * Grid of feature buttons. It is swapped with mLLQuickReply so that only one of the two is
     * visible at a time.
     */
    @BindView(R.id.sv_function_container)
    ScrollView mSVContainer;
    @BindView(R.id.chat_function_photo)
    TextView mTVPhoto;
    @BindView(R.id.chat_function_camera)
    TextView mTVCamera;
    @BindView(R.id.chat_function_location)
    TextView mTVLocation;
    @BindView(R.id.chat_function_video)
    TextView mTVVideo;
    @BindView(R.id.chat_function_audio)
    TextView mTVAudio;
    @BindView(R.id.chat_function_invite)
    TextView mTVInvite;
    @BindView(R.id.chat_function_collection)
    TextView mTVCollection;
    @BindView(R.id.chat_function_quickmsg)
    TextView mTVQuickReply;


    /**
     * Quick reply panel (close icon, settings link and list) that replaces the button grid while
     * it is open.
     */
    @BindView(R.id.send_quick_msg_layout)
    LinearLayout mLLQuickReply;
    @BindView(R.id.iv_quick_reply_close)
    ImageView mIVCloseQuickReply;
    @BindView(R.id.tv_quick_reply_setting)
    TextView mTVSetQuickReply;
    @BindView(R.id.rv_quick_reply)
    RecyclerView mRVQuickReply;//快捷话术的列表

    /**
     * The adapter is given this exact list instance, so refreshes must change the list in place
     * rather than assign a new one.
     */
    HyChatQuickReplyAdapter quickReplyAdapter;
    List<QuickReplyEntity> quickReplyEntityList;

    /**
     * Cached so the view is inflated and bound only once; later onCreateView calls return the same
     * hierarchy along with its adapter and listeners.
     */
    private View rootView;
    /**
     * Created on first use by showQuickReplyDialog and reused for every later quick reply.
     */
    private CommonDialog commonQuickDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera output path after recreation, but only if the field is still empty,
        // so a value already held by this instance is not overwritten.
        if (savedInstanceState != null && picturePath == null) {
            picturePath = savedInstanceState.getString("picturePath");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persisted here because the fragment can be destroyed while the external camera app is in
        // front, and the camera result branch still needs the path.
        outState.putString("picturePath", picturePath);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate, bind and set up the list only on the first call; a second call would otherwise
        // rebind views and attach a second item decoration.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_chat_function, container, false);
            ButterKnife.bind(this, rootView);

            mRVQuickReply.setLayoutManager(new LinearLayoutManager(getActivity()));
            CommonDecoration decoration = new CommonDecoration(getActivity());
            mRVQuickReply.addItemDecoration(decoration);

            // presetQuickReply runs before the list is read, so anything it stores is already part
            // of the first load.
            QuickReplyDaoOperate.presetQuickReply();
            quickReplyEntityList = QuickReplyDaoOperate.getAllList();
            quickReplyAdapter = new HyChatQuickReplyAdapter(getActivity(), quickReplyEntityList);
            // Tapping a reply does not send it; it opens a confirmation dialog with the full text.
            quickReplyAdapter.setOnItemClickListener(new HyChatQuickReplyAdapter.OnItemClickListener() {
                @Override
                public void onClick(String msg) {
                    showQuickReplyDialog(msg);
                }
            });
            mRVQuickReply.setAdapter(quickReplyAdapter);

            // Opens the quick reply settings screen by its string name through LibraryDistribute
            // and logs an analytics event first.
            mTVSetQuickReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_LIAOTIANXQY_KJHF_SZ);
                    LibraryDistribute.getDistribute().gotoActivity(getActivity(), "message.QuickReplyActivity");
                }
            });
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the replies on every resume, so edits made in the settings screen appear.
        // Clearing and refilling the same list keeps the adapter's reference valid.
        if (quickReplyEntityList != null && quickReplyAdapter != null) {
            quickReplyEntityList.clear();
            quickReplyEntityList.addAll(QuickReplyDaoOperate.getAllList());
            quickReplyAdapter.notifyDataSetChanged();
        }

        // The collect button shows only while the host's isOpen flag is set. INVISIBLE keeps its
        // slot in the layout. The cast requires the host to be a HyChatActivity; any other host
        // throws ClassCastException.
        if(mTVCollection != null && getActivity() != null){
            HyChatActivity hyChatActivity = (HyChatActivity) getActivity();
            if(hyChatActivity != null) {
                mTVCollection.setVisibility(hyChatActivity.isOpen ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * A single handler for every panel button. Features that need device access go through
     * HyPermissionManager first. Their denial callbacks are empty, so a refusal just does nothing.
     */
    @OnClick({R.id.chat_function_audio, R.id.chat_function_camera, R.id.chat_function_invite,
            R.id.chat_function_location, R.id.chat_function_photo, R.id.chat_function_video, R.id.chat_function_quickmsg,
            R.id.chat_function_collection, R.id.iv_quick_reply_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_function_audio:
                String[] audioPermissions = {Manifest.permission.RECORD_AUDIO};
                HyPermissionManager.requestPermission(getActivity(), audioPermissions, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        openAudioActivity();
                    }

                    @Override
                    public void onAllPermissionNotGranted() {

                    }
                });
                break;

            case R.id.chat_function_camera:
                // Storage permissions are requested along with the camera because the photo is
                // written to a file in the app's image directory.
                String[] cameraPermission = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA};
                HyPermissionManager.requestPermission(getActivity(), cameraPermission, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        openCameraActivity();
                    }

                    @Override
                    public void onAllPermissionNotGranted() {

                    }
                });
                break;

            // Invite and collect need no permission and go straight to a network request.
            case R.id.chat_function_invite:
                sendPhoneInvite();
                break;

            case R.id.chat_function_location:
                String[] locationPermission = {Manifest.permission.ACCESS_FINE_LOCATION};
                HyPermissionManager.requestPermission(getActivity(), locationPermission, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        openLocationActivity();
                    }

                    @Override
                    public void onAllPermissionNotGranted() {

                    }
                });
                break;

            case R.id.chat_function_photo:
                String[] albumPermission = {Manifest.permission.READ_EXTERNAL_STORAGE};
                HyPermissionManager.requestPermission(getActivity(), albumPermission, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        openAlbumActivity();
                    }

                    @Override
                    public void onAllPermissionNotGranted() {

                    }
                });
                break;

            case R.id.chat_function_video:
               // A video call needs both the camera and the microphone, so both are requested
               // together.
               String[] videoPermission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
                HyPermissionManager.requestPermission(getActivity(), videoPermission, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        openVideoActivity();
                    }

                    @Override
                    public void onAllPermissionNotGranted() {

                    }
                });
                break;

            case R.id.chat_function_collection:
                sendBusinessCollect();
                break;

            // The quick reply button and the close icon switch between the grid and the reply
            // panel.
            case R.id.chat_function_quickmsg:
                openQuickReplyView();
                break;

            case R.id.iv_quick_reply_close:
                closeQuickReplyView();
                break;

        }
    }

    /**
     * 卖家追加强信息功能
     */
    private void sendBusinessCollect() {
        //万象点
        Map<String, String> paramMap = getParamMap();
        // Records an analytics point under a fixed event id with the parameters from getParamMap
        // before the request is sent.
        WMDAUtils.points(7783L, getContext(), paramMap);

        // GET request built from the current user's id (bUserId), the chat peer's id (cUserId) and
        // the current infoId, the last two read from the ChatVMUtils singleton.
        OkHttpUtils.get("https://api.example/app/business/collectpush")
                .params("bUserId", UserUtils.getUserId(HyApplicationContext.getApplication()))
                .params("cUserId", ChatVMUtils.INSTANCE.getSendToUserId())
                .params("infoId", ChatVMUtils.INSTANCE.getInfoId())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String response, Request request, Response response2) {
                        // An empty body is ignored without any feedback.
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        try {
                            // Reads result.data.status and returns quietly if any level is
                            // missing. Only a negative status shows its msg:
                            // {"result":{"data":{"status":-1,"msg":"x"}}} shows "x". A missing
                            // status reads as 0 through optInt and shows nothing.
                            JSONObject jsonObject = new JSONObject(response);
                            //开启追加强信息能力，确认发送后，返回
                            JSONObject jsonObjectResult = jsonObject.optJSONObject("result");
                            if (jsonObjectResult == null) {
                                return;
                            }
                            //结果值
                            JSONObject jsonObjectData = jsonObjectResult.optJSONObject("data");
                            if (jsonObjectData == null) {
                                return;
                            }
                            int status = jsonObjectData.optInt("status");
                            if (status < 0) {
                                String msg = jsonObjectData.optString("msg", "");
                                if (StringUtil.isNotEmpty(msg)) {
                                    ToastUtil.showToast(msg);
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures are printed and swallowed, so the user sees no error.
                            e.printStackTrace();
                        }
                    }
                });
    }

    //组织万象点的相关参数
    private Map<String, String> getParamMap(){
        // GTID is the user id followed by the current time in milliseconds, for example user "123"
        // at 5000 ms gives "1235000". timestamp reads the clock a second time, so the two values
        // can differ slightly.
        Map<String,String> map = new HashMap<>(4);
        map.put("GTID",UserUtils.getUserId(getContext()) + System.currentTimeMillis());
        map.put("abVersion", "");
        map.put("timestamp", System.currentTimeMillis() + "");
        return map;
    }


    /**
     * 对方电话
     */
    private void sendPhoneInvite() {
        // Returns while detached, because the analytics call and the user id lookup both need a
        // Context.
        if (getContext() == null) {
            return;
        }
        Map<String, String> paramMap = getParamMap();
        WMDAUtils.points(7780L, getContext(), paramMap);
        // POST carrying the current user, the peer and the referral string taken from ChatVMUtils.
        OkHttpUtils
                .post("https://api.example/app/im/invitationPhone")
                .params("bUserId", UserUtils.getUserId(getContext()))
                .params("cUserId", ChatVMUtils.INSTANCE.getSendToUserId())
                .params("referStr", ChatVMUtils.INSTANCE.getRefer())
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String response, Request request, Response response1) {
                        if (TextUtils.isEmpty(response)) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONObject jsonObjectResult = jsonObject.optJSONObject("result");
                            if (jsonObjectResult == null) {
                                return;
                            }
                            // Shows the server's result.msg unless it is empty or the literal text
                            // "null", which optString can return for a JSON null.
                            String msg = jsonObjectResult.optString("msg", "");
                            if (!TextUtils.isEmpty(msg)) {
                                if(!"null".equals(msg)) {
                                    ToastUtil.showToast(msg);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 关闭快捷回复编辑界面
     */
    private void closeQuickReplyView() {
        // Brings back the button grid and hides the reply panel.
        mSVContainer.setVisibility(View.VISIBLE);
        mLLQuickReply.setVisibility(View.GONE);
    }


    /**
     * 点击快捷回复按钮时触发
     */
    private void openQuickReplyView() {
        // Hides the grid, shows the reply panel and redraws the list in case it changed while the
        // panel was hidden.
        mSVContainer.setVisibility(View.GONE);
        mLLQuickReply.setVisibility(View.VISIBLE);
        quickReplyAdapter.notifyDataSetChanged();

    }

    protected void openAlbumActivity() {
        // On API 16 and above, storage read is checked again through PermissionUtil with request
        // code 7, which onRequestPermissionsResult handles. Below that level the album opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PermissionUtil.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 7, new PermissionUtil.PermissionCallBack() {
                @Override
                public void onCheckedPermission(boolean granted) {
                    if (granted) {
                        // Stops with a toast when FileUtil reports external storage as
                        // unavailable, since the album reads files from it.
                        if (!FileUtil.sdcardAvailable()) {
                            ToastUtil.showToast(R.string.sdcard_not_exist);
                            return;
                        }
                        Intent galleryIntent = new Intent(getContext(), HyAlbumActivity.class);
                        // Allows at most 10 images. The chosen paths come back in onActivityResult
                        // under REQUEST_GALLERY_CODE.
                        galleryIntent.putExtra("photoMaxCount", 10);
                        startActivityForResult(galleryIntent, REQUEST_GALLERY_CODE);
                    } else {
                        ToastUtil.showToast(R.string.permission_storage_read);
                    }
                }
            });
        } else {
            if(!FileUtil.sdcardAvailable()){
                ToastUtil.showToast(R.string.sdcard_not_exist);
                return;
            }
            Intent galleryIntent = new Intent(getContext(), HyAlbumActivity.class);
            galleryIntent.putExtra("photoMaxCount",  10);
            startActivityForResult(galleryIntent, REQUEST_GALLERY_CODE);
        }
    }

    /**
     * 点击卡片右侧的相机按钮时触发
     */
    protected void openCameraActivity() {
        // The camera path checks its permissions again with request code 3; a refusal shows a
        // toast instead of launching.
        PermissionUtil.requestPermissions(getActivity(), new String[]{
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, 3, new PermissionUtil.PermissionCallBack() {
            @Override
            public void onCheckedPermission(boolean granted) {
                if (granted) {
                    if (!FileUtil.sdcardAvailable()) {
                        ToastUtil.showToast(R.string.sdcard_not_exist);
                        return;
                    }
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Builds the file name from the current time down to the second with a 12-hour
                    // hh field and adds ".jpg".
                    String picturePName = DateFormat.format("yyyyMMdd_hhmmss",
                            Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    File pictureDirPath = new File(HyUiUtil.getSaveImageFileDirectory(getActivity()));
                    // Creates the image directory first so the camera app has somewhere to write.
                    if (!pictureDirPath.exists()) {
                        // make sure image file directory exists
                        pictureDirPath.mkdirs();
                    }
                    File file = new File(pictureDirPath, picturePName);
                    // Stores the target path before launching, because the camera result does not
                    // report where the photo went.
                    picturePath = file.getAbsolutePath();
                    // Passes a FileProvider content URI instead of a file URI, since file URIs
                    // given to other apps throw FileUriExposedException from API 24. The grant
                    // flags let the camera app write to it.
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), HyFileProviderUtil.getFileProviderAuthority(getContext()), file));
                    cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(cameraIntent, REQUEST_TAKE_PHOTO_CODE);
                } else {
                    ToastUtil.showToast(R.string.permission_camera);
                }
            }
        });
    }

    /**
     * 点击卡片右侧的位置按钮时触发
     */
    protected void openLocationActivity() {
        // Opens the map picker; its result carries longitude, latitude and address extras.
        Intent locationIntent = new Intent(getContext(), HyMapActivity.class);
        startActivityForResult(locationIntent, REQUEST_LOCATION_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 选择完图片后,作为消息体发送图片给对方
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_GALLERY_CODE) {
                if (data == null) {
                    return;
                }
                // The selected paths arrive as a HyImageUrlArrayListWrapper under
                // "selected_img_data"; a null list shows a toast instead.
                ArrayList<String> mSelectedImList = ((HyImageUrlArrayListWrapper) data.getParcelableExtra("selected_img_data")).mList;
                if (mSelectedImList == null) {
                    ToastUtil.showToast(R.string.no_file_selected);
                    return;
                }
                int nSelectLen = mSelectedImList.size();
                for (int nIndex = 0; nIndex < nSelectLen; ++nIndex) {
                    String sFrom = mSelectedImList.get(nIndex);
                    // The extension check ignores case, so "a/B.JPG" passes while "a.gif" shows a
                    // toast and is skipped. Each accepted path is posted as its own event, and all
                    // of them share the one "raw" flag.
                    boolean isImg = sFrom.toLowerCase().endsWith(".png") || sFrom.toLowerCase().endsWith(".bmp") || sFrom.toLowerCase().endsWith(".jpeg") || sFrom.toLowerCase().endsWith(".jpg");
                    if (!isImg) {
                        ToastUtil.showToast(R.string.file_format_not_support);
                        continue;
                    }
                    try {
                        // Errors from posting are swallowed so that one bad image does not stop
                        // the rest of the loop.
                        EventBus.getDefault().post(new SendImageMessageEvent(sFrom, data.getBooleanExtra("raw", false)));
                    } catch (Exception ex) {
                        // do nothing
                    }
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO_CODE) {
                // Without a recorded path, or when the camera left no file (for example because it
                // was cancelled), nothing further happens.
                if (TextUtils.isEmpty(picturePath)) {
                    return;
                }

                File pictureFile = new File(picturePath);
                if (!pictureFile.exists()) {
                    return;
                }

                // Asks the media scanner to index the new photo so that it shows up in gallery
                // apps.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                mediaScanIntent.setData(Uri.fromFile(pictureFile));
                if (getContext() != null) {
                    getContext().sendBroadcast(mediaScanIntent);
                }

                // The photo is not sent yet; a one-item preview opens first, and the send happens
                // when that preview returns under REQUEST_CAMERA_CODE.
                Intent cameraIntent = new Intent(getContext(), HyPhotoBrowserActivity.class);
                ArrayList<String> pictureList = new ArrayList<>();
                pictureList.add(picturePath);
                cameraIntent.putExtra("selected_img_data", new HyImageUrlArrayListWrapper(pictureList));
                cameraIntent.putExtra("isPreview", true);
                cameraIntent.putExtra("fromCamera", true);
                startActivityForResult(cameraIntent, REQUEST_CAMERA_CODE);


            } else if (requestCode == REQUEST_LOCATION_CODE) {
                if (data == null) {
                    return;
                }
                // 获取位置参数
                double longitude = data.getDoubleExtra("longitude", -1);
                double latitude = data.getDoubleExtra("latitude", -1);
                if (longitude == -1 && latitude == -1) {
                    // 定位失败
                    ToastUtil.showToast(R.string.locate_failed);
                } else {
                    // 定位成功
                    EventBus.getDefault().post(new SendLocationMessageEvent(longitude, latitude, data.getStringExtra("address")));
                }

            } else if (requestCode == REQUEST_CAMERA_CODE) {
                try {
                    // Sends the path recorded before the camera launched, using the raw flag the
                    // preview screen returned.
                    EventBus.getDefault().post(new SendImageMessageEvent(picturePath, data.getBooleanExtra("raw", false)));
                } catch (Exception ex) {
                    // do nothing
                }
            }
        } else if (requestCode == REQUEST_AT_CODE) {
        } else if (requestCode == REQUEST_IMAGE_CODE) {
            if (resultCode != 8192) {
                return;
            }

            long msgLocalID = data.getLongExtra("deletingMsgLocalId", 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as from a cancelled request, is ignored.
        if (grantResults.length == 0) {
            return;
        }

        // Only the first grant result is checked. Codes 7 and 3 call their openers again, and
        // those run their own permission check before launching.
        switch (requestCode) {
            case 7:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openAlbumActivity();
                } else {
                    ToastUtil.showToast(R.string.permission_storage_read);
                }
                break;
            case 3:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCameraActivity();
                } else {
                    ToastUtil.showToast(R.string.permission_camera);
                }
                break;
            case 5:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openLocationActivity();
                } else {
                    ToastUtil.showToast(R.string.permission_location);
                }
                break;
            case 4:
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast(R.string.permission_record_audio);
                }
                break;
        }
    }

    /**
     * Queries the media DATA column for the URI and returns the first row's value, or null if the
     * query returns no rows. The fragment must be attached, because getActivity is used directly.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(contentUri, proj, null, null, null);
        String realPath = null;
        if (cursor.moveToFirst()) {
            realPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return realPath;
    }

    /**
     * 点击快捷回复的时候触发弹框
     */
    public void showQuickReplyDialog(final String showMsg) {
        // The dialog's title, buttons and colours are set only once, on first creation.
        if (commonQuickDialog == null) {
            commonQuickDialog = new CommonDialog(getActivity());

            commonQuickDialog.setContentColor(R.color.common_text_gray);
            commonQuickDialog.setTitle("确认发送消息");
            commonQuickDialog.setBtnCancelText("取消");
            commonQuickDialog.setBtnCancelColor(R.color.common_text_gray);
            commonQuickDialog.setBtnSureText("确认");
            commonQuickDialog.setBtnSureColor(R.color.common_text_orange);

        }
        // A tap while the dialog is already showing is ignored, so a second reply cannot replace
        // the first one mid-confirmation.
        if (!commonQuickDialog.isShowing()) {
            String msg = showMsg;
            // Only the displayed text is shortened. A 25-character reply shows its first 20
            // characters plus "...", but the full showMsg is what gets sent.
            if(showMsg.length()>20){
                msg = showMsg.substring(0,20) +"...";
            }
            commonQuickDialog.setContent(msg);
            // The listener is replaced on each showing so that the confirm button sends the
            // message tapped this time, not an earlier one.
            commonQuickDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_LIAOTIANXQY_KJHF_FS_Y);
                    EventBus.getDefault().post(new SendTextMessageEvent(showMsg));
                }

                @Override
                public void onDialogClickCancel() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_LIAOTIANXQY_KJHF_FS_N);
                    commonQuickDialog.dismiss();
                }
            });
            commonQuickDialog.show();
        }
    }

    //视频聊天
    private void openVideoActivity(){
        //万象点
        Map<String, String> paramMap = getParamMap();
        // The analytics point is recorded before the busy check, so blocked attempts are counted
        // too.
        WMDAUtils.points(7795L, getContext(), paramMap);
        // Refuses to start a call while CommandLogic reports that a call is already in progress.
        if (CommandLogic.isChatting()){
            ToastUtil.showToast("正在进行音视频聊天，无法使用视频聊天功能。");
            return;
        }

        // Builds the caller-side command of type "video" for the current peer. The avatar and
        // display name fall back to empty strings when no peer info is loaded.
        WRTCCallCommand callCommand = WRTCCallCommand.getInitiatorCallCommand(
                "video",
                UserUtils.getUserId(HyApplicationContext.getApplication()),
                2,
                ChatVMUtils.INSTANCE.getSendToUserId(),
                ChatVMUtils.INSTANCE.getSendToSource(),
                ChatVMUtils.INSTANCE.getOtherUserInfo() != null ? ChatVMUtils.INSTANCE.getOtherUserInfo().getAvatar() : "",
                ChatVMUtils.INSTANCE.getOtherUserInfo() != null ? ChatVMUtils.INSTANCE.getOtherUserInfo().getNameToShow() : "",
                CommandLogic.getWrtcExtend());
        //添加来源信息
        callCommand.refer = ChatVMUtils.INSTANCE.getRefer();
        // Sets the referral string before the call starts, then hands the command, the IM token
        // and the client's device id to CommandLogic.
        CommandLogic.startCall(IMSharedPrefersUtils.getInstance().getIMToken(), WChatClient.at(0).getDeviceId(), UIKitEnvi.appContext, callCommand);
    }

    //语音聊天
    private void openAudioActivity(){
        //万象点
        Map<String, String> paramMap = getParamMap();
        // Follows the same steps as openVideoActivity: analytics first, then the busy check, then
        // an "audio" command built from the same peer details.
        WMDAUtils.points(7796L, getContext(), paramMap);
        if (CommandLogic.isChatting()){
            ToastUtil.showToast("正在进行音视频聊天，无法使用语音聊天功能。");
            return;
        }
        WRTCCallCommand callCommand = WRTCCallCommand.getInitiatorCallCommand(
                "audio",
                UserUtils.getUserId(HyApplicationContext.getApplication()),
                2,
                ChatVMUtils.INSTANCE.getSendToUserId(),
                ChatVMUtils.INSTANCE.getSendToSource(),
                ChatVMUtils.INSTANCE.getOtherUserInfo() != null ? ChatVMUtils.INSTANCE.getOtherUserInfo().getAvatar() : "",
                ChatVMUtils.INSTANCE.getOtherUserInfo() != null ? ChatVMUtils.INSTANCE.getOtherUserInfo().getNameToShow() : "",
                CommandLogic.getWrtcExtend());
        //添加来源信息
        callCommand.refer = ChatVMUtils.INSTANCE.getRefer();
        // Starts the voice call with the same token, device id and referral as the video flow.
        CommandLogic.startCall(IMSharedPrefersUtils.getInstance().getIMToken(), WChatClient.at(0).getDeviceId(), UIKitEnvi.appContext, callCommand);
    }

}
