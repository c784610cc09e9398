/*
 * Drives the screen that binds a phone number before grabbing orders: it wires the activity's
 * views, fills the explanation list and a preset number from a render request, and formats the
 * number field as "xxx xxxx xxxx" while the user types. The text watchers keep canClickVerifyBtn
 * and the submit button background in step with the two fields. Requesting a code remembers the
 * number in verifyPhone and starts a one-second Handler countdown on the code button. Submit sends
 * that remembered number with the code, and on status "0" opens GrabAndOrderActivity. initView
 * must run before setTitleBar, setListener and initData, since they use the views it looks up.
 */
package com.ixralia.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.GrabAndOrderActivity;
import com.ixralia.activity.OrderBindPhoneActivity;
import com.ixralia.adapter.ExplainMessageAdapter;
import com.ixralia.bean.VerifyPhoneResponse;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class OrderBindPhoneModel extends BaseModel {
    private OrderBindPhoneActivity context;
    private TitleBar tb_order_bind;
    private EditText et_bind_phone_num, et_bind_verification_num;
    private TextView tv_bind_get_verification, tv_bind_phone_immediately;
    private RecyclerView rv_bind_phone_explain;
    /**
     * Number captured when a code was requested; submit sends this value, not whatever the phone
     * field holds at submit time.
     */
    private String verifyPhone;

    private ArrayList<String> explainMsg;
    private ExplainMessageAdapter explainAdapter;
    /**
     * Written only by changeVerifyBtnState; true only while the phone field has exactly 13
     * characters and the code field is not empty.
     */
    private boolean canClickVerifyBtn = false;

    /**
     * Seconds left on the code button; with the starting value of 60 the button shows 60s down to
     * 0s, then the countdown ends on the next tick.
     */
    private int countDownTime = 60;
    private final int countDownMsg = 101;
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == countDownMsg) {
                // The next tick is queued before updating so that the final update's
                // removeMessages cancels it; if the order were swapped, the removal would run
                // first and the countdown would never stop.
                this.sendEmptyMessageDelayed(countDownMsg, 1000);
                updateCountDownView();
            }
        }
    };

    public OrderBindPhoneModel(OrderBindPhoneActivity context) {
        this.context = context;
    }

    /**
     * 根据xml初始化view
     */
    public void initView() {
        tb_order_bind = context.findViewById(R.id.tb_order_bind);
        et_bind_phone_num = context.findViewById(R.id.et_bind_phone_num);
        et_bind_verification_num = context.findViewById(R.id.et_bind_verification_num);
        tv_bind_get_verification = context.findViewById(R.id.tv_bind_get_verification);
        tv_bind_phone_immediately = context.findViewById(R.id.tv_bind_phone_immediately);
        rv_bind_phone_explain = context.findViewById(R.id.rv_bind_phone_explain);
    }

    /**
     * 设置标题栏
     */
    public void setTitleBar() {
        tb_order_bind.setImmersive(true);
        tb_order_bind.setBackgroundColor(Color.WHITE);
        tb_order_bind.setLeftImageResource(R.mipmap.title_back);
        tb_order_bind.setTitle("抢单");
        tb_order_bind.setTitleColor(Color.BLACK);
    }

    /**
     * 设置监听器
     */
    public void setListener() {
        tb_order_bind.setLeftClickListener(new OnBackClickListener());
        et_bind_phone_num.addTextChangedListener(new OnPhoneNumChangeListener());
        et_bind_verification_num.addTextChangedListener(new OnVerifyCodeChangeListener());
        tv_bind_get_verification.setOnClickListener(new OnGetVertifyCodeListener());
        tv_bind_phone_immediately.setOnClickListener(new OnVertifyImmediately());
    }

    /**
     * 初始化数据
     */
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rv_bind_phone_explain.setLayoutManager(manager);
        explainMsg = new ArrayList<>();
        explainAdapter = new ExplainMessageAdapter(context, explainMsg);
        rv_bind_phone_explain.setAdapter(explainAdapter);
        // Loads the explanation lines and a preset phone number, without a dialog; getVerifyData
        // fills the list and the phone field.
        OkHttpUtils.get("https://app.example/app/ixralia/verifyphone/render").execute(new getVerifyData(context, false));
    }

    private class OnBackClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            context.onBackPressed();
        }
    }

    private class OnGetVertifyCodeListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // Resets the countdown and disables the button so another tap cannot start a second
            // loop; the first message is sent without delay so "60s" appears at once.
            countDownTime = 60;
            tv_bind_get_verification.setClickable(false);
            countDownHandler.sendEmptyMessage(countDownMsg);
            // Removes the spaces the formatter inserts, so a full 13-character field yields the 11
            // digits sent as "phone".
            String replace = et_bind_phone_num.getText().toString().trim().replace(" ", "");
            verifyPhone = replace;
            OkHttpUtils.get("https://app.example/app/global/sendcode").params("phone", replace)
                    .execute(new getVertifyCode(context, false));
        }
    }

    private class OnVertifyImmediately implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            // Taps do nothing until both fields are filled and the number field is 13 characters
            // long.
            if (canClickVerifyBtn) {
                if (verifyPhoneNumLegal()) {
                    String replace = et_bind_verification_num.getText().toString().trim().replace(" ", "");
                    OkHttpUtils.get("https://app.example/app/ixralia/verifyphone/submit")
                            .params("phone", verifyPhone).params("code", replace)
                            .execute(new verifySubmit(context, true));
                } else {
                    ToastUtils.showShortToast("请输入正确的手机号！");
                }
            }
        }
    }

    /**
     * 手机号框监听
     */
    private class OnPhoneNumChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            formatPhoneNum(s, before, count);
            changeVerifyBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * Keeps the "xxx xxxx xxxx" layout; each setText here fires onTextChanged again, but the
         * new length (4, 9 or 13) matches no branch, so the recursion stops after one level.
         */
        private void formatPhoneNum(CharSequence s, int before, int count) {
            String input = s.toString();
            // Anything past 13 characters (11 digits plus 2 spaces) is cut off and the cursor is
            // moved to the end.
            if (input.length() > 13) {
                String substring = input.substring(0, 13);
                et_bind_phone_num.setText(substring);
                et_bind_phone_num.setSelection(13);
                return;
            }
            // Typing the third digit of "123" gives length 3 with a digit last and before < count,
            // so a space is appended to make "123 "; the eighth character works the same way for
            // the second group.
            if ((input.length() == 3 || input.length() == 8)
                    && input.charAt(input.length() - 1) != ' ' && before < count) {
                input += " ";
                et_bind_phone_num.setText(input);
                et_bind_phone_num.setSelection(input.length());
            } else {
                // Backspacing the space in "123 " leaves "123" (length 3, digit last, before >
                // count), so the digit before it is also removed, giving "12".
                if ((input.length() == 3 || input.length() == 8)
                        && input.charAt(input.length() - 1) != ' ' && before > count) {
                    input = input.substring(0, input.length() - 1);
                    et_bind_phone_num.setText(input);
                    et_bind_phone_num.setSelection(input.length());
                }
            }
        }
    }

    /**
     * 验证码框监听器
     */
    private class OnVerifyCodeChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            changeVerifyBtnState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    private class getVerifyData extends DialogCallback<VerifyPhoneResponse> {

        public getVerifyData(Activity activity, boolean shoeDialog) {
            super(activity, shoeDialog);
        }

        @Override
        public void onResponse(boolean b, VerifyPhoneResponse response, Request request, Response response1) {
            // The response's phone is split with spaces. Inserting at 7 before inserting at 3
            // keeps index 7 valid: "12345678901" becomes "1234567 8901", then "123 4567 8901", 13
            // characters.
            if (response != null && response.getData() != null) {
                String phone = response.getData().getPhone();
                explainMsg.addAll(response.getData().getContents());
                explainAdapter.notifyDataSetChanged();
                StringBuilder sb = new StringBuilder();
                sb.append(phone);
                sb.insert(7, " ");
                sb.insert(3, " ");
                et_bind_phone_num.setText(sb.toString());
            }
        }
    }

    /**
     * 更换验证按钮状态
     */
    private void changeVerifyBtnState() {
        // 13 characters is the length of a fully formatted number, so the button turns red and is
        // enabled only for a complete number and a non-empty code.
        if (et_bind_phone_num.getText().toString().length() != 13
                || "".equals(et_bind_verification_num.getText().toString())) {
            tv_bind_phone_immediately.setBackgroundResource(R.drawable.bg_bind_phone_gray);
            canClickVerifyBtn = false;
        } else {
            tv_bind_phone_immediately.setBackgroundResource(R.drawable.bg_bind_phone_red);
            canClickVerifyBtn = true;
        }
    }

    /**
     * 判断手机号是否合法
     *
     * @return 是否合法
     */
    private boolean verifyPhoneNumLegal() {
        // Checks the digits with the spaces stripped, using StringUtil.isMobileNO.
        return StringUtil.isMobileNO(et_bind_phone_num.getText().toString().trim().replace(" ", ""));
    }

    /**
     * The response to sending a code is not acted on; the countdown already started when the
     * button was tapped.
     */
    private class getVertifyCode extends DialogCallback<TempResponse> {

        public getVertifyCode(Activity activity, boolean shoeDialog) {
            super(activity, shoeDialog);
        }

        @Override
        public void onResponse(boolean b, TempResponse tempResponse, Request request, Response response) {
        }
    }

    private class verifySubmit extends DialogCallback<TempResponse> {

        public verifySubmit(Activity activity, boolean shoeDialog) {
            super(activity, shoeDialog);
        }

        @Override
        public void onResponse(boolean b, TempResponse tempResponse, Request request, Response response) {
            if (tempResponse != null) {
                // Status "0" counts as success: the order screen is opened and this activity
                // finished. Any other status shows the server's message and stays here.
                if ("0".equals(tempResponse.getStatus())) {
                    ToastUtils.showShortToast("绑定成功");
                    context.startActivity(new Intent(context, GrabAndOrderActivity.class));
                    context.finish();
                } else {
                    ToastUtils.showShortToast(tempResponse.getMsg());
                }
            }
        }
    }

    /**
     * 更新验证按钮倒计时view
     */
    private void updateCountDownView() {
        // At 60 the text is "60s" (length 3): the digits span 0..2 get the number style and the
        // "s" span 2..3 the second style, then the counter drops to 59.
        if (countDownTime >= 0) {
            SpannableString string = new SpannableString(countDownTime + "s");
            string.setSpan(new TextAppearanceSpan(context, R.style.VertifyPhoneNum),
                    0, string.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new TextAppearanceSpan(context, R.style.VertifyPhoneSecond),
                    string.length() - 1, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_bind_get_verification.setText(string);
            countDownTime--;
        } else {
            // Reached once the counter goes below zero; it cancels the already queued tick and
            // lets the user request a new code.
            countDownHandler.removeMessages(countDownMsg);
            tv_bind_get_verification.setText("重新发送");
            tv_bind_get_verification.setClickable(true);
        }
    }

    /**
     * 停止倒计时并释放Handler
     */
    public void onDestroy() {
        // Cancels any pending tick before the reference is dropped, so no countdown update runs
        // after the activity is gone.
        countDownHandler.removeMessages(countDownMsg);
        countDownHandler = null;
    }
}
