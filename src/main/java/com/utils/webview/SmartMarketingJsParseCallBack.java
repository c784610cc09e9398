/*
 * A single-method callback for one bridge call that has no arguments.
 */
package com.utils.webview;

public interface SmartMarketingJsParseCallBack {
    void onSmartMarketingJSCall();

}
