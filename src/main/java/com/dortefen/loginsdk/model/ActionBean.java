package com.dortefen.loginsdk.model;

import java.util.ArrayList;

/**
 * 登录动作返回的票据：本地 ticket 数组与云端账号票据，{@code LoginInfoManager.hasTicket} 据此判断是否已有票据
 */
public class ActionBean {

    private ArrayList<CookieBean> ticketArray;

    private ArrayList<AccountBean> cloudTickets;

    public ArrayList<CookieBean> getTicketArray() {
        return ticketArray;
    }

    public ArrayList<AccountBean> getCloudTickets() {
        return cloudTickets;
    }
}
