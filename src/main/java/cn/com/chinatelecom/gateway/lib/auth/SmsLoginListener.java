/*
 * Receives the SMS login outcome that CtgAuth.setLoginResult dispatches.
 */
package cn.com.chinatelecom.gateway.lib.auth;

import cn.com.chinatelecom.gateway.lib.model.AuthResultModel;

public interface SmsLoginListener {
	void onSuccess(AuthResultModel model);
	void onFail(AuthResultModel model);
	void onClick();
}
