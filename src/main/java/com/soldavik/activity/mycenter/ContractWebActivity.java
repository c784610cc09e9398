/*
 * Contract signing web page that watches every URL the web view loads. When a URL contains the
 * pay-center wap pay address, it shows an insufficient-balance dialog that points the user to
 * their funding page. The dialog is built once and reused. The activity supplies no model.
 */
package com.soldavik.activity.mycenter;

import android.view.View;

import com.soldavik.R;
import com.utils.PageSwitchUtils;
import com.view.base.BaseModel;
import com.view.base.BaseWebActivity;
import com.view.commonview.CommonDialog;

/**
 * 合同签署
 */

public class ContractWebActivity extends BaseWebActivity {

    CommonDialog dialog;

    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public void onUrlLoading(String url) {
        // This is a substring test, so any URL that contains this address, such as one with a
        // query string appended, also triggers the dialog.
        if (url.contains("http://paycenter.merchant.example/wappay")){
            showDialog();
        }
    }

    public void showDialog(){
        // The dialog is created lazily on the first match, and later matches reuse the same
        // instance.
        if (dialog == null){
            dialog = new CommonDialog(this);
            dialog.setBtnCancelColor(R.color.common_text_gray);
            dialog.setContent("余额不足，您可在 我-我的资金-平台余额 中完成充值后在支付");
            dialog.setContentColor(R.color.common_text_gray);
            dialog.setBtnCancelColor(R.color.common_text_gray);
            dialog.setBtnCancelText("确定");
            // Only the cancel button is visible, labeled "确定". Pressing it opens
            // FundingManageActivity, where the user can recharge their balance.
            dialog.setBtnSureVisible(View.GONE);
            dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    ContractWebActivity.this.finish();
                }

                @Override
                public void onDialogClickCancel() {
                    PageSwitchUtils.goToActivity(ContractWebActivity.this,FundingManageActivity.class);
                }

            });
        }
        // Repeated loads of the pay URL while the dialog is open do not stack a second show.
        if (!dialog.isShowing()){
            dialog.show();
        }
    }
}
