package com.dortefen.loginsdk.enterprise;

/**
 * 企业账号服务，由 LoginClient.getEnterpriseService 取得
 */
public interface IEnterpriseService {
}
