/*
 * Fills the fragment's six view fields from the inflated root and clears them again on unbind.
 * findRequiredViewAsType fails when an id is missing or its view has another type, naming the
 * field in the message.
 */
package com.example.zenvelor.selectview;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zenvelor.R;
import com.view.xrecyclerview.XRecyclerView;

public class PhotoPickerFragment_ViewBinding implements Unbinder {
    private PhotoPickerFragment target;

    /**
     * Assigns the fragment's fields directly, which requires them to be accessible from this class
     * in the same package.
     */
    public PhotoPickerFragment_ViewBinding(PhotoPickerFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRecyclerView'", XRecyclerView.class);
        target.mProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_progressbar, "field 'mProgressBarLayout'", RelativeLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.wbvideoapp_progress, "field 'mProgress'", ProgressBar.class);
        target.addPictureLayout = Utils.findRequiredViewAsType(source, R.id.no_photo_layout, "field 'addPictureLayout'", RelativeLayout.class);
        target.addPictureButton= Utils.findRequiredViewAsType(source, R.id.add_picture_button, "field 'addPictureButton'", Button.class);
        target.hasPhotoLayout = Utils.findRequiredViewAsType(source, R.id.has_photo_layout, "field 'hasPhotoLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PhotoPickerFragment target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressBarLayout = null;
        target.mProgress = null;
        target.addPictureLayout = null;
        target.addPictureButton= null;
        target.hasPhotoLayout = null;
    }
}
