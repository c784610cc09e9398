/*
 * Binds the OK button, the notice text and the prompt title of the certify_video_confirm layout.
 * Both inflate overloads route the inflated root through bind, so every binding has passed the
 * same three id lookups. The first missing id ends bind with a NullPointerException that names its
 * resource.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyVideoConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CertifyTextView btnOk;

  @NonNull
  public final TextView certifyTxtNotice;

  @NonNull
  public final TextView promptTitle;

  private CertifyVideoConfirmBinding(@NonNull LinearLayout rootView, @NonNull CertifyTextView btnOk,
      @NonNull TextView certifyTxtNotice, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.certifyTxtNotice = certifyTxtNotice;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyVideoConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyVideoConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout_ attributes become LayoutParams even though the
    // root is not attached. Attaching happens below only when asked for.
    View root = inflater.inflate(R.layout.certify_video_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyVideoConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // btn_ok and certify_txt_notice are the same ids CertifyShensuConfirmBinding looks up. Each
      // binding searches only under its own root, so the two layouts do not clash.
      id = R.id.btn_ok;
      CertifyTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.certify_txt_notice;
      TextView certifyTxtNotice = rootView.findViewById(id);
      if (certifyTxtNotice == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CertifyVideoConfirmBinding((LinearLayout) rootView, btnOk, certifyTxtNotice,
          promptTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
