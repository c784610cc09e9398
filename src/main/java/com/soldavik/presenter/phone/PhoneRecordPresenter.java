/*
 * Drives the call-record screen: it loads paged call lists through the model, and it fetches a
 * number with request400, keeping the result in the static phone400. jumpToDailDetail sets the
 * static isAppCallOut flag and opens the dialer. The PhoneReceiver listener, which the view
 * registers and releases, marks an outgoing call and, on call_over, runs monitorCallOut once. That
 * method waits two seconds, reads the newest system call-log entry for the static phoneBean's
 * number, and posts its begin and end times. A success status in the reply triggers a
 * PhoneRecordRefreshEvent.
 */
package com.soldavik.presenter.phone;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CallLog;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.UserCallRecordBean;
import com.soldavik.bean.conversation.PhoneBean;
import com.soldavik.bean.conversation.Request400Response;
import com.soldavik.contract.phone.OnPhoneListener;
import com.soldavik.contract.phone.PhoneRecordContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.model.conversation.PhoneRecordModel;
import com.soldavik.receiver.PhoneReceiver;
import com.soldavik.service.GetServiceTime;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.BaseRequest;
import com.okhttputils.request.PostRequest;
import com.utils.StringUtil;
import com.utils.eventbus.PhoneRecordRefreshEvent;
import com.view.loadview.ShapeLoadingDialog;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:电话记录Presenter
 **/
public class PhoneRecordPresenter implements PhoneRecordContract.Presenter {

    private Fragment mContext;

    private PhoneRecordContract.View mView;

    private PhoneRecordModel phoneRecordModel;
    /**
     * Stored and returned only through setRecordType and getRecordType; loadPhoneListData takes
     * its own string type and never reads this field.
     */
    private int phoneType;

    // 是否拔出电话
    private boolean isCallOut = false;
    //拔出电话监听的次数
    private int callOutTimes = 0;
    //是否程序内发起的电话
    public static boolean isAppCallOut = false;
    /**
     * Static, so it holds the phone from the last successful request400 of any instance;
     * getUserCallLog substitutes it for a number containing ****.
     */
    private static String phone400;
    /**
     * dismissDialog sets this to null after dismissing it, so a second dismiss does nothing.
     */
    private ShapeLoadingDialog shapeLoadingDialog;

    public PhoneRecordPresenter(Fragment context, PhoneRecordContract.View view) {
        this.mContext = context;
        this.mView = view;
        phoneRecordModel = new PhoneRecordModel(mContext);
    }

    //设置电话类型
    @Override
    public void setRecordType(int type) {
        this.phoneType = type;
    }

    @Override
    public int getRecordType() {
        return phoneType;
    }

    @Override
    public void loadNetData() {
    }

    @Override
    public void storeData() {

    }

    @Override
    public void reload() {

    }

    /**
     * @param phoneType 电话记录类型
     * @param freshType 刷新类型
     * @param lastTime  最后一条记录的时间
     */
    @Override
    public void loadPhoneListData(String phoneType, String freshType, String lastTime) {
        // Null and empty lists both reach the view as null, giving it a single no-data case;
        // freshType is handed back unchanged with either result.
        phoneRecordModel.loadPhoneData(phoneType, freshType, lastTime, new OnPhoneListener() {
            @Override
            public void onPhoneSuccess(List<PhoneBean> list) {
                if (null != list && list.size() > 0) {
                    mView.onPhoneSuccess(list, freshType);
                } else {
                    mView.onPhoneSuccess(null, freshType);
                }
            }

            @Override
            public void onPhoneError() {
                // The no-argument error shows the network-failure view, while the message variant
                // below only shows a toast.
                mView.showNetFailView();
            }

            @Override
            public void onPhoneError(String msg) {
                mView.showToast(msg);
            }
        });
    }

    @Override
    public void registPhoneBroadcast() {
        // releasePhoneMonitor passes this same interaction instance, so the two calls pair up.
        PhoneReceiver.addToMonitor(interaction);
    }

    @Override
    public void releasePhoneMonitor() {
        PhoneReceiver.releaseMonitor(interaction);
    }

    @Override
    public void request400(String subSourceType, String infoId) {
        phoneRecordModel.request400(subSourceType, infoId, new DialogCallback<Request400Response>(mContext.getActivity()) {
            @Override
            public void onResponse(boolean b, Request400Response request400Response, Request request, Response response) {
                // Only a non-null phone counts as success; it is cached in phone400 before the
                // view is told, so a later call-log lookup for a masked number can use it.
                if (request400Response != null && request400Response.getData() != null && request400Response.getData().getPhone() != null) {
                    phone400 = request400Response.getData().getPhone();
                    mView.request400Success(request400Response.getData().getPhone());
                    return;
                } else {
                    mView.request400Fail();
                }
            }
        });
    }

    /**
     * Static and set outside this class; monitorCallOut does nothing while it is null, and
     * upLoadUserCallLog reads its id and needLink.
     */
    public static PhoneBean phoneBean;

    /**
     * 通话结束后读取本次通话记录并上传
     */
    private void monitorCallOut() {
        if (null != phoneBean) {
            //延时两秒再读取系统通话记录
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the Handler of the thread that called monitorCallOut; when no
                    // matching entry is found, the one-shot guard is reset so the next call can be
                    // monitored.
                    UserCallRecordBean userCallRecordBean = getUserCallLog(phoneBean.getcPhone());
                    if (null != userCallRecordBean) {
                        upLoadUserCallLog(userCallRecordBean);
                    } else {
                        callOutTimes = 0;
                    }
                }
            }, 2000);
        }
    }

    /**
     * 从系统通话记录提取本次通话记录
     */
    private UserCallRecordBean getUserCallLog(String cPhone) {
        UserCallRecordBean userCallRecordBean = null;
        // phone400 is null if no request400 has succeeded; the equals check below then returns
        // false and no record is built.
        if (cPhone.contains("****")) {
            cPhone = phone400;
        }
        // Without the call-log permission the method returns null, which the caller treats like a
        // missing entry.
        if (ContextCompat.checkSelfPermission(HyApplicationContext.getApplication(),
                Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED) {
            //如果没有权限，直接返回
            return null;
        }

        Cursor cursor = HyApplicationContext.getApplication().getContentResolver().
                query(CallLog.Calls.CONTENT_URI, // 查询通话记录的URI
                        new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE, CallLog.Calls.DURATION}
                        // 需要查询的字段
                        , null, null, CallLog.Calls.DATE + " DESC");
        // 按照时间逆序排列
        if (null != cursor && cursor.moveToFirst()) {
            // Only the newest entry, by DATE DESC, is examined; if the latest call went to another
            // number, no record is built even when an older entry matches.
            String number = cursor.getString(cursor.getColumnIndex("number"));
            if (number.equals(cPhone)) {
                userCallRecordBean = new UserCallRecordBean();
                long datetime = Long
                        .parseLong(cursor.getString(cursor
                                .getColumnIndexOrThrow(CallLog.Calls.DATE)));
                // DURATION is in seconds and is scaled to milliseconds to match DATE; for example,
                // DATE 1,000,000 and DURATION 45 give an end time of 1,045,000.
                long duration = Long.parseLong(cursor.getString(cursor
                        .getColumnIndexOrThrow(CallLog.Calls.DURATION))) * 1000L;
                // The back time is the moment the log is read, not a value from the log.
                userCallRecordBean.setBackTime(System.currentTimeMillis());
                //通话时长为0记为拒接
                userCallRecordBean
                        .setRecordState(
                                duration == 0 ? 20
                                        : 10);
                // 通话开始时间
                userCallRecordBean.setBeginTime(datetime);
                // 通话结束时间
                userCallRecordBean.setEndTime(datetime + duration);
            }
        }
        if (null != cursor) {
            cursor.close();
        }
        return userCallRecordBean;
    }

    PhoneReceiver.BRInteraction interaction = new PhoneReceiver.BRInteraction() {

        @Override
        public void sendAction(final String action) {
            // Either an outgoing-call action or call_out_or_in marks a call as started; monitoring
            // proceeds only when that mark, isAppCallOut and call_over all hold, so calls not
            // flagged by isAppCallOut are ignored.
            if ((action.equals("new_outgoing_call") || action
                    .equals("call_out_or_in"))) {
                isCallOut = true;
            }
            if (isAppCallOut && isCallOut && action.equals("call_over")) {
                // Both flags are cleared before monitoring, so a repeated call_over does not
                // trigger again.
                isCallOut = false;
                isAppCallOut = false;
                // callOutTimes is a one-shot guard: it goes to 1 here and back to 0 only after the
                // upload is sent or when no log entry is found.
                if (callOutTimes == 0) {
                    callOutTimes++;
                    monitorCallOut();
                }
            }
        }
    };

    /**
     * Callback for the call-log upload; upLoadUserCallLog builds it with isDialog false.
     */
    private class PhoneIncreaseDataResponse extends DialogCallback<String> {

        public PhoneIncreaseDataResponse(Activity mContext, boolean isDialog) {
            super(mContext, isDialog);
        }

        @Override
        public void onBefore(BaseRequest request) {
            super.onBefore(request);
        }

        @Override
        public void onResponse(boolean b, String s, Request request, Response response) {
            // The body is parsed on a new thread, and a status of "0" posts the refresh event; the
            // finally that dismisses the dialog runs only when the body is non-empty.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String status = "";
                    if (StringUtil.isNotEmpty(s)) {
                        try {
                            JSONObject resultObj = new JSONObject(s);
                            if (resultObj.has("msg")) {
                                resultObj.optString("msg", "");
                            }
                            if (resultObj.has("status")) {
                                status = resultObj.optString("status", "");
                            }
                            if (!StringUtil.isEmpty(status) && status.equals("0")) {
                                //通知刷新页面
                                EventBus.getDefault().post(new PhoneRecordRefreshEvent());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            dismissDialog();
                        }
                    }
                }
            }).start();

        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            super.onError(isFromCache, call, response, e);
        }
    }

    private void initDialogAndShow(Activity mContext) {
        shapeLoadingDialog = new ShapeLoadingDialog(mContext);
        shapeLoadingDialog.show();
    }

    private void dismissDialog() {
        if (shapeLoadingDialog != null && shapeLoadingDialog.isShowing()) {
            shapeLoadingDialog.dismiss();
            shapeLoadingDialog = null;
        }
    }

    private void upLoadUserCallLog(UserCallRecordBean userCallRecordBean) {
        // Sends phoneBean's needLink and id, callTime from GetServiceTime.systemTimeMillis, and
        // the begin and end times read from the call log.
        PostRequest mPostRequest = (PostRequest) OkHttpUtils.post("https://api.merchant.example/app/phone/newcallup")
                .params("needLink", phoneBean.getNeedLink())
                .params("phoneStatId", phoneBean.getId())
                .params("callTime", GetServiceTime.systemTimeMillis + "")
                .params("beginTime", userCallRecordBean.getBeginTime() + "")
                .params("endTime", userCallRecordBean.getEndTime() + "");
        // The guard is reset right after execute is called rather than in the callback, so it is
        // released whether or not the upload succeeds.
        mPostRequest.execute(new PhoneIncreaseDataResponse(mContext.getActivity(), false));
        //清空本次通话缓存
        callOutTimes = 0;
    }

    /**
     * 拨打电话-跳转拨号界面
     */
    public void jumpToDailDetail(String mPhone) {
        //系统电话
        isAppCallOut = true;
        // ACTION_VIEW with a tel: URI opens the dialer with the number filled in instead of
        // placing the call; isAppCallOut is set even when no activity resolves.
        Intent intentPhone = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + mPhone));
        // Skips the launch when the fragment has no activity or no app handles the intent.
        if (null != mContext && null != mContext.getActivity() && intentPhone.resolveActivity(mContext.getActivity().getPackageManager()) != null) {
            mContext.startActivity(intentPhone);
        }
    }
}
