/*
 * Binds a status layout rooted at a LinearLayout, with an icon, a prompt and a reason text. bind
 * finds the three children by ID in that order and throws at the first one it cannot find, so
 * every public field of a returned binding is non-null.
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

public final class CertifyCbankPayingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView resultIcon;

  public final TextView resultPrompt;

  public final TextView resultReson;

  private CertifyCbankPayingBinding(LinearLayout rootView, ImageView resultIcon,
      TextView resultPrompt, TextView resultReson) {
    this.rootView = rootView;
    this.resultIcon = resultIcon;
    this.resultPrompt = resultPrompt;
    this.resultReson = resultReson;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CertifyCbankPayingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CertifyCbankPayingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent but not attached. It is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.certify_cbank_paying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CertifyCbankPayingBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.result_icon;
      ImageView resultIcon = rootView.findViewById(id);
      if (resultIcon == null) {
        break missingId;
      }

      // The result_prompt ID is looked up in other layouts as well. findViewById searches only
      // this root's subtree, so the match comes from this layout.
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

      // The cast assumes the layout's root is a LinearLayout; a root of any other type fails here.
      return new CertifyCbankPayingBinding((LinearLayout) rootView, resultIcon, resultPrompt,
          resultReson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
