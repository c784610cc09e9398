/*
 * Base presenter for login screens: it holds the view target, the arguments, a weakly held
 * activity and a LoginImageVerifyHelper that setActivity() creates. Subclasses register UIAction
 * callbacks by integer key and fire them later with callActionWith(), which runs only while a
 * target is attached and logs rather than rethrows any failure in the action. Rx subscriptions can
 * be tracked and cancelled together with unSubscribe(). detach() clears the target, arguments,
 * actions and the helper's dialog. setActivity() must run before checkCode(), because checkCode()
 * calls the helper that it builds.
 */
package com.dortefen.loginsdk.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dortefen.loginsdk.activity.account.UserLoginBaseActivity;
import com.dortefen.loginsdk.external.Request;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.router.BaseComponment;

import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class LoginRxBasePresenter {
    private Bundle mArguments;
    private WeakReference<Activity> mActivity;
    /**
     * 实际使用的 View 对象
     */
    protected Object mTarget;

    /**
     * 图形及滑块验证码处理
     */
    protected LoginImageVerifyHelper mLoginImageVerifyHelper;

    /**
     * Created on first registration; a second put with the same key replaces the earlier action.
     */
    private SparseArray<UIAction> mActionList;

    protected final int BASE_KEY = 10;

    /**
     * Its value is 10, the same as BASE_KEY, so any subclass key equal to BASE_KEY shares this
     * slot in mActionList.
     */
    protected final int ACTION_KEY_LOGIN_FINISHED = BASE_KEY;

    protected boolean activityValid() {
        return mActivity != null && mActivity.get() != null;
    }

    public void addActionWith(final int key, final UIAction<?> action) {
        if (mActionList == null) {
            mActionList = new SparseArray<>();
        }
        mActionList.put(key, action);
    }

    public void addLoginResponseAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        addActionWith(ACTION_KEY_LOGIN_FINISHED, action);
    }

    public void attach(Object target) {
        mTarget = target;
    }

    public void bindData(Bundle arguments) {
        mArguments = arguments;
    }

    /**
     * The stored action is cast to UIAction<T> without a check, so data must match the type the
     * action was registered for; a mismatch throws inside the try and is only logged. Nothing runs
     * after detach(), because mTarget is then null.
     */
    protected <T> void callActionWith(final int key, final T data) {
        if (!isValid()) {
            LOGGER.log("skip call action as target is invalid");
            return;
        }

        if (mActionList != null && mActionList.size() > 0) {
            UIAction<T> action = mActionList.get(key);
            if (action != null) {
                try {
                    action.onUpdateUIElements(data);
                } catch (final Throwable e) {
                    LOGGER.log("failed to call action:key=" + key + ", data=" + data);
                }
            }
        }
    }

    /**
     * The helper may show an image or slider challenge, but its return value is ignored; the flag
     * follows only result.isSucc(), so a null result gives (false, null).
     */
    protected Pair<Boolean, PassportCommonBean> checkCode(PassportCommonBean result) {
        mLoginImageVerifyHelper.check(result);
        if (result != null && result.isSucc()) {
            return mapResponse(true, result);
        } else {
            return mapResponse(false, result);
        }
    }

    /**
     * Tracked subscriptions are not cancelled here; that is left to unSubscribe().
     */
    public void detach() {
        mTarget = null;
        mArguments = null;
        if (mLoginImageVerifyHelper != null) {
            mLoginImageVerifyHelper.detach();
        }
        if (mActionList != null) {
            mActionList.clear();
        }
    }

    protected Activity getActivity() {
        LOGGER.d("LoginRxBasePresenter", "this" + this + "mActivity" + mActivity);
        // Null when setActivity was never called or the activity has been collected.
        return mActivity != null && mActivity.get() != null ? mActivity.get() : null;
    }

    protected Bundle getArguments() {
        return mArguments;
    }

    /**
     * Unlike getActivity() this reads mActivity without a null check, so setActivity must have
     * run; returns null when the activity is gone or is not a UserLoginBaseActivity.
     */
    protected Request getLoginRequest() {
        Activity activity = mActivity.get();
        if (!(activity instanceof UserLoginBaseActivity)) {
            return null;
        }
        UserLoginBaseActivity base = (UserLoginBaseActivity) activity;
        return base.getRequest();
    }

    public boolean isValid() {
        return mTarget != null;
    }

    protected Pair<Boolean, PassportCommonBean> mapLoginData(final boolean result, final PassportCommonBean data) {
        return new Pair<>(result, data);
    }

    protected Pair<Boolean, PassportCommonBean> mapResponse(final boolean result, final PassportCommonBean data) {
        return new Pair<>(result, data);
    }

    protected Request mockRequest(int operate) {
        return new Request.Builder()
                .setOperate(operate)
                .create();
    }

    public void onExit() {
    }

    private CompositeSubscription mSubscriptions;

    /**
     * 记下进行中的请求，unSubscribe 时一并取消
     */
    protected void track(Subscription subscription) {
        if (mSubscriptions == null) {
            mSubscriptions = new CompositeSubscription();
        }
        mSubscriptions.add(subscription);
    }

    /**
     * 取消全部进行中的请求，之后不再回调
     */
    public void unSubscribe() {
        // clear() unsubscribes everything tracked but leaves the composite usable, so track() can
        // keep adding afterwards.
        if (mSubscriptions != null) {
            mSubscriptions.clear();
        }
    }

    /**
     * 页面保存状态时调用；子类在此存下需要恢复的值
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 页面恢复状态时调用
     */
    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    /**
     * 目标（页面或组件）所在的 FragmentManager，都没有时取 activity 的
     */
    protected FragmentManager getFragmentManager() {
        // A Fragment target wins over a BaseComponment; the fallback is null when the activity is
        // gone or is not a FragmentActivity.
        if (mTarget instanceof Fragment) {
            return ((Fragment) mTarget).getFragmentManager();
        }
        if (mTarget instanceof BaseComponment) {
            return ((BaseComponment<?>) mTarget).getFragmentManager();
        }
        Activity activity = getActivity();
        return activity instanceof FragmentActivity ? ((FragmentActivity) activity).getSupportFragmentManager() : null;
    }

    /**
     * Each call replaces the activity reference, but the helper is built only on the first call
     * and keeps the reference it was given then.
     */
    public void setActivity(Activity activity) {
        mActivity = new WeakReference<>(activity);
        if (mLoginImageVerifyHelper == null) {
            mLoginImageVerifyHelper = new LoginImageVerifyHelper(mActivity);
        }
    }

    /**
     * 收起当前页面的软键盘
     */
    protected void hideKeyboard() {
        Activity activity = getActivity();
        View focused = activity != null ? activity.getCurrentFocus() : null;
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    protected Object target() {
        return mTarget;
    }
}
