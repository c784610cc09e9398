/*
 * Turns the certify_fragment_body layout into one object holding typed references to its root
 * LinearLayout and five child views. Both inflate overloads end in bind, which looks each child up
 * by id and either builds the object or throws, so no instance exists with a reference left unset.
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

public final class CertifyFragmentBodyBinding implements ViewBinding {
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

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check.
   */
  private CertifyFragmentBodyBinding(@NonNull LinearLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static CertifyFragmentBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs;
    // parent is still passed so the root gets LayoutParams built by it.
    View root = inflater.inflate(R.layout.certify_fragment_body, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is added before bind runs,
      // so it stays attached even if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentBodyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      return new CertifyFragmentBodyBinding((LinearLayout) rootView, agreement, authorizeButton,
          creditEdit, nameEdit, promptTitle);
    }
    // Example: with agreement, authorize_button and credit_edit found but name_edit absent, id
    // still holds R.id.name_edit here, and getResourceName gives a package:id/name_edit style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
