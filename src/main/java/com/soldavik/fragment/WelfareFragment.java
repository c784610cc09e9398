/*
 * Drives a welfare screen whose view and data loading live in a WelfareModel built by createModel,
 * while this fragment reacts to EventBus events and presenter callbacks. onCreateView builds and
 * wires the view through the model, then starts the permission check and the first data load.
 * Eight task-completion events each send one GET to the same endpoint, with a fixed module and
 * process code and a time-bound validate token, and ignore the reply. Refresh, sign-in and lottery
 * events reload the model's data. Gold ingot list and claim results arrive through
 * GoldIngotContract.IView and go to the model, a dialog or a toast.
 */
package com.soldavik.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.braretec.callback.JsonCallback;
import com.soldavik.R;
import com.soldavik.application.HyApplication;
import com.soldavik.bean.welfare.GetGoldIngotResponse;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.soldavik.contract.welfare.GoldIngotContract;
import com.soldavik.utils.ValidUtils;
import com.soldavik.model.welfare.WelfareModel;
import com.soldavik.presenter.welfare.GoldIngotPresenter;
import com.soldavik.service.GetServiceTime;
import com.soldavik.ui.dialog.GetWelfareDialog;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.BusinessLevelEvent;
import com.utils.eventbus.DailyLotteryScore;
import com.utils.eventbus.DynamicPostEvent;
import com.utils.eventbus.GoldIngotEvent;
import com.utils.eventbus.NewSubUserEvent;
import com.utils.eventbus.PrecisionPromoteFirstSuccessEvent;
import com.utils.eventbus.ServiceLocationEvent;
import com.utils.eventbus.ShareFangXingCircleSuccessEvent;
import com.utils.eventbus.ShareWechatCircleSuccessEvent;
import com.utils.eventbus.SignInEvent;
import com.utils.eventbus.UpPromoteFirstSuccessEvent;
import com.utils.eventbus.WelfareRefreshEvent;
import com.view.ToastView;
import com.view.base.BaseFragment;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.Date;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 福利中心
 */
public class WelfareFragment extends BaseFragment<WelfareModel> implements GoldIngotContract.IView {

    /**
     * Stays null until initPresenter runs. The GoldIngotEvent handler and onGetGoldIngotSuccess
     * check for null, but the OK listener in initGoldIngotDialog calls it directly, so
     * initPresenter must have run before that click.
     */
    private GoldIngotContract.IPresenter mGoldIngotPresenter;

    /**
     * Builds the view through initializationLayout first, then asks the model for the permission
     * check and the first data load. The returned view is the one the model created, so nothing is
     * inflated here directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initializationLayout(inflater, container);
        model.judgePermission();
        model.loadWelfareData();
        return model.getView();
    }

    private void initializationLayout(LayoutInflater inflater,
                                      ViewGroup container){
        // Runs view creation, child view setup and event registration through the model, in that
        // order.
        model.createView(inflater, container);
        model.initViews();
        model.registerEventBus();
    }

    /**
     * The only place the presenter is assigned. It asks for the ingot list as soon as it is
     * created.
     */
    public void initPresenter() {
        mGoldIngotPresenter = new GoldIngotPresenter(this);
        mGoldIngotPresenter.getGoldIngotList();
    }

    @Subscribe
    public void onEvent(WelfareRefreshEvent event) {
        model.loadWelfareData();
    }

    @Subscribe
    public void onEvent(ShareWechatCircleSuccessEvent event) {
        // A systemTimeMillis of -1 is treated as unset and replaced by the device clock. Any other
        // value is sent as is.
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        // The same string goes into both the timestamp and the validate token, which encodes the
        // user id joined with it. For example, user id 42 and time 1234 give
        // encodeToken("421234"). WelfareEmptyData drops the reply, so no result reaches the UI.
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","SHXX")
                .params("process_code","SHXXSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }

    @Subscribe
    public void onEvent(ShareFangXingCircleSuccessEvent event) {
        // Sends the same report as the handler above, differing only in its module and process
        // codes. A change to the request format has to be repeated in all eight such handlers.
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","FXFWS")
                .params("process_code","FXFWSSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }



    @Subscribe
    public void onEvent(UpPromoteFirstSuccessEvent event) {
        // Same report pattern, with the ZD codes.
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","ZD")
                .params("process_code","ZDSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }

    @Subscribe
    public void onEvent(PrecisionPromoteFirstSuccessEvent event) {
        // Same report pattern, with the JZ codes.
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","JZ")
                .params("process_code","JZSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }

    @Subscribe
    public void onEvent(DynamicPostEvent event) {
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","DPDT")
                .params("process_code","DPDTSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }

    @Subscribe
    public void onEvent(NewSubUserEvent event) {
        // Same report pattern, with the BDZZH codes.
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","BDZZH")
                .params("process_code","BDZZHSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }

    @Subscribe
    public void onEvent(ServiceLocationEvent event) {
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","DPWZ")
                .params("process_code","DPWZSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }

    @Subscribe
    public void onEvent(BusinessLevelEvent event) {
        // Same report pattern, with the SJFC codes.
        long currentTime = GetServiceTime.systemTimeMillis == -1 ?
                new Date().getTime() : GetServiceTime.systemTimeMillis;
        String time = String.valueOf(currentTime);
        ((GetRequest) OkHttpUtils.get("https://api.example/app/task/donetasknew")
                .params("module_code","SJFC")
                .params("process_code","SJFCSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplication.getApplication())+time))
                .params("timestamp",time))
                .execute(new WelfareEmptyData());
    }

    @Subscribe
    public void onEvent(SignInEvent event) {
        // Shows a centred success toast, then reloads welfare data. Here model is checked for null
        // before the reload, unlike the WelfareRefreshEvent and DailyLotteryScore handlers.
        ToastView toast = ToastView.makeText(getActivity(),
                "签到成功", Toast.LENGTH_SHORT, true);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        if (model != null) {
            model.loadWelfareData();
        }
    }

    @Subscribe
    public void onEvent(DailyLotteryScore event) {
        model.loadWelfareData();
    }

    @Subscribe
    public void onEvent(GoldIngotEvent event) {
        // Ignores the event if initPresenter has not run yet.
        if (mGoldIngotPresenter != null) {
            mGoldIngotPresenter.getGoldIngotList();
        }
    }

    @Override
    protected WelfareModel createModel() {
        return new WelfareModel(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the default EventBus after the base teardown, so the
        // @Subscribe handlers here stop receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 福利（获取金锭列表成功）
     */
    @Override
    public void onGetGoldIngotListSuccess(GoldIngotListResponse response) {
        // Hands the whole list response to the model for display.
        if (model != null) {
            model.setGoldIngotInfo(response);
        }
    }

    @Override
    public void onGetGoldIngotListFailed(String msg) {

    }

    /**
     * 福利（领取金锭成功）
     */
    @Override
    public void onGetGoldIngotSuccess(GetGoldIngotResponse response) {
        // After a successful claim, the list is fetched again so the shown ingot state is current.
        // Then a success toast with an icon is displayed.
        if (mGoldIngotPresenter != null) {
            mGoldIngotPresenter.getGoldIngotList();
        }
        //领取成功toast
        ToastUtils.makeImgAndTextToast(getActivity(), "领取成功",
                R.mipmap.icon_success,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetGoldIngotFailed(String str) {
        // Shows the failure message passed in by the presenter as a short toast.
        ToastUtils.showShortToast(str);
    }

    /**
     * Shows the claim dialog only when response.state is 1 and the fragment still has an activity;
     * any other state does nothing. Pressing OK claims ingots with response.lastWeekScore.
     */
    public void initGoldIngotDialog(final GoldIngotListResponse response) {
        if (response.state == 1 && getActivity() != null) {
            GetWelfareDialog dialog = new GetWelfareDialog(getActivity(), response);
            dialog.setOkOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                mGoldIngotPresenter.getGoldIngot(response.lastWeekScore);
                }
            });
            dialog.show();
        }
    }

    /**
     * A callback that accepts and drops every task-report reply, success or failure alike.
     */
    private class WelfareEmptyData extends JsonCallback<String> {
        @Override
        public void onResponse(boolean isSuccess, String str, Request request, Response response) {

        }
    }
}
