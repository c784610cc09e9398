/*
 * Builds a RequestFailDialog with an icon, a message and up to two buttons separated by a divider
 * line. Setters write into views inflated once in the Builder constructor; setting a button's
 * text, by string or by resource, also marks that button to be shown. create() then hides each
 * unmarked button, so which buttons appear depends on which text setters ran before it.
 */
package com.telnetor.sdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetor.sdk.R;

public class RequestFailDialog extends BaseDialog {

	public RequestFailDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		
		private Context context;
		private View view;
		private ImageView iconView;
		private TextView messageView;
		private Button cancelButton;
		private Button confirmButton;
		private DialogInterface.OnCancelListener cancelListener;
		/**
		 * Both flags start false; only the four text setters set them to true.
		 */
		private boolean showConfirm;
		private boolean showCancel;
		private View lineView;

		public Builder(Context context) {
        	this.context = context;
        	view = LayoutInflater.from(this.context).inflate(R.layout.pay58sdk_request_fail_dialog, null);
        	iconView = (ImageView)view.findViewById(R.id.iv_simple_icon);
        	messageView = (TextView)view.findViewById(R.id.tv_simple_message);
        	cancelButton = (Button)view.findViewById(R.id.btn_simple_cancel);
        	confirmButton = (Button) view.findViewById(R.id.btn_simple_enter);
        	lineView = view.findViewById(R.id.btn_simple_line);
        }

        /**
         * Takes a drawable resource id, passed to setImageResource.
         */
        public Builder setIcon(int id){
        	iconView.setImageResource(id);
        	return this;
        }
		
		public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener){
        	this.cancelListener = cancelListener;
        	return this;
        }

        /**
         * One listener serves both buttons and has to tell them apart by the clicked View's id.
         */
        public Builder setButtonListener(View.OnClickListener listener){
        	cancelButton.setOnClickListener(listener);
        	confirmButton.setOnClickListener(listener);
        	return this;
        }

        /**
         * setMessage and setMessageRes write the same view, so whichever runs last wins.
         */
        public Builder setMessage(String message){
        	messageView.setText(message);
        	return this;
        }
        
        public RequestFailDialog create(){
        	RequestFailDialog dialog = new RequestFailDialog(context, R.style.BaseDialog);
        	dialog.setOnCancelListener(cancelListener);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(view);
            dialog.setCancelable(true);
			// The divider is hidden whenever either button is missing, so it shows only with both;
			// for example, calling only setConfirmText leaves the confirm button alone with no
			// line.
			if (!showCancel) {
				cancelButton.setVisibility(View.GONE);
				lineView.setVisibility(View.GONE);
			}
			if (!showConfirm) {
				confirmButton.setVisibility(View.GONE);
				lineView.setVisibility(View.GONE);
			}
            return dialog;
        }

		public Builder setMessageRes(int resId) {
			messageView.setText(resId);
			return this;
		}

		public Builder setCancelText(String text) {
			showCancel = true;
			cancelButton.setText(text);
			return this;
		}

		public Builder setMessageGravity(int gravity) {
			messageView.setGravity(gravity);
			return this;
		}

		public Builder setConfirmText(String text) {
			showConfirm = true;
			confirmButton.setText(text);
			return this;
		}

		public Builder setCancelTextRes(int resId) {
			showCancel = true;
			cancelButton.setText(resId);
			return this;
		}

		public Builder setConfirmTextRes(int resId) {
			showConfirm = true;
			confirmButton.setText(resId);
			return this;
		}
	}

}
