/*
 * Collects a recipient name, phone, region and detailed address for redeeming a welfare prize,
 * then sends them with the prize identifiers to the exchange endpoint. newIntent packs the
 * identifiers into extras. onCreate binds views and wires click handlers, and initData then reads
 * those extras and pre-fills the form from values kept by UserUtils. On submit the four inputs are
 * checked in order and saved back through UserUtils, so the next visit starts pre-filled. They are
 * then sent as a GET request whose response status picks which of two pre-built dialogs is shown.
 */
package com.soldavik.activity.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.welfare.WelFareDetail;
import com.soldavik.bean.welfare.WelfareExchangeData;
import com.soldavik.bean.welfare.WelfareExchangeResponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.ui.diyview.WelfareAddressItemView;
import com.soldavik.utils.WelfareExchangeDialogUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.addresspickerview.AddressDialog;
import com.view.addresspickerview.AddressPickerView;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 福利-填写收货地址页面
 */
public class WelfareAddressActivity extends BaseActivity {
    /**
     * Injected by ButterKnife.bind in onCreate; these fields are null before that call and after
     * the binding's unbind.
     */
    @BindView(R.id.tb_welfare_address)
    TitleBar tbWelfareAddress;
    @BindView(R.id.wiv_name)
    WelfareAddressItemView wivName;
    @BindView(R.id.wiv_phone)
    WelfareAddressItemView wivPhone;
    @BindView(R.id.rl_quyu)
    RelativeLayout rlQuyu;
    @BindView(R.id.tv_quyu)
    TextView tvQuyu;
    @BindView(R.id.wiv_address)
    WelfareAddressItemView wivAddress;
    @BindView(R.id.tv_welfare_address_submit)
    TextView tvWelfareAddressSubmit;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;

    /**
     * Copied from the launching intent in initData and sent with the exchange request; realPrize
     * is only handed to the status "0" dialog.
     */
    String activityId;
    String prizeId;
    String activityPrizeId;
    int realPrize;
    /**
     * Intent extra keys; the first three are also the request parameter names in submit, so
     * renaming one changes both.
     */
    public static String ACTIVITY_ID = "activityId";
    public static String PRIZE_ID = "prizeId";
    public static String ACTIVITY_PRIZE_ID = "activityPrizeId";
    public static String REAL_PRIZE = "realPrize";
    /**
     * Region picker, created on the first tap of the region row and reused after that.
     */
    AddressDialog addressDialog;
    /**
     * commonDialog shows non-"0" exchange results and mKnownDialog shows status "0"; both are
     * built in initView so they exist before any response arrives.
     */
    CommonDialog commonDialog;
    private CommonDialog mKnownDialog;

    /**
     * welFareDetail must be non-null; the four identifiers travel as extras under the keys above.
     */
    public static Intent newIntent(Context context, WelFareDetail welFareDetail) {
        Intent intent = new Intent(context, WelfareAddressActivity.class);
        intent.putExtra(WelfareAddressActivity.ACTIVITY_ID, welFareDetail.getActivityId());
        intent.putExtra(WelfareAddressActivity.PRIZE_ID, welFareDetail.getPrizeId());
        intent.putExtra(WelfareAddressActivity.ACTIVITY_PRIZE_ID, welFareDetail.getActivityPrizeId());
        intent.putExtra(WelfareAddressActivity.REAL_PRIZE, welFareDetail.getRealPrize());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_address);
        // Must run before initView and initData, which both dereference the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        CommonTitleBarBuilder.makeCommonTitleBar(tbWelfareAddress, this);
        tbWelfareAddress.setTitle("填写收货地址");
        tbWelfareAddress.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.FLSC_TXSHDZ_FH);
                finish();
            }
        });
        tvWelfareAddressSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                submit();
            }
        });
        commonDialog = new CommonDialog(this);
        mKnownDialog = new CommonDialog(this);
        rlQuyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The picker's confirm listener writes the chosen address string into tvQuyu,
                // which submit later reads as the region.
                if (addressDialog == null) {
                    addressDialog = new AddressDialog(WelfareAddressActivity.this);
                    addressDialog.setCancelable(true);
                    addressDialog.setmListener(new AddressPickerView.OnAddressPickerSureListener() {
                        @Override
                        public void onSureClick(String address, String province, String city, String district) {
                            tvQuyu.setText(address);
                            addressDialog.dismiss();
                        }
                    });
                }
                // Skips show when the dialog is already visible, such as on a repeated tap.
                if (!addressDialog.isShowing()) {
                    addressDialog.show();
                }
            }
        });
        // Tapping the page background closes the picker if it is open.
        mRlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (addressDialog != null && addressDialog.isShowing()) {
                    addressDialog.dismiss();
                }
            }
        });
    }

    /*初始化数据*/
    private void initData() {
        activityId = getIntent().getStringExtra(ACTIVITY_ID);
        prizeId = getIntent().getStringExtra(PRIZE_ID);
        activityPrizeId = getIntent().getStringExtra(ACTIVITY_PRIZE_ID);
        // realPrize is 0 when the extra is absent.
        realPrize = getIntent().getIntExtra(REAL_PRIZE, 0);
        // Shows only a toast; initialization carries on and the form is still filled below.
        if (StringUtil.isEmpty(activityId) || StringUtil.isEmpty(prizeId) || StringUtil.isEmpty(activityPrizeId)) {
            ToastUtils.showShortToast("系统异常，请稍后再试");
        }
        wivName.setValue(UserUtils.getWelfareName(HyApplicationContext.getApplication()));
        // Uses the saved welfare phone if present, otherwise falls back to the phone returned by
        // getUmcPhone.
        if (StringUtil.isEmpty(UserUtils.getWelfarePhone(HyApplicationContext.getApplication()))) {
            wivPhone.setValue(UserUtils.getUmcPhone(HyApplicationContext.getApplication()));
        } else {
            wivPhone.setValue(UserUtils.getWelfarePhone(HyApplicationContext.getApplication()));
        }
        wivAddress.setValue(UserUtils.getWelfareAddress(HyApplicationContext.getApplication()));
        tvQuyu.setText(UserUtils.getWelfareQuyu(HyApplicationContext.getApplication()));
    }

    /*提交*/
    private void submit() {
        // Logged before validation, so a submit tap is counted even when a field is empty.
        LogUmengAgent.ins().log(LogUmengEnum.FLSC_TXSHDZ_TJ);
        // Fields are checked in order (name, phone, region, address); the first empty one shows
        // its toast and stops the submit.
        String name = wivName.getValue();
        if (StringUtil.isEmpty(name)) {
            ToastUtils.showShortToast("请填写姓名");
            return;
        }
        String phone = wivPhone.getValue();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showShortToast("请填写正确电话");
            return;
        }
        String quyu = tvQuyu.getText().toString().trim();
        if (StringUtil.isEmpty(quyu)) {
            ToastUtils.showShortToast("请填写所在区域");
            return;
        }
        String address = wivAddress.getValue();
        if (StringUtil.isEmpty(address)) {
            ToastUtils.showShortToast("请填写详细地址");
            return;
        }
        // Saved before the request is made, so the entries persist even if the exchange later
        // fails.
        UserUtils.setWelfareName(HyApplicationContext.getApplication(), name);
        UserUtils.setWelfarePhone(HyApplicationContext.getApplication(), phone);
        UserUtils.setWelfareAddress(HyApplicationContext.getApplication(), address);
        UserUtils.setWelfareQuyu(HyApplicationContext.getApplication(), quyu);
        // Joined with no separator: region "RegionX" and address "Street 5" give "RegionXStreet
        // 5".
        String addressMsg = quyu + address;
        OkHttpUtils.get("https://app.merchant.example/app/welfare/exchange")
                .params(ACTIVITY_ID, activityId)
                .params(PRIZE_ID, prizeId)
                .params(ACTIVITY_PRIZE_ID, activityPrizeId)
                .params("name", name)
                .params("phone", phone)
                .params("address", addressMsg)
                .execute(new DialogCallback<WelfareExchangeResponse>(this){
                    @Override
                    public void onResponse(boolean isFromCache, WelfareExchangeResponse welfareDetailResponse, Request request, Response response) {
                        // A missing body or missing data is reported with a generic network toast
                        // and nothing else happens.
                        if(welfareDetailResponse == null || welfareDetailResponse.getData() == null){
                            ToastUtils.showShortToast("网络请求异常，请稍后再试！");
                            return;
                        }
                        WelfareExchangeData welfareExchangeData = welfareDetailResponse.getData();
                        // Status is compared as the string "0"; any other value, including null,
                        // goes to the general result dialog.
                        if("0".equals(welfareExchangeData.getStatus())){
                            WelfareExchangeDialogUtil.showDialogByKnown(WelfareAddressActivity.this, mKnownDialog, welfareExchangeData.getMsg(), realPrize);
                        }else {
                            WelfareExchangeDialogUtil.showDialog(WelfareAddressActivity.this, commonDialog, welfareExchangeData);
                        }
                    }
                });
    }

    @Override
    public BaseModel createModel() {
        return null;
    }
}
