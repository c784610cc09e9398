/*
 * Builds a RecGiftDialog from an inflated layout holding several message lines, a money line, a
 * gift line, and cancel and continue buttons. The Builder looks up all these views once in its
 * constructor, the setters write into them directly, and create() wraps the view in a dialog using
 * the BaseDialog style. The cancel listener is the only value stored for later, since it needs the
 * dialog object.
 */
package com.telnetor.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.telnetor.sdk.R;

public class RecGiftDialog extends Dialog {

	public RecGiftDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public static class Builder {
		
		private Context context;
		private View view;
		private TextView vipMessageView;
		private TextView countMessageView;
		private TextView giftCountMessageView;
		private TextView vipTipView;
		private TextView moneyView;
		private TextView giftView;
		private Button cancelButton;
		private Button continueButton;
		private DialogInterface.OnCancelListener cancelListener;
		
		public Builder(Context context) {
			this.context = context;
        	view = LayoutInflater.from(this.context).inflate(R.layout.pay58sdk_rec_gift_dialog, null);
        	vipMessageView = (TextView)view.findViewById(R.id.rec_gift_vip_msg);
        	countMessageView = (TextView)view.findViewById(R.id.rec_gift_count_msg);
        	giftCountMessageView = (TextView)view.findViewById(R.id.rec_gift_gift_count_msg);
        	vipTipView = (TextView) view.findViewById(R.id.rec_gift_vip_tip);
        	moneyView = (TextView)view.findViewById(R.id.tv_rec_money);
        	giftView = (TextView)view.findViewById(R.id.tv_rec_gift);
        	cancelButton = (Button)view.findViewById(R.id.btn_rec_gift_cancel);
        	continueButton = (Button)view.findViewById(R.id.btn_rec_gift_continue);
		}

		public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
        	cancelListener = listener;
            return this;
        }
        
        /**
         * One listener serves both buttons, so it must tell them apart by the clicked View, for
         * example by comparing getId() with R.id.btn_rec_gift_cancel or
         * R.id.btn_rec_gift_continue.
         */
        public Builder setButtonListener(View.OnClickListener listener){
        	cancelButton.setOnClickListener(listener);
        	continueButton.setOnClickListener(listener);
        	return this;
        }
        
        /**
         * A null or empty message is ignored, leaving whatever text the layout already shows;
         * setCountMessage, setGiftCountMessage and setVipTip follow the same rule.
         */
        public Builder setVipMessage(String message){
        	if(!TextUtils.isEmpty(message)){
        		vipMessageView.setText(message);
        	}
        	return this;
        }
        
        /**
         * Touching outside does not cancel, but the back key still does because cancelable is
         * true, and that path triggers cancelListener.
         */
        public RecGiftDialog create(){
        	RecGiftDialog dialog = new RecGiftDialog(context, R.style.BaseDialog);
        	dialog.setOnCancelListener(cancelListener);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(view);
            dialog.setCancelable(true);
            return dialog;
        }

		public Builder setCountMessage(String message) {
			if(!TextUtils.isEmpty(message)){
        		countMessageView.setText(message);
        	}
			return this;
		}

		public Builder setGiftCountMessage(String message) {
			if(!TextUtils.isEmpty(message)){
        		giftCountMessageView.setText(message);
        	}
			return this;
		}
		
		public Builder setVipTip(String message){
			if(!TextUtils.isEmpty(message)){
				vipTipView.setText(message);
			}
			return this;
		}

		/**
		 * Unlike the message setters, null or empty values are passed straight through and
		 * overwrite the layout text; setGift does the same.
		 */
		public Builder setMoney(String money) {
			moneyView.setText(money);
			return this;
		}

		public Builder setGift(String gift) {
			giftView.setText(gift);
			return this;
		}
	}

}
