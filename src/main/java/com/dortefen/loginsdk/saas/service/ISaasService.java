package com.dortefen.loginsdk.saas.service;

/**
 * SaaS 登录服务，由 LoginClient.getSaasService 取得
 */
public interface ISaasService {
}
