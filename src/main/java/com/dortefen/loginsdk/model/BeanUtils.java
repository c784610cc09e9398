package com.dortefen.loginsdk.model;

import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;

/**
 * 接口结果转本地记录
 */
public final class BeanUtils {

    private BeanUtils() {
    }

    /**
     * 开通或校验生物特征的结果转成本机的生物特征登录记录（用户、凭证与时间），类型与场景由调用方填入
     */
    public static UserBiometricBean convertBean(PassportCommonBean bean) {
        if (bean == null) {
            return null;
        }
        UserBiometricBean biometric = new UserBiometricBean();
        biometric.setUid(bean.getUserId());
        biometric.setUserName(bean.getUserName());
        biometric.setBiometricToken(bean.getToken());
        long now = System.currentTimeMillis();
        biometric.setCreateTime(now);
        biometric.setUpdateTime(now);
        return biometric;
    }
}
