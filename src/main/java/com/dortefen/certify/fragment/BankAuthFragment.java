/*
 * Runs the bank-card verification form: ID number, name, card number, phone and an SMS code, plus
 * an agreement checkbox. Each field's validator watches and filters its text, and every text or
 * checkbox change recomputes whether the authorize button is enabled. Tapping the code label packs
 * the phone and session values into encrypted JSON and posts it; a decrypted success stores the
 * returned rid and starts a 120-second countdown that MessageHandler drives by feeding setTime
 * once per second. Authorize posts the whole form with that rid through the same encrypt, post and
 * decrypt path, then opens a result page or a video step. Launch arguments can prefill and lock
 * the name and ID.
 */
package com.dortefen.certify.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.ErrorCode;
import com.dortefen.certify.R;
import com.dortefen.certify.logic.FaceErrorCallback;
import com.dortefen.certify.logic.SuccessCallback;
import com.dortefen.certify.model.AuthCode;
import com.dortefen.certify.model.AuthInfo;
import com.dortefen.certify.model.CertifyBean;
import com.dortefen.certify.model.FaceModel;
import com.dortefen.certify.network.ApiResultHandler;
import com.dortefen.certify.thrid.jsondec.TypeToken;
import com.dortefen.certify.thrid.parsefull.ParseFull;
import com.dortefen.certify.thrid.parsefull.impl.DialogNetDisplay;
import com.dortefen.certify.thrid.parsefull.impl.JsonNetParse;
import com.dortefen.certify.util.CardNumberValidator;
import com.dortefen.certify.util.CertifyTextWatch;
import com.dortefen.certify.util.IdKeyListener;
import com.dortefen.certify.util.IdValidator;
import com.dortefen.certify.util.MinLengthValidator;
import com.dortefen.certify.util.PhoneValidator;
import com.dortefen.certify.util.SauronUtil;
import com.dortefen.certify.util.Validator;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.xxzl.common.utils.NetworkReinforce;
import com.dortefen.xxzl.common.utils.NetworkReinforceUtil;
import com.dortefen.xxzl.security.XzNSPackResult;

import java.lang.ref.WeakReference;

import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行认证页面SDK自己UI
 */
public class BankAuthFragment extends AbsCertifyFragment implements
        TextWatcher, View.OnClickListener {

    private EditText mEdtId;
    private EditText mEdtName;
    private EditText mEdtBank;
    private EditText mEdtPhone;
    private EditText mEdtCode;
    private TextView authorizeButton;
    private TextView mTxtCode;
    private TextView mTxtTip;

    /**
     * Each validator is attached both as a TextWatcher and, for most fields, as an InputFilter;
     * setState reads all five isValid results, and getCode and auth read their getValue results.
     */
    private Validator mValidatorId;
    private Validator mValidatorName;
    private Validator mValidatorBank;
    private Validator mValidatorCode;
    private Validator mValidatorPhone;
    private CheckBox mCheckBox;
    /**
     * Request id from the last successful captcha response; auth sends whatever it holds, and it
     * stays null until a captcha request succeeds.
     */
    private String mRid;
    /**
     * Created in onCreate; carries the countdown ticks as messages with what = 1.
     */
    private Handler mHandler;
    private ParseFull mParseFull;
    /**
     * Seconds left on the code countdown; 0 means no countdown is running, and onResume restarts
     * ticking from this value.
     */
    private int mTime;
    /**
     * Passed to both result fragments built in showResult.
     */
    private String page = "bankcard";

    /**
     * Recreated by each request with that request's key; the response handlers decrypt through
     * this field, so they use the instance that is current when the response arrives.
     */
    private NetworkReinforce networkReinforce;

    /**
     * Holds the fragment only weakly, so a delayed countdown message does not keep it reachable;
     * each message's arg1 is the next seconds value for setTime.
     */
    private static class MessageHandler extends Handler {

        private WeakReference<BankAuthFragment> mFragment;

        public MessageHandler(BankAuthFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the fragment has already been collected, the tick is dropped and the countdown
            // simply stops.
            if (mFragment != null && mFragment.get() != null) {
                mFragment.get().setTime(msg.arg1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler exists before any view, so onPause and setTime can always use it.
        mHandler = new MessageHandler(this);
        // Without this the menu callbacks below are not invoked and the bank list entry would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_bank, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Swaps this form for the bank list in the same container and pushes it on the back stack
        // under "banklist", so Back returns here; the state-loss variant lets the commit proceed
        // even after state has been saved.
        if (item.getItemId() == R.id.action_bank) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            BankListFragment bankListFragment = new BankListFragment();
            fragmentTransaction.replace(R.id.activity_certify, bankListFragment);
            fragmentTransaction.addToBackStack("banklist");
            fragmentTransaction.commitAllowingStateLoss();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certify_fragment_bank, container, false);
        mEdtId = view.findViewById(R.id.cer_edt_id);
        mEdtName = view.findViewById(R.id.cer_edt_name);
        mEdtBank = view.findViewById(R.id.cer_edt_account);
        mEdtPhone = view.findViewById(R.id.cer_edt_phone);
        mEdtCode = view.findViewById(R.id.cer_edt_code);
        authorizeButton = view.findViewById(R.id.authorize_button);
        mTxtCode = view.findViewById(R.id.txt_code);
        mTxtTip = view.findViewById(R.id.prompt_title);
        mCheckBox = view.findViewById(R.id.agreement);
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setState();
            }
        });
        // id
        mEdtId.addTextChangedListener(mValidatorId = new IdValidator());
        // IdKeyListener runs before the validator's own filter on each edit.
        mEdtId.setFilters(new InputFilter[]{new IdKeyListener(), mValidatorId});
        mEdtId.addTextChangedListener(new CertifyTextWatch(mEdtId, mValidatorId));
        mEdtId.addTextChangedListener(this);
        // name
        mEdtName.setTextColor(getResources().getColor(R.color.certify_input));
        // The name counts as valid from 2 characters up.
        mEdtName.addTextChangedListener(mValidatorName = new MinLengthValidator(2));
        mEdtName.setFilters(new InputFilter[]{mValidatorName});
        mEdtName.addTextChangedListener(new CertifyTextWatch(mEdtName, mValidatorName));
        mEdtName.addTextChangedListener(this);
        //bank
        mEdtBank.setInputType(InputType.TYPE_CLASS_PHONE);
        mEdtBank.addTextChangedListener(mValidatorBank = new CardNumberValidator());
        mEdtBank.setFilters(new InputFilter[]{new DigitsKeyListener(), mValidatorBank});
        mEdtBank.addTextChangedListener(new CertifyTextWatch(mEdtBank, mValidatorBank));
        mEdtBank.addTextChangedListener(this);
        // phone
        mEdtPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        mEdtPhone.addTextChangedListener(mValidatorPhone = new PhoneValidator());
        mEdtPhone.setFilters(new InputFilter[]{new DigitsKeyListener(), mValidatorPhone});
        mEdtPhone.addTextChangedListener(new CertifyTextWatch(mEdtPhone, mValidatorPhone));
        mEdtPhone.addTextChangedListener(this);
        // code
        mEdtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The code is valid from 4 digits up; here the validator only watches and is not among the
        // filters.
        mEdtCode.addTextChangedListener(mValidatorCode = new MinLengthValidator(4));
        mEdtCode.setFilters(new InputFilter[]{new DigitsKeyListener()});
        mEdtCode.addTextChangedListener(new CertifyTextWatch(mEdtCode, mValidatorCode));
        mEdtCode.addTextChangedListener(this);

        // Both views share onClick, which routes by comparing against authorizeButton.
        authorizeButton.setOnClickListener(this);
        mTxtCode.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause removed the pending tick, so this schedules a fresh one; paused at 57, the label
        // shows 57s again and reaches 56 one second later.
        if (mTime != 0) {
            setTime(mTime);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the pending countdown tick so nothing updates the views while paused.
        mHandler.removeMessages(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefill must happen after the EditTexts exist, since requestId writes into them.
        requestId();
        getActivity().setTitle("银行卡认证");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mParseFull = null;
    }

    /**
     * Enabled only when all five validators pass and the agreement box is ticked; any single
     * failure disables it.
     */
    private void setState() {
        authorizeButton.setEnabled(mValidatorId.isValid() && mValidatorName.isValid() && mValidatorBank.isValid()
                && mValidatorCode.isValid() && mValidatorPhone.isValid() && mCheckBox.isChecked());
    }

    /**
     * Reads the "q" argument as a JSON string; with no arguments, an empty value or unparsable
     * JSON the fields stay empty and editable, as the JSONException is swallowed.
     */
    private void requestId() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        String q = bundle.getString("q");
        if (TextUtils.isEmpty(q)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(q);
            AuthInfo authInfo = new AuthInfo(json);
            showAuth(authInfo);
        } catch (JSONException e) {
        }
    }

    /**
     * Prefills only when both name and ID are non-empty, then locks both fields; setText runs the
     * watchers, so the validators and the button state update too.
     */
    private void showAuth(AuthInfo authInfo) {
        if (authInfo == null || TextUtils.isEmpty(authInfo.getName()) ||
                TextUtils.isEmpty(authInfo.getIdentityCard())) {
            return;
        }
        mEdtId.setText(authInfo.getIdentityCard());
        mEdtId.setEnabled(false);
        mEdtName.setText(authInfo.getName());
        mEdtName.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by all five fields: any edit re-evaluates the button.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setState();
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Any other registered click comes from mTxtCode and requests a code.
        if (v == authorizeButton) {
            auth();
        } else {
            getCode();
        }
    }

    /**
     * Sends the phone number from its validator with app session values as JSON, encrypted under
     * the captcha key and uid; the request goes out only when packing reports errCode 0.
     */
    private void getCode() {
        String phone = mValidatorPhone.getValue();
        String uid = CertifyApp.getInstance().uid;
        JSONObject temp = new JSONObject();
        try {
            temp.put("mobile", phone);
            temp.put("osVersion", Build.VERSION.SDK);
            temp.put("userId", CertifyApp.getInstance().uid);
            temp.put("ppu", CertifyApp.getInstance().ppu);
            temp.put("appId", CertifyApp.getInstance().appId);
            temp.put("pId", CertifyApp.getInstance().pid);
            temp.put("version", CertifyApp.getVersion());
            temp.put("os", "android");
            temp.put("sdkVersion", CertifyApp.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the request body is encrypted before it is sent
        networkReinforce = new NetworkReinforce("YOUR_CAPTCHA_REINFORCE_KEY", uid);
        XzNSPackResult enDataResult = networkReinforce.packData(null, temp);
        if (enDataResult.errCode == 0) {
            // The packed bytes are converted to a network string and posted as the form field
            // "encryption", with header xxzl-npt set to 1.
            String params = NetworkReinforceUtil.oPackDataToNetData(enDataResult.data);
            (mParseFull = new ParseFull.ParseBuilder(getContext())
                    .url(HttpUrl.parse("https://authcenter.certify.example/authcenter/" + CertifyItem.BANK.getPath() + "/getCaptcha"))
                    .addParams("encryption", params)
                    .addHeader("xxzl-npt", "1")
                    .post()
                    .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<AuthCode>>() {
                    }))
                    .displayer(new DialogNetDisplay(getContext()))
                    .resultHandler(new ApiResultHandler(getContext()) {
                        @Override
                        protected void onSuccess(CertifyBean<?> result) {
                            showResult(0, "");
                        }

                        // The raw response is unpacked first; an empty decrypted payload goes
                        // straight to the error result page with code -1.
                        @Override
                        public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult parseResult) {
                            XzNSPackResult xzNSPackResult = networkReinforce.unpackData(String.valueOf(parseResult.result));
                            if (!xzNSPackResult.data.equals("")) {
                                JSONObject orgNetData = null;
                                try {
                                    orgNetData = new JSONObject(xzNSPackResult.data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Only HTTP 200 with inner status 0 counts as sent: the rid is
                                // read from the body string (left "" if that body is not JSON) and
                                // the countdown starts at 120.
                                if (parseResult.status == 200) {
                                    AuthCode authCode = new AuthCode(orgNetData);
                                    if (authCode.getStatus() == 0) {
                                        String rid = "";
                                        try {
                                            JSONObject jsonObject = new JSONObject(authCode.getBody());
                                            rid = jsonObject.optString("rid");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        mRid = rid;
                                        final int time = 120;
                                        setTime(time);
                                    } else {
                                        onError(1000, "请求失败，请稍后重试 ");
                                    }
                                } else if (parseResult.status == -2332) {
                                    onError(1000, "当前网络可能\n正在被监控");
                                } else {
                                    onError(1000, "请求失败，请稍后重试 ");
                                }
                            } else {
                                showResult(-1, "网络数据解密失败");
                            }
                        }

                        // Captcha errors are shown as an alert and leave the user on the form.
                        @Override
                        protected void onError(int errercode, String msg) {
                            showAlert(msg);
                        }
                    }).build()).execute(CertifyApp.getInstance().getHttpClient());
        }
    }

    /**
     * Reads all five validator values and the stored mRid, then follows the same pack, post and
     * unpack path as getCode under the auth key.
     */
    private void auth() {
        String name = mValidatorName.getValue();
        String id = mValidatorId.getValue();
        String back = mValidatorBank.getValue();
        String code = mValidatorCode.getValue();
        String phone = mValidatorPhone.getValue();
        String uid = CertifyApp.getInstance().uid;
        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
            params.put("identityCard", id);
            params.put("bankNo", back);
            params.put("mobile", phone);
            params.put("rid", mRid);
            params.put("code", code);
            params.put("osVersion", Build.VERSION.SDK);
            params.put("userId", CertifyApp.getInstance().uid);
            params.put("ppu", CertifyApp.getInstance().ppu);
            params.put("appId", CertifyApp.getInstance().appId);
            params.put("pId", CertifyApp.getInstance().pid);
            params.put("version", CertifyApp.getVersion());
            params.put("os", "android");
            params.put("sdkVersion", CertifyApp.getVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // the request body is encrypted before it is sent
        networkReinforce = new NetworkReinforce("YOUR_AUTH_REINFORCE_KEY", uid);
        XzNSPackResult enDataResult = networkReinforce.packData(null, params);
        if (enDataResult.errCode == 0) {
            String data = NetworkReinforceUtil.oPackDataToNetData(enDataResult.data);
            (mParseFull = new ParseFull.ParseBuilder(getContext())
                    .url(HttpUrl.parse("https://authcenter.certify.example/authcenter/" + CertifyItem.BANK.getPath() + "/auth"))
                    .header("xxzlbbid", SauronUtil.getSauronBBID())
                    .addParams("encryption", data)
                    .addHeader("xxzl-npt", "1")
                    .post()
                    .addNetParser(new JsonNetParse(new TypeToken<CertifyBean<FaceModel>>() {
                    }))
                    .displayer(new DialogNetDisplay(getContext()))
                    .resultHandler(new ApiResultHandler(getContext()) {
                        @Override
                        protected void onSuccess(CertifyBean<?> result) {
                            showResult(0, "");
                        }

                        @Override
                        public void onParseFinishMain(ParseFull parseFull, ParseFull.ParseResult parseResult) {
                            XzNSPackResult xzNSPackResult = networkReinforce.unpackData(String.valueOf(parseResult.result));
                            if (!xzNSPackResult.data.equals("")) {
                                JSONObject orgNetData = null;
                                try {
                                    orgNetData = new JSONObject(xzNSPackResult.data);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // After HTTP 200 the decrypted bean is routed by its status: the
                                // idcard_more_error code leads to a video step, 0 to onSuccess,
                                // and any other code to onDispatchError.
                                if (parseResult.status == 200) {
                                    CertifyBean certifyBean = new CertifyBean(orgNetData);
                                    if (certifyBean.getStatus() == ErrorCode.idcard_more_error.getCode()) {
                                        String tuid = "";
                                        Boolean fassPassed = false;
                                        try {
                                            // If the body is not valid JSON, tuid stays "" and
                                            // fassPassed stays false.
                                            JSONObject mJSONObject = new JSONObject(certifyBean.getBody());
                                            tuid = mJSONObject.optString("tuid");
                                            fassPassed = mJSONObject.optBoolean("fassPassed");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Passes the server message, the entered name and ID, and
                                        // ZHIMA's item id to the video step.
                                        videoActivity(certifyBean.getMsg(), name, id, fassPassed, tuid, CertifyItem.ZHIMA.getId(), "0");
                                    } else if (certifyBean.getStatus() == 0) {
                                        onSuccess(certifyBean);
                                    } else {
                                        onDispatchError(certifyBean.getStatus(), certifyBean);
                                    }
                                } else if (parseResult.status == -2332) {
                                    onError(1000, "当前网络可能\n正在被监控");
                                } else {
                                    onError(1000, "请求失败，请稍后重试 ");
                                }
                            } else {
                                showResult(-1, "网络数据解密失败");
                            }
                        }

                        // Unlike getCode, auth errors leave the form and open the error result
                        // page with the code and message.
                        @Override
                        protected void onError(int errercode, String msg) {
                            showResult(errercode, msg);
                        }
                    }).build()).execute(CertifyApp.getInstance().getHttpClient());
        } else {
            // When packing fails nothing is sent and the error result page opens with code -1.
            showResult(-1, "数据加密失败");
        }
    }

    /**
     * Resets the countdown controls, records the result code, then replaces this page under tag
     * "result" with a success page when code is 0 and an error page for any other code, carrying
     * msg and page.
     */
    private void showResult(int code, String msg) {
        setTime(0);
        setCertifyResult(code == 0 ? 0 : code);
        trans2Fragment(code == 0 ?
                ResultFragment.newInstance("认证成功", "完成认证", "", R.drawable.certify_zhima_success,
                        SuccessCallback.class.getName(), msg, page) :
                ErrorResultFragment.newInstance("认证未通过!", "重新认证", "", R.drawable.certify_lisence_error,
                        FaceErrorCallback.class.getName(), msg, page), "result");
    }

    /**
     * With time > 0 the text is cleared so the "Ns" hint shows, the phone field and code label are
     * disabled, and a tick carrying time - 1 is queued for one second later; setTime(2) shows 2s,
     * then 1s, then at 0 re-enables both and restores the label.
     */
    private void setTime(int time) {
        mTime = time;
        mTxtCode.setHint(String.format("%ss", time));
        if (time > 0) {
            mTxtCode.setText("");
            mEdtPhone.setEnabled(false);
            mTxtCode.setEnabled(false);
            mHandler.sendMessageDelayed(Message.obtain(null, 1, time - 1, 0), 1000);
        } else {
            mEdtPhone.setEnabled(true);
            mTxtCode.setText("立即获取");
            mTxtCode.setEnabled(true);
        }
    }
}
