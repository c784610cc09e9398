package com.dortefen.loginsdk.ticket.impl;

import android.text.TextUtils;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.model.CookieListParser;
import com.dortefen.loginsdk.ticket.ITicketService;
import com.dortefen.loginsdk.utils.CookieUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前登录用户的票据。登录接口返回的 "ticket" 数组由 VerifyActionBean 原样存入 LoginPrefs 的 ticket 项，
 * 这里读取它；域匹配按 cookie 规则：票据域 ".a.com" 匹配 "a.com" 及其子域。票据不分业务线，bizPath 只用于
 * 日志
 */
public final class TicketManager implements ITicketService {

    private static final String TAG = "TicketManager";

    private static final TicketManager INSTANCE = new TicketManager();

    private String loadedJson;

    private List<CookieBean> tickets = new ArrayList<>();

    private TicketManager() {
    }

    public static TicketManager getInstance() {
        return INSTANCE;
    }

    /**
     * 从存储重新读取票据
     */
    public synchronized void syncTickets() {
        String json = LoginPrefs.getTicket();
        if (TextUtils.equals(json, loadedJson)) {
            return;
        }
        loadedJson = json;
        List<CookieBean> parsed = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                parsed = CookieListParser.parse(new JSONArray(json));
            } catch (Exception e) {
                LOGGER.d(TAG, "syncTickets: bad ticket json", e);
            }
        }
        tickets = parsed;
    }

    /**
     * 以给出的票据替换当前票据并保存
     */
    public synchronized void saveTickets(List<CookieBean> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (CookieBean bean : list) {
                if (bean != null && bean.toJson() != null) {
                    array.put(bean.toJson());
                }
            }
        }
        LoginPrefs.setTicket(array.length() == 0 ? "" : array.toString());
        syncTickets();
    }

    public synchronized void clearAllTickets() {
        LoginPrefs.setTicket("");
        syncTickets();
    }

    public synchronized List<CookieBean> getAllTickets() {
        syncTickets();
        return new ArrayList<>(tickets);
    }

    /**
     * bizPath 不区分票据；domain 为空时取全部
     */
    public List<CookieBean> getTickets(String bizPath, String domain) {
        List<CookieBean> result = new ArrayList<>();
        for (CookieBean bean : getAllTickets()) {
            if (TextUtils.isEmpty(domain) || domainMatches(bean.getDomain(), domain)) {
                result.add(bean);
            }
        }
        return result;
    }

    @Override
    public String getTicket(String domain) {
        return CookieUtils.toCookieString(getTickets("", domain));
    }

    @Override
    public String getTicket(String domain, String key) {
        for (CookieBean bean : getTickets("", domain)) {
            if (TextUtils.equals(bean.getName(), key)) {
                return bean.getValue();
            }
        }
        return "";
    }

    @Override
    public List<CookieBean> getTicketsByBizPath(String bizPath) {
        return getAllTickets();
    }

    @Override
    public List<CookieBean> getBizPathTicket(String bizPath, String domain) {
        return getTickets(bizPath, domain);
    }

    @Override
    public String getBizPathTicket(String bizPath, String domain, String key) {
        return getTicket(domain, key);
    }

    @Override
    public void refreshCookieTickets() {
        CookieUtils.saveCookies(new ArrayList<>(getAllTickets()));
    }

    /**
     * 服务端以名为 businessType 的票据下发，没有时为 -1
     */
    public int getBusinessType(String bizPath) {
        return intTicket("businessType");
    }

    /**
     * 服务端以名为 accountType 的票据下发，没有时为 -1
     */
    public int getAccountType(String bizPath) {
        return intTicket("accountType");
    }

    private int intTicket(String name) {
        String value = getTicket("", name);
        try {
            return TextUtils.isEmpty(value) ? -1 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 票据域 "a.com" 或 ".a.com" 匹配 "a.com"、".a.com" 与 "x.a.com"；完整地址先取出主机名
     */
    static boolean domainMatches(String ticketDomain, String domain) {
        if (TextUtils.isEmpty(ticketDomain) || TextUtils.isEmpty(domain)) {
            return false;
        }
        String host = domain;
        if (host.contains("://")) {
            host = android.net.Uri.parse(host).getHost();
            if (host == null) {
                return false;
            }
        }
        String t = strip(ticketDomain);
        String h = strip(host);
        return h.equals(t) || h.endsWith("." + t);
    }

    private static String strip(String d) {
        return d.startsWith(".") ? d.substring(1) : d;
    }
}
