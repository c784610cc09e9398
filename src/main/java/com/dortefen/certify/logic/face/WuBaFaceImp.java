/*
 * FaceCaller subclass built by initFaceCaller for its registered key; its onStart only checks that
 * the activity is still available.
 */
package com.dortefen.certify.logic.face;

import android.app.Activity;

import com.dortefen.certify.model.FaceModel;

public class WuBaFaceImp extends FaceCaller {

    private static final String TAG = "ALI";



    public WuBaFaceImp(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public void onStart(final FaceModel faceModel) {
        if (getActivity() == null) {
            return;
        }

    }
}
