package com.dortefen.loginsdk.biometric;

import com.dortefen.loginsdk.database.dao.biometric.UserBiometricBean;
import com.dortefen.loginsdk.external.ILoginCallback;
import com.dortefen.loginsdk.model.PassportCommonBean;

/**
 * 免密（生物识别）登录的管理，经 LoginClient.getBiometricService 提供
 */
public interface IBiometricService {

    /**
     * 删除本机保存的该用户免密信息，callback 可为 null
     */
    void deleteUserBiometricInfo(UserBiometricBean bean, ILoginCallback<PassportCommonBean> callback);
}
