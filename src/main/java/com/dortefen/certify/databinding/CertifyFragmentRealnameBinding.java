/*
 * Binds the certify_fragment_realname layout, a LinearLayout root carrying an agreement checkbox,
 * an authorize button, credit and name inputs and a prompt title, to five public final fields.
 * Inflation through either overload ends in bind, which searches the root and its descendants for
 * each id and throws on the first one it cannot find.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.AgreementCheckBox;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentRealnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgreementCheckBox agreement;

  @NonNull
  public final CertifyTextView authorizeButton;

  @NonNull
  public final EditText creditEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView promptTitle;

  private CertifyFragmentRealnameBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementCheckBox agreement, @NonNull CertifyTextView authorizeButton,
      @NonNull EditText creditEdit, @NonNull EditText nameEdit, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authorizeButton = authorizeButton;
    this.creditEdit = creditEdit;
    this.nameEdit = nameEdit;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, narrowed from the View type of the
    // ViewBinding interface so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CertifyFragmentRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself, so root is the inflated layout's top view.
    // Attaching, when requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.certify_fragment_realname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentRealnameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run agreement, authorize_button, credit_edit, name_edit, prompt_title; if
      // several views are absent, only the earliest in that order is reported.
      id = R.id.agreement;
      AgreementCheckBox agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.authorize_button;
      CertifyTextView authorizeButton = rootView.findViewById(id);
      if (authorizeButton == null) {
        break missingId;
      }

      id = R.id.credit_edit;
      EditText creditEdit = rootView.findViewById(id);
      if (creditEdit == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null; the root must also be a
      // LinearLayout or the cast throws ClassCastException.
      return new CertifyFragmentRealnameBinding((LinearLayout) rootView, agreement, authorizeButton,
          creditEdit, nameEdit, promptTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
