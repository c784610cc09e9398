package com.dortefen.loginsdk.broker;

/**
 * 经纪人服务，由 LoginClient.getBrokerService 取得
 */
public interface IBrokerService {
}
