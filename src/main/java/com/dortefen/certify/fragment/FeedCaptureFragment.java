/*
 * Runs an ID photo capture, then an upload, then a recording screen, as one certification step.
 * onCreate parses the "q" argument into mFeedWord. A click on the thumbnail asks for camera
 * permission and opens the camera activity, and the resulting image path is kept as the
 * thumbnail's view tag. The OK button needs that tag and audio permission, then runs upload,
 * uploadCompress and the recorder activity in that order. The recorder's result code decides
 * whether the host activity is finished.
 */
package com.dortefen.certify.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.R;
import com.dortefen.certify.logic.CompressHelper;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.model.FeedWord;
import com.dortefen.certify.model.LisenceModel;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.out.IdCameraActivity;
import com.dortefen.certify.out.MediaRecorderActivity;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.CropImageHelper;
import com.dortefen.dynamic.permission.DynamicPermissionManager;
import com.dortefen.dynamic.permission.Permission;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback;
import com.dortefen.xxzl.common.utils.BusinessPermissionApply;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedCaptureFragment extends AbsCertifyFragment implements View.OnClickListener {
    /**
     * Set in onCreate from the "q" argument; stays null when that argument is empty or not valid
     * JSON, which onViewCreated turns into a retry alert.
     */
    private FeedWord mFeedWord;
    private ImageView mImageView;
    /**
     * Image URL from the upload reply; passed to the recorder activity as the "url" extra.
     */
    private String mUrl;
    /**
     * Held while a request is running and cleared in onDestroyView.
     */
    private ParseFull mParseFull;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The argument holds a JSON object; a missing, empty or malformed value leaves mFeedWord
        // null instead of failing here.
        String queryArg = this.getArguments().getString("q");
        if (TextUtils.isEmpty(queryArg)) {
            return;
        }
        try {
            mFeedWord = new FeedWord(new JSONObject(queryArg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.certify_fragment_capture, container, false);
        root.findViewById(R.id.btn_ok).setOnClickListener(this);
        // The thumbnail also stores state: its tag holds the captured image path, and a null tag
        // means no photo has been taken yet.
        mImageView = (ImageView) root.findViewById(R.id.img_thumb);
        mImageView.setOnClickListener(this);
        return root;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without parsed words the recorder step has nothing to send, so the alert's only action
        // goes back.
        if (mFeedWord == null) {
            showAlert("请重试", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    WmdaAgent.onDialogClick(dialog, which);
                    FeedCaptureFragment.this.getActivity().onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 342 is the request code used when the camera activity is started; only a successful
        // result replaces the thumbnail.
        if (requestCode == 342 && resultCode
                                  == Activity.RESULT_OK) {
            String toPath = CropImageHelper.getPath(getContext(), data);
            if (toPath != null) {
                // The bitmap is requested at the thumbnail's current width and height.
                mImageView.setImageBitmap(CropImageHelper.getBmpFromPath(toPath, mImageView.getWidth(), mImageView.getHeight()));
                // Setting the tag opens the OK-button path; a failed or cancelled capture leaves
                // any earlier tag in place.
                mImageView.setTag(toPath);
            }
        } else if (23000 == requestCode && resultCode != 1) {
            setCertifyResult(resultCode);
            getActivity().finish();
        }
    }

    /**
     * Compression runs first, and its listener hands the compressed file's path to uploadCompress,
     * not the original path.
     */
    private void upload(String path) {
        CompressHelper.compress(this, path, new CompressHelper.OnCompressListener() {
            @Override
            public void onFinish(String path) {
                uploadCompress(path);
            }
        });
    }

    /**
     * Sends the file as the "image" part, together with the "oid" from the host activity's intent,
     * and parses a CertifyBean of LisenceModel while a dialog is shown.
     */
    private void uploadCompress(String path) {
        mParseFull = new ParseFull.ParseBuilder(getActivity()).url(HttpUrl.parse("https://authcenter.example/authcenter/feedback/uploadImg")).addParams("oid", getActivity().getIntent().getStringExtra("oid")).addImageFile("image", "image/jpeg", path).post().addNetParser(new JsonNetParse(new TypeToken<CertifyBean<LisenceModel>>() {
        })).displayer(new DialogNetDisplay(getActivity())).resultHandler(new ApiResultHandler(getActivity()) {
            @Override
            protected void onSuccess(CertifyBean<?> certifyBean) {

                // The first data item of the reply carries the URL of the uploaded image.
                LisenceModel lisenceModel = (LisenceModel) certifyBean.getData(0);
                mUrl = lisenceModel.getUrl();

                FeedWord feedWord = mFeedWord;
                Context context = getContext();
                // The fragment may have been detached while the request ran; in that case no
                // recorder is started.
                if (context != null) {
                    Intent intent = new Intent(context, MediaRecorderActivity.class);
                    if (getArguments() != null) {
                        // All fragment arguments are copied first, so the "q" put next replaces
                        // the original JSON argument with just the word.
                        intent.putExtras(getArguments());
                    }
                    intent.putExtra("q", feedWord.getWord());
                    intent.putExtra("music", feedWord.getMusic());
                    intent.putExtra("url", mUrl);
                    intent.putExtra("oid", feedWord.getOid());
                    // The outcome comes back through onActivityResult under the same request code.
                    startActivityForResult(intent, 23000);
                }
            }
        }).build();
        mParseFull.execute(CertifyApp.getInstance().getHttpClient());
    }

    public void onDestroyView() {
        super.onDestroyView();
        mParseFull = null;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Only the thumbnail and the OK button use this listener. The thumbnail opens the camera,
        // and any other view is treated as the OK button.
        if (v.getId() == R.id.img_thumb) {
            // There are two permission routes, and once permission is granted both start the same
            // action.
            if (BusinessPermissionApply.permissionApplyEnabled()){
                PermissionApplyResultCAMERA callback = new PermissionApplyResultCAMERA();
                String[] permissions=new String[]{Manifest.permission.CAMERA};
                BusinessPermissionApply.applyPermission(getActivity(),permissions,callback);
            }else{
                // Denial shows an alert and cancelling does nothing; only a grant opens the camera
                // activity.
                DynamicPermissionManager.from(getActivity()).request(Permission.CAMERA.INSTANCE)
                        .showDefaultRationaleView("相机权限使用说明", "我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务")
                        .denied(new Function1<List<String>, Unit>() {
                            @Override
                            public Unit invoke(List<String> strings) {
                                showAlert("权限获取失败");
                                return null;
                            }
                        }).granted(new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                Intent intent = new Intent(getContext(), IdCameraActivity.class);
                                startActivityForResult(intent, 342);
                                return null;
                            }
                        })
                        .cancel(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        }).checkPermission();
            }
        } else {
            // The tag is set only after a successful capture in onActivityResult.
            if (mImageView.getTag() == null) {
                showAlert("请先上传身份证正面照");
                return;
            }
            if (BusinessPermissionApply.permissionApplyEnabled()){
                PermissionApplyResultAUDIO callback = new PermissionApplyResultAUDIO();
                String[] permissions=new String[]{Manifest.permission.RECORD_AUDIO};
                BusinessPermissionApply.applyPermission(getActivity(),permissions,callback);
            }else {

                // This route requests the RECORDVIDEO permission entry, while the other route asks
                // only for RECORD_AUDIO.
                DynamicPermissionManager.from(getActivity()).request(Permission.RECORDVIDEO.INSTANCE)
                        .showDefaultRationaleView("录音权限使用说明", "我们需要你的录音权限，将用于录像服务")
                        .denied(new Function1<List<String>, Unit>() {
                            @Override
                            public Unit invoke(List<String> strings) {
                                showAlert("权限获取失败");
                                return null;
                            }
                        }).granted(new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean aBoolean) {
                                // The tag was checked for null above, so the cast yields the
                                // captured image path.
                                upload((String) mImageView.getTag());
                                return null;
                            }
                        }).cancel(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return null;
                            }
                        }).checkPermission();
            }
        }
    }
    /**
     * Result callback for the camera request on the BusinessPermissionApply route; a refusal does
     * nothing.
     */
    public class PermissionApplyResultCAMERA implements PermissionApplyResultCallback {

        @Override
        public void permissionApplyResult(boolean authorize) {
            if (authorize){
                Intent intent=new Intent(getContext(),IdCameraActivity.class);
                startActivityForResult(intent,342);
            }
        }
    }
    /**
     * Result callback for the audio request; on approval it starts the same compress-and-upload
     * chain as the other route.
     */
    public class PermissionApplyResultAUDIO implements PermissionApplyResultCallback {

        @Override
        public void permissionApplyResult(boolean authorize) {
            if (authorize){
                upload((String) mImageView.getTag());
            }
        }
    }
}
