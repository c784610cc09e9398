/*
 * Collects an ID number and a name, checks them, and uses them to start a payment through a
 * payment SDK as the certification step. onCreateView wires the validators and the agreement
 * checkbox so that the authorize button is enabled only while both fields are valid and the box is
 * checked. It also reads the "wechat" app id from the manifest meta-data. onViewCreated fills the
 * form in advance from the "q" argument. A click posts name and ID to the server; the reply either
 * sends the user to a video step or builds an order for the SDK. The SDK result reaches the
 * fragment through a weakly held callback and picks a success or error result fragment.
 */
package com.dortefen.certify.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.api.Pay58ResultCallback;
import com.telnetor.sdk.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.logic.FaceErrorCallback;
import com.dortefen.certify.logic.SuccessCallback;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.model.PayAuthIndex;
import com.dortefen.certify.model.PayModel;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.IdKeyListener;
import com.dortefen.certify.util.IdValidator;
import com.dortefen.certify.util.MinLengthValidator;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.certify.util.Validator;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.ref.WeakReference;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

public class PayAuthFragment extends AbsCertifyFragment implements TextWatcher, View
        .OnClickListener {

    private EditText creditEdit;
    private EditText nameEdit;
    private TextView authorizeButton;
    private TextView mTxtTip;

    /**
     * Each validator is both a TextWatcher and an InputFilter on its field, and its isValid value
     * drives the button state.
     */
    private Validator mValidatorId;
    private Validator mValidatorName;
    private ParseFull mParseFull;

    private CheckBox mCheckBox;

    /**
     * Read from the application's "xxzl_pay" meta-data and sent as the order's "appid"; it stays
     * null when that key is absent.
     */
    private String mWxAppid;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View root = inflater.inflate(R.layout.certify_fragment_pay, container, false);
        mCheckBox = (CheckBox) root.findViewById(R.id.agreement);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setState();
            }
        });

        creditEdit = (EditText) root.findViewById(R.id.credit_edit);
        nameEdit = (EditText) root.findViewById(R.id.name_edit);
        authorizeButton = (TextView) root.findViewById(R.id.authorize_button);
        mTxtTip = (TextView) root.findViewById(R.id.txt_pay_info);

        // The validator is registered as a listener before this fragment, so it has already seen
        // each edit by the time afterTextChanged runs here.
        creditEdit.addTextChangedListener(mValidatorId = new IdValidator());
        // IdKeyListener comes before the validator in the filter chain, so the validator receives
        // input that has already passed the key filter.
        creditEdit.setFilters(new InputFilter[]{new IdKeyListener(), mValidatorId});
        creditEdit.addTextChangedListener(this);
        nameEdit.setTextColor(getResources().getColor(R.color.certify_input));
        nameEdit.addTextChangedListener(mValidatorName = new MinLengthValidator(2));
        nameEdit.setFilters(new InputFilter[]{mValidatorName});
        nameEdit.addTextChangedListener(this);
        authorizeButton.setOnClickListener(this);
        readMetaDataFromApplication();
        return root;
    }

    private void readMetaDataFromApplication() {
        try {
            ApplicationInfo applicationInfo =
                    getActivity().getPackageManager().getApplicationInfo
                            (getActivity().getPackageName(),
                            PackageManager.GET_META_DATA);
            // no <meta-data> in the manifest at all
            if (applicationInfo.metaData == null) {
                showAlert("未配置微信Appid,不能使用微信支付");
                return;
            }
            // Bundle.getString returns null for a missing key, so mWxAppid can still be null here
            // even though no alert was shown.
            mWxAppid = applicationInfo.metaData.getString("xxzl_pay");
        } catch (PackageManager.NameNotFoundException e) {
            showAlert("未配置微信Appid,不能使用微信支付");
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requestId writes into views created in onCreateView, which is why it runs here.
        requestId();
        getActivity().setTitle("微信认证");
    }

    public void onDestroyView() {
        super.onDestroyView();
        mParseFull = null;
    }

    private void requestId() {
        // A missing argument, an empty "q" or malformed JSON leaves the form empty and editable.
        if (getArguments() == null) return;
        String queryArg = getArguments().getString("q");
        if (TextUtils.isEmpty(queryArg)) {
            return;
        }
        try {
            showAuth(new PayAuthIndex(new JSONObject(queryArg)));
        } catch (JSONException e) {

        }
    }

    private void showAuth(PayAuthIndex payAuthIndex) {
        if (payAuthIndex == null) {
            return;
        }
        // The hint is set whenever an index was parsed, even when the prefill below is skipped.
        mTxtTip.setText(payAuthIndex.getHint());

        // The form is filled in only when both name and ID are present; one without the other is
        // ignored.
        if (TextUtils.isEmpty(payAuthIndex.getName()) || TextUtils.isEmpty(payAuthIndex
                .getIdentityCard
                        ())) {
            return;
        }

        // setText triggers afterTextChanged, so the field colour and button state update right
        // away.
        creditEdit.setText(payAuthIndex.getIdentityCard());
        // When isPass is true, both filled-in values are locked so the user cannot edit them.
        creditEdit.setEnabled(!payAuthIndex.isPass());
        nameEdit.setText(payAuthIndex.getName());
        nameEdit.setEnabled(!payAuthIndex.isPass());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the ID field changes colour; the name's validity affects only the button.
        if (!mValidatorId.isValid()) {
            creditEdit.setTextColor(Color.RED);
        } else {
            creditEdit.setTextColor(getResources().getColor(R.color.certify_input));
        }
        setState();
    }

    /**
     * Called from both text changes and checkbox changes, so the button always reflects the latest
     * of the three conditions.
     */
    private void setState() {
        authorizeButton.setEnabled(mValidatorId.isValid() && mValidatorName.isValid()
                                   && mCheckBox.isChecked());
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // The values sent are what is on screen at click time; the button can only be clicked
        // while both fields pass validation.
        final String name = nameEdit.getText().toString();
        final String id = creditEdit.getText().toString();
        // The URL path is built from the WX_PAY item's path, and the request carries the
        // SauronUtil BBID as a header.
        ParseFull.ParseBuilder parseBuilder = new ParseFull.ParseBuilder(getContext()).url
                (HttpUrl.parse("https://authcenter.example" + "/authcenter/" + CertifyItem.WX_PAY.getPath() +
                               "/getAppPay"))
                .header("xxzlbbid", SauronUtil.getSauronBBID())
                .addParams("name", name)
                .addParams("idno", id);
        parseBuilder.post()
                .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<PayModel>>() {
                }))
                .displayer(new DialogNetDisplay(getContext()))
                .resultHandler(new ApiResultHandler(getContext()) {

                    @Override
                    public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult
                            result) {
                        // An HTTP 200 reply whose body status equals idcard_more_error is handled
                        // here and never reaches the default handling. Instead it opens the video
                        // step with the face values from the first data item and the WX_PAY item
                        // id.
                        if (result.status == 200) {
                            CertifyBean certifyBean = (CertifyBean) result.result;
                            if (certifyBean.getStatus() == ErrorCode.idcard_more_error.getCode()) {
                                FaceModel faceModel = new FaceModel(new JSONObject((PayModel) certifyBean.getData(0)));
                                videoActivity(certifyBean.getMsg(), name, id,
                                        faceModel.getShen(),
                                        faceModel.getTUID(), CertifyItem.WX_PAY.getId(), "0");
                              return;
                            }
                        }
                        // Every other reply, including other HTTP statuses, goes through
                        // ApiResultHandler's own handling.
                        super.onParseFinishMain(parseFull, result);
                    }

                    @Override
                    protected void onSuccess(CertifyBean<?> certifyBean) {
                        // Each order parameter is copied from the server's PayModel, except the
                        // fixed "app" platform, the cookie taken from the app's PPU and the app id
                        // read from the manifest.
                        PayModel payModel = (PayModel) certifyBean.getData(0);
                        Order order = new Order();
                        order.setParameter("starttime", payModel.getStarttime());
                        order.setParameter("endtime", payModel.getEndtime());
                        order.setParameter("platfrom", "app");
                        order.setParameter("accountType", payModel.getAccountType());
                        order.setParameter("payfrom", payModel.getPayfrom());
                        order.setParameter("buyAccountId", payModel.getBuyAccountId());
                        order.setParameter("merid", payModel.getMerId());//商家Id
                        order.setParameter("sign", payModel.getSign());
                        order.setParameter("orderId", payModel.getOrderId());
                        order.setParameter("orderMoney", payModel.getOrderMoney());
                        order.setParameter("validPayTime", payModel.getValidPayTime());
                        order.setParameter("productName", payModel.getProductName());
                        order.setParameter("productDesc", payModel.getProductDesc());
                        order.setParameter("notifyUrl", payModel.getNotifyUrl());
                        order.setParameter("userTrueName", payModel.getName());
                        order.setParameter("userCreId", payModel.getIdentityCard());
                        order.setParameter("cookie", CertifyApp.getInstance()
                                .getPPU());
                        order.setParameter("appid", mWxAppid);
                        // Before the payment starts, the shared SDK instance is set so that only
                        // the "wechat" channel is enabled, the recharge amount cannot be edited
                        // and account information is hidden.
                        Pay58.getInstance().setPayEnable("wechat", true);
                        Pay58.getInstance().setPayEnable("alipay", false);
                        Pay58.getInstance().setPayEnable("cash", false);
                        Pay58.getInstance().setPayEnable("eRmbPay", false);
                        Pay58.getInstance().setPayEnable("directQuickPay", false);
                        Pay58.getInstance().setPayEnable("huawei", false);
                        Pay58.getInstance().setRechargeEditable(false);
                        Pay58.getInstance().setAccountInformationAvailable(false);
                        Pay58.getInstance().setBalanceType("200");
                        // The callback holds this fragment only weakly, so the SDK keeping the
                        // callback does not keep the fragment alive.
                        Pay58.getInstance().pay58(getActivity(), order, new Pay58ResultCallbackWeek
                                (PayAuthFragment.this));
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // The error code is stored as the certification result and the message is
                        // shown to the user.
                        showAlert(msg);
                        setCertifyResult(code);
                    }
                });
        mParseFull = parseBuilder.build();
        mParseFull.execute(CertifyApp.getInstance().getHttpClient());

    }

    private static class Pay58ResultCallbackWeek implements Pay58ResultCallback {

        private WeakReference<PayAuthFragment> mWeakReference;

        private Pay58ResultCallbackWeek(PayAuthFragment payAuthFragment) {
            mWeakReference = new WeakReference<>(payAuthFragment);
        }

        @Override
        public void pay58ResultCallback(PayResult payResult) {
            // If the fragment has been garbage-collected by the time the payment finishes, the
            // result is dropped.
            if (mWeakReference != null && mWeakReference.get() != null) {
                //payResult.result 为 0 表示支付成功
                mWeakReference.get().showResult(payResult.result, payResult.message);
            }
        }
    }

    /**
     * A code of 0 counts as success, and the SDK message is then replaced with a fixed notice
     * about the fee being returned. Any other code is stored as pay_error, and the SDK's own
     * message is shown on the error page.
     */
    private void showResult(int code, String message) {

        AbsCertifyFragment certifyFragment;
        if (code == 0) {
            message = "费用立即返还，请注意查收。";
        }
        if (code == 0) {
            setCertifyResult(ErrorCode.SUCCESS.getCode());
            certifyFragment = ResultFragment.newInstance("认证成功", "完成认证",
                    "", R.drawable.certify_zhima_success, SuccessCallback.class
                            .getName(), message, "pay");
        } else {
            setCertifyResult(ErrorCode.pay_error.getCode());
            certifyFragment = ErrorResultFragment.newInstance("认证未通过!", "重新认证",
                    "", R.drawable.certify_lisence_error, FaceErrorCallback.class
                            .getName(), message, "pay");
        }
        // Both outcomes replace this fragment with a result fragment under the "result" tag.
        trans2Fragment(certifyFragment, "result");
    }
}
