/*
 * Reads, writes and expires WebView cookies for login tickets through the platform CookieManager,
 * using LoginSettings.appContext; without that context getCookie and getCookies return an empty
 * string and saving or clearing does nothing. saveCookies turns each CookieBean into a cookie
 * string via getExpireDate and buildCookieString, and also keeps a saved PPU value in LoginPrefs,
 * which the readers use as a fallback when bizPath is 58 and the store is empty.
 * getCookiesWithNativeTickets merges stored cookies, narrowed by the shared static cookieFilter,
 * with TicketManager tickets into one header-style string. clearPpu expires cookies by rewriting
 * them with an empty value and an expiry of now, then clears the stored PPU value.
 */
package com.dortefen.loginsdk.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.dortefen.loginsdk.data.LoginPrefs;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.CookieFilter;
import com.dortefen.loginsdk.model.CookieBean;
import com.dortefen.loginsdk.network.RequestHeaders;
import com.dortefen.loginsdk.ticket.impl.TicketManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 管理Cookie.
 */
public class CookieUtils {

	private static final String TAG = "CookiesManager";

	private static final String SEPARATOR = ";";

	/**
	 * 通行证域名.
	 */
	public static final String DEFAULT_DOMAIN = "passport.login.example";

	/**
	 * Day count used by getDefaultExpire when a cookie string is built without an expiry date.
	 */
	private static final int DEFAULT_EXPIRE_DAYS = 30;

	/**
	 * Divisor that turns expiry seconds into whole days in getExpireDate, e.g. 172800 seconds
	 * becomes 2 days.
	 */
	public static final int SECONDS_PER_DAY = 86400;

	/**
	 * 获取指定域名的cookie
	 */
	@SuppressWarnings("deprecation")
	public static String getCookie(String domain) {
		LOGGER.log("获取cookie，传入的domain是：" + domain);
		domain = DomainUtils.formatDomain(domain);
		Context context = LoginSettings.appContext;
		if (null == context) {
			LOGGER.d(TAG, "saveCookies:context is null");
			// A missing context gives an empty string, but an exception gives null; parseCookieMap
			// treats both as no cookies.
			return "";
		}
		try {
			// 同步cookies
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();

			return cookieManager.getCookie(domain);
		} catch (Exception e) {
			LOGGER.d(TAG, "getCookie:String domain", e);
		}
		return null;
	}

	/**
	 * 修剪分隔符. 如果str中出现分隔符为第一个有效字符或为最后一个有效字符，则将其去除（如存在多个则去除不止一个），否则不去除。
	 * 
	 * @param src
	 *            ：要修剪的源字符串对象
	 * @param delimiter
	 *            ：欲去除的分隔符
	 * @return 修剪后的字符串
	 */
	private static String trimDelimiter(String src, String delimiter) {
		boolean headIsDel;
		boolean tailIsDel;
		int start;
		int end;
		for (;;) {
			start = 0;
			end = src.length();
			headIsDel = src.indexOf(delimiter) == 0;
			start = headIsDel ? start + 1 : start;
			tailIsDel = src.lastIndexOf(delimiter) + 1 == src.length();
			end = tailIsDel ? src.lastIndexOf(delimiter) : end;
			if (end < start) {
				return "";
			}
			src = src.substring(start, end);
			headIsDel = src.indexOf(delimiter) == 0;
			tailIsDel = src.lastIndexOf(delimiter) + 1 == src.length();
			if (!headIsDel && !tailIsDel) {
				break;
			}
		}
		return src;
	}

	/**
	 * 获得CookieString
	 * 
	 * @param domain
	 *            : Domain
	 * @return CookieString
	 */
	@SuppressWarnings("deprecation")
	public static String getCookies(String domain) {
		Context context = LoginSettings.appContext;
		if (null == context) {
			LOGGER.d(TAG, "getCookies:context is null");
			return "";
		}
		try {
			// 同步cookies
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			// The domain is used as given here, unlike getCookie; getCookiesWithNativeTickets
			// formats it before calling.
			String cookieStr = cookieManager.getCookie(domain);

			// 取不到cookie时，58业务用本地保存的PPU补上
			if (StringUtils.isEmpty(cookieStr) && !TextUtils.isEmpty(LoginSettings.bizPath) && LoginSettings.bizPath.equalsIgnoreCase("58")) {
				String ppukey = LoginPrefs.getEmptyKey();
				if (!StringUtils.isEmpty(ppukey)) {
					cookieStr = "PPU=\"" + ppukey + "\"";
				}
			}

			return cookieStr;

		} catch (Exception e) {
			LOGGER.d(TAG, "getCookies:", e);
		}
		return null;
	}

	/**
	 * 获取本地存储的cookie，已经用映射补全的
	 */
	public static String getCookiesWithNativeTickets(String domain) {
		try {
			if (cookieFilter == null) {
				cookieFilter = new CookieFilter();
			}

			// Guarantees a non-null name list so the contains() check below cannot fail on a
			// filter built without names.
			if (cookieFilter.getCookieNames() == null) {
				cookieFilter.setCookieNames(new ArrayList<String>());
			}
			LOGGER.d(TAG, "Current filter strategy state is [takeAll = " + cookieFilter.isTakeAll() + ", listSize=" + cookieFilter.getCookieNames().size() + "]");

			TicketManager.getInstance().syncTickets();
			domain = DomainUtils.formatDomain(domain);
			String cookiesStr = getCookies(domain);

			// cookie为空时，58业务用本地保存的PPU补上
			if (StringUtils.isEmpty(cookiesStr)) {
				LOGGER.d(TAG, "cookies is null");
				if (!TextUtils.isEmpty(LoginSettings.bizPath) && LoginSettings.bizPath.equalsIgnoreCase("58")) {
					String ppukey = LoginPrefs.getEmptyKey();
					if (!StringUtils.isEmpty(ppukey)) {
						cookiesStr = "PPU=\"" + ppukey + "\"";
					}
				}
			}

			HashMap<String, String> localCookies = parseCookieMap(cookiesStr);

			// parseCookieMap returns null for empty input or input with no name=value pairs, so an
			// empty map is used and the result comes from tickets alone.
			if (localCookies == null) {
				LOGGER.d(TAG, "cookies is null, the return data is all from native tickets");
				localCookies = new HashMap<String, String>();
			}
			List<CookieBean> ticketBeans = TicketManager.getInstance().getBizPathTicket("", domain);
			if (ticketBeans == null || ticketBeans.isEmpty()) {
				LOGGER.d(TAG, "native tickets is null");
			}

			Map<String, String> tmpCookieMap = new HashMap<String, String>();

			// Only stored cookies pass through the filter; tickets added below are never filtered
			// out.
			for (Map.Entry<String, String> entry : localCookies.entrySet()) {
				if (cookieFilter.isTakeAll() || cookieFilter.getCookieNames().contains(entry.getKey())) {
					tmpCookieMap.put(entry.getKey(), entry.getValue());
				}
			}

			StringBuilder sb = new StringBuilder();
			if (ticketBeans != null && !ticketBeans.isEmpty()) {
				// Tickets go in after stored cookies, so a ticket replaces a stored cookie of the
				// same name: stored uid=1 and ticket uid 2 give uid="2".
				for (CookieBean te : ticketBeans) {
					String value = "\"" + te.getValue() + "\"";
					tmpCookieMap.put(te.getName(), value);
				}
			}

			RequestHeaders.fillCookies(tmpCookieMap);
			// HashMap iteration order is not fixed, so the order of pairs in the result can vary
			// between calls.
			for (Map.Entry<String, String> entry : tmpCookieMap.entrySet()) {
				sb.append(entry.getKey()).append("=").append(entry.getValue()).append(";");
			}
			String cookies = sb.toString();
			if (cookies.length() > 0) {
				// Drops the trailing separator: pairs a=1 and b=2 give "a=1;b=2".
				return cookies.substring(0, cookies.length() - 1);
			}
		} catch (Exception e) {
			LOGGER.d(TAG, "getCookiesWithNativeTickets:", e);
		}

		// Reached when no pairs remain or any step throws.
		return "";
	}

	// 所有的TicketBean的集合
	public static ArrayList<CookieBean> getAllTickets() {

		ArrayList<CookieBean> allCookies = new ArrayList<CookieBean>();

		// The ticketKey domain is read before DEFAULT_DOMAIN. Duplicates are skipped using
		// CookieBean.equals.
		addTicketsFromCookies(LoginSettings.ticketKey, allCookies);

		addTicketsFromCookies(DEFAULT_DOMAIN, allCookies);

		return allCookies;
	}

	/**
	 * null或空时返回空串
	 */
	private static String nullToEmpty(String string) {
		return TextUtils.isEmpty(string) ? "" : string;
	}

	/**
	 * 将cookie解析成HashMap
	 */
	private static HashMap<String, String> parseCookieMap(String cookiesStr) {
		if (TextUtils.isEmpty(cookiesStr)) {
			return null;
		}

		// String.split drops trailing empty pieces and the loop below skips inner empty ones, so "
		// a=1; b=x=y ;;" gives a to 1 and b to x=y.
		String[] strArray = cookiesStr.split(SEPARATOR);
		int size = strArray.length;

		if (size == 0) {
			return null;
		}

		// 移除空白
		for (int i = 0; i < size; i++) {
			strArray[i] = strArray[i].trim();
		}
		// 移除后数组有空的存在
		HashMap<String, String> nameValueMap = new HashMap<String, String>();
		for (int i = 0; i < size; i++) {
			if (!TextUtils.isEmpty(strArray[i]) && strArray[i].contains("=")) {
				// Limit 2 splits only at the first '=', keeping '=' inside values; a repeated name
				// keeps its last value.
				String[] nameAndValue = strArray[i].split("=", 2);
				if (nameAndValue.length == 2) {
					nameValueMap.put(nameAndValue[0], nameAndValue[1]);
				}
			}
		}
		// Returns null rather than an empty map, so callers check for null only.
		if (nameValueMap.isEmpty()) {
			return null;
		}
		return nameValueMap;
	}

	/**
	 * 清除 ppu
	 */
	public static void clearPpu() {
		try {
			clearPpuCookies();
		} catch (Exception e) {
			LOGGER.e("Exception", "", e);
		}
	}

	public static String getExpireDate(int expiredSeconds) {
		// -1 means 180 days; any other value is divided down to whole days, truncating, so 90000
		// gives 1 day and anything under 86400, including 0, gives 0 days, which means the current
		// time.
		if (expiredSeconds == -1) {
			expiredSeconds = 180;
		} else {
			expiredSeconds = expiredSeconds / SECONDS_PER_DAY;
		}

		return getExpireDateAfterDays(expiredSeconds);
	}

	/**
	 * 将cookie解析成Vector，内容为其中每一项的name
	 * 
	 * @param cookiesStr
	 *            :要分析的cookie字符串
	 * @return cookie的name集合
	 */
	private static Vector<String> parseCookieNames(String cookiesStr) {
		if (TextUtils.isEmpty(cookiesStr)) {
			return null;
		}

		String[] strArray = cookiesStr.split(SEPARATOR);
		int size = strArray.length;

		if (size == 0) {
			return null;
		}

		// 移除空白
		for (int i = 0; i < size; i++) {
			strArray[i] = strArray[i].trim();
		}

		Vector<String> result = new Vector<String>();
		for (int i = 0; i < size; i++) {
			if (!TextUtils.isEmpty(strArray[i]) && strArray[i].contains("=")) {
				// Keeps only the text before the first '='; repeated names appear more than once.
				result.add(strArray[i].split("=")[0]);
			}
		}
		if (result.isEmpty()) {
			return null;
		}
		return result;
	}

	// 用来控制返回的CookieString需要包含哪些项
	private static CookieFilter cookieFilter;

	/**
	 * 设置CookieFilter（一些列的cookie name）
	 * 
	 * @param f
	 *            : CookieFilter
	 */
	public static void setCookieFilter(CookieFilter f) {
		// Replaces the filter used by every later getCookiesWithNativeTickets call; null is
		// allowed because readers recreate a default filter.
		cookieFilter = f;
	}

	/**
	 * 保存cookies
	 * 
	 * @param cookieList
	 *            要保存的ticketBean
	 */

	@SuppressWarnings("deprecation")
	public static void saveCookies(ArrayList<CookieBean> cookieList) {

		LOGGER.d(TAG, "saveCookies");

		// A null list is handled like an empty one.
		int size = cookieList != null ? cookieList.size() : 0;
		if (0 == size) {
			LOGGER.d(TAG, "saveCookies:size is 0");
			return;
		}

		Context context = LoginSettings.appContext;
		if (null == context) {
			LOGGER.d(TAG, "saveCookies: context is null");
			return;
		}
		try {
			CookieManager cookieManager = CookieManager.getInstance();
			CookieSyncManager manager = CookieSyncManager.createInstance(context);

			for (CookieBean cb : cookieList) {
				// The bean's expiry in seconds becomes a GMT date string before building the
				// cookie.
				String cookieStr = buildCookieString(cb.getName(), cb.getValue(), cb.getDomain(), getExpireDate(cb.getExpire()));

				// buildCookieString returns null when the name or domain is empty, so such beans
				// are skipped.
				if (StringUtils.isEmpty(cookieStr)) {
					continue;
				}

				// 只记录名称和域名，不记录票据值
				LOGGER.d(TAG, "saveCookies:" + cb.getName() + ", domain=" + cb.getDomain());
				cookieManager.setCookie(cb.getDomain(), cookieStr);

				// Case-sensitive match; the stored value is the fallback read by getCookies and
				// getCookiesWithNativeTickets.
				if ("PPU".equals(cb.getName())) {
					LoginPrefs.setEmptyKey(cb.getValue());
				}

			}

			// One sync after all writes rather than one per cookie.
			manager.sync();

		} catch (Exception e) {
			// 插入cookie出异常
			LOGGER.e("setCookie Exception.", "", e);
		}

	}

	/**
	 * 获取本地的CookieFilter对象
	 * 
	 * @return 本地CookieFilter对象
	 */
	public static CookieFilter getCookieFilter() {
		if (cookieFilter == null) {
			cookieFilter = new CookieFilter();
		}
		return cookieFilter;
	}

	/**
	 * Reads the domain's stored cookies and appends one CookieBean per pair not already in the
	 * list; nothing is added when the store has no pairs or the list is null.
	 */
	private static void addTicketsFromCookies(String domain, ArrayList<CookieBean> allTickets) {
		String cookieStr = getCookie(domain);
		HashMap<String, String> nameValueMap = parseCookieMap(cookieStr);
		if (nameValueMap == null || allTickets == null) {
			return;
		}
		for (Map.Entry<String, String> entry : nameValueMap.entrySet()) {
			CookieBean te = new CookieBean(domain, entry.getKey(), entry.getValue());
			if (!allTickets.contains(te)) {
				allTickets.add(te);
			}
		}
	}

	/**
	 * 清除ppu的cookie
	 */
	@SuppressWarnings("deprecation")
	private static void clearPpuCookies() throws Exception {
		LOGGER.d("CookiesManager", "clearPPU");
		Context context = LoginSettings.appContext;
		if (null == context) {
			LOGGER.d(TAG, "clearPPU:context is null");
			return;
		}
		try {
			CookieSyncManager manager = CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();

			List<CookieBean> ticketBeans = TicketManager.getInstance().getAllTickets();
			if (ticketBeans != null && ticketBeans.size() > 0) {
				LOGGER.d(TAG, "ticketBeans.size = " + ticketBeans.size());
				for (CookieBean ticketBean : ticketBeans) {

					// A PPU ticket, matched ignoring case, is expired under both spellings; any
					// other ticket under its own name and domain.
					if (!TextUtils.isEmpty(ticketBean.getName()) && ticketBean.getName().equalsIgnoreCase("PPU")) {
						expireCookie(ticketBean.getDomain(), "PPU", cookieManager, manager);
						expireCookie(ticketBean.getDomain(), "ppu", cookieManager, manager);
					} else {
						expireCookie(ticketBean.getDomain(), ticketBean.getName(), cookieManager, manager);
					}
				}
			} else {
				// With no tickets, the fixed name list for the current bizPath is expired instead.
				clearLoginCookies(cookieManager, manager);
			}

			// Clearing the stored key stops the PPU fallback in the readers; it is skipped if any
			// step above throws.
			LoginPrefs.setEmptyKey("");
		} catch (Exception e) {
			LOGGER.e("Exception", "", e);
		}
	}

	// 用来去生成默认的cookie过期时间
	private static String getDefaultExpire() {
		return getExpireDateAfterDays(DEFAULT_EXPIRE_DAYS);
	}

	/**
	 * clear keep login cookies
	 * 
	 * @param cookieManager
	 * @param manager
	 */
	private static void clearLoginCookies(CookieManager cookieManager, CookieSyncManager manager) {

		// bizPath selects the names; any value other than 58 or ajk leaves the list empty and
		// nothing is expired.
		String currentBizPath = LoginSettings.bizPath;

		ArrayList<String> cookieName = new ArrayList<String>();

		String infoDomain = LoginSettings.ticketKey;

		if (currentBizPath.equals("58")) {
			cookieName.add("PPU");
			cookieName.add("ppu");
			cookieName.add("uid");
			cookieName.add("pptmobile");
			cookieName.add("lastmobile");
			cookieName.add("cloudpassport");
			cookieName.add("58uname");
			cookieName.add("www58com");
			cookieName.add("58cooper");
		} else if (currentBizPath.equals("ajk")) {
			cookieName.add("ajkAuthTicket");
			cookieName.add("ajkTgc");
			cookieName.add("ajkLastUsername");
			cookieName.add("ajkLastMobile");
			cookieName.add("uid");
		}

		// Each name is expired on the ticketKey domain first, then on DEFAULT_DOMAIN.
		for (String infoName : cookieName) {
			expireCookie(infoDomain, infoName, cookieManager, manager);
		}

		for (String infoName : cookieName) {
			expireCookie(DEFAULT_DOMAIN, infoName, cookieManager, manager);
		}
	}

	/**
	 * 超时时间
	 * 
	 * @param expireDays
	 *            : 超时时间
	 * @return 日期
	 */
	@SuppressWarnings("deprecation")
	private static String getExpireDateAfterDays(int expireDays) {
		Calendar expiresTime = Calendar.getInstance();
		// 0 keeps the current time, which expireCookie uses to expire a cookie at once; negative
		// counts move the date back.
		if (0 != expireDays) {
			expiresTime.add(Calendar.DAY_OF_YEAR, expireDays);
		}
		// Formatted in GMT by the deprecated Date.toGMTString.
		return expiresTime.getTime().toGMTString();
	}

	/**
	 * 转换 cookieString
	 * 
	 * @param cl
	 * @return cookie字符串
	 */
	public static String toCookieString(List<CookieBean> cl) {

		StringBuilder sb = new StringBuilder();

		for (CookieBean cb : cl) {
			// Every value is wrapped in double quotes, and pairs are joined by ';' with no
			// trailing separator; an empty list gives "".
			sb.append(cb.getName()).append("=").append("\"").append(cb.getValue()).append("\"").append(";");
		}
		String content = sb.toString();
		if (content.length() > 0) {
			return content.substring(0, content.length() - 1);
		}
		return "";
	}

	/**
	 * 创建cookie 字符串
	 * 
	 * @param n
	 *            : name
	 * @param v
	 *            : value
	 * @param d
	 *            : domain
	 * @param e
	 *            : date
	 * @return cookie 名/值/域名/超时时间
	 */
	public static String buildCookieString(String n, String v, String d, String e) {
		if (!isNameAndDomainValid(n, d)) {
			return null;
		}

		if (StringUtils.isEmpty(e)) {
			// A missing date becomes 30 days from now.
			e = getDefaultExpire();
		}

		StringBuilder builder = new StringBuilder();

		// n=uid, v=7, d=D, e=E give uid="7"; domain=D;path="/";expires="E".
		builder.append(n).append("=").append("\"").append(v).append("\"");
		builder.append("; domain=").append(d);
		builder.append(";path=").append("\"").append("/").append("\""); // path="/"
		builder.append(";expires=").append("\"").append(e).append("\"");

		return builder.toString();
	}

	/**
	 * 创建带httponly的cookie字符串；兼容需求方需要httponly属性 把新生成的字串，精简为只需要拼成单行就好了
	 */
	public static String buildCookieHeader(CookieBean ticketBean) {
		if (ticketBean == null) {
			return null;
		}
		String name = ticketBean.getName();
		String domain = ticketBean.getDomain();
		String date = getExpireDate(ticketBean.getExpire());
		String value = ticketBean.getValue();
		boolean httponly = ticketBean.isHttpOnly();

		if (!isNameAndDomainValid(name, domain)) {
			return null;
		}

		if (StringUtils.isEmpty(date)) {
			date = getDefaultExpire();
		}

		StringBuilder builder = new StringBuilder();

		// Unlike buildCookieString, the value, path and date are not quoted, e.g.
		// a=1;domain=D;path=/;expires=E, with ;HttpOnly added only when the bean asks for it.
		builder.append(name).append("=").append(value).append(";");
		builder.append("domain=").append(domain).append(";");
		builder.append("path=").append("/").append(";"); // path=/
		builder.append("expires=").append(date);
		if (httponly) {
			builder.append(";");
			builder.append("HttpOnly"); // 拼上httponly标记
		}
		return builder.toString();
	}

	/**
	 * 判断cookie设置的名字和域名是否不为null或者空
	 * 
	 * @param n
	 *            : name
	 * @param d
	 *            : domain
	 * @return true:符合规范; false:不符合规范
	 */
	private static boolean isNameAndDomainValid(String n, String d) {
		// True only when both name and domain are non-empty.
		return !(StringUtils.isEmpty(n) || StringUtils.isEmpty(d)) ? true : false;
	}

	/**
	 * 清除cookie
	 * 
	 * @param domain
	 *            : cookie存放的域名
	 * @param cookieName
	 *            : cookie中存放的名称
	 * @param cookieManager
	 *            : CookieManager
	 * @param manager
	 *            : CookieSyncManager
	 */
	@SuppressWarnings("deprecation")
	private static void expireCookie(String domain, String cookieName, CookieManager cookieManager, CookieSyncManager manager) {
		if (TextUtils.isEmpty(domain)) {
			return;
		}
		if (TextUtils.isEmpty(cookieName)) {
			return;
		}
		if (cookieManager != null && manager != null) {
			// Only names already stored on the domain are rewritten, so an absent name causes no
			// write and no sync.
			String cookieString = cookieManager.getCookie(domain);
			Vector<String> res = parseCookieNames(cookieString);
			if (res != null && !res.isEmpty()) {
				int size = res.size();

				for (int i = 0; i < size; i++) {
					if (res.get(i).equals(cookieName)) {
						// Overwrites the match with an empty value and an expiry of now, which
						// removes it from the store.
						cookieManager.setCookie(domain, buildCookieString(res.get(i), "", domain, getExpireDateAfterDays(0)));
					}
				}
				// One sync per call, made only when the domain had parseable cookies.
				manager.sync();
			}
		}
	}

}
