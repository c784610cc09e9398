package com.soldavik.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.soldavik.utils.LogoutUtil;
import com.view.commonview.CommonDialog;

/**
 * 强制退出弹框：创建即显示，不可取消，点“确定”退出登录
 */
public class LogoutDialog {

    public LogoutDialog(final Activity activity, String content) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContent(content);
        dialog.setBtnSureVisible(View.GONE);
        dialog.setBtnCancelText("确定");
        dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
            }

            @Override
            public void onDialogClickCancel() {
                dialog.dismiss();
                LogoutUtil.logout(activity.getApplicationContext());
            }
        });
        dialog.show();
    }
}
