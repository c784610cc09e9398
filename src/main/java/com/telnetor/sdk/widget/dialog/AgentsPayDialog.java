/*
 * Builds a payment-contact dialog whose layout is inflated once in the Builder constructor, so
 * each setter writes straight into the inflated views instead of storing values. create() wraps
 * that same view in a new AgentsPayDialog styled with R.style.BaseDialog and applies the stored
 * cancelable flag and cancel listener. Setters can be chained in any order before create(); text
 * and the cancel button's click listener take effect on the views at once.
 */
package com.telnetor.sdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnetor.sdk.R;

public class AgentsPayDialog extends BaseDialog {

	public AgentsPayDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		
		private Context context;
		private DialogInterface.OnCancelListener cancelListener;
		private View contentView;
		private TextView messageView;
		private TextView  agentsNameView;
		private TextView  contactsView;
		private TextView  landlinesView;
		private TextView  cellPhoneView;
		private Button cancelButton;
		/**
		 * Defaults to true in the constructor and is read only in create().
		 */
		private boolean cancelable;

		public Builder(Context context) {
			this.context = context;
			cancelable = true;
			contentView = LayoutInflater.from(this.context).inflate(R.layout.pay58sdk_agents_pay_dialog, null);
			messageView = (TextView) contentView.findViewById(R.id.tv_message);
			agentsNameView = (TextView) contentView.findViewById(R.id.tv_agents_name);
			contactsView = (TextView) contentView.findViewById(R.id.tv_contacts);
			landlinesView = (TextView) contentView.findViewById(R.id.tv_landlines);
			cellPhoneView = (TextView) contentView.findViewById(R.id.tv_cell_phone);
			cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		}

		/**
		 * Stored rather than applied, because the dialog does not exist until create(); it fires
		 * when the dialog is cancelled, not when the cancel button is clicked.
		 */
		public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
			this.cancelListener = cancelListener;
			return this;
		}

		/**
		 * Attached to the button immediately; nothing here dismisses the dialog on click, so the
		 * listener has to do that itself.
		 */
		public Builder setCancelClickListener(View.OnClickListener listener) {
			cancelButton.setOnClickListener(listener);
			return this;
		}

		public Builder setMessage(String message) {
			messageView.setText(message);
			return this;
		}
		
		public Builder setCancelable(boolean cancelable){
			this.cancelable = cancelable;
			return this;
		}
		
		public AgentsPayDialog create(){
			AgentsPayDialog dialog = new AgentsPayDialog(context, R.style.BaseDialog);
			dialog.setContentView(contentView);
			dialog.setCancelable(cancelable);
			dialog.setOnCancelListener(cancelListener);
			return dialog;
		}

		/**
		 * Both null and "" reach setText as null; the three setters below apply the same rule to
		 * their fields.
		 */
		public Builder setAgentsName(String otherName) {
			agentsNameView.setText(TextUtils.isEmpty(otherName) ? null : otherName);
			return this;
		}

		public Builder setContacts(String name) {
			contactsView.setText(TextUtils.isEmpty(name) ? null : name);
			return this;
		}

		public Builder setLandlines(String tel) {
			landlinesView.setText(TextUtils.isEmpty(tel) ? null : tel);
			return this;
		}

		public Builder setCellPhone(String mobile) {
			cellPhoneView.setText(TextUtils.isEmpty(mobile) ? null : mobile);
			return this;
		}
	}

}
