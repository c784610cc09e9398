package com.dortefen.loginsdk.external;

/**
 * 宿主的业务对象，由 LoginSdk.LoginConfig 交给SDK保存
 */
public interface ILoginBusiness {
}
