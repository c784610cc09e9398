/*
 * Builds and carries a login-SDK command: an operation code plus a Bundle of options. Instances
 * are reused through a small singly linked pool guarded by a lock. Builder collects defaults and
 * caller settings, and create() takes a pooled or new Request, fills a fresh Bundle under prefixed
 * string keys, then sets the operation code. recycle() clears both fields and pushes the instance
 * back only while fewer than three are pooled. As a Parcelable it writes the operation int and
 * then the Bundle, and reads them back in that same order.
 */
package com.dortefen.loginsdk.external;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.WubaSetting;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Request implements Parcelable {

    /**
     * Source retention means the annotation is dropped at compile time, and its empty body lists
     * no allowed values, so it marks operation ints without checking them.
     */
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Operate {
    }

    /**
     * Operation codes stored in mOperate and passed through the Parcel as plain ints; the
     * numbering is not contiguous, so no code may assume a dense range.
     */
    public static final int LOGIN = 1;
    public static final int REGISTER = 2;
    public static final int BIND_PHONE = 3;
    public static final int UNBIND_PHONE = 5;
    public static final int BIND_SINA = 6;
    public static final int BIND_QQ = 9;
    public static final int BIND_WX = 10;
    public static final int LOGIN_WX = 11;
    public static final int BIND_THIRD = 12;
    public static final int AUTH_QQ = 14;
    public static final int LOGIN_FINANCE = 15;
    public static final int REGISTER_FINANCE = 16;
    //账号登录快速切换 已经使用过QC 授权，直接跳转到主页
    public static final int QQ_LOGIN_NO_UI = 17;
    //账号登录快速切换 已经使用过wx 授权，直接跳转到主页
    public static final int WX_LOGIN_NO_UI = 18;
    public static final int WB_LOGIN_NO_UI = 19;
    //找回密码
    public static final int RETRIVE_PWD = 20;
    //无密码登录
    public static final int PHONE_LOGIN = 21;
    //singlejump
    public static final int JUMP_WEB = 22;
    public static final int USER_ACCOUNT_LIST = 23;

    //登录页快速登录方式 QC
    public static final int LOGIN_QQ = 24;
    //登录页快速登录方式 WB
    public static final int LOGIN_SINA = 25;

    //解绑微信
    public static final int UNBIND_WX = 26;
    //解绑QQ
    public static final int UNBIND_QQ = 27;
    //指纹验证无UI操作
    public static final int FINGER_VERIFY_NO_UI = 28;
    //注销指纹信息
    public static final int FINGER_CANCEL_VERIFY_NO_UI = 29;
    //指纹登录
    public static final int FINGER_LOGIN = 30;
    //注销
    public static final int OFF_ACCOUNT = 31;
    //解绑微博
    public static final int UNBIND_SINA = 32;

    /**
     * Head of the free list; pooled instances are chained through next, and the list is read or
     * changed only while holding poolLock.
     */
    private static Request pool;


    /**
     * recycle() writes this into mOperate, and it equals LOGIN, so a recycled instance reports a
     * login operation until create() overwrites it.
     */
    private static final int stateDefault = 1;
    private static final int stateActive = 4;


    private static final Object poolLock = new Object();
    /**
     * Number of instances currently on the free list, kept in step with every push and pop under
     * poolLock.
     */
    private static int poolSize = 0;
    /**
     * Cap on pooled instances; once three are held, further recycled requests are simply left for
     * garbage collection.
     */
    private static final int maxPoolSize = 3;

    /**
     * Link to the next pooled instance; it is meaningful only while the instance sits in the pool.
     */
    Request next;

    private int mOperate;
    private Bundle mParams;

    /**
     * Pops the pool head under the lock and falls back to a new instance when the pool is empty;
     * logging and construction run outside the lock.
     */
    private static Request obtain() {
        Request cmd = null;
        synchronized (poolLock) {
            if (pool != null) {
                cmd = pool;
                pool = pool.next;
                // Clearing the link keeps a handed-out request from holding a reference to the
                // rest of the pool.
                cmd.next = null;
                poolSize--;
                LOGGER.log("Obtain recycled request");
            }
        }
        if (cmd == null) {
            LOGGER.log("No recycled request, make new instance");
            cmd = new Request();
        }
        return cmd;
    }

    /**
     * Private so that instances come only from obtain() via Builder.create() or from the Parcel
     * constructor.
     */
    private Request() {

    }


    @Operate
    public int getOperate() {
        return mOperate;
    }


    /**
     * Returns the held Bundle itself, so changes by the caller affect this request; it is null
     * after recycle().
     */
    public Bundle getParams() {
        return mParams;
    }

    @Override
    public String toString() {
        // Prints an empty string in place of the params when they are null, for example after
        // recycle().
        return "Request{" +
                "mOperate=" + mOperate +
                ", mParams=" + (mParams != null ? mParams.toString() : "") +
                '}';
    }

    /**
     * Resets both fields, then pushes onto the pool only when poolSize is below 3; with 3 already
     * pooled the instance is not added. The caller must stop using the request afterwards, because
     * a later obtain() may hand it out again.
     */
    void recycle() {
        mOperate = stateDefault;
        mParams = null;

        synchronized (poolLock) {
            if (poolSize < maxPoolSize) {
                this.next = pool;
                pool = this;
                poolSize++;
            }
        }
        LOGGER.log("Request recycled");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, int then Bundle, must match the read order in the Parcel
        // constructor.
        dest.writeInt(this.mOperate);
        dest.writeBundle(this.mParams);
    }

    /**
     * Builds an instance outside the pool; if such a request is later recycled, it joins the pool
     * like any other.
     */
    protected Request(Parcel in) {
        this.mOperate = in.readInt();
        // The app's class loader is passed so readBundle can resolve the Bundle's contents.
        this.mParams = in.readBundle(Request.class.getClassLoader());
    }


    /**
     * Required by Parcelable; each unparcel makes a fresh instance rather than taking one from the
     * pool.
     */
    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    /**
     * Holds per-request options with defaults; every setter returns this, and each create() call
     * builds a new Bundle from the current field values.
     */
    public static class Builder {

        /**
         * Defaults to LOGIN when setOperate is never called.
         */
        @Operate
        private int operate = LOGIN;
        private String businessShieldParams;
        private String[] registerProtocols;
        private String[] registerProtocolLinks;
        private String phoneNumber;
        /**
         * Default logo, replaced by a global logo when LoginSdk reports one other than -1 or 0.
         */
        private int logoResId = R.drawable.loginsdk_account_newlogin_logo;
        private boolean closeButtonEnable = true;
        private boolean socialEntranceEnable = true;
        private boolean phoneLoginEnable = true;
        private boolean forgetPwdEnable = true;
        private boolean registEnable = true;
        private boolean loginEnable = true;
        private boolean accountLoginSwitchEnable = false;

        // 登录协议Activity
        private String loginProtocolActivity = "";
        /**
         * Left empty, this makes create() use a fixed default protocol text when a login protocol
         * activity is set.
         */
        private String loginProtocolText = "";
        private boolean isShowLoginProtocol = false;
        private String loginFinishJumpActivity = "";
        private boolean waitSecondsAfterLoginSucceed = false;
        //清空记住账户
        private boolean isNeedClearRemember = false;
        //记住账号的名字
        private String loginRememberName = "";

        /**
         * Merged into the params last, so its keys override any same-named key set by create().
         */
        private Bundle extra;

        /**
         * Null unless set; create() still stores these keys, with null values.
         */
        private String financeLoginUrl;
        private String financeRegisterUrl;

        //跳转免密登录页 的URL
        private String jumpLoginUrl;
        //跳转免密登录页自定义title
        private String jumpLoginTitle;

        //是否隐藏生物识别按钮
        private boolean isNeedHideFinger = false;

        /**
         * The annotation makes lint warn when the returned builder is ignored; the other setters
         * return it too but carry no such check.
         */
        @CheckResult
        public Builder setOperate(int operate) {
            this.operate = operate;
            return this;
        }

        /**
         * 设置弹框的logo 默认应用名字
         *
         * @param logoResId
         * @return
         */
        @CheckResult
        public Builder setLogoResId(@DrawableRes int logoResId) {
            //使用全局参数
            if (LoginSdk.getLogoResId() != -1 && LoginSdk.getLogoResId() != 0) {
                // A global logo wins over the argument: with a global id of 5 and an argument of
                // 7, the field becomes 5.
                this.logoResId = LoginSdk.getLogoResId();
            } else {
                this.logoResId = logoResId;
            }
            return this;
        }

        @CheckResult
        public Builder setCloseButtonEnable(boolean closeButtonEnable) {
            this.closeButtonEnable = closeButtonEnable;
            return this;
        }

        @CheckResult
        public Builder setSocialEntranceEnable(boolean socialEntranceEnable) {
            this.socialEntranceEnable = socialEntranceEnable;
            return this;
        }

        @CheckResult
        public Builder setPhoneLoginEnable(boolean phoneLoginEnable) {
            this.phoneLoginEnable = phoneLoginEnable;
            return this;
        }

        @CheckResult
        public Builder setForgetPwdEnable(boolean forgetPwdEnable) {
            this.forgetPwdEnable = forgetPwdEnable;
            return this;
        }

        @CheckResult
        public Builder setRegistEnable(boolean registEnable) {
            this.registEnable = registEnable;
            return this;
        }

        @CheckResult
        public Builder setLoginEnable(boolean loginEnable) {
            this.loginEnable = loginEnable;
            return this;
        }

        @CheckResult
        public Builder setAccountLoginSwitchEnable(boolean enable) {
            this.accountLoginSwitchEnable = enable;
            return this;
        }


        /**
         * Stored in the params only when non-null.
         */
        public Builder setBusinessShieldParams(String params) {
            this.businessShieldParams = params;
            return this;
        }

        /**
         * 在extra中增加参数
         *
         * @param extra
         * @return
         */
        @CheckResult
        public Builder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        /**
         * 设置登录的协议Activity
         *
         * @param activity Activity的另一类类，该Activtiy必须在AndroidManifest.xml中添加
         * @return
         */
        public Builder setLoginProtocolActivity(Class<? extends Activity> activity) {
            // Keeps the canonical class name; a null activity throws here, and a class with no
            // canonical name gives null, which create() treats the same as unset.
            this.loginProtocolActivity = activity.getCanonicalName();
            return this;
        }

        /**
         * 设置登录的协议Activity,并定义协议字符串
         *
         * @param activity
         * @param protocal 协议字符串
         * @return
         */
        public Builder setLoginProtocolActivity(Class<? extends Activity> activity, String protocal) {
            this.loginProtocolActivity = activity.getCanonicalName();
            this.loginProtocolText = protocal;
            return this;
        }


        /**
         * 上次此开关是否需要显示服务协议view
         *
         * @param isShowLoginProtocal 是否需要显示
         * @return
         */
        public Builder setIsShowLoginProtocal(boolean isShowLoginProtocal) {
            this.isShowLoginProtocol = isShowLoginProtocal;
            return this;
        }


        /**
         * 设置注册协议
         * 优先级: 1 单次 2 全局设置 3 sdk默认
         */
        public Builder setRegisterProtocols(String[] registerProtocols, String[] registerProtocolLinks) {

            // Checks lengths only when both arrays are non-null, so passing one null array is
            // accepted.
            if (registerProtocols != null && registerProtocolLinks != null && registerProtocols.length != registerProtocolLinks.length) {
                throw new IllegalArgumentException("协议数不匹配");
            }
            this.registerProtocols = registerProtocols;
            this.registerProtocolLinks = registerProtocolLinks;
            return this;
        }

        /**
         * 手机号登录时，填入的默认手机号
         *
         * @param phoneNumber
         * @return
         */
        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        /**
         * 登录成功后需要跳转的页面
         */
        public Builder setLoginFinishJumpActivity(Class<? extends Activity> activity) {
            // Stored as a canonical class name; with no call, the empty default is still put into
            // the params.
            this.loginFinishJumpActivity = activity.getCanonicalName();
            return this;
        }

        public Builder setWaitSecondsAfterLoginSucceed(boolean enable) {
            this.waitSecondsAfterLoginSucceed = enable;
            return this;
        }

        /**
         * 理财登录广告url
         *
         * @param adUrl
         * @return
         */
        public Builder setFinanceLoginUrl(String adUrl) {
            this.financeLoginUrl = adUrl;
            return this;
        }

        /**
         * 理财注册广告URL
         *
         * @param adUrl
         * @return
         */
        public Builder setFinanceRegisterUrl(String adUrl) {
            this.financeRegisterUrl = adUrl;
            return this;
        }

        /**
         * 设置跳转免密登录页 url
         *
         * @param jumpLoginUrl
         * @return
         */
        public Builder setJumpLoginUrl(String jumpLoginUrl) {
            this.jumpLoginUrl = jumpLoginUrl;
            return this;
        }

        /**
         * 设置跳转免密登录页title
         *
         * @param jumpLoginTitle
         * @return
         */
        public Builder setJumpLoginTitle(String jumpLoginTitle) {
            this.jumpLoginTitle = jumpLoginTitle;
            return this;
        }

        /**
         * 是否需要清空记住账号
         *
         * @param isNeedClearRemember
         * @return
         */
        public Builder setIsNeedClearRemember(boolean isNeedClearRemember) {
            this.isNeedClearRemember = isNeedClearRemember;
            return this;
        }

        /**
         * 记住账号的名字
         *
         * @param rememberName
         * @return
         */
        public Builder setLoginRememberName(String rememberName) {
            this.loginRememberName = rememberName;
            return this;
        }

        /**
         * 是否需要隐藏指纹登录按钮
         *
         * @param isNeedHideFiger
         * @return
         */
        public Builder setIsNeedHideFinger(boolean isNeedHideFiger) {
            this.isNeedHideFinger = isNeedHideFiger;
            return this;
        }

        /**
         * Applies the global override again and writes it into the field, so a global logo set
         * after setLogoResId still wins when create() runs.
         */
        public int getLogoResId() {
            if (LoginSdk.getLogoResId() != -1 && LoginSdk.getLogoResId() != 0) {
                this.logoResId = LoginSdk.getLogoResId();
            }
            return logoResId;
        }

        /**
         * Takes a pooled or new Request, then fills a new Bundle rather than reusing one, so
         * earlier requests keep their own params.
         */
        public Request create() {
            Request cmd = obtain();

            Bundle params = new Bundle();
            if (businessShieldParams != null) {
                params.putString("com.dortefen:loginsdk:business_shield_params", businessShieldParams);
            }

            // Chooses protocols in this order: login protocol activity first, else per-request
            // register protocols, else the WubaSetting globals. A null or empty register array
            // falls through to the globals; an empty loginProtocolText gets the fixed default
            // text.
            if (!TextUtils.isEmpty(loginProtocolActivity)) {
                params.putString("com.dortefen:loginsdk:login_protocol", loginProtocolActivity);
                if (TextUtils.isEmpty(loginProtocolText)) {
                    params.putString("com.dortefen:loginsdk:login_protocol_text", "《示例平台使用协议》");
                } else {
                    params.putString("com.dortefen:loginsdk:login_protocol_text", loginProtocolText);
                }
            } else {
                if (registerProtocols != null && registerProtocols.length > 0) {
                    params.putStringArray("com.dortefen:loginsdk:user_protocols", registerProtocols);
                    // The links array goes in as given and may be null when only the protocols
                    // were set.
                    params.putStringArray("com.dortefen:loginsdk:user_protocols_link", registerProtocolLinks);
                } else {   //第三步，全局协议设置
                    params.putStringArray("com.dortefen:loginsdk:user_protocols", WubaSetting.REGISTER_PROTOCOLS);
                    params.putStringArray("com.dortefen:loginsdk:user_protocols_link", WubaSetting.REGISTER_PROTOCOL_LINKS);
                }
            }
            //是否需要显示协议view
            params.putBoolean("com.dortefen:loginsdk:is_show_login_protocol", isShowLoginProtocol);

            // Goes through getLogoResId() so the global override is checked at build time.
            params.putInt("com.dortefen:loginsdk:logo_res", getLogoResId());

            // 关闭按钮是否可用
            params.putBoolean("com.dortefen:loginsdk:is_close_enable", closeButtonEnable);

            //社交入口是否展示
            params.putBoolean("com.dortefen:loginsdk:is_social_entrance_enable", socialEntranceEnable);

            //注册入口是否展示
            params.putBoolean("com.dortefen:loginsdk:is_login_register_enable", registEnable);

            //登录入口是否展示
            params.putBoolean("com.dortefen:loginsdk:is_register_login_enable", loginEnable);

            //手机号登录入口是否展示
            params.putBoolean("com.dortefen:loginsdk:is_login_login_enable", phoneLoginEnable);

            //忘记密码入口是否展示
            params.putBoolean("com.dortefen:loginsdk:is_login_forget_pwd_enable", forgetPwdEnable);

            // 快速登录、账号登录 切换是否可用
            params.putBoolean("com.dortefen:loginsdk:is_account_login_switch_enable", accountLoginSwitchEnable);

            //登录完成跳转的页面
            params.putString("com.dortefen:loginsdk:login_finish_jump", loginFinishJumpActivity);

            //登录完成后是否等待片刻再关闭界面
            params.putBoolean("com.dortefen:loginsdk:is_is_wait_seconds_before_finish_ui", waitSecondsAfterLoginSucceed);

            //是否清空记住的账号
            params.putBoolean("com.dortefen:loginsdk:is_need_clear_remember", isNeedClearRemember);

            //记住账号的名字
            params.putString("com.dortefen:loginsdk:login_remember_name", loginRememberName);

            //是否隐藏生物识别按钮
            params.putBoolean("com.dortefen:loginsdk:is_need_hide_finger", isNeedHideFinger);

            //理财登录广告url
            params.putString("com.dortefen:loginsdk:finance_login_adurl", financeLoginUrl);

            // 理财注册广告URL
            params.putString("com.dortefen:loginsdk:finance_reigst_adurl", financeRegisterUrl);

            // 免密登录页url
            params.putString("com.dortefen:loginsdk:web_jump_url", jumpLoginUrl);
            // 免密登录页title
            params.putString("com.dortefen:loginsdk:web_jump_title", jumpLoginTitle);

            // Added only for a non-empty number; null or "" leaves the key absent.
            if (!TextUtils.isEmpty(phoneNumber)) {
                params.putString("com.dortefen:loginsdk:phone_login_with_number", phoneNumber);
            }

            // Put after every other key, so extra entries overwrite built-in keys of the same
            // name.
            if (extra != null) {
                params.putAll(extra);
            }

            // Plain field writes without the lock are enough here, since the instance was unlinked
            // from the pool in obtain() and only this call holds it.
            cmd.mParams = params;
            cmd.mOperate = operate;

            return cmd;
        }
    }
}
