/*
 * Binds the single prompt text of the certify_video_result layout, whose root is a LinearLayout.
 * inflate hands the root to bind, which finds that one child or throws naming it.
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

public final class CertifyVideoResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultPrompt;

  private CertifyVideoResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultPrompt) {
    this.rootView = rootView;
    this.resultPrompt = resultPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyVideoResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyVideoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.certify_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyVideoResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // With only one lookup, the NullPointerException from this bind can only name result_prompt.
      id = R.id.result_prompt;
      TextView resultPrompt = rootView.findViewById(id);
      if (resultPrompt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new CertifyVideoResultBinding((LinearLayout) rootView, resultPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
