package com.dortefen.rn.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dortefen.rn.R;

public class WubaRNLoadingDialog extends Dialog {

    WubaRNNativeLoadingLayout mLoadingPanel;
    private Context mContext;
    private Activity mParentActivity;

    public WubaRNLoadingDialog(Context context) {
        super(context, R.style.WubaRNRequestDialog);
        this.mContext = context;
        // Neither the back key nor an outside touch closes the dialog; only dismiss() does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The context must be an Activity; any other Context throws ClassCastException here.
        mParentActivity = (Activity) mContext;
        init(mContext);
    }

    @Override
    public void show() {
        // Showing is skipped once the Activity is finishing, so no window is added for it.
        if (mParentActivity == null || mParentActivity.isFinishing()) {
            return;
        }
        mLoadingPanel.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        // Dismiss also runs while the Activity is finishing, so the window is removed and the
        // panel is hidden and stopped. Once the Activity is destroyed its windows are gone, and
        // dismiss does nothing.
        if (mParentActivity == null || mParentActivity.isDestroyed()) {
            return;
        }
        super.dismiss();
        // Hiding the panel stops its animation through WubaRNNativeLoadingLayout.setVisibility.
        mLoadingPanel.setVisibility(View.GONE);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.wubarn_request_dialog, null);
        addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mLoadingPanel = (WubaRNNativeLoadingLayout) (this.findViewById(R.id.loading_dialog_content_layout));
    }
}
