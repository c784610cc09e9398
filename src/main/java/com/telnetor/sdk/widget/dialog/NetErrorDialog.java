package com.telnetor.sdk.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.telnetor.sdk.R;

/**
 * 网络错误提示, 由DialogHelper定时关闭
 */
public class NetErrorDialog extends BaseDialog {

	public NetErrorDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {

		private Context context;
		private View view;

		public Builder(Context context) {
			this.context = context;
			view = LayoutInflater.from(this.context).inflate(R.layout.pay58sdk_net_error_dialog, null);
		}

		public NetErrorDialog create() {
			NetErrorDialog dialog = new NetErrorDialog(context, R.style.BaseDialog);
			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);
			return dialog;
		}
	}
}
