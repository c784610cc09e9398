/*
 * Binds a result screen rooted at a LinearLayout: three CertifyTextView buttons, an icon, a prompt
 * and a reason text. inflate creates the tree and passes it to bind. bind checks the six children
 * in field order and throws a NullPointerException naming the first ID it cannot find, so a
 * returned binding has no null fields. This layout uses the same result_icon, result_prompt and
 * result_reson IDs as the paying layout's binding.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyErrorResultBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CertifyTextView btnFeedback;

  public final CertifyTextView btnFinish;

  public final CertifyTextView resultButton;

  public final ImageView resultIcon;

  public final TextView resultPrompt;

  public final TextView resultReson;

  /**
   * Private, so bind is the only way to build a binding, and it does so only after all six lookups
   * have succeeded.
   */
  private CertifyErrorResultBinding(LinearLayout rootView, CertifyTextView btnFeedback,
      CertifyTextView btnFinish, CertifyTextView resultButton, ImageView resultIcon,
      TextView resultPrompt, TextView resultReson) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.btnFinish = btnFinish;
    this.resultButton = resultButton;
    this.resultIcon = resultIcon;
    this.resultPrompt = resultPrompt;
    this.resultReson = resultReson;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertifyErrorResultBinding inflate(LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach; the result carries no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  public static CertifyErrorResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.certify_error_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyErrorResultBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_feedback;
      CertifyTextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      CertifyTextView btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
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

      return new CertifyErrorResultBinding((LinearLayout) rootView, btnFeedback, btnFinish,
          resultButton, resultIcon, resultPrompt, resultReson);
    }
    // Reached only through a break, so id holds the ID that failed. For example, if btn_feedback
    // and btn_finish are found but result_button is not, the message names result_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
