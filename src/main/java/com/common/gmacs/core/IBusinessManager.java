package com.common.gmacs.core;

import android.support.annotation.NonNull;
import com.common.gmacs.parse.evaluation.EvaluationCard1Result;
import com.common.gmacs.parse.evaluation.EvaluationCard2Result;
import com.common.gmacs.parse.message.Message;

/**
 * Business requests (captcha, evaluation cards, file reupload) of one chat client.
 */
public interface IBusinessManager {

    void commitEvaluationCard1Result(long msgId, com.common.gmacs.parse.message.Message.MessageUserInfo fromUserInfo, com.common.gmacs.parse.message.Message.MessageUserInfo toUserInfo, String showType, String busScene, EvaluationCard1Result result, ClientManager.CallBack callBack);

    /**
     * Same flow as commitEvaluationCard1Result, with the result taken from EvaluationCard2Result.
     */
    void commitEvaluationCard2Result(long msgId, com.common.gmacs.parse.message.Message.MessageUserInfo fromUserInfo, com.common.gmacs.parse.message.Message.MessageUserInfo toUserInfo, String showType, String busScene, EvaluationCard2Result result, ClientManager.CallBack callBack);

    void notifyHunter(String wosFileName, String url, String fileType, String fileFormat, long fileSize, Message message, ClientManager.CallBack callBack);

    void checkFile(String wosFileName, String toSource, String url, ClientManager.CallBack callBack);

    void getCaptcha(BusinessManager.GetCaptchaCb cb);

    void getCaptcha2(BusinessManager.GetCaptcha2Cb cb);

    void updateCaptcha(BusinessManager.UpdateCaptchaCb cb);

    void validateCaptcha(@NonNull String captchaId, @NonNull String captchaContent, ClientManager.CallBack cb);

    void validateCaptcha2(int level,@NonNull String captchaId, @NonNull String captchaContent, ClientManager.CallBack cb);
}
