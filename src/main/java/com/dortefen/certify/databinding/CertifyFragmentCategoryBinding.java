/*
 * Wraps the certify_fragment_category layout, rooted in a RelativeLayout, in an object with typed
 * references to eleven views: a GridView, two nested RelativeLayouts, an ImageView, six TextViews
 * and one plain View. Either inflate overload produces the tree and hands it to bind, which checks
 * every id in a fixed order and builds the object only if all eleven are found; otherwise it
 * throws with the name of the first missing id.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView cerRecycleAd;

  @NonNull
  public final TextView certifyError;

  /**
   * Typed as plain View, so any view class under certify_line is accepted and this lookup cannot
   * cause a ClassCastException.
   */
  @NonNull
  public final View certifyLine;

  @NonNull
  public final RelativeLayout certifyRl;

  @NonNull
  public final RelativeLayout certifyRlNoauth;

  @NonNull
  public final ImageView certifyUnauth;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView txtIdcard;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNoauthDes;

  @NonNull
  public final TextView txtNoauthName;

  /**
   * Private; bind is its only caller and passes only views already checked for null.
   */
  private CertifyFragmentCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView cerRecycleAd, @NonNull TextView certifyError, @NonNull View certifyLine,
      @NonNull RelativeLayout certifyRl, @NonNull RelativeLayout certifyRlNoauth,
      @NonNull ImageView certifyUnauth, @NonNull TextView label, @NonNull TextView txtIdcard,
      @NonNull TextView txtName, @NonNull TextView txtNoauthDes, @NonNull TextView txtNoauthName) {
    this.rootView = rootView;
    this.cerRecycleAd = cerRecycleAd;
    this.certifyError = certifyError;
    this.certifyLine = certifyLine;
    this.certifyRl = certifyRl;
    this.certifyRlNoauth = certifyRlNoauth;
    this.certifyUnauth = certifyUnauth;
    this.label = label;
    this.txtIdcard = txtIdcard;
    this.txtName = txtName;
    this.txtNoauthDes = txtNoauthDes;
    this.txtNoauthName = txtNoauthName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no LayoutParams for the root from its layout_
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's LayoutParams; attachToRoot stays
    // false so the inflater returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.certify_fragment_category, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before any
      // lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cer_recycle_ad;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than going to the missing-id path.
      GridView cerRecycleAd = rootView.findViewById(id);
      if (cerRecycleAd == null) {
        break missingId;
      }

      id = R.id.certify_error;
      TextView certifyError = rootView.findViewById(id);
      if (certifyError == null) {
        break missingId;
      }

      id = R.id.certify_line;
      View certifyLine = rootView.findViewById(id);
      if (certifyLine == null) {
        break missingId;
      }

      id = R.id.certify_rl;
      RelativeLayout certifyRl = rootView.findViewById(id);
      if (certifyRl == null) {
        break missingId;
      }

      id = R.id.certify_rl_noauth;
      RelativeLayout certifyRlNoauth = rootView.findViewById(id);
      if (certifyRlNoauth == null) {
        break missingId;
      }

      id = R.id.certify_unauth;
      ImageView certifyUnauth = rootView.findViewById(id);
      if (certifyUnauth == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.txt_idcard;
      TextView txtIdcard = rootView.findViewById(id);
      if (txtIdcard == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_noauth_des;
      TextView txtNoauthDes = rootView.findViewById(id);
      if (txtNoauthDes == null) {
        break missingId;
      }

      id = R.id.txt_noauth_name;
      TextView txtNoauthName = rootView.findViewById(id);
      if (txtNoauthName == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; the cast to RelativeLayout fails if bind is
      // called on a root of another type.
      return new CertifyFragmentCategoryBinding((RelativeLayout) rootView, cerRecycleAd,
          certifyError, certifyLine, certifyRl, certifyRlNoauth, certifyUnauth, label, txtIdcard,
          txtName, txtNoauthDes, txtNoauthName);
    }
    // Example: if cer_recycle_ad and certify_error are found but certify_line is not, id is
    // R.id.certify_line and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
