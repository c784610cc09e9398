/*
 * Holds a listener of type T and a weak reference to the host activity, and gives subclasses
 * shared access to that activity, to the listener's arguments and fragment manager, and to an
 * image-verification helper. onCreate stores the activity and builds the helper, so it must run
 * before checkBean; detach releases the helper. The argument and fragment-manager getters return
 * null while no listener is set, and getActivity returns null before setActivity or once the
 * activity has been collected.
 */
package com.dortefen.loginsdk.router;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.dortefen.loginsdk.login.LoginImageVerifyHelper;
import com.dortefen.loginsdk.model.PassportCommonBean;

import java.lang.ref.WeakReference;

/**
 * @title : 组装方
 */

public abstract class BaseComponment<T extends IBaseComponmentHandler> implements IComponment {

    /**
     * Weak, so this component does not keep a finished activity alive; it stays null until
     * setActivity runs.
     */
    private WeakReference<Activity> activityRef;
    protected T listener;

    protected LoginImageVerifyHelper verifyHelper;

    public BaseComponment(T t) {
        this.listener = t;
    }

    @Override
    public void detach() {
        if (verifyHelper != null) {
            verifyHelper.detach();
        }
    }

    public Bundle getArguments() {
        Bundle bundle = null;
        if (listener != null) {
            bundle = listener.getArguments();
        }
        return bundle;
    }

    public FragmentManager getFragmentManager() {
        FragmentManager manager = null;
        if (listener != null) {
            manager = listener.getFragmentManager();
        }
        return manager;
    }

    @Override
    public void onCreate(Activity activity) {
        setActivity(activity);
        // The helper gets its own weak reference, built from the activity just stored, so it too
        // never holds the activity strongly.
        verifyHelper = new LoginImageVerifyHelper(new WeakReference<Activity>(this.getActivity()));
    }

    /**
     * 页面退出时调用；之后不再回调页面的子类在此停止
     */
    public void onExit() {
    }

    public void setListener(T listener) {
        this.listener = listener;
    }

    protected void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    protected Activity getActivity() {
        // Checking isActive first turns both "never set" and "already collected" into a plain null
        // result.
        return isActive()?activityRef.get():null;
    }

    protected boolean isActive(){
        return activityRef!=null&&activityRef.get()!=null;
    }

    protected void checkBean(PassportCommonBean passportCommonBean) {
        // verifyHelper is created only in onCreate, so this must not be called before onCreate has
        // run.
        verifyHelper.check(passportCommonBean);
    }


}
