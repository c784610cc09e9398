package com.telnetor.sdk.widget.dialog;

import android.content.Context;

public class SimpleDialog extends BaseDialog {

	public SimpleDialog(Context context, int theme) {
		super(context, theme);
	}
}
