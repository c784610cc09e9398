/*
 * Holds the views of the certify_lisence_error layout: a LinearLayout root with a feedback button,
 * a result icon and a result prompt text. The inflate overloads inflate that layout and finish in
 * bind. bind resolves btn_feedback, result_icon and result_prompt in that order and throws on the
 * first one that is not found.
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

public final class CertifyLisenceErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CertifyTextView btnFeedback;

  @NonNull
  public final ImageView resultIcon;

  @NonNull
  public final TextView resultPrompt;

  private CertifyLisenceErrorBinding(@NonNull LinearLayout rootView,
      @NonNull CertifyTextView btnFeedback, @NonNull ImageView resultIcon,
      @NonNull TextView resultPrompt) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.resultIcon = resultIcon;
    this.resultPrompt = resultPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyLisenceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyLisenceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own LinearLayout, not the parent; the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.certify_lisence_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyLisenceErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each findViewById is what lets the shared error path below report
      // exactly which lookup failed.
      id = R.id.btn_feedback;
      CertifyTextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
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

      return new CertifyLisenceErrorBinding((LinearLayout) rootView, btnFeedback, resultIcon,
          resultPrompt);
    }
    // Example: if btn_feedback and result_icon are found but result_prompt is not, id equals
    // R.id.result_prompt and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
