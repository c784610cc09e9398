package com.telnetor.sdk.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnetor.sdk.R;

/**
 * 通用提示框: 图标、文字、确认按钮和可选的取消按钮; 两个按钮共用一个监听, 按view id区分.
 */
public class CommonDialog extends BaseDialog {

	public CommonDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context;
		private View view;
		private ImageView iconView;
		private TextView messageView;
		private Button cancelButton;
		private Button enterButton;

		public Builder(Context context) {
			this.context = context;
			view = LayoutInflater.from(this.context).inflate(R.layout.pay58sdk_common_dialog, null);
			iconView = (ImageView) view.findViewById(R.id.iv_common_icon);
			messageView = (TextView) view.findViewById(R.id.tv_common_message);
			cancelButton = (Button) view.findViewById(R.id.btn_common_cancel);
			enterButton = (Button) view.findViewById(R.id.btn_common_enter);
		}

		public Builder setIcon(int resId) {
			iconView.setImageResource(resId);
			iconView.setVisibility(View.VISIBLE);
			return this;
		}

		public Builder setMessage(String message) {
			messageView.setText(message);
			return this;
		}

		public Builder setEnterButton(String text) {
			if (!TextUtils.isEmpty(text)) {
				enterButton.setText(text);
			}
			return this;
		}

		public Builder setEnterButton(int textResId) {
			return setEnterButton(context.getString(textResId));
		}

		public Builder setCancelButton(String text) {
			cancelButton.setText(text);
			cancelButton.setVisibility(View.VISIBLE);
			return this;
		}

		public Builder setOnClickListener(View.OnClickListener listener) {
			cancelButton.setOnClickListener(listener);
			enterButton.setOnClickListener(listener);
			return this;
		}

		public CommonDialog create() {
			CommonDialog dialog = new CommonDialog(context, R.style.BaseDialog);
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			return dialog;
		}
	}
}
