package com.common.gmacs.core;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.contact.ShopParams;

/**
 * Shop assistant requests (smart cards, AI words, transfer to customer service, shops).
 */
public interface IBangBangManager {
    interface BangBangCallback {
        void done(int errorCode, String errorMessage, String data);
    }

    void smartCardRequestSession(ShopParams shopParams, String consultSource, String params, BangBangCallback callBack);

    void getAIWords(ShopParams shopParams, IMMessage message, BangBangCallback callBack);

    void transferToKf(ShopParams shopParams, String kfId, BangBangCallback callBack);

    void getShops(int bizType, int shopType, int tradeId, BangBangCallback callback);
}
