/*
 * Runs a two-stage check through the DynamicAliFaceDispose singleton. aliDynamic runs first, and
 * only when it reports 0 does aliFaceVerify run with the model's charge id. The result of
 * whichever stage ends the flow goes to notifyResult, which also drops the activity reference.
 */
package com.dortefen.certify.logic.face;

import android.app.Activity;

import com.dortefen.certify.logic.dynamic.AliFaceCallback;
import com.dortefen.certify.logic.dynamic.DynamicAliFaceDispose;
import com.dortefen.certify.logic.dynamic.DynamicDataCallback;
import com.dortefen.certify.model.FaceModel;

/**
 * 实名认证的处理者 支持阿里活体
 */

public class AliFaceImp extends FaceCaller {

    private static final String TAG = "ALI";

    public AliFaceImp(Activity mActivity) {
        super(mActivity);

    }

    @Override
    public void onStart(final FaceModel faceModel) {
        // Returns with no listener call when the activity is gone, unlike the 404 that start
        // reports in the same case.
        if (getActivity() == null) {
            return;
        }
        DynamicAliFaceDispose.INSTANCE.aliDynamic(getActivity(), new DynamicDataCallback() {
            @Override
            public void dynamic(int i, String s) {
                if (i == 0) {
                    DynamicAliFaceDispose.INSTANCE.aliFaceVerify(getActivity(), faceModel.getFaceChargeId(), new AliFaceCallback() {
                        @Override
                        public void aliFaceData(int code, String msg) {
                            // A verify code of 1000 becomes 0, the same value the first stage
                            // needs in order to go on; every other code passes through unchanged.
                            if(1000 ==code){
                                code = 0;
                            }
                            notifyResult(code, msg);
                        }
                    });
                    // Without this return, the first stage's own result would also be reported,
                    // giving the listener two calls.
                    return;
                }
                notifyResult(i, s);
            }
        });
    }
}
