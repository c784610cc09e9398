/*
 * Binds the feedback and result buttons, the icon and the two text views of the
 * certify_shensu_result layout. inflate builds the view tree and delegates to bind, which checks
 * five ids in a fixed order and constructs the binding only when all are present. The first
 * missing id is reported by its resource name.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyShensuResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CertifyTextView btnFeedback;

  @NonNull
  public final CertifyTextView resultButton;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultPrompt;

  @NonNull
  public final TextView resultReson;

  private CertifyShensuResultBinding(@NonNull LinearLayout rootView,
      @NonNull CertifyTextView btnFeedback, @NonNull CertifyTextView resultButton,
      @NonNull ImageView resultIcon, @NonNull TextView resultPrompt, @NonNull TextView resultReson) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.resultButton = resultButton;
    this.resultIcon = resultIcon;
    this.resultPrompt = resultPrompt;
    this.resultReson = resultReson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyShensuResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyShensuResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind needs. If
    // attachToParent is true the root is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.certify_shensu_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyShensuResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error. If btn_feedback and result_icon are both missing, the
      // block stops at btn_feedback, the message names that id, and later ids go unchecked.
      id = R.id.btn_feedback;
      CertifyTextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.result_button;
      CertifyTextView resultButton = rootView.findViewById(id);
      if (resultButton == null) {
        break missingId;
      }

      id = R.id.result_icon;
      ImageView resultIcon = rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.result_prompt;
      TextView resultPrompt = rootView.findViewById(id);
      if (resultPrompt == null) {
        break missingId;
      }

      id = R.id.result_reson;
      TextView resultReson = rootView.findViewById(id);
      if (resultReson == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root must also be a LinearLayout
      // or the cast throws ClassCastException.
      return new CertifyShensuResultBinding((LinearLayout) rootView, btnFeedback, resultButton,
          resultIcon, resultPrompt, resultReson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
