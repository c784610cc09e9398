package com.soldavik.activity;

import android.os.Bundle;

import com.soldavik.ui.dialog.PrivacyAlertDialog;
import com.soldavik.utils.AdUtil;
import com.utils.PageSwitchUtils;
import com.utils.SpUtils;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;

/**
 * 启动页：首次启动先同意隐私协议（同意后 HyApplicationLike 在下一个页面创建时初始化各SDK），
 * 已登录进入首页（经开屏广告），未登录进入登录页
 */
public class GuideActivity extends BaseActivity<BaseModel> {

    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SpUtils.getShowedPrivacyDialog(this)) {
            next();
            return;
        }
        PrivacyAlertDialog privacyAlertDialog = new PrivacyAlertDialog(this);
        privacyAlertDialog.setOnDismissListener(new PrivacyAlertDialog.OnDialogListener() {
            @Override
            public void onConfirmClick() {
                next();
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        privacyAlertDialog.show();
    }

    private void next() {
        if (LoginActivity.isLoggedIn(this)) {
            AdUtil.adJump(this);
        } else {
            PageSwitchUtils.goToActivity(this, LoginActivity.class);
        }
        finish();
    }
}
