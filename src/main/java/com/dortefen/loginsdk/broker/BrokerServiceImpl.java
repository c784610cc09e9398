package com.dortefen.loginsdk.broker;

public class BrokerServiceImpl implements IBrokerService {

    public static final BrokerServiceImpl INSTANCE = new BrokerServiceImpl();

    private BrokerServiceImpl() {
    }
}
