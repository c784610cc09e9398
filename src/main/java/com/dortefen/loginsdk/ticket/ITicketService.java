package com.dortefen.loginsdk.ticket;

import com.dortefen.loginsdk.model.CookieBean;

import java.util.List;

/**
 * 登录票据的读取，经 LoginClient.getTicketService 提供给宿主
 */
public interface ITicketService {

    /**
     * 该域的全部票据，拼成 cookie 串
     */
    String getTicket(String domain);

    /**
     * 该域名为 key 的票据值，没有时为空串
     */
    String getTicket(String domain, String key);

    List<CookieBean> getTicketsByBizPath(String bizPath);

    List<CookieBean> getBizPathTicket(String bizPath, String domain);

    String getBizPathTicket(String bizPath, String domain, String key);

    /**
     * 把票据写入 WebView 的 cookie
     */
    void refreshCookieTickets();
}
