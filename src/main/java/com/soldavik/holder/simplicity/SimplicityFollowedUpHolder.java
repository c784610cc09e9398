/*
 * Renders one followed-up opportunity row and wires up its contact actions. Binding fills the text
 * fields and the star bar from the item, styles the contact button by the item's flag, and posts
 * tracking events through the default EventBus. Tapping the button either opens a chat screen or
 * requests a phone number from the server. After a confirm sheet, that number is dialled and a
 * remarks popup opens to post the call outcome. Long-pressing the row offers to copy the
 * opportunity ID. The holder keeps its host Activity and the remarks popup across binds, so a
 * confirm made while the popup is still showing reuses it.
 */
package com.soldavik.holder.simplicity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.okhttputils.request.PostRequest;
import com.utils.ClipboardUtils;
import com.utils.PhoneCallUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.SourceVersionPointEvent;
import com.view.StarRatingBar;
import com.view.commonview.CommonDialog;
import com.view.dialog.CommonBottomSheet;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SimplicityFollowedUpHolder extends BaseSimplicityFollowUpViewHolder<SimplicityFollowUpBean.DataDTO> {
    /**
     * Host Activity, used for resources, dialogs, starting the chat screen and placing calls;
     * getPhoneNumber returns early when it is null.
     */
    private Activity mContext;
    /**
     * Remarks popup kept across confirms; it is replaced on each confirm unless the previous one
     * is still showing, and its remark callbacks dismiss it.
     */
    private SimplicityCustomerRemarksPopupWindow simplicityCustomerRemarksPopupWindow = null;
    /**
     * Text views looked up once in the constructor and rewritten on every bind.
     */
    private TextView tv_last_follow_up_time, tv_last_follow_up_status, tv_followed_up_consult_local,
            tv_followed_up_consult_business, tv_followed_up_consult_user, tv_consult_phone;
    /**
     * Display-only rating bar; the constructor makes it non-clickable so taps cannot change the
     * score.
     */
    private StarRatingBar rb_star;
    private RelativeLayout rl_follow_up_container;

    /**
     * Resolves all child views once so that binds only set content; the layout must contain every
     * listed ID, since findViewById returns null otherwise and the call on rb_star below would
     * fail.
     */
    public SimplicityFollowedUpHolder(Activity context, View simplicityFollowedUpContainerView) {
        super(simplicityFollowedUpContainerView);
        this.mContext = context;
        rl_follow_up_container = simplicityFollowedUpContainerView.findViewById(R.id.rl_follow_up_container);
        tv_last_follow_up_time = simplicityFollowedUpContainerView.findViewById(R.id.tv_last_follow_up_time);
        tv_last_follow_up_status = simplicityFollowedUpContainerView.findViewById(R.id.tv_last_follow_up_status);
        tv_followed_up_consult_local = simplicityFollowedUpContainerView.findViewById(R.id.tv_followed_up_consult_local);
        tv_followed_up_consult_business = simplicityFollowedUpContainerView.findViewById(R.id.tv_followed_up_consult_business);
        tv_followed_up_consult_user = simplicityFollowedUpContainerView.findViewById(R.id.tv_followed_up_consult_user);
        tv_consult_phone = simplicityFollowedUpContainerView.findViewById(R.id.tv_consult_phone);
        rb_star = simplicityFollowedUpContainerView.findViewById(R.id.rb_star);
        rb_star.setClickable(false);
    }

    /**
     * Fills the row for one item and re-registers its listeners; a null item leaves every view and
     * listener as the previous bind left them. The position is used only in tracking parameters.
     */
    @Override
    public void onBindView(SimplicityFollowUpBean.DataDTO simplicityFollowUpDataDTO, int position) {
        if (simplicityFollowUpDataDTO != null) {
            // Tracking parameters posted every time the row is bound; the same keys are rebuilt
            // inside the click handler.
            Map<String, String> parameters = new HashMap<>();
            parameters.put("pagetype", "opportunity_list");
            parameters.put("actiontype", "opp_button_click");
            parameters.put("opp_id", simplicityFollowUpDataDTO.getMboId());
            parameters.put("position", position + "");
            parameters.put("cateFullPath", simplicityFollowUpDataDTO.getCateFullPath());
            // Event 10210 goes out once per bind, so rebinding the same row on scroll posts it
            // again.
            EventBus.getDefault().post(new SourceVersionPointEvent(parameters, 10210L));
            // Each field is set only when non-empty; an empty value clears the view, so a
            // recycled holder shows no text from its previous item.
            if (!TextUtils.isEmpty(simplicityFollowUpDataDTO.getLastFollowTime()))
                tv_last_follow_up_time.setText(simplicityFollowUpDataDTO.getLastFollowTime());
            else tv_last_follow_up_time.setText("");
            if (!TextUtils.isEmpty(simplicityFollowUpDataDTO.getLastFollowDetail()))
                tv_last_follow_up_status.setText(simplicityFollowUpDataDTO.getLastFollowDetail());
            else tv_last_follow_up_status.setText("");
            if (!TextUtils.isEmpty(simplicityFollowUpDataDTO.getCity()))
                tv_followed_up_consult_local.setText(simplicityFollowUpDataDTO.getCity());
            else tv_followed_up_consult_local.setText("");
            if (!TextUtils.isEmpty(simplicityFollowUpDataDTO.getCate()))
                tv_followed_up_consult_business.setText(simplicityFollowUpDataDTO.getCate());
            else tv_followed_up_consult_business.setText("");
            // Only the user name gets a label prefix; when it is empty the view is blanked without
            // the label.
            if (!TextUtils.isEmpty(simplicityFollowUpDataDTO.getUserName()))
                tv_followed_up_consult_user.setText("用户：" + simplicityFollowUpDataDTO.getUserName());
            else tv_followed_up_consult_user.setText("");
            // The rating is applied only when a score is present; without one the bar is
            // cleared.
            if (simplicityFollowUpDataDTO.getScore() != null) {
                // Integer.valueOf accepts the score as returned; for a score of 3 the bar receives
                // 3.
                Integer integer = Integer.valueOf(simplicityFollowUpDataDTO.getScore());
                rb_star.setRightStar(integer);
            } else {
                rb_star.setRightStar(0);
            }
            // The flag picks the button style: 0 shows the call label and 1 the chat label, both
            // white at size 15 on the contact background and clickable; any other value, such as
            // 2, or null shows the grey no-phone label at size 13 with no background and not
            // clickable.
            if (simplicityFollowUpDataDTO.getFlag() != null) {
                if (simplicityFollowUpDataDTO.getFlag() == 0) {
                    tv_consult_phone.setText("打电话");
                    tv_consult_phone.setTextSize(15);
                    tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_consult_phone.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_simplicity_followed_up_contact_button));
                    tv_consult_phone.setClickable(true);
                } else if (simplicityFollowUpDataDTO.getFlag() == 1) {
                    tv_consult_phone.setText("在线聊");
                    tv_consult_phone.setTextSize(15);
                    tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_consult_phone.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_simplicity_followed_up_contact_button));
                    tv_consult_phone.setClickable(true);
                } else {
                    tv_consult_phone.setText("用户未留电话");
                    tv_consult_phone.setTextSize(13);
                    tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.color_4E5969));
                    tv_consult_phone.setBackground(null);
                    tv_consult_phone.setClickable(false);
                }
            } else {
                // A null flag is styled exactly like an unknown flag value.
                tv_consult_phone.setText("用户未留电话");
                tv_consult_phone.setTextSize(13);
                tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.color_4E5969));
                tv_consult_phone.setBackground(null);
                tv_consult_phone.setClickable(false);
            }
            // Listeners are replaced on every bind, so each closure sees only this bind's item and
            // position rather than those of an earlier item the holder showed.
            rl_follow_up_container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A fresh dialog is built for each long press, showing the opportunity ID,
                    // with the confirm button relabelled for copying.
                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.setContent("商机ID: " + simplicityFollowUpDataDTO.getMboId());
                    commonDialog.setContentSize(15);
                    commonDialog.setContentColor(R.color.common_text_gray_black);
                    commonDialog.setBtnCancelColor(R.color.common_text_gray_black);
                    commonDialog.setBtnSureText("复制");
                    commonDialog.setBtnSureColor(R.color.pay58sdk_color_ff552e);
                    commonDialog.setButtonSize(15);
                    commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClickSure() {
                            try {
                                // Only a non-empty ID is copied, and any exception from the copy
                                // is caught here.
                                if (!TextUtils.isEmpty(simplicityFollowUpDataDTO.getMboId()))
                                    ClipboardUtils.copy(mContext, simplicityFollowUpDataDTO.getMboId());
                            } catch (Exception e) {
                            }
                            
                        }

                        @Override
                        public void onDialogClickCancel() {
                            commonDialog.dismiss();
                        }
                    });
                    if (!commonDialog.isShowing())
                        commonDialog.show();
                    
                    // Returning true consumes the long press so the row does not also handle it as
                    // a click.
                    return true;
                }
            });
            // Every tap posts event 10212; the action itself depends on status and flag, read from
            // the captured item when the tap happens.
            tv_consult_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("pagetype", "opportunity_list");
                    parameters.put("actiontype", "opp_button_click");
                    parameters.put("opp_id", simplicityFollowUpDataDTO.getMboId());
                    parameters.put("position", position + "");
                    parameters.put("cateFullPath", simplicityFollowUpDataDTO.getCateFullPath());
                    // setOnClickListener makes the view clickable again, so a missing flag must be skipped here
                    if (simplicityFollowUpDataDTO.getStatus() != 6 && simplicityFollowUpDataDTO.getFlag() != null) {
                        // With flag 0 the number is fetched from the server and dialling waits for
                        // the response; button_type is set at once, before the request finishes.
                        if (simplicityFollowUpDataDTO.getFlag() == 0) {
                            String mboId = simplicityFollowUpDataDTO.getMboId();
                            getPhoneNumber(mboId, view);
                            parameters.put("button_type", "phone");
                        } else if (simplicityFollowUpDataDTO.getFlag() == 1) {
                            // With flag 1 the chat screen opens for the item's user ID, launched
                            // in a new task.
                            String userId = simplicityFollowUpDataDTO.getUserId();
                            Intent intent = HyUiUtil.createToChatActivity(mContext, 2, userId, 2);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            parameters.put("button_type", "im");
                        }
                    }
                    // Posted even when status is 6 or the flag is neither 0 nor 1; in those cases
                    // the map has no button_type key.
                    EventBus.getDefault().post(new SourceVersionPointEvent(parameters, 10212L));

                }
            });
            // Undoes the clickable state that registering the listener restored, so flags other
            // than 0 and 1, or null, keep the button inert as styled above.
            if (simplicityFollowUpDataDTO.getFlag() == null || (simplicityFollowUpDataDTO.getFlag() != 0 && simplicityFollowUpDataDTO.getFlag() != 1)) {
                tv_consult_phone.setClickable(false);
            }
        }

    }

    /**
     * 获取拨打电话号码
     */
    private void getPhoneNumber(String mBoId, View view) {
        // Without a host Activity no request is made and the tap does nothing visible.
        if (mContext == null) {
            return;
        }
        // Posts the opportunity ID; the JsonCallback hands the parsed PhoneCallNumber to
        // onResponse.
        PostRequest postRequest = OkHttpUtils.post("https://api.merchant.example/app/boc/400phone")
                .params("currentPageUrl", "https://api.merchant.example")
                .params("sid", "1")
                .params("mboId", mBoId);
        postRequest.execute(new JsonCallback<PhoneCallNumber>() {
            @Override
            public void onResponse(boolean isFromCache, PhoneCallNumber phoneCallNumberResponse, Request request, Response response) {
                // A null body or null data is ignored silently; only a request error shows the
                // retry toast.
                if (phoneCallNumberResponse != null && phoneCallNumberResponse.data != null) {
                    PhoneCallNumber.PhoneCallNumberData data = phoneCallNumberResponse.data;
                    // needAlert takes priority: the server's alert is shown instead of any number,
                    // and neither of its buttons dials.
                    if (data.needAlert) {
                        // The sheet needs a live Activity window, so a response arriving after the
                        // Activity finishes is dropped.
                        if (mContext.isFinishing() || mContext.isDestroyed()) return;
                        // Only the confirm label is given; both handlers just post event 10214
                        // with popup_type 1 and the pressed button's name.
                        new CommonBottomSheet(mContext, data.alertTitle, data.alertMessage, "确定", "")
                                .setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        Map<String, String> parameters = new HashMap<>();
                                        parameters.put("opp_id", mBoId);
                                        parameters.put("popup_type", "1");
                                        parameters.put("pagetype", "opportunity_list");
                                        parameters.put("actiontype", "popup_click");
                                        parameters.put("button_name", "确认");
                                        EventBus.getDefault().post(new SourceVersionPointEvent(parameters, 10214L));

                                    }

                                    @Override
                                    public void onCancelClick() {
                                        Map<String, String> parameters = new HashMap<>();
                                        parameters.put("opp_id", mBoId);
                                        parameters.put("popup_type", "1");
                                        parameters.put("pagetype", "opportunity_list");
                                        parameters.put("actiontype", "popup_click");
                                        parameters.put("button_name", "取消");
                                        EventBus.getDefault().post(new SourceVersionPointEvent(parameters, 10214L));
                                    }
                                }).show();
                        // The show event is posted right after show(), with popup_type 1 matching
                        // the click events of this sheet.
                        wmdaPoint(mBoId, "1", "popup_show", 10213L);
                    } else {
                        // The number is taken from data.data; an empty one shows the retry toast
                        // even though the request succeeded.
                        if (!TextUtils.isEmpty(data.data)) {
                            final String mPhone = data.data;
                            // The confirm sheet appears only when title and content are both
                            // present; with a number but either text empty, nothing is shown or
                            // dialled.
                            if (!TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(data.content)) {
                                new CommonBottomSheet(mContext, data.title, data.content, "确定", "取消")
                                        .setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                                            @Override
                                            public void onConfirmClick() {
                                                // The call is placed first, then the remarks popup
                                                // for the same mboId is opened.
                                                PhoneCallUtils.call(mContext, mPhone);
                                                // The remarks popup is built for this confirm's
                                                // opportunity unless an earlier one is still
                                                // showing.
                                                if (simplicityCustomerRemarksPopupWindow == null || !simplicityCustomerRemarksPopupWindow.isShowing()) {
                                                    // The listener receives the connection status and
                                                    // score picked in the popup and forwards them with
                                                    // the opportunity ID.
                                                    simplicityCustomerRemarksPopupWindow = new SimplicityCustomerRemarksPopupWindow(mContext, mBoId, new SimplicityCustomerRemarksPopupWindow.IOnClickListener() {
                                                        @Override
                                                        public void CustomerRemarks(String connectStatus, String score) {
                                                            PostRequest request = OkHttpUtils.post("https://api.merchant.example/app/boc/callremark").params("connectType", connectStatus)
                                                                    .params("score", score)
                                                                    .params("mboId", mBoId);
                                                            // DialogCallback is built with the Activity; the
                                                            // popup is dismissed in both onResponse and onError,
                                                            // so it closes whether the remark post succeeds or
                                                            // fails.
                                                            request.execute(new DialogCallback<Object>(mContext) {
                                                                @Override
                                                                public void onResponse(boolean isFromCache, Object o, Request request, Response response) {
                                                                    simplicityCustomerRemarksPopupWindow.dismiss();
                                                                }

                                                                @Override
                                                                public void onError(final boolean isFromCache, final Call call, final Response response, final Exception e) {
                                                                    simplicityCustomerRemarksPopupWindow.dismiss();
                                                                }
                                                            });
                                                        }
                                                    });

                                                }
                                                // Shows the popup that was just created, or leaves
                                                // an already showing one as it is.
                                                if (!simplicityCustomerRemarksPopupWindow.isShowing()) {
                                                    simplicityCustomerRemarksPopupWindow.show();
                                                }
                                                // Click tracking for this sheet uses popup_type 2,
                                                // separating it from the needAlert sheet's type 1.
                                                Map<String, String> parameters = new HashMap<>();
                                                parameters.put("opp_id", mBoId);
                                                parameters.put("popup_type", "2");
                                                parameters.put("pagetype", "opportunity_list");
                                                parameters.put("actiontype", "popup_click");
                                                parameters.put("button_name", "确认");
                                                EventBus.getDefault().post(new SourceVersionPointEvent(parameters, 10214L));

                                            }

                                            @Override
                                            public void onCancelClick() {
                                                // Cancel only records the click; no call is placed.
                                                Map<String, String> parameters = new HashMap<>();
                                                parameters.put("opp_id", mBoId);
                                                parameters.put("popup_type", "2");
                                                parameters.put("pagetype", "opportunity_list");
                                                parameters.put("actiontype", "popup_click");
                                                parameters.put("button_name", "取消");
                                                EventBus.getDefault().post(new SourceVersionPointEvent(parameters, 10214L));

                                            }
                                        }).show();

                                // The show event is posted only when this sheet is shown, since it
                                // sits inside the title-and-content check.
                                wmdaPoint(mBoId, "2", "popup_show", 10213L);
                            }

                        } else {
                            ToastUtils.showToast("获取加密号码失败请重试");
                        }
                    }
                }
            }

            @Override
            public void onError(final boolean isFromCache, final Call call, final Response response, final Exception e) {
                // A request error shows the same retry toast as an empty number.
                ToastUtils.showToast("获取加密号码失败请重试");
            }
        });
    }

    /**
     * Posts a popup event with the same keys as the sheet click handlers except button_name; for
     * example, (mboId, "2", "popup_show", 10213) records the confirm sheet being shown.
     */
    private void wmdaPoint(String mBoId, String popupType, String actionType, long point) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("opp_id", mBoId);
        parameters.put("popup_type", popupType);
        parameters.put("pagetype", "opportunity_list");
        parameters.put("actiontype", actionType);
        EventBus.getDefault().post(new SourceVersionPointEvent(parameters, point));
    }
}
