/*
 * Shows a dialog that slides up from the bottom, offering password recovery by phone or by email,
 * and reports the choice through ItemTypeListener. The TransitionDialog is built on the first
 * showDialog and reused on later calls. This class is also the dialog's back listener, so the back
 * key closes the dialog with the slide-out animation.
 */
package com.dortefen.loginsdk.activity.account;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.views.base.TransitionDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ForgetPasswordDialog implements View.OnClickListener ,TransitionDialog.DialogBackListener {
	public static enum ItemType {
		Email, Phone
	};
	private TransitionDialog dialog;
	private Context context;
	private ForgetPasswordDialog.ItemTypeListener listener;
	
	public ForgetPasswordDialog(Context context,ForgetPasswordDialog.ItemTypeListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public boolean isDialogShowing(){
		// Returns false before the first showDialog, since the dialog is created there.
		return dialog!= null && dialog.isShowing();
	}
	public void showDialog() {
		if (dialog == null) {
			dialog = new TransitionDialog(
					context, R.style.LoginSDK_Theme_Dialog_Generic);
			Animation showAnim = AnimationUtils.loadAnimation(context, R.anim.loginsdk_slide_in_bottom);
            Animation hideAnim = AnimationUtils.loadAnimation(context, R.anim.loginsdk_slide_out_bottom);
            dialog.setAnimations(showAnim,hideAnim);
            dialog.setDialogBackListener(this);
        
            dialog.setContentView(R.layout.loginsdk_forget_password_view);
            // Tapping the dimmed background closes the dialog with the animation. The content
            // panel gets its own no-op listener below, so taps on it are consumed there instead.
            dialog.findViewById(R.id.TransitionDialogBackground).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    dialog.closeWithAnimation();
                }
            });
            dialog.findViewById(R.id.retrieve_by_phone).setOnClickListener(this);
            dialog.findViewById(R.id.retrieve_by_email).setOnClickListener(this);
            dialog.findViewById(R.id.retrieve_cancel).setOnClickListener(this);
            dialog.findViewById(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);

                }
            });
		}
		dialog.show();
	}
	public void dismissDialog() {
		// Dismisses without the slide-out animation. showDialog must have run first, because
		// dialog stays null until then.
		dialog.dismiss();
	}
	public static interface ItemTypeListener {
		void onItemSelected(ForgetPasswordDialog.ItemType itemType);
	}
	@Override
	public void onClick(View v) {
		WmdaAgent.onViewClick(v);
		// Choosing phone only notifies the listener and leaves the dialog open. Choosing email
		// notifies the listener and then closes the dialog with the animation.
		if (v.getId()==R.id.retrieve_by_phone) {
			listener.onItemSelected(ItemType.Phone);
		} else if (v.getId()==R.id.retrieve_by_email) {
			listener.onItemSelected(ItemType.Email);
			dialog.closeWithAnimation();
		} else if (v.getId()==R.id.retrieve_cancel) {
			dialog.closeWithAnimation();
		}
	}
    @Override
    public boolean onBack() {
        // Always returns true, marking the back key as consumed after the animated close has
        // started.
        return hideDialog();
    }
    private boolean hideDialog() {
       
            dialog.closeWithAnimation();
       
        return true;
    }

    @Override
    public void onCancel() {
        
    }
}
