/*
 * Wraps the certify_fragment_cbank layout, rooted in a ScrollView, in an object with typed
 * references to nine views: an AgreementCheckBox, a CertifyTextView, four EditTexts and three
 * TextViews. inflate builds the tree and bind fills the object, looking each id up in a fixed
 * order and throwing at the first one missing, so every field of a returned object is set.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.AgreementCheckBox;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentCbankBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AgreementCheckBox agreement;

  @NonNull
  public final CertifyTextView authorizeButton;

  @NonNull
  public final EditText cerEdtAccount;

  /**
   * Declared as TextView, not EditText, so the layout may put any TextView subclass here, an
   * EditText included.
   */
  @NonNull
  public final TextView cerEdtBankCity;

  @NonNull
  public final TextView cerEdtBankName;

  @NonNull
  public final EditText cerEdtBankPart;

  @NonNull
  public final EditText cerEdtId;

  @NonNull
  public final EditText cerEdtName;

  @NonNull
  public final TextView promptTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private CertifyFragmentCbankBinding(@NonNull ScrollView rootView,
      @NonNull AgreementCheckBox agreement, @NonNull CertifyTextView authorizeButton,
      @NonNull EditText cerEdtAccount, @NonNull TextView cerEdtBankCity,
      @NonNull TextView cerEdtBankName, @NonNull EditText cerEdtBankPart,
      @NonNull EditText cerEdtId, @NonNull EditText cerEdtName, @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authorizeButton = authorizeButton;
    this.cerEdtAccount = cerEdtAccount;
    this.cerEdtBankCity = cerEdtBankCity;
    this.cerEdtBankName = cerEdtBankName;
    this.cerEdtBankPart = cerEdtBankPart;
    this.cerEdtId = cerEdtId;
    this.cerEdtName = cerEdtName;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentCbankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentCbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // ScrollView; parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.certify_fragment_cbank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; the root is attached before bind,
      // so it stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentCbankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreement;
      // A view of another class under this id throws ClassCastException at this assignment, not
      // the missing-view exception below.
      AgreementCheckBox agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.authorize_button;
      CertifyTextView authorizeButton = rootView.findViewById(id);
      if (authorizeButton == null) {
        break missingId;
      }

      id = R.id.cer_edt_account;
      EditText cerEdtAccount = rootView.findViewById(id);
      if (cerEdtAccount == null) {
        break missingId;
      }

      id = R.id.cer_edt_bank_city;
      TextView cerEdtBankCity = rootView.findViewById(id);
      if (cerEdtBankCity == null) {
        break missingId;
      }

      id = R.id.cer_edt_bank_name;
      TextView cerEdtBankName = rootView.findViewById(id);
      if (cerEdtBankName == null) {
        break missingId;
      }

      id = R.id.cer_edt_bank_part;
      EditText cerEdtBankPart = rootView.findViewById(id);
      if (cerEdtBankPart == null) {
        break missingId;
      }

      id = R.id.cer_edt_id;
      EditText cerEdtId = rootView.findViewById(id);
      if (cerEdtId == null) {
        break missingId;
      }

      id = R.id.cer_edt_name;
      EditText cerEdtName = rootView.findViewById(id);
      if (cerEdtName == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ScrollView.
      return new CertifyFragmentCbankBinding((ScrollView) rootView, agreement, authorizeButton,
          cerEdtAccount, cerEdtBankCity, cerEdtBankName, cerEdtBankPart, cerEdtId, cerEdtName,
          promptTitle);
    }
    // Example: with agreement through cer_edt_bank_part found but cer_edt_id missing, id is
    // R.id.cer_edt_id, cer_edt_name and prompt_title are never looked up, and the message gives
    // the resource name of cer_edt_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
