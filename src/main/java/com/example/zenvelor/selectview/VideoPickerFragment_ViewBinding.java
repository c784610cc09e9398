/*
 * Looks up the recycler view, the empty-state layout and its add button by id in the fragment's
 * view and assigns them to the fragment's fields; a missing or wrongly typed view makes the
 * constructor throw.
 */
package com.example.zenvelor.selectview;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.zenvelor.R;
import com.view.xrecyclerview.XRecyclerView;

public class VideoPickerFragment_ViewBinding implements Unbinder {
  private VideoPickerFragment target;

  public VideoPickerFragment_ViewBinding(VideoPickerFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_picker, "field 'mRecyclerView'", XRecyclerView.class);
    target.addPictureLayout = Utils.findRequiredViewAsType(source, R.id.no_photo_layout, "field 'addPictureLayout'", RelativeLayout.class);
    target.addPictureButton = Utils.findRequiredViewAsType(source, R.id.add_picture_button, "field 'addPictureButton'", Button.class);
  }

  @Override
  public void unbind() {
    VideoPickerFragment target = this.target;
    // A second unbind throws because the first cleared target; the fields are nulled so the
    // fragment drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.addPictureLayout = null;
    target.addPictureButton = null;
  }
}
