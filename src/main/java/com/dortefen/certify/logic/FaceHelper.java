/*
 * Runs one face verification through a FaceCaller built from a FaceModel and logs its start and
 * end as trace entries. startFace checks the input, uploads a start entry, stores the model and
 * listener, and calls openFace, which builds the caller and starts it. The caller reports back
 * through mCallerListener, which releases it and calls notifyResult. notifyResult hands the code
 * and model to the listener once, marks the entry pass or fail, and uploads it again. All state
 * lives in one process-wide instance, so a new startFace replaces the model, listener and trace
 * entry of an earlier one.
 */
package com.dortefen.certify.logic;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.logic.face.FaceCaller;
import com.dortefen.certify.logic.face.FaceCallerListener;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.model.TraceLogEntity;
import com.dortefen.certify.network.TraceLogUpload;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.util.JsonUtils;
import com.dortefen.certify.util.PackageUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FaceHelper {

  private static final String TAG = "FaceHelper";
  private static FaceHelper sInstance;
  private FaceCaller mFaceCaller;

  private Context context;
  private FaceResultListener mFaceResultListener;
  private FaceModel mFaceModel;
  private TraceLogEntity mTraceLogEntity;
  
  /**
   * Created once, from the application context of the first non-null activity; until then a null
   * activity gets null back.
   */
  public static FaceHelper getInstance(Activity activity) {
    if (sInstance == null && activity != null) {
      sInstance = new FaceHelper(activity.getApplicationContext());
    }
    return sInstance;
  }

  private FaceHelper(Context context) {
    this.context = context;
  }

  public void startFace(final Fragment activity, final FaceModel data,
                        final FaceResultListener listener) {
    // Missing input is reported straight to the listener with the init error code and no model,
    // and no trace entry is written.
    if (data == null || activity == null) {
      if (listener != null) {
        listener.onFaceVerify(ErrorCode.bodyauth_init_error.getCode(), null);
      }
      return;
    }

    mTraceLogEntity = new TraceLogEntity();
    mTraceLogEntity.setAuth_id(TraceLogUpload.getInstance(context).getUUID32());
    mTraceLogEntity.setAuth_type("3");
    mTraceLogEntity.setRemark("前端唤起sdk");
    mTraceLogEntity.setFace_auth_type("1");
    mTraceLogEntity.setApp_id(CertifyApp.getInstance().appId);
    mTraceLogEntity.setState("pass");
    mTraceLogEntity.setLog_type("info");
    mTraceLogEntity.setUser_id(splitApiUserId(data.getApiUserId()));
    mTraceLogEntity.setExternal_auth_sdk(data.getFaceType());
    mTraceLogEntity.setOrder_id(data.getOrderId());

    Map<String,String> mMap = new ConcurrentHashMap<>();
    mMap.put("license",data.getKeyLicence());
    mMap.put("PackageName",PackageUtil.getPackageName(context));
    mTraceLogEntity.setRequest(JsonUtils.ObjecttoJson(mMap));
    TraceLogUpload.getInstance(context).upload(mTraceLogEntity);

    mFaceResultListener = listener;
    mFaceModel = data;
    // The fragment's activity may be null here, in which case openFace returns without starting or
    // reporting anything.
    openFace(activity.getActivity());

  }

  public FaceModel getFaceModel() {
    return mFaceModel;
  }

  public ParseFull.ParseBuilder prepareQueryPamars(ParseFull.ParseBuilder builder, FaceModel model) {
    builder.addParams("bizNO", model.getBizNO())
        .addParams("apiNonce", model.getApiNonce())
        .addParams("apiAppId", model.getApiAppId())
        .addParams("apiSign", model.getApiSign())
        .addParams("orderId", model.getOrderId())
        .addParams("agreementNo", model.getAgreementNo())
        .addParams("cwToken", model.getCwToken())
        .addParams("faceppToken", model.getFaceppToken())
        .addParams("cwLabels", model.getCwLabels())
        .addParams("aliyunOrderNo", model.getAliyunOrderNo());
    return builder;
  }

  public ParseFull.ParseBuilder preparePamars(ParseFull.ParseBuilder builder, Context context) {
    return builder;
  }

  public void finish() {

  }

  private final FaceCallerListener mCallerListener = new FaceCallerListener() {
    @Override
    public void onResult(int code, String msg) {
      // The non-null check means a repeated result after release is ignored, so the listener hears
      // only one outcome.
      if(mFaceCaller != null) {
        mFaceCaller.release();
        mFaceCaller = null;
        notifyResult(code, msg);
      }
    }
  };


  void notifyResult(int code, String msg) {
    if(mFaceModel != null)
      mFaceModel.put("msg", msg);
    if(mFaceResultListener != null) {
      mFaceResultListener.onFaceVerify(code, mFaceModel);
      // Cleared so that a later notifyResult cannot reach this listener a second time.
      mFaceResultListener = null;
    }

    if(mTraceLogEntity != null) {
      // Only code 0 counts as pass; every other code, including the 4004 sent from openFace, is
      // logged as fail.
      if (code == 0) {
        mTraceLogEntity.setState("pass");
      }else {
        mTraceLogEntity.setState("fail");
      }
      mTraceLogEntity.setRemark("前端人脸识别完成");
      mTraceLogEntity.setResponse("msg:" + msg + "code:" + code);
      TraceLogUpload.getInstance(context).upload(mTraceLogEntity);
    }

  }

  public void openFace(Activity activity) {
      if (mFaceModel == null) {
          return;
      }
     
      // A caller that is already running is left alone, so a second openFace does not start a
      // second verification.
      if(mFaceCaller != null && mFaceCaller.isRunning()) {
        return;
      }

      if (activity == null) {
          return;
      }

    mFaceCaller = FaceCaller.initFaceCaller(mFaceModel,activity);

    // A null caller from initFaceCaller is still reported through notifyResult with 4004 and its
    // message, so the listener always gets an answer.
    if(mFaceCaller == null) {
      notifyResult(4004, "不支持的sdk");
    }else {
      mFaceCaller.setListener(mCallerListener);
      mFaceCaller.start(mFaceModel);
    }
  }

    /**
     * For a non-empty id, returns the piece after the first "D" up to any following "D": "abD12"
     * gives "12". An empty id is returned as it is.
     */
    public String splitApiUserId(String mStringApiId) {
        return !"".equals(mStringApiId) ? mStringApiId.split("D")[1] : mStringApiId;
    }


  public interface FaceResultListener {

    void onFaceVerify(int code, FaceModel data);
  }

}
