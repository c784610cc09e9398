/*
 * Dialog hosting a ShopDistrictSelector view, pinned to the bottom of the window at full width and
 * 380 dp tall. Every constructor stores its url in the static mUrl before building the selector.
 * Because of this, the static show helpers reuse the url of whichever dialog was constructed last,
 * or null if none has been. The selector exists only after init has run, and the listener setters
 * reach it after that.
 */
package com.view.adderssselector.districtdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.librarys.R;
import com.view.adderssselector.OnAddressSelectedListener;

public class BottomDialog extends Dialog {
    private ShopDistrictSelector selector;
    private static String mUrl;

    public BottomDialog(Context context,String url) {
        super(context, R.style.bottom_dialog);
        mUrl = url;
        init(context,url);
    }

    public BottomDialog(Context context, int themeResId, String url) {
        super(context, themeResId);
        mUrl = url;
        init(context,url);
    }

    public BottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener, String url) {
        super(context, cancelable, cancelListener);
        mUrl = url;
        init(context,url);
    }

    private void init(Context context,String url){
        selector = new ShopDistrictSelector(context,url);
        this.setContentView(selector.getView());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 380 dp to pixels and rounds up: at density 2.625 this gives 997.5, so the
        // height is 998 px.
        lp.height = (int)Math.ceil(380 * density);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

    }
    public void setOnAddressSelectedListener(OnAddressSelectedListener listener){
        this.selector.setOnAddressSelectedListener(listener);
    }
    /**
     * Shows the dialog with no listener, so selections are not reported unless a listener is set
     * later.
     */
    public static BottomDialog show(Context context){
        return  BottomDialog.show(context,null);
    }
    public static BottomDialog show(Context context, OnAddressSelectedListener listener){
        // Always uses the bottom_dialog theme and the shared static mUrl, since this helper takes
        // no url of its own.
        BottomDialog dialog = new BottomDialog(context, R.style.bottom_dialog,mUrl);
        dialog.selector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }
}
