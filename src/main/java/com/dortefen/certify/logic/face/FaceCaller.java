/*
 * Base class for liveness-check callers. initFaceCaller picks a subclass by the model's face type
 * and builds it reflectively with the activity. start records a start time and calls the
 * subclass's onStart, and subclasses report to the single listener through notifyResult. The
 * activity is held only weakly, and notifyResult and release both clear it, so after a result
 * getActivity returns null and isRunning is false.
 */
package com.dortefen.certify.logic.face;

import android.app.Activity;

import com.dortefen.certify.model.FaceModel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.HashMap;

/**
 * 人脸比对
 */

public abstract class FaceCaller {

    /**
     * Registry of five string keys mapped to four subclasses; two of the keys share AliFaceImp.
     */
    private static HashMap<String, Class<? extends FaceCaller>> supportSDK;

    /**
     * key 用于标记那个活体类做的校验
     * value 活体处理器
     */
    static {
        supportSDK = new HashMap<>();
        supportSDK.put("tencent", TencentImp.class);
        supportSDK.put("aliyun", AliFaceImp.class);
        supportSDK.put("alinewface", AliFaceImp.class);
        supportSDK.put("wubasafe", WuBaFaceImp.class);
        supportSDK.put("faceapp", FacePlusFaceImp.class);
    }

    /**
     * Held weakly, so a caller waiting on an SDK callback does not keep the activity reachable.
     */
    private final WeakReference<Activity> mActivity;

    protected Activity getActivity() {
        return mActivity.get();
    }

    private FaceCallerListener listener;

    private long startTime;

    public final void setListener(FaceCallerListener listener) {
        this.listener = listener;
    }

    protected void notifyResult(int code, String msg) {
        if (listener != null) {
            listener.onResult(code, msg);
        }
        // After delivery, getActivity returns null, so subclass null checks stop further SDK work.
        mActivity.clear();
    }

    public FaceCaller(Activity mActivity) {
        this.mActivity = new WeakReference<>(mActivity);
    }

    /**
     * 开启进行活体验证
     *
     * @param faceModel 人脸信息数据模型
     */
    public abstract void onStart(FaceModel faceModel);

    public final void start(final FaceModel faceModel) {
        if (getActivity() == null) {
            // Reports 404 and skips onStart when the activity is already gone.
            notifyResult(404, "页面已经销毁");
            return;
        }
        startTime = System.currentTimeMillis();
        onStart(faceModel);
    }


    public boolean isRunning() {
        if (getActivity() == null) {
            return false;
        }
        // Example: if start ran at 10000 ms, a query at 11500 gives 1500 < 2000, so true; at 12000
        // it is false.
        return System.currentTimeMillis() - startTime < 2000;
    }

    public void release() {
        mActivity.clear();
        listener = null;
    }

    /**
     * 根基相应的协议获取对应的活体处理器
     *
     * @param faceModel 人脸信息模型
     * @param activity  对应的activit
     */
    public static FaceCaller initFaceCaller(FaceModel faceModel, Activity activity) {
        String type = faceModel.getFaceType();
        Class<? extends FaceCaller> callerClass = supportSDK.get(type);
        // An unknown or null face type returns null, so callers must check the result.
        if (callerClass == null) {
            return null;
        }
        Class[] classes = new Class[]{
                Activity.class,
        };
        try {
            // Subclasses need a public constructor taking exactly an Activity; any reflection
            // failure is printed and turned into null.
            Constructor<? extends FaceCaller> constructor = callerClass.getConstructor(classes);
            return constructor.newInstance(activity);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
