/*
 * A CommonDialog using the location layout, with an address line whose visibility follows
 * setAlertVisible on every show. Cancel and sure are forwarded to the inherited listener without
 * closing the dialog. show skips super.show() when mContent is null and silently drops any
 * exception.
 */
package com.soldavik.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldavik.R;
import com.view.commonview.CommonDialog;

public class CommonLocationDialog extends CommonDialog {
    private TextView tv_address_info;
    private Boolean isShow = false;

    public CommonLocationDialog(Context context) {
        super(context);
    }

    public void setAlertVisible(Boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    protected void initViews() {
        super.initViews();
        tv_address_info = findViewById(R.id.tv_address_info);
    }

    @Override
    public void show() {
        try {
            // A null mContent keeps the dialog hidden, though the visibility step below still
            // runs.
            if (mContent != null) {
                super.show();
            }
            // The address line follows isShow each time the dialog is shown.
            if (isShow) {
                tv_address_info.setVisibility(View.VISIBLE);
            } else {
                tv_address_info.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than cancel and sure are ignored, and closing is left to the listener.
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.onDialogClickCancel();
                }
                break;
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onDialogClickSure();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_location;
    }
}
