package com.dortefen.certify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dortefen.certify.R;

/**
 * Typed handles to the back button, title and web view of the activity_webview layout.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWebChallBack;

  @NonNull
  public final TextView tvWebTitle;

  @NonNull
  public final WebView wvBannedUrl;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWebChallBack,
      @NonNull TextView tvWebTitle, @NonNull WebView wvBannedUrl) {
    this.rootView = rootView;
    this.ivWebChallBack = ivWebChallBack;
    this.tvWebTitle = tvWebTitle;
    this.wvBannedUrl = wvBannedUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_web_chall_back;
      ImageView ivWebChallBack = rootView.findViewById(id);
      if (ivWebChallBack == null) {
        break missingId;
      }

      id = R.id.tv_web_title;
      TextView tvWebTitle = rootView.findViewById(id);
      if (tvWebTitle == null) {
        break missingId;
      }

      id = R.id.wv_banned_url;
      WebView wvBannedUrl = rootView.findViewById(id);
      if (wvBannedUrl == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((LinearLayout) rootView, ivWebChallBack, tvWebTitle,
          wvBannedUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
