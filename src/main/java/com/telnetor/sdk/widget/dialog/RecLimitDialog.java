/*
 * Builds a RecLimitDialog showing one message and an enter button, inflating its layout once in
 * the Builder constructor and writing the message and click listener straight into those views.
 * create() wraps the view with the BaseDialog style and applies the stored cancel listener.
 */
package com.telnetor.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnetor.sdk.R;

public class RecLimitDialog extends Dialog {

	public RecLimitDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder{
		
		private Context context;
		private View view;
		private TextView messageView;
		private Button enterButton;
		private DialogInterface.OnCancelListener cancelListener;
		
		public Builder(Context context) {
			this.context = context;
        	view = LayoutInflater.from(this.context).inflate(R.layout.pay58sdk_rec_limit_dialog, null);
        	messageView = (TextView) view.findViewById(R.id.tv_message);
        	enterButton = (Button) view.findViewById(R.id.btn_enter);
        }

		public Builder setCancelListener(DialogInterface.OnCancelListener listener){
			cancelListener = listener;
			return this;
		}
		
		/**
		 * Nothing here dismisses the dialog when enter is clicked; the listener must call
		 * dismiss() itself.
		 */
		public Builder setEnterClickListener(View.OnClickListener listener){
			enterButton.setOnClickListener(listener);
			return this;
		}
		
		public Builder setMessage(String message){
			messageView.setText(message);
			return this;
		}
		
		/**
		 * Touch-outside behaviour is left to the theme default, since setCanceledOnTouchOutside is
		 * never called.
		 */
		public RecLimitDialog create(){
			RecLimitDialog dialog = new RecLimitDialog(context, R.style.BaseDialog);
			dialog.setOnCancelListener(cancelListener);
        	dialog.setContentView(view);
            dialog.setCancelable(true);
            return dialog;
		}
	}
}
