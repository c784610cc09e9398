package com.dortefen.loginsdk.fragment.base.titlebar;

import android.app.Activity;
import android.widget.ImageButton;

import com.dortefen.loginsdk.R;

/**
 * 页面头部（loginsdk_title_bar）的控件
 */
public class TitlebarHolder {

    public ImageButton titleLeftBtn;

    public TitlebarHolder(Activity activity) {
        titleLeftBtn = activity.findViewById(R.id.title_left_btn);
    }
}
