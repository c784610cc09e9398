package com.dortefen.loginsdk.saas.service;

public class SaasServiceImpl implements ISaasService {

    public static final SaasServiceImpl INSTANCE = new SaasServiceImpl();

    private SaasServiceImpl() {
    }
}
