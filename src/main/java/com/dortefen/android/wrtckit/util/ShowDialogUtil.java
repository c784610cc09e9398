/*
 * Builds and shows modal dialogs from one shared layout, wrtc_dialog_layout, in a one-button or a
 * two-button form. Each method fills in only the title, message and button labels whose string
 * resource id is nonzero. Each button dismisses the dialog and then calls an optional listener.
 * The dialog is non-cancelable, so a button is the only way to close it. The activity window's
 * system UI visibility flags are captured before the dialog is shown and written back when it is
 * dismissed.
 */
package com.dortefen.android.wrtckit.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dortefen.android.wrtckit.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ShowDialogUtil {

    /**
     * Uses the neutral button tv_neu_btn and makes it visible explicitly; the two-button row keeps
     * whatever visibility the layout inflates it with. A zero resource id for the title, message
     * or button keeps the layout's own text.
     */
    public static void showSingleButtonDialog(final Activity activity, int title, int message, int buttonName, final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(activity,R.style.wrtc_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.wrtc_dialog_layout,null);
        TextView messageTV = (TextView) view.findViewById(R.id.tv_dialog_message);
        TextView oneBtn = (TextView) view.findViewById(R.id.tv_neu_btn);
        TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
        if (title!=0){
            titleTV.setText(title);
        }
        if (message!=0){
            messageTV.setText(message);
        }
        if (buttonName != 0) {
            oneBtn.setText(buttonName);
        }
        oneBtn.setVisibility(View.VISIBLE);
        oneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is first passed to WmdaAgent.onViewClick, then the dialog is
                // dismissed, then the optional listener runs with the same view. A null listener
                // just closes the dialog.
                WmdaAgent.onViewClick(v);
                dialog.dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
        // Read before show(), so the dismiss listener restores the window's flags as they were
        // before this dialog appeared, whatever changed them in between.
        final int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
            }
        });
        dialog.setContentView(view);
        // The back key and touches outside the dialog do not close it; only a button's click
        // handler calls dismiss().
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Uses the same layout as the single-button form, but reveals ll_two_btns and uses its
     * negative (left) and positive (right) buttons, each with its own optional listener. Zero ids
     * keep the layout's text.
     */
    public static void showDoubleButtonDialog(final Activity activity, int title, int message, int leftButtonName, int rightButtonName, final View.OnClickListener onLeftClickListener, final View.OnClickListener onRightClickListener) {
        final Dialog dialog = new Dialog(activity, R.style.wrtc_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.wrtc_dialog_layout, null);
        View twoBtnLayout = view.findViewById(R.id.ll_two_btns);
        twoBtnLayout.setVisibility(View.VISIBLE);
        TextView leftTV = (TextView) view.findViewById(R.id.tv_neg_btn);
        TextView rightTV = (TextView) view.findViewById(R.id.tv_pos_btn);
        if (message != 0) {
            TextView msgTV = (TextView) view.findViewById(R.id.tv_dialog_message);
            msgTV.setText(message);
        }
        if (title !=0 ){
            TextView titleTV = (TextView) view.findViewById(R.id.tv_title);
            titleTV.setText(title);
        }
        if (leftButtonName != 0) {
            leftTV.setText(leftButtonName);
        }
        if (rightButtonName != 0) {
            rightTV.setText(rightButtonName);
        }
        leftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dialog.dismiss();
                if (onLeftClickListener != null) {
                    onLeftClickListener.onClick(v);
                }
            }
        });
        rightTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                dialog.dismiss();
                if (onRightClickListener != null) {
                    onRightClickListener.onClick(v);
                }
            }
        });
        final int visibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
            }
        });
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

}
