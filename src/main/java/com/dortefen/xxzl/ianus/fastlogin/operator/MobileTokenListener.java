package com.dortefen.xxzl.ianus.fastlogin.operator;

import com.cmic.sso.sdk.auth.TokenListener;
import com.dortefen.xxzl.ianus.fastlogin.message.OperatorRequest;

/**
 * 移动SDK的一次请求及其回调
 */
public abstract class MobileTokenListener extends OperatorRequest implements TokenListener {
}
