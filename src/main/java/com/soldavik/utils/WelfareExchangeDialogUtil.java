/*
 * Shows the welfare-exchange dialogs on a CommonDialog that the caller supplies: a failure dialog
 * built from server data, a plain confirm dialog, a success dialog and a confirmation shown before
 * exchanging. Each method reconfigures the same passed-in dialog, sets its sure and cancel
 * listener, and shows it only if it is not already visible, so a call made while it is showing is
 * ignored. Depending on the method, the sure action navigates through RouterUtil and posts
 * WelfareRefreshEvent, opens the coupon page, or only posts WelfareEnsureDialogEvent.
 */
package com.soldavik.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.soldavik.R;
import com.soldavik.activity.mycenter.PersonalCouponActivity;
import com.soldavik.bean.welfare.WelfareExchangeData;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.utils.eventbus.WelfareEnsureDialogEvent;
import com.utils.eventbus.WelfareRefreshEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class WelfareExchangeDialogUtil {

    /**
     * Set to 1 when the success dialog's action is pressed. No method in this class resets it, and
     * as a static it is shared by the whole process.
     */
    public static int isExchange = 0;


    /**
     * Failure dialog whose body and sure-button label come from data. The sure action's target
     * (jump type, symbol and URL) and its analytics event are also read from data, so the response
     * decides where the user goes.
     */
    public static void showDialog(final Context context, final CommonDialog dialog, final WelfareExchangeData data){
        // This guard stops a dialog that is already visible from having its text and listener
        // replaced while it is on screen.
        if(!dialog.isShowing()) {

            dialog.setTitle("兑换失败");
            dialog.setContent(data.getMsg());

            dialog.setContentColor(R.color.common_text_gray_dark);
            dialog.setBtnCancelColor(R.color.common_text_gray);
            dialog.setBtnSureColor(R.color.common_text_gray_dark);

            dialog.setBtnCancelText("取消");
            dialog.setBtnSureText(data.getFooterMsg());

            dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    RouterCommonBean bean = new RouterCommonBean();
                    bean.setJumpType(data.getType());
                    bean.setSymbol(data.getSymbol());
                    bean.setUrl(data.getUrl());
                    RouterUtil.Companion.pageTrans(context,bean);

                    // The analytics event is chosen for each response by looking up its data point
                    // id.
                    LogUmengEnum logById = LogUmengEnum.getEnumById(data.getDataPoint());
                    LogUmengAgent.ins().log(logById);

                    // Posted after navigation so that anything listening for welfare changes can
                    // reload.
                    EventBus.getDefault().post(new WelfareRefreshEvent());

                }

                @Override
                public void onDialogClickCancel() {
                    // Cancel logs a fixed analytics event before closing, which the other dialogs'
                    // cancel handlers do not do.
                    LogUmengAgent.ins().log(LogUmengEnum.FLSC_DHSB_QX);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Untitled confirm dialog with a fixed target. Sure always routes to the welfare home (jump
     * type 1, symbol welfarehome, empty URL) and then posts a refresh.
     */
    public static void showDialog(final Context context, final CommonDialog dialog,String msg){
        if(!dialog.isShowing()) {

            dialog.setTitle("");
            dialog.setContent(msg);

            dialog.setContentColor(R.color.common_text_gray_dark);
            dialog.setBtnCancelColor(R.color.common_text_gray);
            dialog.setBtnSureColor(R.color.common_text_gray_dark);

            dialog.setBtnCancelText("取消");
            dialog.setBtnSureText("确认");

            dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    RouterCommonBean bean = new RouterCommonBean();
                    bean.setJumpType("1");
                    bean.setSymbol("welfarehome");
                    bean.setUrl("");
                    RouterUtil.Companion.pageTrans(context,bean);

                    EventBus.getDefault().post(new WelfareRefreshEvent());
                }

                @Override
                public void onDialogClickCancel() {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Success dialog that hides the usual sure and cancel pair, shows the action bar instead, and
     * uses the "known" variant of show. realPrize picks the action: 1 routes to the welfare home
     * and posts a refresh, and any other value opens the personal coupon page.
     */
    public static void showDialogByKnown(final Context context, final CommonDialog dialog,String msg, final int realPrize){
        if(!dialog.isShowing()) {
            dialog.setTitle("兑换成功");
            dialog.setContent(msg);

            dialog.setContentColor(R.color.common_text_gray_dark);

            dialog.setTVActionBarVisible(View.VISIBLE);
            dialog.setSureOrCancelVisible(View.GONE);

            dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {

                    isExchange = 1;
                    // Only an Activity context can be finished. With any other context the
                    // navigation still happens, but nothing is closed.
                    if(context instanceof Activity) {
                        ((Activity) context).finish();
                    }

                    if(realPrize == 1) {
                        RouterCommonBean bean = new RouterCommonBean();
                        bean.setJumpType("1");
                        bean.setSymbol("welfarehome");
                        bean.setUrl("");
                        RouterUtil.Companion.pageTrans(context,bean);

                        EventBus.getDefault().post(new WelfareRefreshEvent());
                    } else {
                        // For any realPrize other than 1, the coupon page opens with source tag
                        // FROM_EXCHANGE_RESULT and 2, using the same context that may just have
                        // been finished.
                        context.startActivity(PersonalCouponActivity.newIntent(context,"FROM_EXCHANGE_RESULT",2));
                    }

                }

                @Override
                public void onDialogClickCancel() {
                    dialog.dismiss();
                }
            });

            dialog.show("known");
        }
    }

    /**
     * Confirmation shown before exchanging. Sure only posts WelfareEnsureDialogEvent, so whatever
     * receives that event performs the exchange, and the highlight color marks sure as the main
     * action.
     */
    public static void showEnsureDialog(final Context context,final CommonDialog dialog,String msg){
        if(!dialog.isShowing()) {

            dialog.setTitle("兑换");
            dialog.setContent(msg);

            dialog.setContentColor(R.color.common_text_black_dark);
            dialog.setBtnCancelColor(R.color.common_text_black_dark);
            dialog.setBtnSureColor(R.color.common_text_high_light);

            dialog.setBtnCancelText("取消");
            dialog.setBtnSureText("确定兑换");

            dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    EventBus.getDefault().post(new WelfareEnsureDialogEvent());
                }

                @Override
                public void onDialogClickCancel() {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

}
