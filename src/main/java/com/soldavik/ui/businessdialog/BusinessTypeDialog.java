/*
 * Shows a TypeSelector as a full-width dialog anchored to the bottom of the screen, and feeds it a
 * list of business types as its first level. Each constructor runs init, which installs the
 * selector's view and sizes the window. setTypeProvider hands the list to the selector, which
 * loads it at once. The listener passed to setOnTypeSelectedListener or show receives the picks
 * when the user confirms.
 */
package com.soldavik.ui.businessdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldavik.R;
import com.soldavik.bean.shop.BusinessInfoTypeBean;

import java.util.ArrayList;

/**
 * 业务类型选择对话框
 */
public class BusinessTypeDialog extends Dialog {

    /**
     * Created in init before any setter can run, so the setters forward to it without a null
     * check.
     */
    private TypeSelector selector;

    public BusinessTypeDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public BusinessTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public BusinessTypeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new TypeSelector(context);
        setContentView(selector.getView());

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        // Fixed height of 380 dp converted to pixels and rounded up; for example, density 2.75
        // gives 1045 px.
        params.height = (int) Math.ceil(density * 380);

        window.setAttributes(params);

        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Only the first level gets real data; county and street requests always get empty lists. So
     * once a type is picked, the selector enables confirm and shows no deeper tab.
     */
    public void setTypeProvider(final ArrayList<BusinessInfoTypeBean> addressList) {
        selector.setTypeProvider(new DataProvider() {
            @Override
            public void provideCitiesWith(AddressReceiver<BusinessInfoTypeBean> addressReceiver) {
                addressReceiver.send(addressList);
            }

            @Override
            public void provideCountiesWith(long cityId, AddressReceiver<BusinessInfoTypeBean> addressReceiver) {
                addressReceiver.send(new ArrayList<BusinessInfoTypeBean>());
            }

            @Override
            public void provideStreetsWith(long countyId, AddressReceiver<BusinessInfoTypeBean> addressReceiver) {
                addressReceiver.send(new ArrayList<BusinessInfoTypeBean>());
            }
        });
    }


    public void setOnTypeSelectedListener(OnBusinessTypeSelectedListener listener) {
        selector.setOnTypeSelectedListener(listener);
    }

    public static BusinessTypeDialog show(Context context) {
        return show(context, null);
    }

    /**
     * 在指定context中显示一个类型选择对话框
     *
     * @param context  context
     * @param listener 选择回调
     * @return 创建的对话框
     */
    public static BusinessTypeDialog show(Context context, OnBusinessTypeSelectedListener listener) {
        // If building the dialog throws, the exception is dropped and null is returned, so callers
        // must check the result.
        BusinessTypeDialog dialog = null;
        try {
            dialog = new BusinessTypeDialog(context, R.style.bottom_dialog);
            dialog.selector.setOnTypeSelectedListener(listener);
            if (context != null) {
                dialog.show();
            }
        } catch (Exception e) {

        }

        return dialog;
    }

}
