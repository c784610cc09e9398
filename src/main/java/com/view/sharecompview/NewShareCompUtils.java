/*
 * Shows the share sheet as a full-width dialog anchored to the bottom of the screen. toShare
 * checks its inputs, closes any dialog still showing and sets the window layout. init then fills a
 * grid RecyclerView with a NewShareAdapter built from the bean's items. One shared instance from
 * getInstance holds the latest context and bean, plus a weak reference to the current dialog. The
 * adapter calls dismiss after a tap, and the cancel and close buttons call it too.
 */
package com.view.sharecompview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.peltavan.ShareBean;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;
import java.util.List;

public class NewShareCompUtils implements View.OnClickListener {
    private MYSHARE_MEDIA[] defaultmedias = {MYSHARE_MEDIA.WEIXIN, MYSHARE_MEDIA.WEIXIN_CIRCLE};
    private LogUmengEnum[] myLogUmengEnum;
    private Context mContext;
    private MYSHARE_MEDIA[] myShare;
    private ShareBean mShareBean;
    /**
     * Created lazily by getInstance. Because state is shared, each toShare call replaces the
     * previous context, bean and dialog.
     */
    private static NewShareCompUtils instance;

    public static synchronized NewShareCompUtils getInstance() {
        if (instance == null) {
            synchronized (NewShareCompUtils.class) {
                if (instance == null) {
                    instance = new NewShareCompUtils();
                }
            }
        }
        return instance;
    }

    public void toShare(ShareBean shareBean, Context context) {
        if (shareBean == null) return;
        if (context == null) return;
        try {
            // Showing a dialog for a finishing Activity can throw, so the method returns without
            // showing anything.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
            }
            mContext = context;
            mShareBean = shareBean;

            // The new dialog is built before the old one is closed. In every branch below, dialog
            // ends up referring to current.
            Dialog current = new Dialog(context, R.style.share_dialog_style);
            if (dialog == null || dialog.get() == null) {
                dialog = new WeakReference<Dialog>(current);
            } else {
                //已显示的先关闭
                if (dialog.get().isShowing()) {
                    dialog.get().dismiss();
                    dialog = null;
                }
                //都非空重新赋值
                dialog = new WeakReference<Dialog>(current);
            }


            current.setCanceledOnTouchOutside(true);

            //设置宽度，高度，弹窗位置
            WindowManager.LayoutParams reLayoutParams = new WindowManager.LayoutParams();
            reLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            reLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            reLayoutParams.gravity = Gravity.BOTTOM;
            current.getWindow().setAttributes(reLayoutParams);
            // The content view must be set before init, because init finds the grid and buttons by
            // id.
            current.setContentView(R.layout.dialog_new_share_layout);
            init(current, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A weak reference keeps the singleton from holding the dialog alive. Once the dialog is
     * collected, dismiss does nothing.
     */
    private WeakReference<Dialog> dialog = null;
    private ShareEntity shareEntity;

    private void init(Dialog dialog, Context context) {
        RecyclerView menuRecyclerView = dialog.findViewById(R.id.share_platform);
        List<ShareBean.ShareItemsDTO> data = mShareBean.getShareItems();
        dialog.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.iv_close_pop).setOnClickListener(this);
        if (data != null && data.size() > 0) {
            NewShareAdapter menuAdapter = new NewShareAdapter(context, data, NewShareCompUtils.this);
            // At most four columns. For example, 3 items give 3 columns in one row, and 6 items
            // give 4 columns over two rows (4, then 2).
            int spanCount = data.size() <= 4 ? data.size() : 4;
            // 设置菜单
            menuRecyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            menuRecyclerView.setAdapter(menuAdapter);
            //设置监听
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mContext != null) {
                        mContext = null;
                    }
                }
            });
            dialog.show();
        } else {
            // With no items the dialog is never shown. The context is dropped, but mShareBean is
            // kept.
            mContext = null;
        }

    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.btn_dialog_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.iv_close_pop) {
            dismiss();
        }
    }

    /**
     * Does nothing when there is no dialog, when it has been collected, or when it is already
     * hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.get() != null) {
            if (dialog.get().isShowing()) {
                dialog.get().dismiss();
            }
        }
    }
}
