/*
 * Sends the model's Facepp token to the plugin named FacePlus as a start action. Its result
 * becomes one listener call, and a non-cancelled result first stores the plugin's data string on
 * the model under faceppImageData.
 */
package com.dortefen.certify.logic.face;

import android.app.Activity;

import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.out.ICertifyPlugin;

public class FacePlusFaceImp extends FaceCaller {

    private static final String TAG = "ALI";

    public FacePlusFaceImp(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void onStart(final FaceModel faceModel) {
        if (getActivity() == null) {
            return;
        }
        ICertifyPlugin.getPlugin(getActivity(), "FacePlus").startAction("start", faceModel.getFaceppToken(), new ICertifyPlugin.CallBack() {
            @Override
            public void onResult(ICertifyPlugin.R r) {
                // A cancel reports ErrorCode.CANCEL whatever the plugin's code, and stores no
                // data.
                if (r.isCancel()) {
                    notifyResult(ErrorCode.CANCEL.getCode(), (String) r.get("msg"));
                    return;
                }
                String json = (String) r.get("data");
                // Stored before notifyResult, so a listener reading the model already sees the
                // image data.
                faceModel.put("faceppImageData", json);
                notifyResult(r.getCode(), (String) r.get("msg"));
            }
        });
    }
}
