/*
 * Shows a non-cancellable bottom dialog with two images, either of which dismisses it and then
 * notifies an optional listener. The constructor fixes the style and cancel rules. onCreate then
 * sets up the window, inflates the layout at a screen-relative width and wires the clicks, in that
 * order. show is guarded so that a failing window attach does not crash the caller.
 */
package com.soldavik.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 功    能：团购引导弹窗
 */

public class GroupBuyingGuidanceDialog extends Dialog {

	private ImageView iv_group_buying_guidance;
	private ImageView iv_marketing_tab;
	private Context mContext;
	private OnDialogClickListener listener;

	public GroupBuyingGuidanceDialog(Context context) {
		super(context, R.style.DialogWithAnim);
		// The back key and outside taps cannot close the dialog, so an image click is the only
		// built-in way out.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		mContext = context;
	}

	/**
	 * Returns this so it can be chained with show; with no listener set, clicks only dismiss the
	 * dialog.
	 */
	public GroupBuyingGuidanceDialog setOnDialogClickListener(OnDialogClickListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWindowAttrs();
		// The views must exist before initListener attaches handlers to them.
		initViews();
		initListener();
	}


	private void initWindowAttrs() {
		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			WindowManager.LayoutParams lp = window.getAttributes();
			// -2 is the value of WRAP_CONTENT, so the window sizes itself to the content set in
			// initViews.
			lp.height = -2;
			lp.width = -2;
			window.setAttributes(lp);
		}
	}

	protected void initViews() {
		View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
		int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		int screenHeight = mContext.getResources().getDisplayMetrics().heightPixels;
		// getFraction scales a plain percent by screenWidth and a %p value by screenHeight; for
		// example, 80% of 1080 px gives 864.
		int dialogWidth = (int) mContext.getResources().getFraction(R.fraction.common_dialog_width, screenWidth, screenHeight);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(itemView, params);
		iv_group_buying_guidance = itemView.findViewById(R.id.iv_group_buying_guidance);
		iv_marketing_tab = itemView.findViewById(R.id.iv_marketing_tab);
	}

	private void initListener() {
		iv_group_buying_guidance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				// The dialog is cancelled before the callback runs, so the listener sees it
				// already dismissed.
				cancel();
				if (listener != null) {
					listener.onDialogClickSure();
				}
			}
		});
		iv_marketing_tab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WmdaAgent.onViewClick(v);
				cancel();
				if (listener != null) {
					listener.onDialogClickSure();
				}
			}
		});
	}

	@Override
	public void show() {
		try {
			if (mContext != null) {
				// Any exception from super.show is printed and swallowed rather than thrown to the
				// caller.
				super.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A subclass can supply another layout here, but it must still contain both image ids looked
	 * up in initViews.
	 */
	protected int getLayoutId() {
		return R.layout.layout_group_buying_guidance;
	}

	public interface OnDialogClickListener {
		void onDialogClickSure();
	}


}
