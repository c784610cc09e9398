package com.utils.permisson;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 系统定位服务关闭时的提示框：去设置打开，或不打开。
 */
public class LocationServiceDialog extends AlertDialog {

    private OnClickListener mListener;

    public interface OnClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    public LocationServiceDialog(Context context) {
        super(context);
        setTitle("定位服务未开启");
        setMessage("请在系统设置中开启定位服务，以便获取您的位置");
        setCancelable(false);
        setButton(BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    mListener.onNegativeClick();
                }
            }
        });
        setButton(BUTTON_POSITIVE, "去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    mListener.onPositiveClick();
                }
            }
        });
    }

    public LocationServiceDialog setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
        return this;
    }
}
