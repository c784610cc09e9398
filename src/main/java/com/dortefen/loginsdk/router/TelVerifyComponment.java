/*
 * Drives the safe-login verification screen: onCreate reads the mobile, token, user and
 * third-party details from the arguments and builds a TelVerifyLoginPresenter, attach registers
 * this component and a login UIAction with it, and detach releases it. Login results come back
 * through that action, which records success in UserCenter once, closes the activity with
 * RESULT_OK and forwards the result to the listener while the component is active. A pending flag
 * makes detach report an exception to UserCenter when no outcome was recorded. onCreate must run
 * before attach, since attach uses the presenter onCreate creates.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.login.TelVerifyLoginPresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.model.UserCenter;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.utils.ToastUtils;
import com.dortefen.loginsdk.utils.DeviceUtils;

/**
 * 安全登录 验证输入新补充界面
 */
public class TelVerifyComponment extends BaseComponment<TelVerifyListener> {

    private String mobile; // 手机号码
    private String token; // 登录令牌
    private String nickname; // 当前用户昵称
    private String headurl; // 当前用户头像 url
    private String password; // 当前用户密码 如果当前是用密码登录的话      没有的话可以为null
    private boolean isThird; // 是否是第三方登录方式
    private String warnKey; // 此次访问的记录ID
    private String thirdLoginType; //当前的第三方登录方式 如果不是第三方登录 则为null
    private String username; // 用户名

    private TelVerifyLoginPresenter telVerifyLoginPresenter;
    /**
     * Stays true until an outcome is recorded; it is cleared after the first successful login or a
     * result with code 2, and while it is true, detach reports a null exception to UserCenter.
     */
    private boolean jumpToOtherPending=true;

    public TelVerifyComponment(TelVerifyListener listener) {
        super(listener);
    }

    @Override
    public void onCreate(Activity context) {
        super.onCreate(context);

        // Without arguments every string field stays null and isThird stays false.
        if(null != getArguments()){
            mobile = getArguments().getString("mobile");
            token = getArguments().getString("token");
            nickname = getArguments().getString("nickname");
            headurl = getArguments().getString("headurl");
            password = getArguments().getString("password"); // 如果当前是用密码登录的话      没有的话可以为null
            isThird = getArguments().getBoolean("isthird"); // 是否是第三方登录方式
            warnKey = getArguments().getString("warnkey"); // 此次访问的记录ID
            thirdLoginType = getArguments().getString("thirdlogintype"); //当前的第三方登录方式 如果不是第三方登录 则为null
            username = getArguments().getString("username");
        }

        telVerifyLoginPresenter = new TelVerifyLoginPresenter(getActivity());

    }


    @Override
    public void attach(Object context) {
        telVerifyLoginPresenter.attach(this);
        telVerifyLoginPresenter.addSafeGuardLoginAction(createSafeGuardLoginAction());
    }

    /**
     * 校验网络与动态码输入
     * @param verifyNumber 手机动态码
     */
    public void requestSafeGuardLogin(final String verifyNumber){
        // The network is checked before the code, so with no connection only the network toast
        // appears, even if verifyNumber is empty.
        if (!DeviceUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), R.string.net_unavailable_exception_msg);
        } else if (TextUtils.isEmpty(verifyNumber)) {

            Toast.makeText(getActivity(),
                    "手机动态码不能为空",
                    Toast.LENGTH_SHORT).show();
        }

    }

    private UIAction<Pair<Boolean, PassportCommonBean>> createSafeGuardLoginAction() {
        return new UIAction<Pair<Boolean, PassportCommonBean>>() {
            @Override
            public void onUpdateUIElements(Pair<Boolean, PassportCommonBean> data) {
                if (isActive()) {
                    // A finishing activity skips both the UserCenter update and the listener
                    // callback.
                    if (getActivity().isFinishing()) {
                        return;
                    }
                    // 登录成功
                    if (data.first && data.second != null) {
                        // For example, with two successful results in a row, setJumpToOtherSuccess
                        // is recorded only for the first, because the flag is false afterwards.
                        if(jumpToOtherPending){
                            UserCenter.getUserInstance(getActivity()).setJumpToOtherSuccess(data.second);
                            jumpToOtherPending=false;
                        }
                        getActivity().setResult(Activity.RESULT_OK,getActivity().getIntent());
                        getActivity().finish();
                    } else if (data.second != null && 2 == data.second.getCode()) {
                        jumpToOtherPending=false;
                    }

                    if (listener!=null){
                        listener.onLoginResult(data.first,data.second);;
                    }

                }
            }
        };
    }

    @Override
    public void detach() {
        if (telVerifyLoginPresenter!=null){
            telVerifyLoginPresenter.detach();
        }
        if (jumpToOtherPending) {
            UserCenter.getUserInstance(getActivity()).setJumpToOtherException(null);
        }

    }
}
