/*
 * View binding for the activity_dynamic_middle layout. inflate inflates the layout and passes its
 * root to bind, which finds the PluginCustomProgressBar and the TextView by id. bind wraps both
 * with the root ConstraintLayout, or throws a NullPointerException naming the first view it could
 * not find.
 */
package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;
import com.dortefen.certify.widget.PluginCustomProgressBar;

public final class ActivityDynamicMiddleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PluginCustomProgressBar pbDynamicMiddle;

  @NonNull
  public final TextView txDynamicMiddle;

  private ActivityDynamicMiddleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PluginCustomProgressBar pbDynamicMiddle, @NonNull TextView txDynamicMiddle) {
    this.rootView = rootView;
    this.pbDynamicMiddle = pbDynamicMiddle;
    this.txDynamicMiddle = txDynamicMiddle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicMiddleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it still holds the id of the missing
    // view. If only tx_dynamic_middle is absent, the progress bar lookup succeeds and the message
    // names the text view.
    missingId: {
      id = R.id.pb_dynamic_middle;
      // The result is cast to the variable's type, so a view with this id but of another class
      // throws a ClassCastException instead of breaking out.
      PluginCustomProgressBar pbDynamicMiddle = rootView.findViewById(id);
      if (pbDynamicMiddle == null) {
        break missingId;
      }

      id = R.id.tx_dynamic_middle;
      TextView txDynamicMiddle = rootView.findViewById(id);
      if (txDynamicMiddle == null) {
        break missingId;
      }

      return new ActivityDynamicMiddleBinding((ConstraintLayout) rootView, pbDynamicMiddle,
          txDynamicMiddle);
    }
    // Converts the numeric id into its resource name for the exception message; it runs only after
    // a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
