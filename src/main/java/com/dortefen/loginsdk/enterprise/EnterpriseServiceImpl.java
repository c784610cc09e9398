package com.dortefen.loginsdk.enterprise;

public class EnterpriseServiceImpl implements IEnterpriseService {

    private static final EnterpriseServiceImpl INSTANCE = new EnterpriseServiceImpl();

    private EnterpriseServiceImpl() {
    }

    public static EnterpriseServiceImpl getInstance() {
        return INSTANCE;
    }
}
