/*
 * Wraps an Android Dialog that is built once in initDialog, which every constructor calls after
 * storing the context, content view, animation id and theme id. The setters then change that one
 * dialog or its window. Size and margins are changed by editing the window's LayoutParams in
 * place; other setters change cancel rules, dimming, focus flags and listeners. showDialog acts
 * only when the dialog is hidden and dismissDialog only when it is showing, so repeated calls do
 * nothing extra.
 */
package com.wb.wbvideoandroidapp.multilive.player.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wb.wbvideoandroidapp.multilive.R;

public class DialogView {
    private static final String TAG = "DialogView";
    protected Context mcontext;
    protected Dialog dialog;
    protected View view;
    /**
     * -1 means no window animation; initDialog then skips setWindowAnimations.
     */
    private int animationId = -1;
    /**
     * -1 means the default R.style.dialog_view_theme is used.
     */
    private int themeResId = -1;
    /**
     * Kept so getOnDialogDismissListener can return it, even when no dialog exists.
     */
    private DialogInterface.OnDismissListener mOnDialogDismissListener;

    public DialogView(Context context) {
        this.mcontext = context;
        initDialog();
    }

    /**
     * Inflates with no parent, so the layout's root view gets no layout params from a parent at
     * inflation time.
     */
    protected DialogView(Context context, int layoutResID) {
        mcontext = context;
        view = LayoutInflater.from(context).inflate(layoutResID, null);
        initDialog();
    }

    public DialogView(Context context, View view) {
        this.mcontext = context;
        this.view = view;
        initDialog();
    }

    public DialogView(Context context, View view, int animationId) {
        this.mcontext = context;
        this.view = view;
        this.animationId = animationId;
        initDialog();
    }

    public DialogView(Context context, View view, int animationId, int themeResId) {
        this.mcontext = context;
        this.view = view;
        this.animationId = animationId;
        this.themeResId = themeResId;
        initDialog();
    }

    public View getView() {
        return view;
    }

    /**
     * Only replaces the field; the dialog keeps showing its current content. setContentView is the
     * method that also updates the dialog.
     */
    public void setView(View view) {
        this.view = view;
    }

    /**
     * Must run after the fields are assigned, because it reads themeResId, animationId and view.
     * The defaults are centered, cancelable by back and outside touch, and undimmed.
     */
    protected void initDialog() {
        if (themeResId != -1)
            dialog = new Dialog(mcontext, themeResId);
        else
            dialog = new Dialog(mcontext, R.style.dialog_view_theme);
        dialog.getWindow().setGravity(Gravity.CENTER);
        if (animationId != -1)
            dialog.getWindow().setWindowAnimations(animationId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (view != null) {
            dialog.setContentView(view);
        }
        // Dimming starts off; callers such as AnswerChoiceDialog turn it on with
        // setDimBehind(true).
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Copies the current attributes, clears FLAG_FULLSCREEN in the copy and applies the copy,
        // so the dialog window does not request fullscreen.
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(dialog.getWindow().getAttributes());
        attributes.flags = attributes.flags & (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setAttributes(attributes);
    }

    public void setDimBehind(boolean visable) {
        if (dialog == null)
            return;
        Window window = dialog.getWindow();
        if (window == null)
            return;
        if (visable) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setDimAmount(float dimAmount) {
        if (dialog == null || dialog.getWindow() == null)
            return;
        dialog.getWindow().setDimAmount(dimAmount);
    }

    public void setGravity(int gravity) {
        dialog.getWindow().setGravity(gravity);
    }

    public void showDialog() {
        // Skips the call when already showing; any exception from show() is logged instead of
        // reaching the caller, and the dialog then stays hidden.
        if (dialog != null && !dialog.isShowing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                Log.e(TAG, "showDialog: ", e);
                e.printStackTrace();
            }
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * A no-op when the dialog is not showing, including calls made before showDialog.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setSoftInputMode(final int softInputMode) {
        if (dialog == null || dialog.getWindow() == null)
            return;
        dialog.getWindow().setSoftInputMode(softInputMode);
    }


    /**
     * Edits the window's LayoutParams object in place: width fills the parent and height wraps
     * content. Passing false changes nothing, so it does not undo an earlier call.
     */
    public void setFullWidth(boolean fullwidth) {
        if (fullwidth) {
            if (this.dialog != null) {
                WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
    }

    /**
     * Same in-place edit with the axes swapped: height fills the parent and width wraps content.
     */
    public void setFullHeight(boolean fullheight) {
        if (fullheight) {
            if (this.dialog != null) {
                WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
                attr.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Both axes fill the parent; as with the other size setters, false leaves the attributes
     * unchanged.
     */
    public void setFullScreen(boolean b) {
        if (b) {
            if (this.dialog != null) {
                WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Takes a pixel size or a LayoutParams constant such as MATCH_PARENT, written straight into
     * the window attributes.
     */
    public void setWidth(int width) {
        if (this.dialog != null)
            dialog.getWindow().getAttributes().width = width;
    }

    public void setHeight(int height) {
        if (this.dialog != null)
            dialog.getWindow().getAttributes().height = height;
    }

    /**
     * The margin is a fraction of the container size, as WindowManager.LayoutParams defines it.
     */
    public void setVerticalMargin(float verticalMargin) {
        if (dialog != null)
            dialog.getWindow().getAttributes().verticalMargin = verticalMargin;
    }

    public void setHorizontalMargin(float horizontalMargin) {
        if (dialog != null)
            dialog.getWindow().getAttributes().horizontalMargin = horizontalMargin;
    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null)
            dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        if (dialog != null)
            dialog.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * Sets FLAG_NOT_FOCUSABLE through a mask, so only that bit changes.
     */
    public void setDialogNotFocus() {
        if (dialog != null) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    public DialogInterface.OnDismissListener getOnDialogDismissListener() {
        return mOnDialogDismissListener;
    }

    /**
     * Replaces any dismiss listener already set on the dialog.
     */
    public void setOnDialogDismissListener(DialogInterface.OnDismissListener mOnDialogDismissListener) {
        this.mOnDialogDismissListener = mOnDialogDismissListener;
        if (dialog != null)
            dialog.setOnDismissListener(mOnDialogDismissListener);
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        if (dialog != null) {
            dialog.setOnShowListener(listener);
        }
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        if (dialog != null) {
            dialog.setOnCancelListener(listener);
        }
    }

    public void setContentView(View view) {
        this.view = view;
        if (dialog != null) {
            dialog.setContentView(this.view);
        }
    }

    /**
     * Replaces any key listener on the dialog. The runnable runs only on the back key's ACTION_UP,
     * so once per press. Returning false keeps the dialog's own back handling, such as cancelling
     * when it is cancelable.
     */
    public void setOnKeyBackClickListener(final Runnable runnable) {
        if (dialog == null)
            return;
        dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {
            Log.d(TAG, "setOnKeyBackClickListener: " + i);
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP && runnable != null) {
                runnable.run();
            }
            return false;
        });
    }

    /**
     * Exposes the wrapped Dialog for settings this wrapper has no method for.
     */
    public Dialog getDialog() {
        return dialog;
    }
}
