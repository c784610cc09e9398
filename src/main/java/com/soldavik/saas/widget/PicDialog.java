/*
 * Shows a picture loaded from adUrl in a dialog sized to the whole window. Tapping the picture
 * opens jumpUrl as a web page and closes the dialog, and the exit icon only closes it. onCreate
 * runs initView, then initListener, then initData, because the listeners and the image load both
 * need the views that initView finds. show and dismiss catch and print any exception instead of
 * passing it to the caller.
 */
package com.soldavik.saas.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldavik.saas.R;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.DisplayUtils;
import com.utils.GlideUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * Description PicDialog
 */

public class PicDialog extends AlertDialog {

    private Context context;
    private String adUrl;
    private String jumpUrl;
    private ImageView ivPic;
    private ImageView ivExit;

    public PicDialog(Context context, String adUrl, String jumpUrl) {
        super(context, R.style.DialogWithAnim);
        this.context = context;
        this.adUrl = adUrl;
        this.jumpUrl = jumpUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        initView();
        initListener();
        initData();
    }

    private void initView() {
        View parent = LayoutInflater.from(context).inflate(R.layout.dialog_pic, null);
        // The content is sized to the window's width and height, so the picture layer covers the
        // screen.
        setContentView(parent, new ViewGroup.LayoutParams(DisplayUtils.getWindowWidth(context),DisplayUtils.getWindowHeight(context)));
        // Works only after setContentView above, since the dialog searches its own content for
        // these ids.
        ivPic = findViewById(R.id.iv_pic);
        ivExit = findViewById(R.id.iv_exit);
    }

    private void initListener() {
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The page is opened before dismiss, using the context the dialog was built with.
                SRouterUtils.openWebPage(context, jumpUrl);
                dismiss();
            }
        });

        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                dismiss();
            }
        });

    }

    private void initData() {
        // Runs inside onCreate, so the image starts loading when the dialog is first shown, not
        // when it is constructed.
        GlideUtils.loadNetworkImage(context, ivPic, adUrl);
    }

    @Override
    public void show() {
        try {
            // With a null context, show does nothing.
            if (context != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
