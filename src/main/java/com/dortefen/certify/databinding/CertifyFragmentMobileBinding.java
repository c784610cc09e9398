/*
 * Gives typed access to the views of the certify_fragment_mobile layout, whose LinearLayout root
 * holds an agreement checkbox, an authorize button, a prompt title and three inputs for credit,
 * mobile and name. Both inflate overloads inflate that layout and pass its root to bind, which can
 * also take a hierarchy inflated elsewhere. bind looks up all six ids and either constructs the
 * binding or throws, so a returned instance never carries a null view.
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

public final class CertifyFragmentMobileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AgreementCheckBox agreement;

  @NonNull
  public final CertifyTextView authorizeButton;

  @NonNull
  public final EditText creditEdit;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView promptTitle;

  private CertifyFragmentMobileBinding(@NonNull LinearLayout rootView,
      @NonNull AgreementCheckBox agreement, @NonNull CertifyTextView authorizeButton,
      @NonNull EditText creditEdit, @NonNull EditText mobileEdit, @NonNull EditText nameEdit,
      @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authorizeButton = authorizeButton;
    this.creditEdit = creditEdit;
    this.mobileEdit = mobileEdit;
    this.nameEdit = nameEdit;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself, while a
    // non-null parent still supplies layout params for it. Attaching is then done by hand, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.certify_fragment_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes its id into the shared local before searching, so a break out of the
      // labeled block leaves id naming the first absent view in this order.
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

      id = R.id.mobile_edit;
      EditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even if every id resolved.
      return new CertifyFragmentMobileBinding((LinearLayout) rootView, agreement, authorizeButton,
          creditEdit, mobileEdit, nameEdit, promptTitle);
    }
    // Example: with agreement present and authorize_button absent, id still holds
    // R.id.authorize_button, and the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
