package com.dortefen.loginsdk.ticket;

import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.network.RequestCallback;

/**
 * 票据互换服务
 */
public interface ISwapTicketService {

    /**
     * 以业务线（如 ajk）的票据换取登录票据
     */
    void ajkExchangeCloudTicket(String ticketKey, String bizPath, String userId, String userName, String phone,
                                String source, RequestCallback<PassportCommonBean> callback);
}
