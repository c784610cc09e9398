package com.view.addresspickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 底部弹出的三级地址选择框，内容是 AddressPickerView。
 */
public class AddressDialog extends Dialog {

    private final AddressPickerView pickerView;

    public AddressDialog(Context context) {
        super(context);
        pickerView = new AddressPickerView(context);
        setContentView(pickerView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = (int) (380 * context.getResources().getDisplayMetrics().density);
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setmListener(AddressPickerView.OnAddressPickerSureListener listener) {
        pickerView.setOnAddressPickerSure(listener);
    }
}
