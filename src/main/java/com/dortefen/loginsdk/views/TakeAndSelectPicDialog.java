/*
 * Offers a bottom sheet with take-photo, choose-from-album and cancel options and reports the
 * choice through PickListener. The TransitionDialog is built on the first showDialog and reused
 * afterwards, with this object as its back and close listener. Back presses and taps on the
 * background close it, while taps inside the content area are absorbed there.
 */
package com.dortefen.loginsdk.views;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.views.base.TransitionDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class TakeAndSelectPicDialog implements TransitionDialog.TransitionDialogListener, View.OnClickListener {
    private Context context;
    private TransitionDialog dialog;
    private PickListener listener;

    public TakeAndSelectPicDialog(Context context, PickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean onTransitionDialogBack() {
        // Always closes the dialog and returns true.
        return hideDialog();
    }

    @Override
    public void onTransitionDialogClosed() {
    }

    private boolean hideDialog() {
        this.dialog.closeDialog();
        return true;
    }


    public void dismissDialog() {
        // Calls dismiss directly instead of closeDialog, which every other path uses; before the
        // first showDialog the dialog is null and this throws.
        dialog.dismiss();
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new TransitionDialog(context, R.style.LoginSDK_Theme_Dialog_Generic);

            Animation showanim = AnimationUtils.loadAnimation(context, R.anim.loginsdk_slide_in_bottom);
            Animation hideanim = AnimationUtils.loadAnimation(context, R.anim.loginsdk_slide_out_bottom);
            dialog.setTransitionAnimation(showanim, hideanim);


            dialog.setTransitionDialogListener(this);
            dialog.setContentView(R.layout.loginsdk_publish_select_main_view);
            dialog.findViewById(R.id.TransitionDialogBackground).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            dialog.closeDialog();
                        }
                    });

            dialog.findViewById(R.id.publish_take_pictrue).setOnClickListener(this);
            dialog.findViewById(R.id.publish_select_pictrue).setOnClickListener(this);
            dialog.findViewById(R.id.publish_cancel).setOnClickListener(this);

            // The content area gets its own click listener so taps on it are handled there rather
            // than reaching the background listener that closes the dialog.
            dialog.findViewById(R.id.content_layout).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                        }
                    });
        }

        dialog.show();
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Camera is reported without closing the dialog, while Album and Cancel close it after
        // notifying the listener; with a null listener any of these taps throws.
        if (v.getId() == R.id.publish_take_pictrue) {
            this.listener.onItemSelected(ItemType.Camera);

        } else if (v.getId() == R.id.publish_select_pictrue) {
            this.listener.onItemSelected(ItemType.Album);
            dialog.closeDialog();

        } else if (v.getId() == R.id.publish_cancel) {
            this.listener.onItemSelected(ItemType.Cancel);
            dialog.closeDialog();
        }
    }

    public enum ItemType {Camera, Album, Cancel}

    ;

    public interface PickListener {
        void onItemSelected(ItemType type);
    }
}
