package com.dortefen.loginsdk.datacenter.dao.user;

import com.dortefen.loginsdk.model.CookieBean;

import java.util.List;

/**
 * 本机登录过的账号，存于 user 表；作为记住的输入账号时只有 userId 与 userName
 */
public class HistoryAccount {

    public String userId;
    public String userName;
    public String nickname;
    public String face;
    public String mobile;
    public String realMobile;
    /**
     * 登录时的 PPU
     */
    public String ticket;
    /**
     * 登录时的全部票据（json 数组文本）
     */
    public String userTicket;
    public List<CookieBean> ticketsByBizPath;
    /**
     * 免密登录令牌
     */
    public String token;
    public long timestamp;
}
