/*
 * Builds a LoadingDialog that shows a single message in a layout inflated once by the Builder;
 * setMessage writes directly into that view and create() wraps it with the BaseDialog style.
 */
package com.telnetor.sdk.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnetor.sdk.R;

public class LoadingDialog extends BaseDialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder {
		
		private Context context;
		private View view;
		private TextView messageView;

		public Builder(Context context) {
        	this.context = context;
        	view = LayoutInflater.from(this.context).inflate(R.layout.pay58sdk_loading_dialog, null);
        	messageView = (TextView)view.findViewById(R.id.loading_message);
        }
        
		public Builder setMessage(String message){
        	messageView.setText(message);
        	return this;
        }
		
		public LoadingDialog create(){
			LoadingDialog dialog = new LoadingDialog(context, R.style.BaseDialog);
			dialog.setContentView(view);
			// Not cancelable, so the back key cannot close it and the caller must dismiss it.
			dialog.setCancelable(false);
			return dialog;
		}
	}
}
