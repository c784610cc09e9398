/*
 * Passes context and theme straight to Dialog, adding nothing else.
 */
package com.telnetor.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

	
	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}

}
