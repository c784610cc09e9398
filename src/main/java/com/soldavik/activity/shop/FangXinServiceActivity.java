/*
 * Runs a hybrid web page that can ask the app for a picture and get back the URL of the uploaded
 * image. When the page navigates to a URL carrying the select-image marker, an action sheet offers
 * the album or the camera. The camera path may first ask for the CAMERA permission and stores the
 * image count so that the permission result can pick up the same request. The image selector is
 * started with `pid`, and the chosen file comes back as an `SJTEditPicListEvent` matched by that
 * id. Its first path is compressed and uploaded, and the resulting URL goes through `mHandler` to
 * `sendParamsToJs`, which calls a JavaScript function on the page.
 */
package com.soldavik.activity.shop;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.peltavan.BusinessDataBean;
import com.utils.CompressImageUtil;
import com.utils.ToastUtils;
import com.utils.UploadUtils;
import com.utils.eventbus.SJTEditPicListEvent;
import com.view.base.BaseHybridActivity;
import com.view.photo.ImageSelector;
import com.view.sheet.NormalActionSheet;
import com.dortefen.huangye.route.annotation.RouterPage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@RouterPage(key = "mFangXin")
public class FangXinServiceActivity extends BaseHybridActivity {

    /**
     * Request code handed to the image selector's start call.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Passed to the selector as its origin list.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * These exact strings are also compared in the action sheet's `onClick`, so changing a label
     * means changing that comparison too.
     */
    private String[] fangXinLabels = {"从相册中选择", "拍照"};
    /**
     * Matched in `onRequestPermissionsResult` to recognise the camera permission reply.
     */
    private final int CODE_PERMISSION_CAMARA = 100;
    /**
     * Passed to the selector and compared with each incoming event's id, so only events carrying
     * this id (0 here) trigger an upload.
     */
    private int pid = 0;
    /**
     * Holds the image count across the permission dialog, so the camera opens later with the same
     * limit the user first asked for.
     */
    private int pendingCameraCount;
    /**
     * Each entry becomes a String extra through `toString`, so keys and values must be non-null; a
     * null or empty map gives an Intent with no extras.
     */
    public static Intent newIntent(Context context, Map<String, Object> params) {

        Intent intent = new Intent(context, FangXinServiceActivity.class);

        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                intent.putExtra(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reuses the existing web view and loads the "url" extra of the new intent instead of
        // creating another activity.
        webView.loadUrl(intent.getStringExtra("url"));
    }

    @Override
    public void onJsCall(BusinessDataBean dataModel) {
    }

    @Override
    protected boolean overrideUrlLoading(WebView view, String url) {
        // Returning true stops the web view from loading the marker URL; every other URL goes to
        // the base protocol handling.
        if(view!=null && url.contains("decoration://selectImg.add")) {
            // A count of 1 limits the selection to a single image.
            invokeAlbum(1);
            return true;
        }
        return BaseProtocolOverrideUrlLoading(view, url);
    }

    private void invokeAlbum(int currentImageNum) {
        NormalActionSheet actionSheet = new NormalActionSheet(mContext).builder();
        actionSheet.setContext(mContext);
        actionSheet.setItems(Arrays.asList(fangXinLabels), Color.parseColor("#333333"));
        actionSheet.setListener(new com.view.sheet.NormalActionSheet.OnNormalItemClickListener() {
            @Override
            public void onClick(String value) {
                if (value.equals("从相册中选择")) {
                    pickImage(false, currentImageNum);
                } else if (value.equals("拍照")) {

                    // Checks by reflection that `ContextCompat.checkSelfPermission` exists; if it
                    // does not, the camera opens without any permission check.
                    boolean hasMethod = false;
                    try {
                        ContextCompat.class.getMethod("checkSelfPermission", Context.class, String.class);
                        hasMethod = true;
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    if (hasMethod) {
                        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                            // Saved before the request so that `onRequestPermissionsResult` can
                            // call `pickImage` with the same count.
                            pendingCameraCount = currentImageNum;
                            // Should we show an explanation?
                            if (ActivityCompat.shouldShowRequestPermissionRationale(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, CODE_PERMISSION_CAMARA);
                            } else {
                                ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, CODE_PERMISSION_CAMARA);
                            }
                            // Returns here so the camera is not opened before the user answers the
                            // permission dialog.
                            return;
                        } else {
                            pickImage(true, currentImageNum);
                        }
                    } else {
                        pickImage(true, currentImageNum);
                    }
                }
            }
        });
        actionSheet.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission was requested; a denial or
        // an empty result opens nothing.
        if (requestCode == CODE_PERMISSION_CAMARA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage(true, pendingCameraCount);
        }
    }

    /**
     * Opens the selector in multi mode with a limit of `currentImageNum` and the in-grid camera
     * hidden; when `isOpenCameraOnly` is true, it goes straight to the camera.
     */
    private void pickImage(boolean isOpenCameraOnly, int currentImageNum) {
        ImageSelector selector = ImageSelector.create();
        selector.multi();
        selector.origin(images)
                .showCamera(false)
                .openCameraOnly(isOpenCameraOnly)
                .count(currentImageNum)
                .spanCount(3)
                .start(mContext, REQUEST_IMAGE, pid);
    }
    /**
     * 压缩并上传选中的图片
     */
    @Subscribe
    public void onEvent(SJTEditPicListEvent action) {
        // Only the first path of the list is compressed and uploaded, even if the event carries
        // more.
        if (action.getId() == pid  && action.getArrayList() != null && !TextUtils.isEmpty(action.getArrayList().get(0))) {
            new CompressImageUtil(mContext).compress(action.getArrayList().get(0), new CompressImageUtil.CompressListener() {
                @Override
                public void onCompressSuccess(String imgPath) {
                    File img = new File(imgPath);
                    UploadUtils.uploadPicFile(mContext, img,
                            UploadUtils.getImageServerURL(),
                            new UploadUtils.UploadProcess(),
                            new UploadUtils.IUploadImageCompleteResult() {

                                @Override
                                public void onResult(String data) {
                                    // Turns the path returned by the upload into a full image URL
                                    // by putting the image host in front of it.
                                    String url = "https://pic2.cdn.example" + data;
                                    // Posting through `mHandler` moves the call to the web view
                                    // onto the thread the handler was created on, whatever thread
                                    // the upload callback uses.
                                    Message msg = Message.obtain();
                                    msg.what = 1;
                                    msg.obj = url;
                                    mHandler.sendMessage(msg);
                                }
                            });
                }

                @Override
                public void onCompressFailed(String imgPath, String msg) {
                    // On failure the user only sees a toast, and nothing is uploaded or sent to
                    // the page.
                    ToastUtils.showShortToast("获取图片失败");
                }
            });
        }
    }

    private void sendParamsToJs(String url) {
        // Passes the URL as a single-quoted string argument to the page's `sendParamsToJs`
        // function.
        webView.loadUrl("javascript:sendParamsToJs('" + url + "')");
    }

    /**
     * Message code 1 carries the URL string for the page; all other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = (String) msg.obj;
                    sendParamsToJs(url);
                    break;
                default:
                    break;
            }
        }
    };
}
