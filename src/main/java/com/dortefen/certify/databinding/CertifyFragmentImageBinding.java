/*
 * Binds the certify_fragment_image layout, a LinearLayout root, to its delete Button and thumbnail
 * ImageView. The inflate overloads inflate the layout and pass the root to bind, which looks up
 * both children and throws NullPointerException naming the first ID it cannot find.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

public final class CertifyFragmentImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView imgThumb;

  private CertifyFragmentImageBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView imgThumb) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgThumb = imgThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CertifyFragmentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertifyFragmentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it shape the layout parameters; the root is attached
    // afterward only on request, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.certify_fragment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CertifyFragmentImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_delete is checked before img_thumb, so if both are absent only btn_delete appears in the
    // exception message.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = rootView.findViewById(id);
      if (imgThumb == null) {
        break missingId;
      }

      return new CertifyFragmentImageBinding((LinearLayout) rootView, btnDelete, imgThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
