/*
 * Binds one row of a follow-up list: it fills the consultation time, city, category and user name
 * from a SimplicityFollowUpBean.DataDTO, styles a contact button from the bean's flag, and sets a
 * long press that shows the row's mboId with a copy button. Tapping the button either opens a chat
 * screen or asks the server for a phone number through getPhoneNumber, which shows a confirm
 * bottom sheet and, after a confirmed call, a remarks popup whose answers are posted back to the
 * server. The remarks popup and the mboId it was built for are kept in fields that survive across
 * binds of the same holder. Most steps post a SourceVersionPointEvent on EventBus, directly or
 * through wmdaPoint, with the page type, action type and mboId.
 */
package com.soldavik.holder.simplicity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.bean.SimplicityFollowUpBean;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.ui.SimplicityCustomerRemarksPopupWindow;
import com.peltavan.PhoneCallNumber;
import com.okhttputils.OkHttpUtils;
import com.utils.ClipboardUtils;
import com.utils.PhoneCallUtils;
import com.utils.ToastUtils;
import com.utils.Utils;
import com.utils.eventbus.SourceVersionPointEvent;
import com.view.commonview.CommonDialog;
import com.view.dialog.CommonBottomSheet;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SimplicityToBeFollowedUp24HoursHolder extends BaseSimplicityFollowUpViewHolder<SimplicityFollowUpBean.DataDTO> {
    /**
     * Activity used for resources, dialogs, starting the chat screen and placing calls; it is also
     * checked for finishing or destroyed before the alert sheet is shown.
     */
    private Activity mContext;
    private RelativeLayout rl_to_be_follow_up_24_container;
    private TextView tv_consultation_time_number;
    private TextView tv_consultation_time_text;
    private TextView tv_consult_local;
    private TextView tv_consult_business;
    private TextView tv_consult_user;
    private TextView tv_consult_phone;
    private ImageView iv_icon;

    /**
     * Both fields stay null until the first confirmed call from this holder, and are then replaced
     * only when a call is confirmed for a different mboId.
     */
    private SimplicityCustomerRemarksPopupWindow simplicityCustomerRemarksPopupWindow = null;
    private String remarksPopupMboId = null;


    /**
     * Looks up every child view once here so onBindView only sets values; the layout must contain
     * all eight ids or the matching field is null.
     */
    public SimplicityToBeFollowedUp24HoursHolder(Activity activity, View view) {
        super(view);
        mContext = activity;
        rl_to_be_follow_up_24_container = view.findViewById(R.id.rl_to_be_follow_up_24_container);
        tv_consultation_time_number = view.findViewById(R.id.tv_consultation_time_number);
        tv_consultation_time_text = view.findViewById(R.id.tv_consultation_time_text);
        tv_consult_local = view.findViewById(R.id.tv_consult_local);
        tv_consult_business = view.findViewById(R.id.tv_consult_business);
        tv_consult_user = view.findViewById(R.id.tv_consult_user);
        tv_consult_phone = view.findViewById(R.id.tv_consult_phone);
        iv_icon = view.findViewById(R.id.iv_icon);
    }

    @Override
    public void onBindView(final SimplicityFollowUpBean.DataDTO bean, final int position) {
        if (bean == null) return;
        // An event with id 10210 is posted each time the row is bound, before any view is filled.
        Map<String, String> map = new HashMap<>();
        map.put("pagetype", "opportunity_list");
        map.put("actiontype", "opp_button_click");
        map.put("opp_id", bean.getMboId());
        map.put("position", "" + position);
        map.put("cateFullPath", bean.getCateFullPath());
        EventBus.getDefault().post(new SourceVersionPointEvent(map, 10210L));

        // Each view is cleared when its value is empty, so no text from the holder's previous
        // bind remains. The time is shown only when both the number and the
        // unit are non-empty.
        if (!TextUtils.isEmpty(bean.getTimeDesc()) && !TextUtils.isEmpty(bean.getTimeNum())) {
            // The number and the unit are each passed through a Utils helper and shown in two
            // separate views.
            String timeNumber = Utils.separateNumbers(bean.getTimeNum());
            String timeUnit = Utils.separateCharacters(bean.getTimeDesc());
            tv_consultation_time_number.setText(timeNumber);
            tv_consultation_time_text.setText(timeUnit);
        } else {
            tv_consultation_time_number.setText("");
            tv_consultation_time_text.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCity())) {
            tv_consult_local.setText(bean.getCity());
        } else {
            tv_consult_local.setText("");
        }
        if (!TextUtils.isEmpty(bean.getCate())) {
            tv_consult_business.setText(bean.getCate());
        } else {
            tv_consult_business.setText("");
        }
        if (!TextUtils.isEmpty(bean.getUserName())) {
            // The user name is shown after a fixed label; an empty name clears the view, so no
            // label is left alone.
            tv_consult_user.setText("用户：" + bean.getUserName());
        } else {
            tv_consult_user.setText("");
        }
        // Flag 0 gives a call button, 1 gives a chat button, and any other value gives grey text
        // with no icon, no background and no clicks.
        if (bean.getFlag() != null) {
            if (bean.getFlag() == 0) {
                //显示通话
                tv_consult_phone.setText("打电话");
                // The active states use size 15 white text on the button image, while the inactive
                // state below uses size 13 grey text.
                tv_consult_phone.setTextSize(15);
                tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.white));
                iv_icon.setVisibility(View.VISIBLE);
                tv_consult_phone.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_simplicity_contact_button));
                tv_consult_phone.setClickable(true);
            } else if (bean.getFlag() == 1) {
                //显示会话
                tv_consult_phone.setText("在线聊");
                tv_consult_phone.setTextSize(15);
                tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.white));
                iv_icon.setVisibility(View.VISIBLE);
                tv_consult_phone.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_simplicity_contact_button));
                tv_consult_phone.setClickable(true);
            } else {
                //显示置灰 无法联系
                tv_consult_phone.setText("用户未留电话");
                tv_consult_phone.setTextSize(13);
                tv_consult_phone.setTextColor(mContext.getResources().getColor((R.color.color_4E5969)));
                iv_icon.setVisibility(View.GONE);
                //背景透明
                tv_consult_phone.setBackground(null);
                tv_consult_phone.setClickable(false);
            }
        }
        // The long press shows the mboId in a dialog; the sure button copies it to the clipboard
        // only when it is non-empty, and cancel dismisses the dialog.
        rl_to_be_follow_up_24_container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonDialog commonDialog = new CommonDialog(mContext);
                commonDialog.setContent("商机ID: " + bean.getMboId());
                commonDialog.setContentSize(15f);
                commonDialog.setContentColor(R.color.common_text_gray_black);
                commonDialog.setBtnCancelColor(R.color.common_text_gray_black);
                commonDialog.setBtnSureText("复制");
                commonDialog.setBtnSureColor(R.color.pay58sdk_color_ff552e);
                commonDialog.setButtonSize(15f);
                commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClickSure() {
                        try {
                            if (!TextUtils.isEmpty(bean.getMboId())) {
                                ClipboardUtils.copy(mContext, bean.getMboId());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDialogClickCancel() {
                        commonDialog.dismiss();
                    }
                });
                if (!commonDialog.isShowing()) {
                    commonDialog.show();
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });
        // The click is reported with event id 10212 whatever happens; button_type is added only
        // when a call or a chat is actually started.
        tv_consult_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Map<String, String> map = new HashMap<>();
                map.put("pagetype", "opportunity_list");
                map.put("actiontype", "opp_button_click");
                map.put("opp_id", bean.getMboId());
                map.put("position", "" + position);
                map.put("cateFullPath", bean.getCateFullPath());
                // Status 6 or a null flag skips both actions, but the click event is still posted,
                // just without button_type.
                if (bean.getStatus() != 6 && bean.getFlag() != null) {
                    if (bean.getFlag() == 0) {
                        String mBoId = bean.getMboId();
                        //拨打电话
                        getPhoneNumber(mBoId, view);
                        map.put("button_type", "phone");
                    } else if (bean.getFlag() == 1) {
                        String userId = bean.getUserId();
                        //进行会话
                        Intent intent = HyUiUtil.createToChatActivity(mContext, 2, userId, 2);
                        // setFlags replaces any flags the intent already had with
                        // FLAG_ACTIVITY_NEW_TASK alone.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        map.put("button_type", "im");
                    }
                }
                EventBus.getDefault().post(new SourceVersionPointEvent(map, 10212L));
            }
        });
        // Setting an OnClickListener makes a View clickable again, so the inactive state chosen
        // above has to be switched off once more after the listener is set.
        if (bean.getFlag() != null && bean.getFlag() != 0 && bean.getFlag() != 1) {
            tv_consult_phone.setClickable(false);
        }
    }

    /**
     * 打电话
     *
     * @param mBoId mboid
     * @param view  View
     */
    private void getPhoneNumber(final String mBoId, final View view) {
        // With no Activity there is nothing to show sheets or toasts on, so no request is sent.
        if (mContext == null) {
            return;
        }
        // Posts the mboId to the server; the reply either asks for an alert in place of a call, or
        // carries the number to dial together with the title and text of the confirm sheet.
        OkHttpUtils.post("https://hyapp.example/app/boc/400phone")
                .params("currentPageUrl", "https://hyapp.example")
                .params("sid", "1")
                .params("mboId", mBoId)
                .execute(new JsonCallback<PhoneCallNumber>() {
                    @Override
                    public void onResponse(boolean isFromCache, final PhoneCallNumber response, Request request, Response response1) {
                        // A reply with no body or no data shows nothing, unlike a network failure,
                        // which shows a toast in onError.
                        if (response == null || response.data == null) return;

                        final PhoneCallNumber.PhoneCallNumberData data = response.data;
                        // When needAlert is set, no number is used: a one-button sheet shows the
                        // server's alert and both of its buttons only post event 10214 with
                        // popup_type 1.
                        if (data.needAlert) {
                            // Showing a window on a finishing or destroyed Activity makes Android
                            // throw, so the sheet is skipped in that case.
                            if (mContext.isFinishing() || mContext.isDestroyed()) return;
                            new CommonBottomSheet(mContext, data.alertTitle, data.alertMessage, "确定", "")
                                    .setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("opp_id", mBoId);
                                            map.put("popup_type", "1");
                                            map.put("pagetype", "opportunity_list");
                                            map.put("actiontype", "popup_click");
                                            map.put("button_name", "确认");
                                            EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214L));
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("opp_id", mBoId);
                                            map.put("popup_type", "1");
                                            map.put("pagetype", "opportunity_list");
                                            map.put("actiontype", "popup_click");
                                            map.put("button_name", "取消");
                                            EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214L));
                                        }
                                    })
                                    .show();
                            // The show event 10213 is posted right after the sheet is shown, with
                            // popup_type 1 to tell it from the call sheet, which uses 2.
                            wmdaPoint(mBoId, "1", "popup_show", 10213L);
                        } else {
                            // An empty number gives the same toast as a failed request.
                            if (TextUtils.isEmpty(data.data)) {
                                ToastUtils.showToast("获取加密号码失败请重试");
                                return;
                            }
                            final String mPhone = data.data;
                            // A number without both a title and a content is not dialled and
                            // nothing is shown to the user.
                            if (TextUtils.isEmpty(data.title) || TextUtils.isEmpty(data.content)) {
                                // 异常状态，不进行拨打电话操作
                                return;
                            }

                            // The call waits for the user: only the confirm button dials, and both
                            // buttons post event 10214 with popup_type 2 and their own
                            // button_name.
                            new CommonBottomSheet(mContext, data.title, data.content, "确定", "取消")
                                    .setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                                        @Override
                                        public void onConfirmClick() {
                                            // The call starts first, and the remarks popup is
                                            // shown right after it.
                                            PhoneCallUtils.call(mContext, mPhone);
                                            // The remarks popup is reused per holder and
                                            // rebuilt when the call's mBoId changes, so the
                                            // mBoId sent with the remark is that of this call.
                                            if (simplicityCustomerRemarksPopupWindow == null || !TextUtils.equals(remarksPopupMboId, mBoId)) {
                                                if (simplicityCustomerRemarksPopupWindow != null && simplicityCustomerRemarksPopupWindow.isShowing()) {
                                                    simplicityCustomerRemarksPopupWindow.dismiss();
                                                }
                                                remarksPopupMboId = mBoId;
                                                // The popup gets this call's mBoId, and the callback
                                                // below sends the same mBoId, so a remark is always
                                                // tied to the call that raised it.
                                                simplicityCustomerRemarksPopupWindow = new SimplicityCustomerRemarksPopupWindow(mContext, mBoId, new SimplicityCustomerRemarksPopupWindow.IOnClickListener() {
                                                    @Override
                                                    public void CustomerRemarks(String connectStatus, String score) {
                                                        // Sends the chosen connect status and score with the
                                                        // mBoId; DialogCallback is built on the Activity.
                                                        OkHttpUtils.post("https://hyapp.example/app/boc/callremark")
                                                                .params("connectType", connectStatus)
                                                                .params("score", score)
                                                                .params("mboId", mBoId)
                                                                .execute(new DialogCallback<Object>(mContext) {
                                                                    @Override
                                                                    public void onResponse(boolean isFromCache, Object response, Request request, Response response1) {
                                                                        // The popup is closed when the request ends, whether
                                                                        // it succeeded or failed, so the user never has to
                                                                        // close it by hand.
                                                                        simplicityCustomerRemarksPopupWindow.dismiss();
                                                                    }

                                                                    @Override
                                                                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                                                                        simplicityCustomerRemarksPopupWindow.dismiss();
                                                                    }
                                                                });
                                                    }
                                                });
                                            }
                                            // A popup that is already open is not shown a second
                                            // time when the user confirms another call for the
                                            // same mBoId.
                                            if (!simplicityCustomerRemarksPopupWindow.isShowing()) {
                                                simplicityCustomerRemarksPopupWindow.show();
                                            }
                                            Map<String, String> map = new HashMap<>();
                                            map.put("opp_id", mBoId);
                                            map.put("popup_type", "2");
                                            map.put("pagetype", "opportunity_list");
                                            map.put("actiontype", "popup_click");
                                            map.put("button_name", "确认");
                                            EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214L));
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            Map<String, String> map = new HashMap<>();
                                            map.put("opp_id", mBoId);
                                            map.put("popup_type", "2");
                                            map.put("pagetype", "opportunity_list");
                                            map.put("actiontype", "popup_click");
                                            map.put("button_name", "取消");
                                            EventBus.getDefault().post(new SourceVersionPointEvent(map, 10214L));
                                        }
                                    })
                                    .show();
                                // Posted right after the confirm sheet is shown, with the same
                                // event id as the alert sheet's show event but popup_type 2.
                                wmdaPoint(mBoId, "2", "popup_show", 10213L);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        ToastUtils.showToast("获取加密号码失败请重试");
                    }
                });
    }

    /**
     * 弹窗埋点上报
     *
     * @param mBoId
     * @param popupType
     * @param actionType
     * @param eventId
     */
    private void wmdaPoint(String mBoId, String popupType, String actionType, long eventId) {
        // Builds the same keys as the button-click events of the sheets except button_name, so
        // show events and click events can be matched by opp_id and popup_type.
        Map<String, String> map = new HashMap<>();
        map.put("opp_id", mBoId);
        map.put("popup_type", popupType);
        map.put("pagetype", "opportunity_list");
        map.put("actiontype", actionType);
        EventBus.getDefault().post(new SourceVersionPointEvent(map, eventId));
    }
}
