/*
 * A focusable guide popup on a transparent background that outside taps do not close. Construction
 * inflates the layout, applies these window settings and then wires the guide button in the layout
 * to dismiss the popup.
 */
package com.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.librarys.R;

/**
 * Desc:侧边栏引导弹层
 */
public class DrawerGuidePopupWindow extends PopupWindow {
    private Context mContext;
    private View contentView;
    private ImageView button;

    public DrawerGuidePopupWindow(Context context) {
        super(context);

        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_drawer_guide_layout, null);
        this.setContentView(contentView);
        this.setFocusable(true);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initUI();
    }

    private void initUI() {
        button = contentView.findViewById(R.id.iv_drawer_guide_button);
        // The button only dismisses the popup; nothing else runs on the tap.
        button.setOnClickListener(view -> {
            dismiss();
        });
    }

}
