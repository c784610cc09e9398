/*
 * Shows a full-window promotional picture with an optional close button, loading the image with
 * Glide from an http(s) URL or a local file path, as an animated GIF when the path ends in ".gif".
 * onCreate sizes the window, inflates the views and then loads the image and wires the clicks, in
 * that order, because loading needs the views found just before it. A registered OnDialogListener
 * is told onDismiss by dismiss() and dismiss(false), but not by dismiss(true), and takes over
 * picture taps. Without a listener a picture tap simply closes the dialog, and show and dismiss
 * print and drop any exception instead of crashing.
 */
package com.soldavik.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.utils.DisplayUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;

/**
 * 活动入口弹框
 */
public class ActivityEntryDialog extends AlertDialog {

    /**
     * Kept for inflation and Glide, and checked in show so a null context never reaches
     * super.show().
     */
    private Context context;

    private ImageView iv_activity_entry_pic, iv_activity_entry_exit;

    private String picUrl;

    private ActivityEntryDialog.OnDialogListener onDialogListener;

    /**
     * Only the three-argument constructor can set this; every other constructor leaves the close
     * button visible.
     */
    private boolean isHideCloseButton = false;

    public ActivityEntryDialog(Context context, String picUrl, boolean isHideCloseButton) {
        super(context, R.style.DialogWithAnim);
        this.picUrl = picUrl;
        this.context = context;
        this.isHideCloseButton = isHideCloseButton;
    }

    public ActivityEntryDialog(Context context, String picUrl) {
        super(context, R.style.DialogWithAnim);
        this.picUrl = picUrl;
        this.context = context;
    }

    protected ActivityEntryDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    protected ActivityEntryDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * initWindowAttrs must run before initView, and initView before initData, since initData sets
     * images and listeners on views that initView looks up.
     */
    private void init() {
        initWindowAttrs();
        initView();
        initData();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_acticity_entry_layout, null);
        // The content view is sized to the window's width and height from DisplayUtils, while
        // initWindowAttrs makes the dialog window itself match its parent.
        setContentView(inflate, new ViewGroup.LayoutParams(DisplayUtils.getWindowWidth(context), DisplayUtils.getWindowHeight(context)));
        iv_activity_entry_pic = findViewById(R.id.iv_activity_entry_pic);
        iv_activity_entry_exit = findViewById(R.id.iv_activity_entry_exit);
        iv_activity_entry_exit.setVisibility(isHideCloseButton ? View.GONE : View.VISIBLE);
    }

    private void initData() {
        if (picUrl.startsWith("http")) {
            if (picUrl.endsWith(".gif")) {
                // DiskCacheStrategy.SOURCE keeps the downloaded original in Glide's disk cache, so
                // showing the dialog again can skip the network.
                Glide.with(context).load(picUrl).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_activity_entry_pic);
            } else {
                Glide.with(context).load(picUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_activity_entry_pic);
            }
        } else {
            // Any string not starting with "http" is taken as a local file path.
            File file = new File(picUrl);
            if (file.exists()) {
                if (picUrl.endsWith(".gif")) {
                    Glide.with(context).load(file).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_activity_entry_pic);
                } else {
                    Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_activity_entry_pic);
                }
            } else {
                // A file path that does not exist closes the dialog at once, once show() has put it
                // on screen (a dismiss inside onCreate is ignored). This also calls onDismiss on a
                // set listener.
                iv_activity_entry_pic.post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });
            }
        }
        iv_activity_entry_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // When a listener is set, a picture tap only reports onPicClick and leaves the
                // dialog open, so the listener has to close it if needed.
                if (onDialogListener != null) {
                    onDialogListener.onPicClick();
                } else {
                    dismiss();
                }
            }
        });

        iv_activity_entry_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Goes through dismiss(false), so a listener still hears onDismiss when the close
                // button is pressed.
                dismiss();
            }
        });

    }

    private void initWindowAttrs() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
    }

    @Override
    public void show() {
        // If super.show() throws, the exception is printed and dropped, and the dialog just stays
        // hidden.
        try {
            if (context != null) {
                super.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        dismiss(false);
    }

    /**
     * Passing true closes the dialog without telling the listener. Otherwise onDismiss is called
     * before the window is actually removed.
     */
    public void dismiss(boolean isForceClose) {
        if (onDialogListener != null && !isForceClose) {
            onDialogListener.onDismiss();
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes OnDialogListener, not Dialog.OnDismissListener, so it overloads the framework setter
     * rather than replacing it. The listener it sets also changes what a picture tap does.
     */
    public void setOnDismissListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public interface OnDialogListener {
        void onDismiss();

        void onPicClick();
    }

}
