/*
 * Binds the certify_fragment_lisence layout, a ScrollView root, to nine typed children through the
 * same inflate-then-bind path as CertifyFragmentLegalBinding. Seven of its IDs are the ones that
 * binding looks up; edt_legal_id is absent here, and edt_time and img_thumb are added. bind
 * resolves them in a fixed order, throws NullPointerException naming the first absent ID, and
 * otherwise builds the instance through the private constructor, so all nine fields are non-null.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.AgreementCheckBox;
import com.dortefen.certify.widget.CertifyTextView;

public final class CertifyFragmentLisenceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AgreementCheckBox agreement;

  /**
   * The view under authorize_button must be a CertifyTextView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CertifyTextView authorizeButton;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtCompanyCode;

  @NonNull
  public final EditText edtLegal;

  /**
   * edtTime is typed TextView despite its name, so either a TextView or an EditText under edt_time
   * passes the lookup, as EditText extends TextView.
   */
  @NonNull
  public final TextView edtTime;

  /**
   * R.id.img_thumb is also looked up by CertifyFragmentImageBinding; findViewById only searches
   * this root's tree, so each layout resolves its own.
   */
  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView promptTitle;

  private CertifyFragmentLisenceBinding(@NonNull ScrollView rootView,
      @NonNull AgreementCheckBox agreement, @NonNull CertifyTextView authorizeButton,
      @NonNull TextView btnHelp, @NonNull EditText edtCompany, @NonNull EditText edtCompanyCode,
      @NonNull EditText edtLegal, @NonNull TextView edtTime, @NonNull ImageView imgThumb,
      @NonNull TextView promptTitle) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.authorizeButton = authorizeButton;
    this.btnHelp = btnHelp;
    this.edtCompany = edtCompany;
    this.edtCompanyCode = edtCompanyCode;
    this.edtLegal = edtLegal;
    this.edtTime = edtTime;
    this.imgThumb = imgThumb;
    this.promptTitle = promptTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentLisenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentLisenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters during inflation only; the root is added to it afterward
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.certify_fragment_lisence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentLisenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its ID in id, so a break reports the first missing child; if the
    // first six are found but edt_time is not, img_thumb and prompt_title are never searched.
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

      id = R.id.btn_help;
      TextView btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = rootView.findViewById(id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_company_code;
      EditText edtCompanyCode = rootView.findViewById(id);
      if (edtCompanyCode == null) {
        break missingId;
      }

      id = R.id.edt_legal;
      EditText edtLegal = rootView.findViewById(id);
      if (edtLegal == null) {
        break missingId;
      }

      id = R.id.edt_time;
      TextView edtTime = rootView.findViewById(id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.prompt_title;
      TextView promptTitle = rootView.findViewById(id);
      if (promptTitle == null) {
        break missingId;
      }

      // The cast needs a ScrollView root; getRoot returns this object with that type.
      return new CertifyFragmentLisenceBinding((ScrollView) rootView, agreement, authorizeButton,
          btnHelp, edtCompany, edtCompanyCode, edtLegal, edtTime, imgThumb, promptTitle);
    }
    // The message uses the package:type/entry resource name of the failed ID, such as one ending
    // in id/edt_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
