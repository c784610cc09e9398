/*
 * Keeps the signed-in account for the whole process as one lazily created instance: profile fields
 * cached in memory and in AccountPrefs, the tickets in an AccountSession, and a history of
 * accounts in DataCoreCenter. The login, bind, register, reset-password and fingerprint entry
 * points run on the main thread and track the current job through mLoginType and mRequestStatus.
 * They drop a repeat of the job in flight, cancel any other job, and hand the work to
 * LoginTaskManager or FingerVerifyPresenter. Results come back through SimpleRequestListenerImpl,
 * which stores the user id and PPU and then asks for basic info. mGetBasicInfoListener saves that
 * answer as the logged-in user, or logs out on failure, before telling the registered
 * DoRequestListener set.
 */
package com.dortefen.loginsdk.model;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Looper;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dortefen.loginsdk.activity.account.BasicInfoTask;
import com.dortefen.loginsdk.activity.account.JumpFunctionActivity;
import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.datacenter.DataCoreCenter;
import com.dortefen.loginsdk.datacenter.dao.user.HistoryAccount;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.internal.RxCache;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.PassportRequests;
import com.dortefen.loginsdk.login.device.SessionStore;
import com.dortefen.loginsdk.service.UserAccountService;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.CookieManagerUtils;
import com.dortefen.loginsdk.utils.ErrorCode;
import com.dortefen.loginsdk.utils.StringUtils;
import com.dortefen.loginsdk.utils.crypto.Crypto;
import com.dortefen.loginsdk.utils.crypto.CryptoKeys;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;
import com.dortefen.loginsdk.utils.account.AccountStore;
import com.dortefen.loginsdk.utils.store.ProviderUris;
import com.dortefen.loginsdk.views.FingerprintDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 用户操作接口
 *
 */
@Keep
public class UserCenter {

	
	public static final String  JUMP_TAG_BEAN = "jump_tag";


	/**
	 * Besides logging, both jump methods use this value as the Intent extra key that names the
	 * screen JumpFunctionActivity should show.
	 */
	public static final String TAG = "58_User";
	/**
	 * Extra key and value put on the push service intent built by login and sendPushLogMsg.
	 */
	private static final String TYPE = "type";
	private static final int TYPE_SEND_LOGMSG = 4;

	/**
	 * Content URI that addLoginObserver and deleteLoginObserver work with: ProviderUris.BASE_URI
	 * with the path boolean/ISLOGIN appended.
	 */
	private static Uri mUri = Uri.withAppendedPath(ProviderUris.BASE_URI, "boolean/ISLOGIN");

	/**
	 * The single instance. Only getUserInstance assigns it, under the class lock and only while it
	 * is still null.
	 */
	private static UserCenter mUser;

	/** 当前用户头像 */
	private String mUserHead = "";

	/** 当前用户的昵称 ，以及对应的 名字 **/
	private String mUserNickName = "";
	private String mUserName = "";

    /**
     * 此密码为加密后的密码
     */
	private String mPassword = "";

	private String mVerifyNum = "";

	/** 用户电话 */
	private String mUserPhone = "";

	/**
	 * Cached user id. setUserId ignores empty values, so only setUIDByAutoLogin and clearUserInfo
	 * can empty it; getUserId refills it from AccountPrefs while it is empty.
	 */
	private String mUserId = "";

	/**
	 * Holds the PPU and the per-domain cookies. It is created by the field initializer, which runs
	 * before the constructor body, so loadUserInformationFromPreference can call reloadAccounts on
	 * it.
	 */
	private AccountSession mPpuBean = new AccountSession();

	/**
	 * Read once from SessionStore in the constructor. It is sent with the basic-info fetches,
	 * except in getBasicInfo(String), which takes its own value.
	 */
	private String mImei = "";

	/**
	 * -1 means unknown. saveUserLoginInfos keeps only 1 or 2 here, while the preference keeps the
	 * raw value.
	 */
	private int mUserSex = -1;
	private String mUserBirthday = "";
    
	/**
	 * 以下用于保存请求过程中的公用变量
	 */

	private volatile LoginType mLoginType = LoginType.Ready;
	/**
	 * Phase of the job named by mLoginType. Both fields are volatile. The entry points read them
	 * together to tell whether the same request is already under way.
	 */
	private volatile RequestStatus mRequestStatus = RequestStatus.Ready;

	/**
	 * Input of the request in flight. The duplicate checks compare new arguments with these
	 * values. mPreUserName is the last fallback for the username in mGetBasicInfoListener, and
	 * mPreUserPwd is what saveUserLoginInfos encrypts and stores. clearTempVariable empties them
	 * after each save.
	 */
	private String mPreUserName = "";
	private String mPreUserPhone = "";
	private String mPreUserPwd = "";
	private String mPreVerifyNum = "";
	/**
	 * Phone number of the last dynamic-code login. saveUserLoginInfos writes it to AccountPrefs as
	 * the remembered phone even when it is empty.
	 */
	private String mRememberUserPhone = "";
	private String mPreCodeType = "";
	private String mPreAppSource = "";
	/**
	 * Device id from the last phone-login, register or reset-password response. saveUserLoginInfos
	 * persists it only when it is non-empty.
	 */
	private String mDeviceId = "";

	/** 帐号的登录信息 */
	private UserInfo mUserInfo;

	/**
	 * 存储有关登录信息的变量
	 */
	private boolean mIsLogin;
	private boolean mQQBindState;
	private boolean mWxBindState;
	private boolean mTelBindState;
	private boolean mBindState;
	private Context mContext;
	/**
	 * Registered result listeners. Because this is a HashSet, registering the same listener twice
	 * keeps one entry, and the callback order is unspecified.
	 */
	private final Set<DoRequestListener> mListenerList;


	/**
	 * Platform string of the current third-party job: "sina", "qq", "weixin" or empty.
	 * cancelCurrentLoginTask clears it, so each entry point sets it after cancelling. It goes
	 * along as thirdlogintype when the bind-register screen opens.
	 */
	private String mThirdPlat;


	/**
	 * Single slot. gotoChangeBindListener replaces any earlier listener, and
	 * clearGotoChangeBindListener empties the slot.
	 */
	private GotoChangeBindListener mGotoChangeBind;

	/**
	 * Scratch record that setLocalUserData overwrites for each saved login. It is not kept per
	 * user.
	 */
	private LoginSession mLoginInfo;

	/**
	 * Runs the network jobs. cancelCurrentLoginTask and the three-argument setRequestStatus call
	 * removeBasicInfoListener on it.
	 */
	private LoginTaskManager mAllLoginRequest;

	/**
	 * Runs fingerprint verification. Its callbacks arrive in mSimpleRequestListener through the
	 * FingerVerifyCallback interface.
	 */
	private FingerVerifyPresenter mFingerVerifyRequest;

	/**
	 * Key/value cache keyed by PPU. The phone-login callback stores isreg under the new PPU, and
	 * mGetBasicInfoListener reads it back under the same PPU.
	 */
	private RxCache mKVCache = new RxCache();



	/**
	 * Private, so getUserInstance is the only way in. That method passes the application context,
	 * so no Activity is held for the life of the process.
	 */
	private UserCenter(Context context) {
		this.mContext = context;

		mLoginInfo = new LoginSession();

		// Memory fields start as a copy of AccountPrefs, so a process restart keeps the logged-in
		// user and tickets.
		loadUserInformationFromPreference();

		mListenerList = new HashSet<DoRequestListener>();



		mImei = SessionStore.getImei(mContext);

		mAllLoginRequest = new LoginTaskManager(context);

		mFingerVerifyRequest = new FingerVerifyPresenter(context);

		// The field's "= null" initializer runs before this constructor body, so the listener
		// assigned here is the value that stays.
		mSimpleRequestListener = new SimpleRequestListenerImpl(this);
	}


	/**
	 * Public so callers can refresh the memory copy after AccountPrefs has changed elsewhere. It
	 * also reloads the ticket cookies.
	 */
	public void loadUserInformationFromPreference(){
        mUserHead = AccountPrefs.getUserHead();
		mUserNickName = AccountPrefs.getNickname();
		mUserName = AccountPrefs.getUserName();
		mPassword = AccountPrefs.getPassword();
		mUserPhone = AccountPrefs.getUserPhone();
		mQQBindState = AccountPrefs.getQQBindState();
		mWxBindState = AccountPrefs.getWxBindState();
		mTelBindState = AccountPrefs.getTelBindState();
		mBindState = AccountPrefs.getBindState();
		mIsLogin = AccountPrefs.isLogin();
		// Goes through setUserId, so an empty stored id leaves mUserId unchanged.
		setUserId(AccountPrefs.getUserId());

		mPpuBean.reloadAccounts();

		mUserSex = AccountPrefs.getUserSex();

		mUserBirthday = AccountPrefs.getUserBirthday();

	}


	/** *******基本信息方法***** */

	public String getUserHead() {
		// The profile getters read AccountPrefs rather than the memory fields, so a value written
		// straight to preferences shows at once. The setters write both.
		return AccountPrefs.getUserHead();
	}

	public void setUserHead(String userhead) {
		AccountPrefs.setUserHead(userhead);
		mUserHead = userhead;
	}

	public void setUserSex(int sex){
		AccountPrefs.setUserSex(sex);
		mUserSex = sex;
	}
	
	public int getUserSex(){
		return AccountPrefs.getUserSex();
	}

	public void setUserBirthday(String birthday){
		AccountPrefs.setUserBirthday(birthday);
		mUserBirthday = birthday;
	}

	public String getUserBirthday() {
		return AccountPrefs.getUserBirthday();
	}
	
	public String getUserNickname() {
		return AccountPrefs.getNickname();
	}

	public void setUserNickname(String name) {
		AccountPrefs.setNickname(name);
		mUserNickName = name;
	}

	public String getUserName() {
		return AccountPrefs.getUserName();
	}

	public void setUserName(String username) {
		AccountPrefs.setUserName(username);
		mUserName = username;
	}

	public String getUserId() {
		// Falls back to AccountPrefs only while the cached id is empty. Once the id is set, later
		// preference changes are not seen here.
		if(TextUtils.isEmpty(mUserId)){
			mUserId = AccountPrefs.getUserId();
		}
		return mUserId;
	}

	public String getUserPhone() {
		return AccountPrefs.getUserPhone();

	}

	public boolean getQQBindState() {
		return AccountPrefs.getQQBindState();
	}
	
	public boolean getWxBindState(){
		return AccountPrefs.getWxBindState();
	}

	public boolean getTelBindState(){
		return AccountPrefs.getTelBindState();
	}

	public boolean getBindState() {
		return AccountPrefs.getBindState();
	}


	public boolean isUserLogin() {
		// Reads the preference, not mIsLogin.
		return AccountPrefs.isLogin();

	}
    @Deprecated
	public String getPPU(){
		return mPpuBean.getPpu();
	}

	public AccountSession getPpuBean(){
		return mPpuBean;
	}

	public String getTicket(String domain){
		// Delegates to the session. The two-argument form asks it for a given key under the
		// domain.
		return mPpuBean.getCookie(domain);
	}


	public String getTicket(String domain, String key){
		return mPpuBean.getCookieFromDomain(domain, key);
	}

	
	public void setPPU(String ppu){
		mPpuBean.setPpu(ppu);
	}


	public void setUIDByAutoLogin(String uid){
		// Unlike setUserId, this stores even an empty id and writes it to AccountPrefs at once.
		mUserId = uid;
		AccountPrefs.setUserId(mUserId);
	}
	
	public void setUserId(String userId){
		// Null or empty ids are ignored, so a response that lacks the id never wipes the current
		// one.
		if(!TextUtils.isEmpty(userId)){
			mUserId = userId;
		}
	}

	public void setRememberPwd(String password){
		// An empty password changes nothing. Otherwise the plain text is kept in mPreUserPwd for
		// the next save, and the Crypto-encrypted form goes to mPassword and to both password
		// preferences.
		if (!TextUtils.isEmpty(password)) {
			mPreUserPwd = password;
			String pawd = null;
			try {
				Crypto crypto = new Crypto();
				pawd = crypto.encrypt(new String(CryptoKeys.decode("".toCharArray())),
						password);
			} catch (Exception e) {
			}
			mPassword = pawd;
			AccountPrefs.setPassword(mPassword);
			AccountPrefs.setSavedPassword(mPassword);
		}

	}


	public String getImei() {
		return mImei;
	}

	public void setFinanceUrl(String url){
		AccountPrefs.setFinanceUrl(url);
	}

	public void saveTickets(Context context,ArrayList<CookieBean> accounts){
		// The list is kept in the session and also handed to CookieManagerUtils.saveCookies with
		// the given context.
		mPpuBean.setAccounts(accounts);
		CookieManagerUtils.saveCookies(context, accounts);
	}


	/**
	 * 获取实例
	 */
	public synchronized static UserCenter getUserInstance(Context context) {
		// The method is synchronized on the class, so concurrent first calls build only one
		// instance. Later calls ignore their context argument.
		if (mUser == null) {
			mUser = new UserCenter(context.getApplicationContext());
		}
		return mUser;
	}

	/**
	 * 以SDK保存的应用 Context 获取实例
	 */
	public static UserCenter getUserInstance() {
		// LoginSettings.appContext must be set before the first call. Otherwise
		// getApplicationContext is called on null.
		return getUserInstance(LoginSettings.appContext);
	}



	/**
	 * Sends a success to every registered listener. The set is copied first, so a listener may
	 * register or unregister inside its callback without breaking the loop.
	 */
	private void doLoginSuccess(PassportCommonBean passportCommonBean) {

		Set<DoRequestListener> tempListenerList = new HashSet<DoRequestListener>();

		if (mListenerList == null || mListenerList.size() == 0) {
			LOGGER.d(TAG,
					"doLoginException: mListenerList == null || mListenerList.size() == 0");
		}

		for (DoRequestListener listener : mListenerList) {
			tempListenerList.add(listener);
		}

		for (DoRequestListener listener : tempListenerList) {
			listener.doRequestSuccess(passportCommonBean);
		}

		tempListenerList.clear();
	}




	/**
	 * Same copy-then-notify pattern as doLoginSuccess, for server-side errors. The bean may be
	 * null, as from onGetAuthBindAccountFailed.
	 */
	private void doLoginFail(PassportCommonBean passportCommonBean) {

		Set<DoRequestListener> tempListenerList = new HashSet<DoRequestListener>();


		if (mListenerList == null || mListenerList.size() == 0) {
			LOGGER.d(TAG,
					"doLoginException: mListenerList == null || mListenerList.size() == 0");
		}

		for (DoRequestListener listener : mListenerList) {
			tempListenerList.add(listener);
		}

		for (DoRequestListener listener : tempListenerList) {
			listener.doRequestWrong(passportCommonBean);
		}

		tempListenerList.clear();

	}

	/**
	 * Same pattern for exceptions. Only a non-null exception is logged, so a null from
	 * biometricLogin still reaches the listeners.
	 */
	private void doLoginException(Exception e) {

		Set<DoRequestListener> tempListenerList = new HashSet<DoRequestListener>();

		if (mListenerList == null || mListenerList.size() == 0) {
			LOGGER.d(TAG,
					"doLoginException: mListenerList == null || mListenerList.size() == 0");
		}

		for (DoRequestListener listener : mListenerList) {
			tempListenerList.add(listener);
		}

		for (DoRequestListener listener : tempListenerList) {
			listener.doRequestWithException(e);
		}

		tempListenerList.clear();

		if (e != null) {
			LOGGER.log("登录SDK异常日志描述", e);
		}

	}


	/**
	 * 注册请求结果监听
	 * 
	 * @param doRequestListener
	 */
	public synchronized void registDoRequestListener(
			DoRequestListener doRequestListener) {
		// HashSet.add ignores a listener that is already present.
		if (mListenerList != null) {
			mListenerList.add(doRequestListener);
		}
	}

	public synchronized void cancelDoRequestListener(
			DoRequestListener doRequestListener) {
		if (mListenerList != null) {
			mListenerList.remove(doRequestListener);
		}

	}

	/**
	 * Alias of registDoRequestListener. removeLoginRequestListener mirrors it for
	 * cancelDoRequestListener.
	 */
	public void addLoginRequestListener(DoRequestListener doRequestListener) {
		registDoRequestListener(doRequestListener);
	}

	public void removeLoginRequestListener(DoRequestListener doRequestListener) {
		cancelDoRequestListener(doRequestListener);
	}


	public synchronized void doDestroyPhoneLogin() {

		// Cancels only the phone task. mLoginType and mRequestStatus keep their values.
		mAllLoginRequest.cancelPhoneLogin();

	}


	/**
	 * 外部跳转登录
	 * 
	 * @param loginResBean
	 */
	public void setJumpToOtherSuccess(PassportCommonBean loginResBean) {

		LOGGER.d(TAG, "setJumpToOtherSuccess");

		// An empty PPU keeps the current ticket, and setUserId does the same for the id, so a
		// partial result does not erase the session.
		if (!TextUtils.isEmpty(loginResBean.getPpu())) {
			mPpuBean.setPpu(loginResBean.getPpu());
		}

		setUserId(loginResBean.getUserId());

		// Marks the request as in flight before asking for basic info. mGetBasicInfoListener then
		// saves the user and notifies the listeners.
		setRequestStatus(RequestStatus.onRequest);

		mAllLoginRequest.getBasicInfo(mGetBasicInfoListener, mImei);


	}

	public void setJumpToOtherException(Exception exception){

		LOGGER.d(TAG, "setJumpToOtherException");

		doLoginException(exception);

		// Both state fields go back to Ready, so the next entry point is not taken for a repeat.
		setLoginType(LoginType.Ready);
		setRequestStatus(RequestStatus.Ready);

	}

	/**
	 * 重置密码返回
	 * 
	 * @param loginResBean
	 * @param dealPhoneNum
	 *            处理过的手机号
	 * @param userpwd
	 */
	public void setResetPwdSuccess(PassportCommonBean loginResBean,
			String dealPhoneNum, String userpwd) {
		LOGGER.d(TAG, "setResetPwdSuccess");
		setRequestStatus(RequestStatus.onRequest);

		// Stored so that mGetBasicInfoListener passes it to saveUserLoginInfos, which encrypts and
		// keeps it.
		mPreUserPwd = userpwd;
		mPpuBean.setPpu(loginResBean.getPpu());

		setUserId(loginResBean.getUserId());

		// Also files the phone and the encrypted password in AccountStore. This is skipped if
		// either value is empty.
		rememberUserNameAndPwd(dealPhoneNum, userpwd);

		mAllLoginRequest.getBasicInfo(mGetBasicInfoListener, mImei);

	}

	/**
	 * 跳转到h5页面的登录操作
	 *
	 * @param passportCommonBean
	 */
	public void setJumptoWebpageSuccess(PassportCommonBean passportCommonBean) {
		LOGGER.d(TAG, "setJumptoWebpageSuccess");
		// Unlike setJumpToOtherSuccess, this sets the PPU even when it is empty.
		mPpuBean.setPpu(passportCommonBean.getPpu());
		setUserId(passportCommonBean.getUserId());

		setRequestStatus(RequestStatus.onRequest);
		mAllLoginRequest.getBasicInfo(mGetBasicInfoListener, mImei);
	}

	/**
	 * 生物特征校验通过后，以服务端给出的跳转地址登录；结果经 setJumptoWebpage* 交给登录监听
	 *
	 * @param biometricType 生物特征类型（1 指纹，2 人脸），只记日志
	 */
	public void biometricLogin(final String loginRedirectUrl, int biometricType) {
		LOGGER.d(TAG, "biometricLogin, type:" + biometricType);
		setRequestStatus(RequestStatus.onRequest);
		// The request runs in a ThreadHelper task, and its outcome is handed back through
		// ThreadHelper.post.
		ThreadHelper.runTask(new CancellableTask(TAG) {
			@Override
			public void run() {
				PassportCommonBean bean = null;
				Exception error = null;
				try {
					bean = PassportRequests.bindLogin(loginRedirectUrl);
				} catch (Exception e) {
					error = e;
				}
				// Copied into final locals because bean and error are reassigned above, and the
				// posted Runnable can capture only effectively final values.
				final PassportCommonBean result = bean;
				final Exception failure = error;
				ThreadHelper.post(new Runnable() {
					@Override
					public void run() {
						// A non-null bean with isSucc goes to the success path, and any other bean
						// goes to the failure path. No bean goes to the exception path, where
						// failure is null if bindLogin returned null without throwing.
						if (result != null && result.isSucc()) {
							setJumptoWebpageSuccess(result);
						} else if (result != null) {
							setJumptoWebpageFail(result);
						} else {
							setJumpToOtherException(failure);
						}
					}
				});
			}
		});
	}

	/**
	 * 引导页补全资料完成：票据已在，重新拉取基本信息完成登录
	 */
	public void setJumpFillUserInfoSuccess() {
		LOGGER.d(TAG, "setJumpFillUserInfoSuccess");
		// Keeps the PPU and id already in the session and only re-fetches basic info to finish the
		// login.
		setRequestStatus(RequestStatus.onRequest);
		mAllLoginRequest.getBasicInfo(mGetBasicInfoListener, mImei);
	}

	/**
	 * 通过浏览器登录失败
	 * 
	 * @param passportCommonBean
	 */
	public void setJumptoWebpageFail(PassportCommonBean passportCommonBean) {
		LOGGER.d(TAG, "setJumptoWebpageFail");

        // A null bean only logs, so the listeners hear nothing, but the state is still reset
        // below.
        if (passportCommonBean != null) {
            doLoginFail(passportCommonBean);
        } else {
            LOGGER.d(TAG, "setJumptoWebpageFail: passportCommonBean is null");
        }
		

		setLoginType(LoginType.Ready);
		setRequestStatus(RequestStatus.Ready);
	}

	/**
	 * 58账号登录
	 * 
	 * @param username
	 * @param password
	 * @param securityCode
	 */
	public void loginByWuba(String username, String password, String securityCode, String vkey, ParamsInterceptor extraBean) {


		// Off the main thread the call only logs and returns, and no state is touched. The other
		// entry points that check the looper behave the same way.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "loginByWuba: CurrentThread is not MainThread");
		} else {


			// A call counts as a repeat only while a WubaLogin is under way with the same
			// non-empty username and password. The call then waits for that request's listeners.
			// For example, a double tap with identical input sends one request.
			if (mLoginType == LoginType.WubaLogin
					&& mRequestStatus == RequestStatus.onRequest
					&& !TextUtils.isEmpty(mPreUserName)
					&& !TextUtils.isEmpty(mPreUserPwd)
					&& mPreUserName.equals(username)
					&& mPreUserPwd.equals(password)) {

				LOGGER.d(TAG, "loginByWuba: 正在请求return出去等待监听");

			} else {
				// Cancel first: it resets mLoginType to Ready and clears mThirdPlat, so a type or
				// platform set before it would be undone.
				cancelCurrentLoginTask();
				setLoginType(LoginType.WubaLogin);
				setRequestStatus(RequestStatus.startRequest);

				mPreUserName = username;
				mPreUserPwd = password;
				// Cleared so that a later phone-login duplicate check cannot match a stale code.
				mPreVerifyNum = "";

				mAllLoginRequest.wubaLogin(username, password, false, securityCode,vkey,mSimpleRequestListener, extraBean);

				// Set once the call returns. Callbacks from the task then write their own status.
				setRequestStatus(RequestStatus.onRequest);
			}
		} 
	}

	public void verifyFingerPrint(int authType,FingerprintDialog mFingerprintDialog) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "verifyFingerPrint: CurrentThread is not MainThread");
		} else {

			// Either fingerprint mode in flight blocks a new start, whatever authType is asked
			// for.
			if ((mLoginType == LoginType.FingerVerifyLogin
					|| mLoginType == LoginType.FingerVerify)
					&& mRequestStatus == RequestStatus.onRequest) {

				LOGGER.d(TAG, "verifyFingerPrint: 正在请求return出去等待监听");

			} else {

				cancelCurrentLoginTask();
				setRequestStatus(RequestStatus.startRequest);
				// authType 28 selects FingerVerify, and every other value selects
				// FingerVerifyLogin. cancelCurrentLoginTask cancels both in the same way.
				if (authType== 28){
					setLoginType(LoginType.FingerVerify);
				}else {
					setLoginType(LoginType.FingerVerifyLogin);
				}

				mFingerVerifyRequest.startVerification(authType,mSimpleRequestListener,mFingerprintDialog);

				setRequestStatus(RequestStatus.onRequest);
			}

		}
	}

	public void cancelVerifyFingerPrintTask() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG,
					"cancelVerifyFingerPrintTask:Looper.myLooper() != Looper.getMainLooper()");
		} else {

			// The verification is cancelled even when no fingerprint job is recorded. The state is
			// reset only when a fingerprint job is in flight.
			mFingerVerifyRequest.cancelVerification();

			if ((mLoginType == LoginType.FingerVerifyLogin || mLoginType == LoginType.FingerVerify)
					&& mRequestStatus == RequestStatus.onRequest) {
				setRequestStatus(RequestStatus.Ready);
				setLoginType(LoginType.Ready);
			}
		}
	}

	public void cancelVerifyFingerPrint(FingerprintDialog mFingerprintDialog) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG,
					"cancelVerifyFingerPrint: CurrentThread is not MainThread");
		} else {

			// Guarded only against a repeat of CancelFingerVerify. It calls resumeVerification
			// with the dialog, and the result arrives through the fingerprint callbacks.
			if (mLoginType == LoginType.CancelFingerVerify
					&& mRequestStatus == RequestStatus.onRequest) {

				LOGGER.d(TAG,
						"cancelVerifyFingerPrint: 正在请求return出去等待监听");

			} else {
				cancelCurrentLoginTask();
				setRequestStatus(RequestStatus.startRequest);

				setLoginType(LoginType.CancelFingerVerify);

				mFingerVerifyRequest.resumeVerification(mSimpleRequestListener,mFingerprintDialog);

				setRequestStatus(RequestStatus.onRequest);
			}

		}
	}

	/**
	 * 取当前登录用户的基本信息（昵称、头像、手机号），结果以 FETCH_USER_INFO 事件通知回调；
	 * 不改变登录状态
	 */
	public void getBasicInfo() {
		// Uses a one-off listener instead of mGetBasicInfoListener, so nothing is saved, no
		// DoRequestListener is called and the state fields stay as they are.
		mAllLoginRequest.getBasicInfo(new BasicInfoTask.BasicInfoListener() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				fetched(true, userInfo);
			}

			@Override
			public void onNoData(UserInfo userInfo) {
				fetched(false, userInfo);
			}

			@Override
			public void onFailure(UserInfo userInfo) {
				fetched(false, userInfo);
			}

			@Override
			public void onSystemError(UserInfo userInfo) {
				fetched(false, null);
			}

			private void fetched(boolean success, UserInfo userInfo) {
				// onSystemError passes null, so its message comes from ErrorCode for -777. The
				// other cases use the message in the user info, and only onSuccess reports
				// success.
				String msg = userInfo != null ? userInfo.getMsg() : ErrorCode.getErrorMsg(-777);
				Dispatcher.notifyCallback(Dispatcher.FETCH_USER_INFO, success, msg, LoginBeanFactory.fromLoginData(userInfo, null));
			}
		}, mImei);
	}

	public boolean getBasicInfo(String imei) {
		// Returns true only when a request was sent. False means the call was off the main thread
		// or a GetBasicInfo was already under way.
		boolean isSubmmit = false;
		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "getBasicInfo: CurrentThread is not MainThread");
		} else {

			if (mLoginType == LoginType.GetBasicInfo
					&& mRequestStatus == RequestStatus.onRequest) {

				LOGGER.d(TAG,
						"getBasicInfo: 正在请求return出去等待监听");

			} else {

				isSubmmit = true;
				// The cancel runs while mLoginType still holds the old job, so the basic-info
				// listener is removed unless that old job was itself GetBasicInfo.
				cancelCurrentLoginTask();

				// The fields are set directly, so no setLoginType log line is written for this
				// job.
				mLoginType = LoginType.GetBasicInfo;
				mRequestStatus = RequestStatus.startRequest;

				

				mAllLoginRequest.getBasicInfo(mGetBasicInfoListener, imei);

				mRequestStatus = RequestStatus.onRequest;
			}

		}

		return isSubmmit;



	}

	public void cancelCurrentLoginTask() {

		// Cleared first so the next job starts with no platform. The third-party entry points set
		// it again after this call.
		mThirdPlat = "";

		// If the job being cancelled is a basic-info fetch, its listener is left attached. For any
		// other job, removeBasicInfoListener runs before the job's own cancel.
		if (mLoginType != LoginType.GetBasicInfo) {
			mAllLoginRequest.removeBasicInfoListener();
		} else {
			LOGGER.d(TAG,
					"cancelCurrentLoginTask : 当前 mLoginType 是 GetBasicInfo,不取消removeGetbasicInfoListener");
		}

		// Types without a case, such as SinaBind or GetBasicInfo, get no cancel call. Ready and
		// Default also take the default branch. All of them end at Ready.
		switch (mLoginType) {
		case WubaLogin:
			mAllLoginRequest.cancelWubaLogin();
			break;
		case PhoneLogin:
			mAllLoginRequest.cancelPhoneLogin();
			break;
		case Register:
			mAllLoginRequest.cancelRegister();
			break;
		case ResetPwd:
			mAllLoginRequest.cancelResetPassword();
			break;
		case QQSINALogin:
			mAllLoginRequest.cancelQQSinaLogin();
			break;
		case WXLogin:
			mAllLoginRequest.cancelWXLogin();
			break;
		case QQBind:
			mAllLoginRequest.cancelQQBind();
			break;
		case WXBind:
			mAllLoginRequest.cancelWXBind();
			break;
		case FingerVerify:
		case FingerVerifyLogin:
		case CancelFingerVerify:
			mFingerVerifyRequest.cancelVerification();
			break;
		default:
			;
		}

		LOGGER.d(TAG, "cancelCurrentLoginTask : loginType :" + mLoginType);

		setLoginType(LoginType.Ready);

	}



    private void rememberUserNameAndPwd(String userName, String userpwd) {
        // Nothing is filed unless both name and password are non-empty. The password is stored in
        // its Crypto-encrypted form.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userpwd)) {
            String pawd = null;
            try {
                if (!TextUtils.isEmpty(userpwd)) {
                    Crypto crypto = new Crypto();
                    pawd = crypto.encrypt(new String(CryptoKeys.decode("".toCharArray())),
                            userpwd);
                }
            } catch (Exception e) {
            }
           AccountStore.saveAccount(userName,pawd);
        }

    }


	public void bindByQQSina(String thirdType, String accessToken, String refreshToken, String openId, String unionId,String bindType) {
		LOGGER.d("","mylooper:"+Looper.myLooper()
				+"mainlooper:"+Looper.getMainLooper().toString()+""
				+ (Looper.myLooper() != Looper.getMainLooper()));
		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "bindByQQSina: CurrentThread is not MainThread");
		} else {
			// A QQ or Sina bind in flight blocks a new one, whatever platform is passed.
			if ((mLoginType == LoginType.QQBind || mLoginType == LoginType.SinaBind)
					&& mRequestStatus == RequestStatus.onRequest) {

				LOGGER.d(TAG, "bindByQQSina: 正在请求return出去等待监听");

			} else {
				cancelCurrentLoginTask();
				mRequestStatus = RequestStatus.startRequest;
				// Matching ignores case, and the platform goes out in lower case. For example,
				// "QQ" becomes "qq" with QQBind. Any other string is sent unchanged, mThirdPlat
				// stays empty and the type stays Ready from the cancel.
				if ("SINA".equals(thirdType) || thirdType.equalsIgnoreCase("sina")) {
					mThirdPlat = "sina";
					thirdType = mThirdPlat;
					setLoginType(LoginType.SinaBind);
				} else if ("QQ".equals(thirdType) || thirdType.equalsIgnoreCase("qq")) {
					mThirdPlat = "qq";
					thirdType = mThirdPlat;
					setLoginType(LoginType.QQBind);
				}
				LOGGER.d("QQBind","QQbind");
				mAllLoginRequest.qqBind(thirdType, accessToken, refreshToken, openId, unionId,
											bindType, mSimpleRequestListener);
				mRequestStatus = RequestStatus.onRequest;
			}

		}
	}


	/**
	 * 使用QQsina 登录
	 *
	 * @param accessToken
	 * @param refreshToken
	 * @param openId
	 */
	public void loginByQQSINA(String thirdType,String accessToken,
			String refreshToken, String openId, String unionId) {

		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "loginByQQSINA: CurrentThread is not MainThread");
		} else {

			// Any QQSINALogin in flight blocks a new one, even with different tokens.
			if (mLoginType == LoginType.QQSINALogin
					&& mRequestStatus == RequestStatus.onRequest) {

				LOGGER.d(TAG, "");



			} else {
				cancelCurrentLoginTask();

				setLoginType(LoginType.QQSINALogin);
				setRequestStatus(RequestStatus.startRequest);
				LOGGER.d("SINALOGIN", "qqSinaLogin");

				// Same normalisation as bindByQQSina, for example "Sina" becomes "sina", but the
				// login type is QQSINALogin whatever the platform string is.
				if ("SINA".equals(thirdType) || thirdType.equalsIgnoreCase("sina")) {
					mThirdPlat = "sina";
					thirdType = mThirdPlat;
				}else if ("QQ".equals(thirdType) || thirdType.equalsIgnoreCase("qq")){
					mThirdPlat = "qq";
					thirdType = mThirdPlat;
				}

				mAllLoginRequest.qqSinaLogin(thirdType, accessToken, refreshToken,
						openId, unionId, mSimpleRequestListener);
				setRequestStatus(RequestStatus.onRequest);

			}
		}
	}


	public void bindByWX(String code, String bindType) {
		LOGGER.d("","mylooper:"+Looper.myLooper()
				+"mainlooper:"+Looper.getMainLooper().toString()+""
				+ (Looper.myLooper() != Looper.getMainLooper()));

		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "bindByWX: CurrentThread is not MainThread");
		} else {
			if (mLoginType == LoginType.WXBind
					&& mRequestStatus == RequestStatus.onRequest) {


				LOGGER.d(TAG, "bindByWX: 正在请求return出去等待监听");

			} else {
				cancelCurrentLoginTask();
				mRequestStatus = RequestStatus.startRequest;
				setLoginType(LoginType.WXBind);
				// Set after cancelCurrentLoginTask, which would otherwise clear it.
				mThirdPlat = "weixin";
				mAllLoginRequest.wxBind(code, mSimpleRequestListener);
				setRequestStatus(RequestStatus.onRequest);
			}

		}
	}


	public void loginByWX(String code, String bindType) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "loginByWX: CurrentThread is not MainThread");
		} else {

			if (mLoginType == LoginType.WXLogin
					&& mRequestStatus == RequestStatus.onRequest) {

				LOGGER.d(TAG, "loginByWX: 正在请求return出去等待监听");

			} else {			
				cancelCurrentLoginTask();

				setLoginType(LoginType.WXLogin);
				setRequestStatus(RequestStatus.startRequest);
				// Set after cancelCurrentLoginTask, which would otherwise clear it. The value goes
				// with any bind-register screen opened for this login.
				mThirdPlat = "weixin";
				mAllLoginRequest.wxLogin(code, bindType, mSimpleRequestListener);
				setRequestStatus(RequestStatus.onRequest);
			}
		}

	}


	/** 换绑回调 **/
	public interface GotoChangeBindListener {

        void onChangeBind(PassportCommonBean passportCommonBean);

    }


	public void gotoChangeBindListener(GotoChangeBindListener mGotoChangeBind){
		// Replaces any earlier listener. Only onGotoChangeBind calls it.
		this.mGotoChangeBind = mGotoChangeBind;
	}
	public void clearGotoChangeBindListener(){
		this.mGotoChangeBind = null;
	}

	/**
	 * login by phone
	 * @param phoneNum
	 * @param verifyNum
	 * @param constantCodeToken
	 * @param extraBean
	 */
	public void loginByPhoneDynamic(String phoneNum, String verifyNum,
									String constantCodeToken, String vcode, String vcodekey,
									ParamsInterceptor extraBean) {

		LOGGER.d("", "mylooper:" + Looper.myLooper()
				+ "mainlooper:" + Looper.getMainLooper().toString() + ""
				+ (Looper.myLooper() != Looper.getMainLooper()));


		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG,
					"loginByPhoneDynamic: CurrentThread is not MainThread");
		} else {


			// A call counts as a repeat only with the same non-empty phone and code while a
			// PhoneLogin is under way. A new code for the same phone starts a fresh request.
			if (mLoginType == LoginType.PhoneLogin
					&& mRequestStatus == RequestStatus.onRequest
					&& !TextUtils.isEmpty(mPreUserPhone)
					&& !TextUtils.isEmpty(mPreVerifyNum)
					&& mPreUserPhone.equals(phoneNum)
					&& mPreVerifyNum.equals(verifyNum)) {

				LOGGER.d(TAG,
						"loginByPhoneDynamic: 正在请求return出去等待监听");

			} else {
				cancelCurrentLoginTask();
				setLoginType(LoginType.PhoneLogin);
				setRequestStatus(RequestStatus.startRequest);

				// 记录本次动态登录的手机号，用于判断重复请求
				mPreUserPhone = phoneNum;
				// Kept apart from mPreUserPhone because saveUserLoginInfos stores this value as
				// the remembered phone.
				mRememberUserPhone = phoneNum;
				mPreVerifyNum = verifyNum;


				mAllLoginRequest.phoneLogin(phoneNum, verifyNum,
						constantCodeToken, vcode, vcodekey, extraBean,
						mSimpleRequestListener);

				setRequestStatus(RequestStatus.onRequest);
			}
		}
	}

	public void phoneRegister(String appSource, String phoneUserName, String mobileCode,
							  String userpwd ,String constantCodeToken, String mNickName,
							  String vcode, String vcodekey, ParamsInterceptor extraBean) {

		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "phoneRegister: CurrentThread is not MainThread");
		} else {

			// Name, code and password must all match the request in flight for the call to count
			// as a repeat.
			if (mLoginType == LoginType.Register
					&& mRequestStatus == RequestStatus.onRequest
					&& !TextUtils.isEmpty(mPreUserName)
					&& !TextUtils.isEmpty(mPreVerifyNum)
					&& !TextUtils.isEmpty(mPreUserPwd)
					&& mPreUserName.equals(phoneUserName)
					&& mPreVerifyNum.equals(mobileCode)
					&& mPreUserPwd.equals(userpwd)) {

				LOGGER.d(TAG, "phoneRegister: 正在请求return出去等待监听");

			} else {
				cancelCurrentLoginTask();
				setLoginType(LoginType.Register);
				setRequestStatus(RequestStatus.startRequest);
				mPreUserName = phoneUserName;
				mPreVerifyNum = mobileCode;
				mPreUserPwd = userpwd;

				// A non-empty nickname selects registerWithExtra. The eight-argument overload
				// passes an empty nickname, so it always takes phoneRegister.
				if (!TextUtils.isEmpty(mNickName)){
					mAllLoginRequest.registerWithExtra(appSource, phoneUserName, mobileCode,
							userpwd,
							constantCodeToken, mNickName, mSimpleRequestListener
							, vcode, vcodekey, extraBean);

				}else {
					mAllLoginRequest.phoneRegister(appSource, phoneUserName, mobileCode, userpwd,
							constantCodeToken,
							mSimpleRequestListener, vcode, vcodekey, extraBean);


					setRequestStatus(RequestStatus.onRequest);
				}
			}
		}
	}

	public void phoneRegister(String appSource, String phoneUserName, String mobileCode,
							  String userpwd ,
							  String constantCodeToken,
							  String vcode, String vcodekey, ParamsInterceptor extraBean) {
		phoneRegister(appSource, phoneUserName, mobileCode,
				userpwd, constantCodeToken,
				"", vcode, vcodekey, extraBean);
	}


	/**
	 * 重置密码请求
	 * 
	 * @param phoneNum
	 * @param userpwd
	 */
	public void phoneResetPwd(String phoneNum, String userpwd, String verifyCode, String constantCodeToken,
							  String vcode, String vcodekey, ParamsInterceptor extraBean) {

		if (Looper.myLooper() != Looper.getMainLooper()) {
			LOGGER.d(TAG, "phoneResetPwd: CurrentThread is not MainThread");
		} else {
			// Phone and new password must match for a repeat. The verification code is not
			// compared.
			if (mLoginType == LoginType.ResetPwd
					&& mRequestStatus == RequestStatus.onRequest
					&& !TextUtils.isEmpty(mPreUserName)
					&& !TextUtils.isEmpty(mPreUserPwd)
					&& mPreUserName.equals(phoneNum)
					&& mPreUserPwd.equals(userpwd)) {

				LOGGER.d(TAG,
						"phoneResetPwd: 正在请求return出去等待监听");
			} else {
				cancelCurrentLoginTask();
				setLoginType(LoginType.ResetPwd);
				mRequestStatus = RequestStatus.startRequest;
				mPreUserName = phoneNum;
				// mPreUserPwd becomes the new password, which mGetBasicInfoListener later saves
				// through saveUserLoginInfos.
				mPreUserPwd = userpwd;
				mPreVerifyNum = "";

				mAllLoginRequest.resetPassword(phoneNum, userpwd, verifyCode, constantCodeToken
						, vcode, vcodekey, extraBean, mSimpleRequestListener);

				mRequestStatus = RequestStatus.onRequest;
			}
		}

	}


	/**
	 * One object answers every LoginTaskManager and fingerprint callback. It reaches UserCenter
	 * through a WeakReference, and as a static nested class it can still touch the private members
	 * of its outer type. Callbacks with a body do nothing beyond logging when the reference is
	 * empty. Success callbacks store the id and PPU and chain to basic info, and most error
	 * callbacks notify the listeners and set mLoginType to Default.
	 */
	public static class SimpleRequestListenerImpl implements
			LoginModelCallbacks.AuthBindAccountListener,
			LoginModelCallbacks.AuthLoginListener,
			LoginModelCallbacks.VerifyMsgListener,
			LoginModelCallbacks.PhoneLoginListener,
			LoginModelCallbacks.RegisterListener,
			LoginModelCallbacks.BindListener,
			LoginModelCallbacks.ThirdPartyLoginListener,
			LoginModelCallbacks.ResetPasswordListener,
			LoginModelCallbacks.WubaLoginListener,
			FingerVerifyPresenter.FingerVerifyCallback  {

		private WeakReference<UserCenter> centerRef = null;

		public SimpleRequestListenerImpl(UserCenter userCenter) {
			centerRef = new WeakReference<UserCenter>(userCenter);
		}



		@Override
		public void onGetAuthBindAccountSuccess(AuthBindAccountBean passportCommonBean) {
			LOGGER.d(TAG, "getAuthBindAccount_onGetSuccess");
			// A null result is handled as a failure, so the listeners get doRequestWrong with
			// null.
			if (passportCommonBean == null){
				onGetAuthBindAccountFailed(passportCommonBean);
			}else {
				UserCenter userCenter = centerRef.get();
				if (userCenter != null) {
					userCenter.doLoginSuccess(passportCommonBean);
				}
			}
		}

		@Override
		public void onGetAuthBindAccountFailed(AuthBindAccountBean passportCommonBean) {
			LOGGER.d(TAG, "getAuthBindAccount_onGetFailed");
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginFail(passportCommonBean);
			}
		}

		@Override
		public void onAuthLoginSuccess(AuthBean authBean) {
			LOGGER.d(TAG, "AuthLogin_onGetSuccess");
			if (authBean == null){
				onAuthLoginFailed(authBean);
			}else {
				UserCenter userCenter = centerRef.get();
				if (userCenter != null) {
					// No DoRequestListener is told here. Success is reported once basic info
					// arrives.
					userCenter.setUserId(authBean.getUserId());
					userCenter.mPpuBean.setPpu(authBean.getPpu());
					userCenter.mAllLoginRequest.getBasicInfo(userCenter.mGetBasicInfoListener,userCenter.mImei);
				}
			}
		}

		@Override
		public void onAuthLoginFailed(AuthBean authBean) {
			LOGGER.d(TAG, "AuthLogin_onGetFailed");
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginFail(authBean);
			}
		}


		/**
		 * The verification-message and SMS callbacks have empty bodies here.
		 */
		@Override
		public void onVerifyMsgSuccess(VerifyMsgBean verifyMsgBean) {
		}

		@Override
		public void onVerifyMsgFailed(VerifyMsgBean verifyMsgBean) {
		}

		@Override
		public void onVerifyMsgException(Exception exception) {
		}

		@Override
		public void onSmsCodeSuccess(String token) {

		}

		@Override
		public void onSmsCodeCountChanged(int seconds) {
		}

		@Override
		public void onPhoneDynamicLoginSuccess(PassportCommonBean passportCommonBean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				try {
					// Status stays onRequest because the login is not finished until basic info
					// arrives.
					userCenter.setRequestStatus(RequestStatus.onRequest,
							"手机动态码登陆登陆成功");

					userCenter.setUserId(passportCommonBean.getUserId());
					
					userCenter.mPpuBean.setPpu(passportCommonBean.getPpu());

					userCenter.mDeviceId = passportCommonBean.getDeviceId();

					// Sets the login mark at once, before the profile is saved.
					AccountPrefs.markLogin();

					//保存注册信息
					userCenter.mKVCache.put(passportCommonBean.getPpu(), "isreg", passportCommonBean.getIsreg());


					// mGetBasicInfoListener reads isreg back under the session PPU at that time.
					// If the lookup fails, isreg falls back to 0.
					userCenter.mAllLoginRequest.getBasicInfo(userCenter.mGetBasicInfoListener,userCenter.mImei);

				} catch (Exception e) {
					// A throw while storing the result ends the attempt as an exception for the
					// listeners.
					userCenter.doLoginException(e);
					userCenter.setRequestStatus(RequestStatus.loginFailWithRequestException,
							"在保存用户信息时，发生异常");

				}
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onPhoneDynamicLoginSuccess: userCenter is null");
			}
		}

		@Override
		public void onPhoneDynamicLoginRequestWrong(
				PassportCommonBean passportCommonBean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				if (passportCommonBean != null) {
					userCenter.doLoginFail(passportCommonBean);
					userCenter.setRequestStatus(
							RequestStatus.loginFailWithRequestWrong,
							"手机动态码登录返回错误验证码");
				} else {

					LOGGER.d(
							TAG,
							"SimpleRequestListenerImpl onPhoneDynamicLoginRequestWrong: passportCommonBean is null");

				}
				// Default marks a finished job. The duplicate checks need a matching type with
				// status onRequest, so the next request goes through.
				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(
						TAG,
						"SimpleRequestListenerImpl onPhoneDynamicLoginRequestWrong: userCenter is null");

			}
		}

		@Override
		public void onPhoneDynamicLoginException(Exception e) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginException(e);

				userCenter.setRequestStatus(
						RequestStatus.loginFailWithRequestException,
						"手机动态码登录，请求回调发生异常");

				userCenter.setLoginType(LoginType.Default);

			} else {
				LOGGER.d(
						TAG,
						"SimpleRequestListenerImpl onPhoneDynamicLoginException: userCenter is null");
			}
		}

		/**
		 * 注册请求发送成功 回调
		 *
		 * @param registerBean
		 */
		@Override
		public void onRegisterSuccess(RegisterBean registerBean) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				try {
					userCenter
							.setRequestStatus(RequestStatus.onRequest,
									"注册请求发送成功并清空IM列表");

					// Same chain as the phone login: id, PPU and device id, then basic info. A
					// throw here is only logged.
					userCenter.setUserId(registerBean.getUserId());

					userCenter.mPpuBean.setPpu(registerBean.getPpu());

					userCenter.mDeviceId = registerBean.getDeviceId();

					userCenter.mAllLoginRequest.getBasicInfo(userCenter.mGetBasicInfoListener,userCenter.mImei);

				} catch (Exception e) {
					LOGGER.e("PhoneRegisterFragment", "注册返回成功之后发生异常：", e);

				}
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onRegisterSuccess: userCenter is null");
			}
		}

		/**
		 * 注册失败回调
		 *
		 */
		@Override
		public void onRegisterFailed(RegisterBean registerBean) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {

				userCenter.doLoginFail(registerBean);

				userCenter.setLoginType(LoginType.Default);
				// Register failures end in endRequest rather than a login-fail status.
				userCenter.setRequestStatus(RequestStatus.endRequest);

			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onRegisterFailed: userCenter is null");
			}
		}

		/**
		 * 注册请求发生异常回调
		 */
		@Override
		public void onRegisterFailedWithException(Exception e) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {

				userCenter.doLoginException(e);

				userCenter.setLoginType(LoginType.Default);
				userCenter.setRequestStatus(RequestStatus.endRequest);

			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onRegisterFailedWithException: userCenter is null");
			}
		}

		/** 第三方登录 */

		@Override
		public void onThirdLoginSuccess(PassportCommonBean passportCommonBean) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				try {
					userCenter.setRequestStatus(RequestStatus.onRequest,
							"第三方登录请求成功");

					// The third-party platform was already stored in mThirdPlat by the entry
					// point. saveUserLoginInfos persists it.
					userCenter.setUserId(passportCommonBean.getUserId());

					userCenter.mPpuBean.setPpu(passportCommonBean.getPpu());

					userCenter.getBangbang(userCenter.mContext);

					userCenter.mAllLoginRequest.getBasicInfo(userCenter.mGetBasicInfoListener,userCenter.mImei);

				} catch (Exception e) {
					userCenter.doLoginException(e);
					userCenter.setRequestStatus(RequestStatus.loginFailWithRequestException,
							"在保存用户信息时，发生异常");

				}
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onThirdLoginSuccess: userCenter is null");
			}
		}

		@Override
		public void onThirdLoginRequestWrong(PassportCommonBean passportCommonBean) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				if (passportCommonBean != null) {
					userCenter.doLoginFail(passportCommonBean);
					userCenter.setRequestStatus(RequestStatus.loginFailWithRequestWrong,
							"第三方登录返回错误验证码");
				} else {
					LOGGER.d(TAG, "SimpleRequestListenerImpl onThirdLoginRequestWrong: passportCommonBean is null");
				}
				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onThirdLoginRequestWrong: userCenter is null");
			}

		}

		@Override
		public void onThirdLoginException(Exception e) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginException(e);
				userCenter.setRequestStatus(RequestStatus.loginFailWithRequestException,
						"第三方登录，请求回调发生异常");

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onThirdLoginException: userCenter is null");
			}
		}

		@Override
		public void onGotoBindRegister(PassportCommonBean passportCommonBean) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				if (passportCommonBean != null) {
					// Opens the bind-register screen with the server token. mThirdPlat, set by the
					// entry point, goes along as thirdlogintype.
					userCenter.jumpToBindRegisterFragment("ThirdBindRegisterFragment",
							passportCommonBean.getToken());
				} else {
					LOGGER.d(TAG, "SimpleRequestListenerImpl onGotoBindRegister: passportCommonBean is null");
				}
				// The status changes even when the bean is null and no screen opened.
				userCenter.setRequestStatus(RequestStatus.gotoSafeGuard,
						"第三方登录跳转到高危验证");

			} else {

				LOGGER.d(TAG, "SimpleRequestListenerImpl onGotoBindRegister: userCenter is null");
			}
		}

		@Override
		public void onThirdBindSuccess(PassportCommonBean passportCommonBean) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				// A bind success is reported to the listeners directly, without a basic-info
				// fetch, and mLoginType keeps its value.
				userCenter.doLoginSuccess(passportCommonBean);
				userCenter.setRequestStatus(RequestStatus.bindSuccess, "第三方绑定成功");
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onThirdBindSuccess: userCenter is null");
			}
		}

		@Override
		public void onThirdBindRequestWrong(PassportCommonBean passportCommonBean) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginFail(passportCommonBean);
				userCenter.setRequestStatus(RequestStatus.bindFailed, "第三方绑定失败");

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onThirdBindRequestWrong: userCenter is null");
			}
		}

		@Override
		public void onThirdBindException(Exception e) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginException(e);
				userCenter.setRequestStatus(RequestStatus.bindWithException, "第三方绑定异常");

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onThirdBindException: userCenter is null");
			}
		}

		@Override
		public void onGotoChangeBind(PassportCommonBean passportCommonBean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				if (passportCommonBean != null) {
					// Only the one listener from gotoChangeBindListener is told. The
					// DoRequestListener set is not.
					if (userCenter.mGotoChangeBind != null) {
						userCenter.mGotoChangeBind.onChangeBind(passportCommonBean);
					}
				} else {
					LOGGER.d(TAG, "SimpleRequestListenerImpl onGotoBindRegister: passportCommonBean is null");
				}
				userCenter.setRequestStatus(RequestStatus.changeBind, "弹出确定是否换绑的dialog");

			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onGotoChangeBind: userCenter is null");
			}
		}


		/**
		 * 重置密码
		 * 
		 * @param passportCommonBean
		 */
		@Override
		public void onResetPasswordSuccess(PassportCommonBean passportCommonBean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				// Same chain as the other success callbacks: store id, PPU and device id, then
				// fetch basic info.
				userCenter.setRequestStatus(RequestStatus.onRequest,
						"");
				userCenter.setUserId(passportCommonBean.getUserId());
				userCenter.mPpuBean.setPpu(passportCommonBean.getPpu());
				userCenter.mDeviceId = passportCommonBean.getDeviceId();
				userCenter.mAllLoginRequest.getBasicInfo(userCenter.mGetBasicInfoListener,userCenter.mImei);

			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onResetPasswordSuccess: userCenter is null");
			}
		}

		@Override
		public void onResetPasswordException(Exception e) {
			
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginException(e);

				// Reset failures leave mRequestStatus as it was and only set the type to Default.
				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onResetPasswordException: userCenter is null");
			}
		}

		@Override
		public void onResetPasswordRequestWrong(PassportCommonBean passportCommonBean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginFail(passportCommonBean);

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onResetPasswordRequestWrong: userCenter is null");
			}
		}

		/** 58登录 */

		/**
		 * 58账号登录成功回调
		 */
		@Override
		public void onAccountLoginSuccess(PassportCommonBean passportCommonBean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				try {

					userCenter.setRequestStatus(RequestStatus.onRequest,
							"58账号登录请求成功");
					// Needs a non-null bean. A throw from here to the basic-info call is reported
					// to the listeners as an exception.
					userCenter.setUserId(passportCommonBean.getUserId());
					userCenter.mPpuBean.setPpu(passportCommonBean.getPpu());

					userCenter.getBangbang(userCenter.mContext);

					userCenter.mAllLoginRequest.getBasicInfo(userCenter.mGetBasicInfoListener,userCenter.mImei);

				} catch (Exception e) {
					userCenter.doLoginException(e);

				}
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onResetPasswordRequestWrong: userCenter is null");
			}
		}

		/**
		 * 58账号登录请求返回错误码回调
		 */
		@Override
		public void onAccountLoginRequestWrong(PassportCommonBean passportCommonBean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				if (passportCommonBean != null) {
					userCenter.doLoginFail(passportCommonBean);
				} else {
					LOGGER.d(TAG, "SimpleRequestListenerImpl onResetPasswordRequestWrong: userCenter is null");
				}
				userCenter.setRequestStatus(RequestStatus.loginFailWithRequestWrong,
						"58账号登录请求发送成功并返回错误码");

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onResetPasswordRequestWrong: userCenter is null");
			}
		}

		/**
		 * 58账号登录请求回调发生异常回调
		 */
		@Override
		public void onAccountLoginException(Exception e) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginException(e);
				userCenter.setRequestStatus(RequestStatus.loginFailWithRequestException,
						"58账号发起登陆请求发生异常");

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onResetPasswordRequestWrong: userCenter is null");
			}
		}

		/**
		 * 指纹验证成功
		 * @param passport
		 */
		@Override
		public void onFingerResult(PassportCommonBean passport) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				try {

					userCenter.setRequestStatus(RequestStatus.onRequest,
							"58账号登录请求成功");
					// Only basic info is fetched. The id and PPU are whatever the session already
					// holds.
					userCenter.mAllLoginRequest.getBasicInfo(userCenter.mGetBasicInfoListener,userCenter.mImei);

				} catch (Exception e) {
					userCenter.doLoginException(e);
				}
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onVerifySuccess: userCenter is null");
			}
		}

		@Override
		public void onFingerFailure(PassportCommonBean bean) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				if (bean != null) {
					userCenter.doLoginFail(bean);
				} else {
					LOGGER.d(TAG, "SimpleRequestListenerImpl onVerifyError: bean is null");
				}
				// The status changes even when the bean is null and no listener was told.
				userCenter.setRequestStatus(RequestStatus.loginFailWithRequestWrong,
						"58账号登录请求发送成功并返回错误码");

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onVerifyError: userCenter is null");
			}
		}

		@Override
		public void onFingerError(Exception e) {
			UserCenter userCenter = centerRef.get();
			if (userCenter != null) {
				userCenter.doLoginException(e);
				userCenter.setRequestStatus(RequestStatus.loginFailWithRequestException,
						"58账号发起登陆请求发生异常");

				userCenter.setLoginType(LoginType.Default);
			} else {
				LOGGER.d(TAG, "SimpleRequestListenerImpl onVerifyException: userCenter is null");
			}
		}
	}



	/**
	 * 当某一些用户需求在登录 注册 登录中操作 登录注册相关处理类有所不同，可继承此借口，再操作时候一定记得反注册所有这条线后加的
	 * {@link DoRequestListener}
	 * 
	 * 
	 * 
	 * @see #registDoRequestListener(DoRequestListener)
	 * @see #cancelDoRequestListener(DoRequestListener)
	 * 
	 */

	public interface DoRequestListener {

		void doRequestSuccess(PassportCommonBean passportCommonBean);

		void doRequestWrong(PassportCommonBean passportCommonBean);

		void doRequestWithException(Exception e);

	}

	/**
	 * The constructor assigns the real listener after this null initializer has run.
	 */
	private SimpleRequestListenerImpl mSimpleRequestListener = null;

	/**
	 * 代表请求的类型
	 *
	 */
	public enum LoginType {
		/**
		 * Each entry point writes one of these to mLoginType. Ready means idle, and Default marks
		 * a job that has ended. setLocalUserData picks the history table from this value.
		 */
		Ready, VerifyNum, WubaLogin, PhoneLogin, QQSINALogin, WXLogin,
		Register, ForgetPwd, ResetPwd, RessurePwd, QQBind,
		SinaBind, WXBind, GetAuthBindAccount, GetBasicInfo,
		FingerVerify,FingerVerifyLogin,CancelFingerVerify,

		Default
		
	}

	/**
	 * 跟LoginType配套使用，代表当次请求的状态
	 *
	 */
	public enum RequestStatus {

		/**
		 * The entry points move through startRequest to onRequest, and the callbacks set the
		 * outcome values.
		 */
		Ready,
		startRequest, onRequest,

		endRequest,

		loginSuccess, loginFailWithRequestWrong, bindSuccess, bindFailed, bindWithException,

		 loginFailWithRequestException,
		loginFailWithTelWrong, loginToResurePwd, loginFailWithSafeWrong,
		loginFailWithTelException, loginFailWithSafeException, changeBind,

		gotoTelVerify, gotoSafeGuard, gotoResetPwd,

		gotoPhoneBind, failFetchMobileCode, gotoWebVerify, FetchMobileCodeException,

		exception;

		/**
		 * An enum constant is one object for the whole process, so this text is shared.
		 * setRequestStatus writes it only on the exception constant, and each write replaces the
		 * previous text whichever status was set.
		 */
		private String description;

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}
	}


	/**
	 * 更新请求状态并记录描述
	 */
	private void setRequestStatus(RequestStatus requestStatus, String description) {

		// The new status goes to mRequestStatus, while the description is stored on
		// RequestStatus.exception and logged.
		setRequestStatus(requestStatus);
		RequestStatus.exception.setDescription(description);
		LOGGER.d("UserLogin",RequestStatus.exception.getDescription());

	}

	private void setRequestStatus(RequestStatus requestStatus,String description,BasicInfoTask.BasicInfoListener getBasicInfoListener) {

		// Same as the two-argument form, and it also removes the basic-info listener.
		// mGetBasicInfoListener uses this overload once its answer is handled.
		setRequestStatus(requestStatus);
		RequestStatus.exception.setDescription(description);
		LOGGER.d("UserLogin",RequestStatus.exception.getDescription());

		mAllLoginRequest.removeBasicInfoListener();

	}

	/**
	 * 打开通用web页面
	 */
	public void jumpToOtherFragment(String title,  String url) {
		// Both extra arguments are passed as null.
		UserCommonWebActivity.start(mContext, title, url, null, null);
	}

	public void jumpToBindRegisterFragment(String thirdloginfragment,
			String token) {

		Intent intent = new Intent();
		// The fragment name rides under the TAG key, and the token and mThirdPlat go along for the
		// third-party bind screen.
		intent.putExtra(UserCenter.TAG, thirdloginfragment);
		intent.putExtra("token", token);
		intent.putExtra("thirdlogintype", mThirdPlat);
		intent.setClass(mContext, JumpFunctionActivity.class);
		intent.setAction(JumpFunctionActivity.class.getName());
		// FLAG_ACTIVITY_NEW_TASK is needed because mContext is the application context, not an
		// Activity. EXCLUDE_FROM_RECENTS keeps the screen out of the recents list.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		mContext.startActivity(intent);
	}

	
	public void jumpToOtherFragment(String phone,String token, String uid,
			String fragment, String action, String codeType, String thirdLoginType,String userName) {
		Intent intent = new Intent();
		// Each argument is passed under its own extra key. action is sent as warnkey and codeType
		// as mobilecode.
		intent.putExtra(UserCenter.TAG, fragment);
		intent.putExtra("mobile", phone);
		intent.putExtra("token", token);
		intent.putExtra("userid", uid);
		intent.putExtra("warnkey", action);
		intent.putExtra("mobilecode", codeType);
		intent.putExtra("thirdlogintype", thirdLoginType);
		intent.putExtra("username", userName);
		intent.setClass(mContext, JumpFunctionActivity.class);
		intent.setAction(JumpFunctionActivity.class.getName());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		mContext.startActivity(intent);

	}


	
	public void autoLogin() {
		// Sends command 1 to UserAccountService. cancelLogin sends 2, logout 3 and offAccount 4.
		execUserAccountCommand(mContext, 1);
	}


	
	public String getLoginFlag(String userName) {
		// String.matches("") is true only for the empty string, so "" gives "2" and any other name
		// gives "1".
		return userName.matches("") ? "2" : "1";
	}


	public void cancelLogin() {
		execUserAccountCommand(mContext, 2);
	}

	private static final void sendPushLogMsg(Context context, String eventName,String userid) {
		// Builds the same push intent as login, but the user id comes from the argument. An empty
		// city dir becomes "1".
		LOGGER.e(TAG, "sendPushLogMsg... ");

		Intent service = new Intent();
		service.setClassName("", "com.dortefen.push.PushService");
		service.putExtra(TYPE, TYPE_SEND_LOGMSG);
		String cityid = AccountPrefs.getCityDir();
		if (TextUtils.isEmpty(cityid)) {
			cityid = "1";
		}
		service.putExtra("city_dir", cityid);
		service.putExtra("event_name", eventName);
		service.putExtra("userid", userid);
        // Exceptions from startService are caught and dropped.
        try {
            context.startService(service);
        } catch (SecurityException e) {
        } catch (Exception e) {
        }
	}
	
	
	private static void execUserAccountCommand (Context context, int cmd) {
		// The command number travels under the extra key useraccount.cmd. Exceptions from
		// startService are caught and dropped.
		Intent intent = new Intent(context, UserAccountService.class);
		intent.putExtra("useraccount.cmd", cmd);
		try {
			context.startService(intent);
		} catch (SecurityException e) {
		} catch (Exception e) {
		}
	}

	public void addLoginObserver (Context context, ContentObserver observer) {
		// notifyForDescendants is true, so changes to URIs below mUri also reach the observer.
		context.getContentResolver().registerContentObserver(mUri, true, observer);
	}

	private void notifyObservers(Context context) {
	}
	
	public void deleteLoginObserver(Context context, ContentObserver observer) {
		context.getContentResolver().unregisterContentObserver(observer);
	}


	public void setPassword(String pwd) {
		// Null or empty input stores an empty string, and other input stores the Crypto-encrypted
		// form. Unlike setRememberPwd, this leaves mPassword and the saved-password preference
		// unchanged.
		String userPassword = "";
		try {
			if (pwd != null && !"".equals(pwd)) {
				Crypto cry = new Crypto();
				userPassword = cry.encrypt(new String(CryptoKeys.decode("".toCharArray())),pwd);
			}
		} catch (Exception e) {
			LOGGER.e(TAG,"UserpwdsetPassword  encrypt exception"+e.getMessage());
		}
		AccountPrefs.setPassword(userPassword);
	}

	
	/**
	 * 注销
	 */
	public void logout(Context context) {
		execUserAccountCommand(context, 3);
	}

	
	/**
	 * 清空用户信息
	 */
	public void userLogout() {
		// The service command goes out before the local state is cleared, and both state fields
		// end at Ready.
		logout(mContext);
		clearUserInfo();

		setLoginType(LoginType.Ready);
		setRequestStatus(RequestStatus.Ready);

	}

	public void offAccount(String uid) {
		if (StringUtils.isEmpty(uid)) {
			// Falls back to the cached id when none is given. With neither, nothing is deleted,
			// but the service command and the local clear still run.
			uid = mUserId;
		}
		if (!StringUtils.isEmpty(uid)) {
			LOGGER.log("删除本地账号成功！userId：" + uid);
			DataCoreCenter.getInstance(mContext).deleteUserByUid(uid);
			//清除username
			String username = AccountPrefs.getLoginUserName();
			if (!StringUtils.isEmpty(username)) {
				// The remembered login name is cleared only when it belongs to this account, by
				// name or by phone.
				if (mUserName.equals(username) || mUserPhone.equals(username)) {
					AccountPrefs.setLoginUserName("");
				}
			}
		}else {
			LOGGER.log("删除本地账号失败");
		}

		execUserAccountCommand(mContext, 4);
		clearUserInfo();
	}
	
	/**
	 * Clears memory, the session tickets and the id, sex, birthday and finger preferences. It
	 * leaves name, nickname, head, phone and bind flags in AccountPrefs, which the getters still
	 * read.
	 */
	private void clearUserInfo(){
		mUserHead = "";
		mUserPhone = "";
		mUserName = "";
		mUserNickName = "";
		mUserId = "";
		mUserSex = -1;
		AccountPrefs.setUserSex(mUserSex);
		mUserBirthday = "";
		AccountPrefs.setUserBirthday(mUserBirthday);
		AccountPrefs.setUserId(mUserId);
		mPpuBean.logout(mContext);
		AccountPrefs.setSupportFinger(false);
		mWxBindState = false;
		mQQBindState = false;
		mTelBindState = false;
		mBindState = false;
		mIsLogin = false;

		clearTempVariable();
	}

	

	private void clearTempVariable(){
		
		// Empties the duplicate-check input and the remembered phone. Nothing in AccountPrefs
		// changes.
		mPreUserName = "";
		
		mPreUserPhone = "";
		
		mPreUserPwd="";
		
		mPreVerifyNum="";
		
		mRememberUserPhone = "";
	}

	/**
	 * 跳转相关业务
	 *
	 * @param userId
	 * @param ppu
	 * @param userPhone
	 * @param userPwd
	 * @param userBean
	 */
	public void saveUserLoginInfosFromAbroad(String userId, String ppu,
			String userPhone, String userPwd, UserInfo userBean) {

		// Wipes the previous profile first, so no field of the old account carries over into the
		// one handed in from outside.
		clearLocalUserInfo();

		saveUserLoginInfos(userId, ppu, userPhone, userPwd, userBean, true);
	}

	
	private void clearLocalUserInfo(){
		// Resets the profile and passwords in memory and preferences. It does not touch the user
		// id, the login-flag preference or the tickets, which saveUserLoginInfos sets next.
		clearTempVariable();
		
		mThirdPlat = "";
		mIsLogin = false;
		mDeviceId = "";
		mUserName = "";
		mPassword = "";
		mBindState = false;
		mUserHead = "";
		mUserBirthday = "";
		mUserNickName = "";
		mWxBindState = false;
		mQQBindState = false;
		mTelBindState = false;
		mUserPhone = "";
		mUserInfo = null;
		
		AccountPrefs.setBindState(false);
		AccountPrefs.setUserHead("");
		AccountPrefs.setUserName("");
		AccountPrefs.setUserBirthday("");
		AccountPrefs.setNickname("");
		AccountPrefs.setWxBindState(false);
		AccountPrefs.setQQBindState(false);
		AccountPrefs.setTelBindState(false);
		AccountPrefs.setUserPhone("");	
		AccountPrefs.setSupportFinger(false);
		AccountPrefs.setUserSex(-1);
		AccountPrefs.setUserInfoSaved(false);
		AccountPrefs.setStateFlag(false);
		AccountPrefs.setPassword("");
		AccountPrefs.setSavedPassword("");
	}

	/**
	 * 正常流程保存信息
	 * 
	 * @param userId
	 * @param ppu
	 * @param userName
	 * @param userPwd
	 * @param userBean
	 */
	private void saveUserLoginInfos(String userId, String ppu,
			String userName, String userPwd, UserInfo userBean,
			boolean isFromabroad) {

		// hasTicket decides the login flag. With no ticket the PPU is cleared and the user counts
		// as logged out, but the profile below is still saved.
		if (!hasTicket(ppu, userBean)) {
			
			mIsLogin = false;
			mPpuBean.setPpu("");
			
		} else {

			mIsLogin = true;
			mPpuBean.setPpu(ppu);
			// login() sends the login event to the push service.
			login();
		}
		
		AccountPrefs.setLogin(mIsLogin);
		
		if (!TextUtils.isEmpty(mThirdPlat)) {
			AccountPrefs.setThirdPlat(mThirdPlat);
		}


		if (!TextUtils.isEmpty(mDeviceId)) {
			AccountPrefs.setDeviceId(mDeviceId);
		}

		// Runs whether or not a ticket was found.
		AccountPrefs.markLogin();

		if (!TextUtils.isEmpty(userName)) {
			// The entered or derived name also becomes the shared login username that offAccount
			// compares against.
			mUserName = userName;
			AccountPrefs.setUserName(userName);
			//统一使用的username
			AccountPrefs.setLoginUserName(userName);
		}

		if (!TextUtils.isEmpty(userPwd)) {
			String pwd = null;
			try {
				// Encrypted with Crypto before storing. Both the memory field and both password
				// preferences get the encrypted form.
				Crypto crypto = new Crypto();
				pwd = crypto.encrypt(new String(
						CryptoKeys.decode("".toCharArray())), userPwd);
			} catch (Exception e) {
			}
			mPassword = pwd;
			AccountPrefs.setPassword(pwd);
			AccountPrefs.setSavedPassword(pwd);
		}

		if (!TextUtils.isEmpty(userId)) {
			// Stored before the finger step below, which looks up the token by the id in
			// AccountPrefs.
			setUserId(userId);
			AccountPrefs.setUserId(userId);
		}


		AccountPrefs.setRememberPhone(mRememberUserPhone);

		if (userBean != null) {

			// Bind state is true exactly when the user info carries no data object.
			mBindState = userBean.getData() == null;
			
			AccountPrefs.setBindState(mBindState);

			mUserHead = TextUtils.isEmpty(userBean.getFace()) ? ""
					: userBean.getFace();
			AccountPrefs.setUserHead(mUserHead);

			mUserName = TextUtils.isEmpty(userBean.getName()) ? ""
					: userBean.getName();
			AccountPrefs.setUserName(mUserName);

			mUserBirthday = TextUtils.isEmpty(userBean.getBirthday()) ? ""
					: userBean.getBirthday();
			AccountPrefs.setUserBirthday(mUserBirthday);

			mUserNickName = TextUtils.isEmpty(userBean.getNickname()) ? mUserName
					: userBean.getNickname();
			AccountPrefs.setNickname(mUserNickName);

			mWxBindState = userBean.isWeixinVerified();
			AccountPrefs.setWxBindState(mWxBindState);
			
			mQQBindState = userBean.isQqVerified();
			AccountPrefs.setQQBindState(mQQBindState);

			mTelBindState = userBean.isVerifiedMobile();
			
			// The phone is kept only when it is verified. An unverified number is stored as empty.
			mUserPhone = mTelBindState ? userBean.getMobile() : "";
			AccountPrefs.setTelBindState(mTelBindState);
			AccountPrefs.setUserPhone(mUserPhone);
			
			boolean isSupport = userBean.isUserSupportFinger();
			AccountPrefs.setSupportFinger(isSupport);

			// Without fingerprint support, the stored finger token for this user is wiped.
			// setLocalUserData then reads back the empty token.
			if (!isSupport) {
				clearFingerTokenByUID();
			}

			// 内存中的性别只对应1男2女，其他值视为未知
			int gender = userBean.getSex();
			// For example, getSex 0 gives mUserSex -1, while AccountPrefs keeps 0, so getUserSex,
			// which reads the preference, returns 0.
			mUserSex = (gender != 1 && gender != 2) ? -1 : gender;
			AccountPrefs.setUserSex(gender);
			mUserInfo = userBean;
			AccountPrefs.setUserInfoSaved(true);
			
			// Writes the history row last, once mUserId, mUserName, mUserHead and mPassword hold
			// the new values it copies.
			setLocalUserData(isFromabroad);
			
		}

	}
	
	
	private boolean hasTicket(String ppu, UserInfo userBean){
		
		// True when the PPU is non-empty. With an empty PPU, it is true only if userBean has at
		// least one ticket. For example, an empty PPU with an empty ticket list gives false.
		if (TextUtils.isEmpty(ppu)) {
			if (userBean != null) {
				ArrayList<CookieBean> accounts = userBean.getTickets();
				if (accounts == null || accounts.isEmpty()) {
					return false;
				}
			}else {
				return false;
			}
		}
		
		return true;

	}

	public boolean hasRegisterToken(){
		HistoryAccount account = DataCoreCenter.getInstance(mContext).getUserInfo(AccountPrefs.getUserId());
		// True only when the history row for the id in AccountPrefs exists and has a non-empty
		// token.
		return (account!=null&&!TextUtils.isEmpty(account.token));
		
	}
	
	
	
	/**
	 * 存库相关SessionKey
	 * 
	 * 
	 */
	private void setLocalUserData(boolean isFromabroad) {

			// The LoginSession fields are reused under other names. toHistoryAccount maps them
			// back to the user-table columns.
			mLoginInfo.accessToken = mUserId;
			mLoginInfo.refreshToken = mPreUserName;
			mLoginInfo.openId = mPassword;
			mLoginInfo.unionId = mUserHead;
			mLoginInfo.deviceId = mUserName;
			// 添加channel 和 cookies 存到数据库
			mLoginInfo.channel = mPpuBean.getPpu();
			mLoginInfo.cookies = mPpuBean.getAccounts();

			// Read from the database by the id in AccountPrefs, so it is empty after
			// clearFingerTokenByUID.
			mLoginInfo.sessionKey = getFingerByUserID();
			mLoginInfo.timestamp = System.currentTimeMillis();

			// A login handed in from outside is forced to Default, so it always goes to the
			// third-party table.
			if (isFromabroad) {
				setLoginType(LoginType.Default);
			}

			// Account, register and reset-password jobs keep the entered name and encrypted
			// password in the session before saving, and every other type blanks them.
			switch (mLoginType) {
			case WubaLogin:
			case Register:
			case ResetPwd:
				mLoginInfo.refreshToken = mPreUserName;
				mLoginInfo.openId = mPassword;

				DataCoreCenter.getInstance(mContext).addUserInfo(toHistoryAccount(mLoginInfo));

				break;

			default:

				mLoginInfo.refreshToken = "";
				mLoginInfo.openId = "";

				DataCoreCenter.getInstance(mContext).addThirdUserInfo(
						toHistoryAccount(mLoginInfo));

				break;
			}
		
		// Clearing here ends the request's saved input, so a later duplicate check cannot match
		// it.
		clearTempVariable();

	}
	
	/**
	 * setLocalUserData 的会话转成 user 表的一行：accessToken 是用户id，deviceId 是用户名，unionId 是头像，
	 * channel 是 PPU，cookies 是票据，sessionKey 是指纹 token；输入的账号与密码不入库
	 */
	private static HistoryAccount toHistoryAccount(LoginSession session) {
		HistoryAccount account = new HistoryAccount();
		account.userId = session.accessToken;
		account.userName = session.deviceId;
		account.face = session.unionId;
		account.ticket = session.channel;
		account.ticketsByBizPath = session.cookies;
		account.token = session.sessionKey;
		account.timestamp = session.timestamp;
		return account;
	}

	/**
	 * 清楚指纹token信息
	 */
	public void clearFingerTokenByUID() {
		// The token row is found by the id in AccountPrefs, not by mUserId.
		DataCoreCenter.getInstance(mContext).updateToken(AccountPrefs.getUserId(),"");
	}

	/**
	 * 保存指纹信息
	 */
	public void saveFingerByUserID(String token) {
		DataCoreCenter.getInstance(mContext).updateToken(AccountPrefs.getUserId(),token);
	}

	/**
	 * 获取指纹信息
	 */
	public String getFingerByUserID() {
		return DataCoreCenter.getInstance(mContext).getTokenByUserId(AccountPrefs.getUserId());
	}


	/**
	 * 获取登录用户名
	 */
	public String getUsernameByLogin() {
		// Returns whatever DataCoreCenter.getFirstUserId gives.
		return DataCoreCenter.getInstance(mContext).getFirstUserId();
	}
	/**
	 * 读取bangbang请求标记，目前未做处理
     * @param context
     */
	private void getBangbang(final Context context) {
		SharedPreferences sp = context.getSharedPreferences("bangbang", 0);
		boolean req = sp.getBoolean("req", false);
	}



	/**
	 * Shared finisher for the login paths that fetch basic info. On success it copies the session
	 * PPU and tickets into the user info, saves it, adds isreg, tells the listeners and detaches
	 * itself. On the other outcomes it logs the user out before telling them.
	 */
	BasicInfoTask.BasicInfoListener mGetBasicInfoListener = new BasicInfoTask.BasicInfoListener(){
		@Override
		public void onSuccess(UserInfo userInfoBean) {
			int isreg = 0;
			String userName = "";
			userInfoBean.setPpu(mPpuBean.getPpu());
			userInfoBean.setTicketArray(mPpuBean.getAccounts());

			// An id missing from the answer is filled from the id stored by the login callback.
			if(StringUtils.isEmpty(userInfoBean.getUserId())){
				userInfoBean.setUserId(mUserId);
			}

			// The username falls back from name, to mobile, to the entered name for account, reset
			// or register jobs. For example, an empty name and mobile during a WubaLogin gives
			// mPreUserName.
			if(!TextUtils.isEmpty(userInfoBean.getName())){
				userName = userInfoBean.getName();
			}else if(!TextUtils.isEmpty(userInfoBean.getMobile())){
				userName = userInfoBean.getMobile();
			}else if(mLoginType==LoginType.WubaLogin || mLoginType==LoginType.ResetPwd || mLoginType == LoginType.Register){
				userName = mPreUserName;
			}else {
				LOGGER.d(TAG,"onGetBasicInfoSuccess：获取用户信息，用户名为空");
				userName = "" ;
			}
			// Saved before the listeners hear of success, so getUserInfo and the getters already
			// show the new user inside their callbacks.
			saveUserLoginInfos(userInfoBean.getUserId(),mPpuBean.getPpu(),userName,mPreUserPwd,userInfoBean,false);

			try{
				if(mKVCache!=null){
					// If the lookup throws, including a failed cast or unboxing a null, isreg
					// stays 0.
					isreg = (Integer)mKVCache.get(mPpuBean.getPpu(),"isreg");
				}
			}catch (Exception e){
				LOGGER.log("get isreg from KVCache failed");
			}


			userInfoBean.setIsreg(isreg);


			doLoginSuccess(userInfoBean);


			// The three-argument form also detaches this listener.
			setRequestStatus(RequestStatus.loginSuccess, "登录成功，获取用户信息成功",mGetBasicInfoListener);

		}

		@Override
		public void onNoData(UserInfo userInfoBean) {

			// Logging out first wipes the half-made session and sets Ready before the failure
			// status is written.
			userLogout();

			doLoginFail(userInfoBean);
			setRequestStatus(RequestStatus.loginFailWithRequestWrong, "登录成功，获取用户信息失败",mGetBasicInfoListener);
		}

		@Override
		public void onFailure(UserInfo userInfoBean) {

			// Same order as onNoData. The description is empty here.
			userLogout();

			doLoginFail(userInfoBean);
			setRequestStatus(RequestStatus.loginFailWithRequestWrong, "" , mGetBasicInfoListener);
		}

		@Override
		public void onSystemError(UserInfo userInfoBean) {



			userLogout();

			doLoginFail(userInfoBean);
			setRequestStatus(RequestStatus.loginFailWithRequestWrong, "登录成功，获取用户信息时发生异常", mGetBasicInfoListener);
		}
	};

	public void login() {

		Intent service = new Intent();
		service.setClassName("", "com.dortefen.push.PushService");
		service.putExtra(TYPE, TYPE_SEND_LOGMSG);
		String cityid = AccountPrefs.getCityDir();
		// An empty city dir becomes "1". The user id comes from getUserId, so it is the id just
		// saved.
		service.putExtra("city_dir", TextUtils.isEmpty(cityid) ? "1" : cityid);
		service.putExtra("event_name", "login");
		service.putExtra("userid", getUserId());
		// A SecurityException and any other exception are caught and only logged, so the save that
		// called this goes on.
		try {
			mContext.startService(service);
		} catch (SecurityException e) {
			LOGGER.d(TAG, "login:当由于权限问题，无法调起时，会抛出此异常");
		} catch (Exception e) {
			LOGGER.d(TAG, "login:实际上只会出现SecurityException，但为了保险，两种异常都捕获");
		}

		notifyObservers(mContext);
	}

	public UserInfo getUserInfo() {
		// The last user info saved by saveUserLoginInfos. clearLocalUserInfo sets it to null.
		return mUserInfo;
	}
	private void resetLoginType(){
		mLoginType = LoginType.Ready;
	}

	private void resetRequestStatus(){
		mRequestStatus = RequestStatus.Ready;
	}

	private void setLoginType(LoginType loginType){
		// Logs each change of type. setRequestStatus below writes without logging.
		LOGGER.d(TAG,"setLoginType:"+loginType);
		mLoginType = loginType;
	}
	private void setRequestStatus(RequestStatus requestStatus){
		mRequestStatus = requestStatus;
	}

	public String getThirdPlat() {
		return mThirdPlat;
	}

	public String getThirdPlatName() {
		// Uses the platform of the current third-party job, which is empty when there is none.
		return getThirdPlatName(mThirdPlat);
	}

	public String getThirdPlatName(String type) {

		String platName = "";
		if ("qq".equalsIgnoreCase(type)) {
			platName = "";
		} else if ("weixin".equalsIgnoreCase(type)) {
			platName = "";
		} else if ("sina".equalsIgnoreCase(type)) {
			platName = "";
		}

		return platName;

	}


}
