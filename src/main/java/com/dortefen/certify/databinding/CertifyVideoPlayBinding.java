/*
 * Binds the eight views of the certify_video_play layout: three text views, two image views, a
 * RelativeLayout container and a VideoView from the app's own widget package. inflate builds the
 * tree and calls bind, which looks the eight ids up in a fixed order and throws naming the first
 * absent one. A returned binding therefore has every field set.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.VideoView;

public final class CertifyVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRecode;

  @NonNull
  public final ImageView btnStartStop;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final ImageView imgThumb;

  /**
   * Found by id as a descendant, so it is a different view from the root even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlControl;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTt;

  /**
   * Typed as the app's own VideoView class from com.dortefen.certify.widget, not the platform one.
   */
  @NonNull
  public final VideoView videoPlayer;

  private CertifyVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRecode,
      @NonNull ImageView btnStartStop, @NonNull TextView btnUpload, @NonNull ImageView imgThumb,
      @NonNull RelativeLayout rlControl, @NonNull TextView txtMsg, @NonNull TextView txtTt,
      @NonNull VideoView videoPlayer) {
    this.rootView = rootView;
    this.btnRecode = btnRecode;
    this.btnStartStop = btnStartStop;
    this.btnUpload = btnUpload;
    this.imgThumb = imgThumb;
    this.rlControl = rlControl;
    this.txtMsg = txtMsg;
    this.txtTt = txtTt;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind casts to
    // RelativeLayout. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.certify_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyVideoPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run btn_recode, btnStartStop, btn_upload, img_thumb, rl_control, txt_msg, txt_tt,
      // video_player. If btn_upload and txt_msg are both missing, id holds R.id.btn_upload at the
      // break and only that id is reported.
      id = R.id.btn_recode;
      TextView btnRecode = rootView.findViewById(id);
      if (btnRecode == null) {
        break missingId;
      }

      id = R.id.btnStartStop;
      ImageView btnStartStop = rootView.findViewById(id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      TextView btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.rl_control;
      RelativeLayout rlControl = rootView.findViewById(id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_tt;
      TextView txtTt = rootView.findViewById(id);
      if (txtTt == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The lookup is cast to com.dortefen.certify.widget.VideoView. A platform VideoView under this
      // id would throw ClassCastException.
      VideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // All eight children are known non-null here. A root that is not a RelativeLayout still
      // fails this cast with ClassCastException.
      return new CertifyVideoPlayBinding((RelativeLayout) rootView, btnRecode, btnStartStop,
          btnUpload, imgThumb, rlControl, txtMsg, txtTt, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
