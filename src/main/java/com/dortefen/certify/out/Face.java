/*
 * Handles face-verification commands from a page. "getMateInfo" waits for
 * DynamicAliFaceDispose.aliDynamic to report code 0, then initialises the face module and returns
 * its meta info as {"metaInfo": ...}. Every other command first asks for the camera permission:
 * through BusinessPermissionApply when permissionApplyEnabled() is true, otherwise through
 * DynamicPermissionManager. Once the permission is granted, it starts FaceHelper with a FaceModel
 * built from params. Verification results come back as {"result": resultState, "message": ...},
 * and a refused permission comes back as result 41002.
 */
package com.dortefen.certify.out;

import android.Manifest;

import com.dortefen.certify.logic.FaceHelper;
import com.dortefen.certify.logic.dynamic.DynamicAliFaceDispose;
import com.dortefen.certify.logic.dynamic.DynamicDataCallback;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.dynamic.permission.DynamicPermissionManager;
import com.dortefen.dynamic.permission.Permission;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.PermissionApplyResultCallback;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;
import com.dortefen.xxzl.common.utils.BusinessPermissionApply;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class Face extends BasePlugin {
    public Face(Engine mEngine, PageInterface page) {
        super(mEngine, page);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String handleCommand(final String command, final JSONObject params, final CallBackFunction callBackFunction) {
        if (command.equals("getMateInfo")) {
            // A non-zero code from aliDynamic passes value to the page unchanged, not wrapped in
            // JSON.
            DynamicAliFaceDispose.INSTANCE.aliDynamic(getActivity(), new DynamicDataCallback() {
                @Override
                public void dynamic(int code, String value) {
                    if (code == 0) {
                        // getActivity() is checked again because this callback runs after
                        // aliDynamic and the activity can be null by then; in that case the page
                        // gets a plain-text message instead of JSON.
                        if (getActivity() != null) {
                            DynamicAliFaceDispose.INSTANCE.aliFaceInitDynamic(getActivity());
                            String s = DynamicAliFaceDispose.INSTANCE.aliFaceMetaInfos(getActivity());
                            JSONObject jsonObject = new JSONObject();
                            try {
                                // If s is not valid JSON, the exception is caught and the reply is
                                // "{}", since nothing was put into jsonObject; for example, a
                                // plain error string from aliFaceMetaInfos produces "{}".
                                JSONObject jsonObject1 = new JSONObject(s);
                                jsonObject.put("metaInfo", jsonObject1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            String s1 = jsonObject.toString();
                            callBackFunction.onCallBack(s1);
                        } else {
                            callBackFunction.onCallBack("activity数据为空，请重试");
                        }
                    } else {
                        callBackFunction.onCallBack(value);
                    }
                }
            });
        } else {
            // Without an activity no permission can be requested, so the command returns "" with
            // no callback; on every other path handleCommand returns null.
            if (getActivity() == null) return "";
            // Both permission routes end the same way: a grant starts FaceHelper.startFace, and a
            // refusal replies 41002 with "权限异常，未获取权限".
            if (BusinessPermissionApply.permissionApplyEnabled()) {
                PermissionApplyResultCallback permissionApplyResultCallback = new PermissionApplyResult(params, callBackFunction);
                BusinessPermissionApply.applyPermission(getActivity(), new String[]{Manifest.permission.CAMERA}, permissionApplyResultCallback);
            } else {
                DynamicPermissionManager.from(getActivity())
                        .request(Permission.CAMERA.INSTANCE)
                        .showDefaultRationaleView("相机权限使用说明",
                                "我们需要你的相机权限，将用于拍照、扫一扫、视频通话、视频录制、头像上传、内容发布、认证服务")
                        .denied(new Function1<List<String>, Unit>() {
                            @Override
                            public Unit invoke(List<String> permissions) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("result", 41002);
                                    jsonObject.put("message", "权限异常，未获取权限");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                callBackFunction.onCallBack(jsonObject.toString());
                                return null;
                            }
                        })
                        .granted(new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean all) {
                                // The all flag is not read, so any granted outcome starts
                                // verification. resultState is passed through unchanged, and
                                // faceModel.getMsg() supplies the message.
                                FaceHelper.getInstance(Face.this.getActivity()).startFace(Face.this.getGapInterface().getFragment(), new FaceModel(params), new FaceHelper.FaceResultListener() {
                                    @Override
                                    public void onFaceVerify(int resultState, FaceModel faceModel) {
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            jsonObject.put("result", resultState);
                                            jsonObject.put("message", faceModel.getMsg());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        callBackFunction.onCallBack(jsonObject.toString());
                                    }
                                });
                                return null;
                            }
                        })
                        .cancel(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("result", 41002);
                                    jsonObject.put("message", "权限异常，未获取权限");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                callBackFunction.onCallBack(jsonObject.toString());
                                return null;
                            }
                        })
                        .checkPermission();
            }
        }
        return null;
    }

    /**
     * A non-static inner class, so it can call the enclosing plugin's getActivity() and
     * getGapInterface(); it carries params and the callback from handleCommand to the permission
     * result.
     */
    public class PermissionApplyResult implements PermissionApplyResultCallback {
        private JSONObject params;
        private CallBackFunction function;

        public PermissionApplyResult(JSONObject params, CallBackFunction function) {
            this.params = params;
            this.function = function;
        }

        @Override
        public void permissionApplyResult(boolean isSucces) {
            // A true result repeats the granted path of the other route, and false repeats its
            // denied reply.
            if (isSucces) {
                FaceHelper.getInstance(getActivity()).startFace(getGapInterface().getFragment(), new FaceModel(params), new FaceHelper.FaceResultListener() {
                    @Override
                    public void onFaceVerify(int resultState, FaceModel faceModel) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", resultState);
                            jsonObject.put("message", faceModel.getMsg());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        function.onCallBack(jsonObject.toString());
                    }
                });
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", 41002);
                    jsonObject.put("message", "权限异常，未获取权限");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                function.onCallBack(jsonObject.toString());
            }
        }
    }
}
