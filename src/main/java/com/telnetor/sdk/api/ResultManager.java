/*
 * ResultManager is a lazily created singleton that holds the result listeners. The launch methods
 * in Pay58 register listeners here, and results are later sent out through resultCallback for flow
 * results or wxResultCallback for WeChat results. Each listener slot holds one listener, and
 * registering again replaces it.
 */
package com.telnetor.sdk.api;

import com.telnetor.sdk.base.common.PayResult;

public final class ResultManager {

    /**
     * volatile is needed for the double-checked locking below, so that another thread never sees a
     * reference to a ResultManager that is not fully built.
     */
    private volatile static ResultManager instance;
    private ResultManager() {
    }
    public static ResultManager getIstance() {
        if (instance == null) {
            synchronized (ResultManager.class) {
                if (instance == null) {
                	instance = new ResultManager();
                }
            }
        }
        return instance;
    }
    private com.telnetor.sdk.base.api.Pay58ResultCallback callback;
    private Pay58ChallengeCallback challengeCallback;
    private Pay58ResultCallback deprecatedCallback;
    private Pay58ResultCallback deprecatedwxCallback;
    private com.telnetor.sdk.base.api.Pay58ResultCallback wxCallback;
    
    /**
     * Calls the current listener and then the deprecated one, each if set, so both fire when both
     * are registered. It then resets Pay58's balance type.
     */
    public void resultCallback(PayResult result) {
        if(callback != null) {
        	callback.pay58ResultCallback(result);
        }
        if(deprecatedCallback != null) {
        	deprecatedCallback.pay58ResultCallback(result);
        }
        Pay58.getInstance().release();
    }
    
    /**
     * The deprecated WeChat listener is used only when no current one is set. wxCallback is filled
     * only by setWXResultListener, not by Pay58's launch methods.
     */
    public void wxResultCallback(PayResult result) {
        if(wxCallback != null) {
        	wxCallback.pay58ResultCallback(result);
        } else {
        	if(deprecatedwxCallback != null){
	        	deprecatedwxCallback.pay58ResultCallback(result);
	        }
        }
    }
    
    /**
     * 获取挑战监听器
     */
    public Pay58ChallengeCallback getchanllengecallback() {
        return ResultManager.getIstance().challengeCallback;
    }

    /**
     * 传入支付结果监听器
     * @param callback
     */
    public void setResultListener(com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
    	// Going through getIstance() reaches the same object as this, because only one instance is
    	// ever created.
    	ResultManager.getIstance().callback = callback;
    }

    /**
     * 传入微信支付结果监听器
     * @param callback
     */
    public void setWXResultListener(com.telnetor.sdk.base.api.Pay58ResultCallback callback) {
    	ResultManager.getIstance().wxCallback = callback;
    }

    /**
     * 传入挑战监听器
     * @param challengeCallback
     */
    public void setResultListener(Pay58ChallengeCallback challengeCallback) {
        // Which setResultListener overload runs depends on the argument's static type. A challenge
        // listener lands here and leaves the result listeners untouched.
        this.challengeCallback = challengeCallback;
    }
    
    /**
     * 传入支付结果监听器
     * @param callback
     */
    @Deprecated
    public void setResultListener(Pay58ResultCallback callback) {
    	this.deprecatedCallback = callback;
    }
    
    @Deprecated
	public void setDeprecatedWXResultListener(Pay58ResultCallback deprecatedCallback) {
		this.deprecatedwxCallback = deprecatedCallback;
	}
}
