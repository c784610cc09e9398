package com.dortefen.loginsdk.model;

import android.content.Context;

import com.dortefen.loginsdk.activity.account.BasicInfoTask;
import com.dortefen.loginsdk.login.PassportRequests;
import com.dortefen.loginsdk.login.WubaSetting;
import com.dortefen.loginsdk.login.network.security.SecurityKeys;
import com.dortefen.loginsdk.login.network.toolbox.PassportRequest;
import com.dortefen.loginsdk.login.network.toolbox.ResponseConverter;
import com.dortefen.loginsdk.network.ApiUrls;
import com.dortefen.loginsdk.parser.BasicInfoParser;
import com.dortefen.loginsdk.parser.PassportParser;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.uc.RsaCryptService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * UserCenter 发起的登录、注册、找回密码、三方登录与绑定、用户信息请求。每类请求在工作线程发出，结果在主线程
 * 交给监听；code 为 0 算成功，其余为请求错误，异常另行回调。同类请求一次只有一个：新请求或 cancelXxx
 * 会取消前一个，被取消的请求不再回调
 */
public class LoginTaskManager {

    private static final String WUBA_LOGIN = "wubaLogin";
    private static final String PHONE_LOGIN = "phoneLogin";
    private static final String REGISTER = "register";
    private static final String RESET_PASSWORD = "resetPassword";
    private static final String QQ_SINA_LOGIN = "qqSinaLogin";
    private static final String WX_LOGIN = "wxLogin";
    private static final String QQ_BIND = "qqBind";
    private static final String WX_BIND = "wxBind";
    private static final String BASIC_INFO = "basicInfo";

    private final Context context;

    private final Map<String, CancellableTask> tasks = new HashMap<>();

    private BasicInfoTask.BasicInfoListener basicInfoListener;

    public LoginTaskManager(Context context) {
        this.context = context;
    }

    private interface Call<T> {
        T run() throws Exception;
    }

    private interface Result<T> {
        void onResult(T bean, Exception e);
    }

    private synchronized <T> void start(final String slot, final Call<T> call, final Result<T> result) {
        cancel(slot);
        CancellableTask task = new CancellableTask(slot) {
            @Override
            public void run() {
                T bean = null;
                Exception error = null;
                try {
                    bean = call.run();
                } catch (Exception e) {
                    error = e;
                }
                final T finalBean = bean;
                final Exception finalError = error;
                final CancellableTask self = this;
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!self.isCancel()) {
                            finish(slot, self);
                            result.onResult(finalBean, finalError);
                        }
                    }
                });
            }
        };
        tasks.put(slot, task);
        ThreadHelper.runTask(task);
    }

    private synchronized void finish(String slot, CancellableTask task) {
        if (tasks.get(slot) == task) {
            tasks.remove(slot);
        }
    }

    private synchronized void cancel(String slot) {
        CancellableTask task = tasks.remove(slot);
        if (task != null) {
            task.cancel();
        }
    }

    private static Exception orEmpty(Exception e) {
        return e != null ? e : new JSONException("empty response");
    }

    public void wubaLogin(final String userName, final String password, final boolean remember,
                          final String validCode, final String vcodeKey,
                          final LoginModelCallbacks.WubaLoginListener listener, final ParamsInterceptor interceptor) {
        start(WUBA_LOGIN, new Call<PassportCommonBean>() {
            @Override
            public PassportCommonBean run() throws Exception {
                return PassportRequests.login(userName, password, remember, validCode, vcodeKey, interceptor);
            }
        }, new Result<PassportCommonBean>() {
            @Override
            public void onResult(PassportCommonBean bean, Exception e) {
                if (bean == null) {
                    listener.onAccountLoginException(orEmpty(e));
                } else if (bean.isSucc()) {
                    listener.onAccountLoginSuccess(bean);
                } else {
                    listener.onAccountLoginRequestWrong(bean);
                }
            }
        });
    }

    public void phoneLogin(final String phone, final String mobileCode, final String tokenCode, final String validCode,
                           final String vcodeKey, final ParamsInterceptor interceptor,
                           final LoginModelCallbacks.PhoneLoginListener listener) {
        start(PHONE_LOGIN, new Call<PassportCommonBean>() {
            @Override
            public PassportCommonBean run() throws Exception {
                return PassportRequests.loginByMobile(phone, mobileCode, tokenCode, validCode, vcodeKey, interceptor);
            }
        }, new Result<PassportCommonBean>() {
            @Override
            public void onResult(PassportCommonBean bean, Exception e) {
                if (bean == null) {
                    listener.onPhoneDynamicLoginException(orEmpty(e));
                } else if (bean.isSucc()) {
                    listener.onPhoneDynamicLoginSuccess(bean);
                } else {
                    listener.onPhoneDynamicLoginRequestWrong(bean);
                }
            }
        });
    }

    public void phoneRegister(String appSource, String phone, String mobileCode, String password, String tokenCode,
                              LoginModelCallbacks.RegisterListener listener, String validCode, String vcodeKey,
                              ParamsInterceptor interceptor) {
        registerWithExtra(appSource, phone, mobileCode, password, tokenCode, null, listener, validCode, vcodeKey,
                interceptor);
    }

    /**
     * 注册，nickName 非空时一并设置昵称
     */
    public void registerWithExtra(String appSource, String phone, String mobileCode, String password, String tokenCode,
                                  String nickName, final LoginModelCallbacks.RegisterListener listener,
                                  String validCode, String vcodeKey, ParamsInterceptor interceptor) {
        final Map<String, String> params = params(appSource);
        params.put("mobile", encrypt(phone));
        params.put("mobilecode", mobileCode);
        params.put("password", encrypt(password));
        params.put("tokencode", tokenCode);
        if (nickName != null && nickName.length() > 0) {
            params.put("nickname", nickName);
        }
        putValidCode(params, validCode, vcodeKey, interceptor);
        start(REGISTER, new Call<RegisterBean>() {
            @Override
            public RegisterBean run() throws Exception {
                return PassportRequests.execute(new PassportRequest<RegisterBean>(PassportRequest.POST,
                        ApiUrls.getMobileDoRegUrl(), params, new BeanConverter<>(RegisterBean.class)));
            }
        }, new Result<RegisterBean>() {
            @Override
            public void onResult(RegisterBean bean, Exception e) {
                if (bean == null) {
                    listener.onRegisterFailedWithException(orEmpty(e));
                } else if (bean.isSucc()) {
                    listener.onRegisterSuccess(bean);
                } else {
                    listener.onRegisterFailed(bean);
                }
            }
        });
    }

    public void resetPassword(String phone, String password, String mobileCode, String tokenCode, String validCode,
                              String vcodeKey, ParamsInterceptor interceptor,
                              final LoginModelCallbacks.ResetPasswordListener listener) {
        final Map<String, String> params = params(WubaSetting.LOGIN_APP_SOURCE);
        params.put("mobile", encrypt(phone));
        params.put("password", encrypt(password));
        params.put("mobilecode", mobileCode);
        params.put("tokencode", tokenCode);
        putValidCode(params, validCode, vcodeKey, interceptor);
        start(RESET_PASSWORD, post(ApiUrls.getForgetPasswordUrl(), params), new Result<PassportCommonBean>() {
            @Override
            public void onResult(PassportCommonBean bean, Exception e) {
                if (bean == null) {
                    listener.onResetPasswordException(orEmpty(e));
                } else if (bean.isSucc()) {
                    listener.onResetPasswordSuccess(bean);
                } else {
                    listener.onResetPasswordRequestWrong(bean);
                }
            }
        });
    }

    public void qqSinaLogin(String thirdType, String accessToken, String refreshToken, String openId, String unionId,
                            LoginModelCallbacks.ThirdPartyLoginListener listener) {
        Map<String, String> params = thirdParams(thirdType, accessToken, refreshToken, openId, unionId);
        start(QQ_SINA_LOGIN, post(ApiUrls.getDirectLoginAndroidUrl(), params), thirdLoginResult(listener));
    }

    public void wxLogin(String code, String bindType, LoginModelCallbacks.ThirdPartyLoginListener listener) {
        Map<String, String> params = params(WubaSetting.LOGIN_APP_SOURCE);
        params.put("thirdtype", "weixin");
        params.put("code", code);
        params.put("bindtype", bindType);
        start(WX_LOGIN, post(ApiUrls.getOauthLoginAndroidUrl(), params), thirdLoginResult(listener));
    }

    public void qqBind(String thirdType, String accessToken, String refreshToken, String openId, String unionId,
                       String bindType, LoginModelCallbacks.BindListener listener) {
        Map<String, String> params = thirdParams(thirdType, accessToken, refreshToken, openId, unionId);
        params.put("bindtype", bindType);
        start(QQ_BIND, post(ApiUrls.getBindAndroidUrl(), params), bindResult(listener));
    }

    public void wxBind(String code, LoginModelCallbacks.BindListener listener) {
        Map<String, String> params = params(WubaSetting.LOGIN_APP_SOURCE);
        params.put("thirdtype", "weixin");
        params.put("code", code);
        start(WX_BIND, post(ApiUrls.getBindAndroidUrl(), params), bindResult(listener));
    }

    /**
     * 获取当前登录用户的基本信息；监听保存到 removeBasicInfoListener 为止
     */
    public void getBasicInfo(BasicInfoTask.BasicInfoListener listener, String imei) {
        basicInfoListener = listener;
        final Map<String, String> params = params(WubaSetting.LOGIN_APP_SOURCE);
        params.put("imei", imei);
        start(BASIC_INFO, new Call<UserInfo>() {
            @Override
            public UserInfo run() throws Exception {
                return PassportRequests.execute(new PassportRequest<UserInfo>(PassportRequest.POST,
                        ApiUrls.getUserInfoUrl(), params, new BasicInfoParser()));
            }
        }, new Result<UserInfo>() {
            @Override
            public void onResult(UserInfo bean, Exception e) {
                BasicInfoTask.BasicInfoListener l = basicInfoListener;
                if (l == null) {
                    return;
                }
                if (bean == null) {
                    l.onSystemError(null);
                } else if (!bean.isSucc()) {
                    l.onFailure(bean);
                } else if (bean.getData() == null) {
                    l.onNoData(bean);
                } else {
                    l.onSuccess(bean);
                }
            }
        });
    }

    public void removeBasicInfoListener() {
        basicInfoListener = null;
        cancel(BASIC_INFO);
    }

    public void cancelWubaLogin() {
        cancel(WUBA_LOGIN);
    }

    public void cancelPhoneLogin() {
        cancel(PHONE_LOGIN);
    }

    public void cancelRegister() {
        cancel(REGISTER);
    }

    public void cancelResetPassword() {
        cancel(RESET_PASSWORD);
    }

    public void cancelQQSinaLogin() {
        cancel(QQ_SINA_LOGIN);
    }

    public void cancelWXLogin() {
        cancel(WX_LOGIN);
    }

    public void cancelQQBind() {
        cancel(QQ_BIND);
    }

    public void cancelWXBind() {
        cancel(WX_BIND);
    }

    private Result<PassportCommonBean> thirdLoginResult(final LoginModelCallbacks.ThirdPartyLoginListener listener) {
        return new Result<PassportCommonBean>() {
            @Override
            public void onResult(PassportCommonBean bean, Exception e) {
                if (bean == null) {
                    listener.onThirdLoginException(orEmpty(e));
                } else if (bean.isSucc()) {
                    listener.onThirdLoginSuccess(bean);
                } else if (bean.getCode() == ErrorCode.EC_THIRD_BIND_REGISTER) {
                    listener.onGotoBindRegister(bean);
                } else {
                    listener.onThirdLoginRequestWrong(bean);
                }
            }
        };
    }

    private Result<PassportCommonBean> bindResult(final LoginModelCallbacks.BindListener listener) {
        return new Result<PassportCommonBean>() {
            @Override
            public void onResult(PassportCommonBean bean, Exception e) {
                if (bean == null) {
                    listener.onThirdBindException(orEmpty(e));
                } else if (bean.isSucc()) {
                    listener.onThirdBindSuccess(bean);
                } else if (bean.getCode() == ErrorCode.EC_CHANGE_BIND_CODE) {
                    listener.onGotoChangeBind(bean);
                } else {
                    listener.onThirdBindRequestWrong(bean);
                }
            }
        };
    }

    private static Call<PassportCommonBean> post(final String url, final Map<String, String> params) {
        return new Call<PassportCommonBean>() {
            @Override
            public PassportCommonBean run() throws Exception {
                return PassportRequests.execute(new PassportRequest<PassportCommonBean>(PassportRequest.POST, url,
                        params, new PassportParser()));
            }
        };
    }

    private static Map<String, String> params(String source) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("rsakeyversion", "1");
        return params;
    }

    private static Map<String, String> thirdParams(String thirdType, String accessToken, String refreshToken,
                                                   String openId, String unionId) {
        Map<String, String> params = params(WubaSetting.LOGIN_APP_SOURCE);
        params.put("thirdtype", thirdType);
        params.put("accesstoken", accessToken);
        params.put("refreshtoken", refreshToken);
        params.put("openid", openId);
        params.put("unionid", unionId);
        return params;
    }

    private static void putValidCode(Map<String, String> params, String validCode, String vcodeKey,
                                     ParamsInterceptor interceptor) {
        if (validCode != null && validCode.length() > 0) {
            params.put("validcode", validCode);
            params.put("vcodekey", vcodeKey);
        }
        if (interceptor != null) {
            interceptor.intercept(params);
        }
    }

    private static String encrypt(String value) {
        return value == null || value.length() == 0 ? value
                : RsaCryptService.encrypt(value + SecurityKeys.getSecuritySuffix());
    }

    /**
     * 把响应解析为指定的 {@link PassportCommonBean} 子类，空响应为 null
     */
    private static class BeanConverter<T extends PassportCommonBean> implements ResponseConverter {

        private final Class<T> type;

        BeanConverter(Class<T> type) {
            this.type = type;
        }

        @Override
        public Object convert(String jsonSrc) throws JSONException {
            if (jsonSrc == null || jsonSrc.length() == 0) {
                return null;
            }
            try {
                T bean = type.newInstance();
                bean.setJsonResult(jsonSrc);
                bean.decode(new JSONObject(jsonSrc));
                return bean;
            } catch (InstantiationException | IllegalAccessException e) {
                throw new JSONException(e.toString());
            }
        }
    }
}
