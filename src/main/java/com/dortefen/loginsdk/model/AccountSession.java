package com.dortefen.loginsdk.model;

import android.content.Context;

import com.dortefen.loginsdk.ticket.impl.TicketManager;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

import java.util.ArrayList;

/**
 * UserCenter 的当前登录凭据：PPU 与票据。票据存于 {@link TicketManager}，与 LoginClient 读取的是同一份
 */
public class AccountSession {

    public String getPpu() {
        return AccountPrefs.getPpu();
    }

    public void setPpu(String ppu) {
        AccountPrefs.setPpu(ppu);
    }

    public ArrayList<CookieBean> getAccounts() {
        return new ArrayList<>(TicketManager.getInstance().getAllTickets());
    }

    public void setAccounts(ArrayList<CookieBean> accounts) {
        TicketManager.getInstance().saveTickets(accounts);
    }

    public String getCookie(String domain) {
        return TicketManager.getInstance().getTicket(domain);
    }

    public String getCookieFromDomain(String domain, String key) {
        return TicketManager.getInstance().getTicket(domain, key);
    }

    public void reloadAccounts() {
        TicketManager.getInstance().syncTickets();
    }

    /**
     * 清除 PPU 与全部票据
     */
    public void logout(Context context) {
        setPpu("");
        TicketManager.getInstance().clearAllTickets();
    }
}
