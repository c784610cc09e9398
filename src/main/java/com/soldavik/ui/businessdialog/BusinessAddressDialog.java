/*
 * A bottom dialog that hosts an AddressSelector view and feeds it one flat list. Every constructor
 * builds the selector, sets it as content and sizes the window. setAddressProvider wraps the given
 * list in a DataProvider that returns it as the cities and empty lists for counties and streets,
 * so picking a city ends the selection and enables confirm. The static show helpers build, attach
 * the listener and show in one call.
 */
package com.soldavik.ui.businessdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.soldavik.R;
import com.soldavik.bean.shop.BusinessInfoTypeBean;

import java.util.ArrayList;

public class BusinessAddressDialog extends Dialog {

    private AddressSelector selector;

    public BusinessAddressDialog(Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public BusinessAddressDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public BusinessAddressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context);
        setContentView(selector.getView());

        Window window = getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = -1;
        // 380dp converted to pixels and rounded up, for example 1140px at a density of 3.0.
        params.height = (int) Math.ceil(380 * context.getResources().getDisplayMetrics().density);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setAddressProvider(final ArrayList<BusinessInfoTypeBean> list) {
        // Counties and streets always come back empty here, so their tabs stay hidden and only a
        // city, with null county and street, reaches the listener.
        selector.setAddressProvider(new DataProvider() {
            @Override
            public void provideCitiesWith(AddressReceiver<BusinessInfoTypeBean> receiver) {
                receiver.send(list);
            }

            @Override
            public void provideCountiesWith(long cityId, AddressReceiver<BusinessInfoTypeBean> receiver) {
                receiver.send(new ArrayList<BusinessInfoTypeBean>());
            }

            @Override
            public void provideStreetsWith(long countyId, AddressReceiver<BusinessInfoTypeBean> receiver) {
                receiver.send(new ArrayList<BusinessInfoTypeBean>());
            }
        });
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public static BusinessAddressDialog show(Context context) {
        return show(context, null);
    }


    /**
     * Any exception while building or showing is swallowed, so the result may be null or an
     * unshown dialog. The caller still has to call setAddressProvider, or the list stays empty.
     */
    public static BusinessAddressDialog show(Context context, OnAddressSelectedListener listener) {
        BusinessAddressDialog dlg = null;
        try {
            dlg = new BusinessAddressDialog(context, R.style.bottom_dialog);
            dlg.selector.setOnAddressSelectedListener(listener);

            // A null context skips show but still returns the built dialog.
            if (context != null) {
                dlg.show();
            }
        } catch (Exception e) {
        }
        return dlg;
    }
}
