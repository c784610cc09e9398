package com.dortefen.loginsdk.ticket;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;

/**
 * 票据互换：请求服务端换票，结果交给调用方的回调（可为空）
 */
public class SwapTicketServiceImpl implements ISwapTicketService {

    private static final String TAG = "SwapTicketService";

    @Override
    public void ajkExchangeCloudTicket(String ticketKey, String bizPath, String userId, String userName, String phone,
                                       String source, final RequestCallback<PassportCommonBean> callback) {
        CodeRequester.exchangeTicket(ticketKey, bizPath, userId, userName, phone, source,
                new RequestCallback<PassportCommonBean>() {
                    @Override
                    public void onSuccess(PassportCommonBean bean) {
                        LOGGER.d(TAG, "ajkExchangeCloudTicket: code " + (bean == null ? "null" : bean.getCode()));
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        LOGGER.d(TAG, "ajkExchangeCloudTicket failed", e);
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                });
    }
}
