/*
 * A list row holder that fills one follow-up record's time, city, category, user name and contact
 * button, and posts a tracking event each time it binds. Long-pressing the row opens a dialog that
 * can copy the record's id to the clipboard. Tapping the contact button either opens a chat or
 * requests a number to call over HTTP. The reply may show an alert sheet, or a confirm sheet whose
 * confirm button places the call and opens a remarks window that posts the call outcome. All
 * tracking goes through EventBus as SourceVersionPointEvent maps, each with a numeric action id.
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
import com.okhttputils.request.PostRequest;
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

public class SimplicityToBeFollowedUpOtherHolder  extends BaseSimplicityFollowUpViewHolder<SimplicityFollowUpBean.DataDTO> {


    /**
     * Row container that gets the long-press listener for copying the record id.
     */
    private RelativeLayout rl_to_be_follow_up_30_container;
    private TextView tv_consultation_time_number;
    private TextView tv_consultation_time_text;
    private TextView tv_consult_local;
    private TextView tv_consult_business;
    private TextView tv_consult_user;
    private TextView tv_consult_phone;
    private ImageView iv_icon;
    /**
     * Activity used for resources, dialogs and starting the chat screen; the network callbacks
     * check isFinishing and isDestroyed on it before they show a sheet.
     */
    private Activity mContext;

    /**
     * Shared by every call confirmation on this holder; a window that is still showing is reused
     * instead of a second one being created, and the remarks callbacks dismiss it through this
     * field.
     */
    private SimplicityCustomerRemarksPopupWindow simplicityCustomerRemarksPopupWindow = null;

    /**
     * Views are looked up once here; findViewById returns null for an id missing from the item
     * layout, and binding would then throw on the first setText.
     */
    public SimplicityToBeFollowedUpOtherHolder(Activity mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        rl_to_be_follow_up_30_container = itemView.findViewById(R.id.rl_to_be_follow_up_30_container);
        tv_consultation_time_number = itemView.findViewById(R.id.tv_consultation_time_number);
        tv_consultation_time_text = itemView.findViewById(R.id.tv_consultation_time_text);
        tv_consult_local = itemView.findViewById(R.id.tv_consult_local);
        tv_consult_business = itemView.findViewById(R.id.tv_consult_business);
        tv_consult_user = itemView.findViewById(R.id.tv_consult_user);
        tv_consult_phone = itemView.findViewById(R.id.tv_consult_phone);
        iv_icon = itemView.findViewById(R.id.iv_icon);
    }

    @Override
    public void onBindView(SimplicityFollowUpBean.DataDTO bean, int position) {
        if (bean!=null) {
            // Event 10210 is posted on every bind and uses the same keys as the click event, but
            // without button_type.
            Map<String, String> map = new HashMap<>();
            map.put( "pagetype", "opportunity_list");
            map.put("actiontype", "opp_button_click");
            map.put("opp_id" ,bean.getMboId());
            // The position is sent as a string, so row 3 gives "3".
            map.put("position",""+position);
            map.put("cateFullPath",bean.getCateFullPath());
            EventBus.getDefault().post(new SourceVersionPointEvent(map, 10210L));

            //设置咨询时间 拆分数字
            if(!TextUtils.isEmpty(bean.getTimeDesc()) && !TextUtils.isEmpty(bean.getTimeNum())) {
                String number = Utils.separateNumbers(bean.getTimeNum());
                String text = Utils.separateCharacters(bean.getTimeDesc());
                tv_consultation_time_number.setText(number);
                tv_consultation_time_text.setText(text);
            } else {
                tv_consultation_time_number.setText("");
                tv_consultation_time_text.setText("");
            }
            // Empty city, category or user name clears the matching view's text.
            if(!TextUtils.isEmpty(bean.getCity())) {
                tv_consult_local.setText(bean.getCity());
            } else {
                tv_consult_local.setText("");
            }
            if(!TextUtils.isEmpty(bean.getCate())) {
                tv_consult_business.setText(bean.getCate());
            } else {
                tv_consult_business.setText("");
            }
            // The "用户：" prefix is added only when a name exists, so an empty name leaves the view
            // blank rather than showing the bare prefix.
            if(!TextUtils.isEmpty(bean.getUserName())) {
                tv_consult_user.setText("用户：" + bean.getUserName());
            } else {
                tv_consult_user.setText("");
            }


            // 设置按钮文案界面 0显示电话按钮  1显示在线聊按钮 其他显示用户未留电话
           if(bean.getFlag()!=null){
               // getFlag returns a boxed value, and == 0 unboxes it; the null check above keeps
               // this from throwing.
               if(bean.getFlag()==0){
                   tv_consult_phone.setText("打电话");
                   tv_consult_phone.setTextSize(15);
                   tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.white));
                   iv_icon.setVisibility(View.VISIBLE);
                   tv_consult_phone.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_simplicity_contact_button));
                   tv_consult_phone.setClickable(true);
               }else if(bean.getFlag()==1){
                   tv_consult_phone.setText("在线聊");
                   tv_consult_phone.setTextSize(15);
                   tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.white));
                   iv_icon.setVisibility(View.VISIBLE);
                   tv_consult_phone.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_simplicity_contact_button));
                   tv_consult_phone.setClickable(true);
               }else {
                   tv_consult_phone.setText("用户未留电话");
                   tv_consult_phone.setTextSize(13);
                   tv_consult_phone.setTextColor(mContext.getResources().getColor(R.color.color_4E5969));
                   iv_icon.setVisibility(View.GONE);
                   tv_consult_phone.setBackground(null);
                   tv_consult_phone.setClickable(false);

               }
           }

           //长按复制数据
            rl_to_be_follow_up_30_container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    CommonDialog commonDialog = new CommonDialog(mContext);
                    commonDialog.setContent("商机ID: " + bean.getMboId());
                    commonDialog.setContentSize(15);
                    commonDialog.setContentColor(R.color.common_text_gray_black);
                    commonDialog.setBtnCancelColor(R.color.common_text_gray_black);
                    commonDialog.setBtnSureText("复制");
                    commonDialog.setBtnSureColor(R.color.pay58sdk_color_ff552e);
                    commonDialog.setButtonSize(15);
                    commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClickSure() {
                            // The copy is skipped when the id is empty, and any exception from the
                            // clipboard call is swallowed without feedback.
                            try {
                                if (!TextUtils.isEmpty(bean.getMboId())) {
                                    ClipboardUtils.copy(mContext, bean.getMboId());
                                }
                            }catch (Exception e){

                            }

                        }

                        @Override
                        public void onDialogClickCancel() {
                            // Only the cancel path dismisses the dialog explicitly here.
                            commonDialog.dismiss();
                        }
                    });
                    // The show is guarded so the dialog is not shown twice if it is already on
                    // screen.
                    if(!commonDialog.isShowing()) {
                        commonDialog.show();
                    }
                    // Returning true consumes the long press, so a normal click is not also
                    // delivered to the container.
                    return true;
                }
            });

            //打电话或在线聊
            tv_consult_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);

                    Map<String, String> map = new HashMap<>();
                    map.put( "pagetype", "opportunity_list");
                    map.put("actiontype", "opp_button_click");
                    map.put("opp_id" ,bean.getMboId());
                    map.put("position",""+position);
                    map.put("cateFullPath",bean.getCateFullPath());
                    // A status of 6 suppresses both the call and the chat, but event 10212 is
                    // still posted, with no button_type key.
                    if(bean.getStatus()!=6) {
                        if (bean.getFlag() != null && bean.getFlag() == 0) {
                            String mboId = bean.getMboId();
                            // The number is fetched asynchronously; button_type is added to the
                            // map right after the request starts, without waiting for its reply.
                            getPhoneNumber(mboId, v);
                            map.put("button_type", "phone");
                        } else if (bean.getFlag() != null && bean.getFlag() == 1) {
                            String userId = bean.getUserId();
                            Intent intent = HyUiUtil.createToChatActivity(mContext, 2 , userId, 2);
                            // The new-task flag is set on the intent before it is started from the
                            // Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            map.put("button_type", "im");
                        }
                    }
                    EventBus.getDefault().post(new SourceVersionPointEvent(map, 10212L));
                }
            });
            // This restores the non-clickable state for flags other than 0 and 1, because setting
            // the listener above made the button clickable again.
            if (bean.getFlag() != null && bean.getFlag() != 0 && bean.getFlag() != 1) {
                tv_consult_phone.setClickable(false);
            }

        }

    }


    /**
     * Posts the record id, and the reply decides among three outcomes: an alert sheet with no
     * call, a confirm sheet that leads to the call, or a failure toast.
     */
    private void getPhoneNumber(String mBoId, View v) {
        if (mContext == null) return;

        // The request body carries fixed page-url and sid values together with the record id.
        PostRequest pr = OkHttpUtils.post("https://hyapp.example/app/boc/400phone")
                .params("currentPageUrl", "https://hyapp.example").params("sid", "1")
                .params("mboId", mBoId);

        pr.execute(new JsonCallback<com.peltavan.PhoneCallNumber>() {
            @Override
            public void onResponse(boolean isFromCache, com.peltavan.PhoneCallNumber phoneCallNumberResponse, Request request, Response response) {
                // A null body or null data returns silently, with no toast, unlike an empty number
                // or a network error.
                if(phoneCallNumberResponse==null || phoneCallNumberResponse.data==null){
                    return;
                }
                com.peltavan.PhoneCallNumber.PhoneCallNumberData data = phoneCallNumberResponse.data;
                // needAlert takes precedence over any number in the reply: only the alert sheet is
                // shown, with an empty second label, and neither of its buttons places a call.
                if (data.needAlert) {
                    // The reply can arrive after the Activity has gone, and building a sheet on a
                    // finishing Activity would fail, so it returns first.
                    if (mContext.isFinishing() || mContext.isDestroyed()) return;
                    CommonBottomSheet cbs = new CommonBottomSheet(mContext, data.alertTitle, data.alertMessage, "确定", "");
                    cbs.setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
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
                    });
                    cbs.show();
                    // The show event 10213 carries popup_type "1" for the alert sheet; clicks on
                    // that sheet are reported as 10214 with the same popup_type.
                    wmdaPoint( mBoId,"1","popup_show",10213L);
                } else {

                    // An empty number shows the failure toast, but a number with an empty title or
                    // content does nothing at all: no sheet, no call and no toast.
                    if(!TextUtils.isEmpty(data.data)){

                        String mPhone = data.data;
                        if(!TextUtils.isEmpty(data.title) && !TextUtils.isEmpty(data.content)){
                            if(mContext!=null && !mContext.isFinishing() && !mContext.isDestroyed()){

                                CommonBottomSheet cbs = new CommonBottomSheet(mContext, data.title, data.content, "确定", "取消");
                                cbs.setOnItemClickListener(new CommonBottomSheet.OnBottomSheetClickListener() {
                                    @Override
                                    public void onConfirmClick() {
                                        // The call is placed before the remarks window is shown,
                                        // so the window is waiting when the user comes back from
                                        // the dialer.
                                        PhoneCallUtils.call(mContext, mPhone);
                                        // The remarks window is built for this mBoId unless one
                                        // is already showing.
                                        if(simplicityCustomerRemarksPopupWindow == null || !simplicityCustomerRemarksPopupWindow.isShowing()){
                                            // The window captures the mBoId from the moment it is
                                            // created; a window reused while still showing keeps
                                            // posting remarks for its original record.
                                            simplicityCustomerRemarksPopupWindow = new SimplicityCustomerRemarksPopupWindow(mContext, mBoId,new SimplicityCustomerRemarksPopupWindow.IOnClickListener(){

                                                @Override
                                                public void CustomerRemarks(String connectStatus, String score) {
                                                    // Posts the chosen connect status and score for the
                                                    // record to the remark endpoint.
                                                    PostRequest postRequest = OkHttpUtils.post("https://hyapp.example/app/boc/callremark").params("connectType", connectStatus).params("score", score).params("mboId", mBoId);
                                                    postRequest.execute(new DialogCallback<Object>(mContext) {

                                                        @Override
                                                        public void onResponse(boolean isFromCache, Object objectResponse, Request request, Response response) {
                                                            // The window is dismissed on success and on error
                                                            // alike, so a failed post still closes it.
                                                            simplicityCustomerRemarksPopupWindow.dismiss();
                                                        }

                                                        @Override
                                                        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                                                            //隐藏评价掉
                                                            simplicityCustomerRemarksPopupWindow.dismiss();
                                                        }
                                                    });


                                                }
                                            });
                                        }
                                        // Shows the window only if it is not already visible,
                                        // whether it was just created or reused.
                                        if(!simplicityCustomerRemarksPopupWindow.isShowing()){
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
                                });
                                cbs.show();
                                // Sheet shows for a call confirmation are reported with popup_type
                                // "2", which separates them from the alert sheet's "1".
                                wmdaPoint( mBoId,"2","popup_show",10213L);
                            }
                        }

                    }
                    else{
                        // The same toast text is used for an empty number here and for a request
                        // error below.
                        ToastUtils.showToast("获取加密号码失败请重试");
                    }
                }
            }


            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // A network or parse error leaves no sheet or window open; only the toast appears.
                ToastUtils.showToast("获取加密号码失败请重试");
            }

        });
    }



    /**
     * Builds the show-event map with the same keys as the popup click maps, but without
     * button_name, and posts it under the given action id.
     */
    private void wmdaPoint(String mBoId,String popupType,String actiontype,long actionId) {
        Map<String, String> map = new HashMap<>();
        map.put("opp_id", mBoId);
        map.put("popup_type", popupType);
        map.put("pagetype", "opportunity_list");
        map.put("actiontype", actiontype);
        EventBus.getDefault().post(new SourceVersionPointEvent(map, actionId));
    }
}
