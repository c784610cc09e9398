/*
 * Callbacks for the phone password-retrieval page: request outcome and exception, plus base and
 * SMS-code callbacks.
 */
package com.dortefen.loginsdk.router;

import com.dortefen.loginsdk.model.PassportCommonBean;

public interface PhoneRetrievePasswordListener extends IBaseComponmentHandler,ISMSCodeCallback {
    void onRequestResult(boolean isSuccess, PassportCommonBean passportCommonBean);
    void onRequestException(Exception e);
}
