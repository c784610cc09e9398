/*
 * Swaps the cookie jar of an intercepted NetworkingModule. The private mCookieJarContainer and
 * mCookieHandler fields are read by reflection, and the container gets a
 * JavaNetCookieJarWithCommonHeader wrapped around the handler. That jar saves response cookies
 * through the CookieHandler as Set-Cookie headers. For each request it turns the common headers
 * WubaRNManager returns for the URL into cookies, adds the cookies the handler yields for Cookie
 * and Cookie2 headers, and drops exact duplicates.
 */
package com.dortefen.rn.hack.pointcut;

import com.facebook.react.modules.network.CookieJarContainer;
import com.facebook.react.modules.network.NetworkingModule;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.supportor.pointcuts.INetworkingModulePointcut;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.internal.Util;
import okhttp3.internal.platform.Platform;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * react-native 网络模块切面，替换CookieJar以附带公共头
 */
public class NetworkingPointcut implements INetworkingModulePointcut {
    /**
     * proceed is never called, so the intercepted method's own body does not run and null is
     * returned.
     */
    @Override
    public Object pointcut(ProceedingJoinPoint joinPoint) {
        Object target = joinPoint.getTarget();
        // getFieldValue returns null for a missing or unreadable field, and the container must be
        // non-null here.
        CookieJarContainer cookieJarContainer = (CookieJarContainer) getFieldValue(target, "mCookieJarContainer");
        CookieHandler cookieHandler = (CookieHandler) getFieldValue(target, "mCookieHandler");

        cookieJarContainer.setCookieJar(new JavaNetCookieJarWithCommonHeader(cookieHandler));
        return null;
    }

    /**
     * Looks fields up on NetworkingModule itself, so the target must be an instance of it.
     */
    private static Object getFieldValue(Object obj, String fieldName) {
        try {
            Field redBoxHandler = NetworkingModule.class.getDeclaredField(fieldName);
            redBoxHandler.setAccessible(true);
            return redBoxHandler.get(obj);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final class JavaNetCookieJarWithCommonHeader implements CookieJar {
        private final CookieHandler cookieHandler;

        public JavaNetCookieJarWithCommonHeader(CookieHandler cookieHandler) {
            this.cookieHandler = cookieHandler;
        }

        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            // Without a handler, response cookies are dropped.
            if (cookieHandler == null) {
                return;
            }
            List<String> cookieStrings = new ArrayList<>();
            for (Cookie cookie : cookies) {
                // Cookie.toString gives the Set-Cookie form, and all the strings go into one
                // header entry.
                cookieStrings.add(cookie.toString());
            }
            Map<String, List<String>> multimap = Collections.singletonMap("Set-Cookie", cookieStrings);
            try {
                cookieHandler.put(url.uri(), multimap);
            } catch (IOException e) {
                // Failures are logged, not thrown, and the logged URL has its path replaced by
                // "/...".
                Platform.get().log(Platform.WARN, "Saving cookies failed for " + url.resolve("/..."), e);
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> cookies = new ArrayList<>();
            Map<String, String> commonHeaders = WubaRNManager.getInstance().getCommonHeaders(url.toString());
            if (commonHeaders != null && !commonHeaders.isEmpty()) {
                for (Map.Entry<String, String> entry : commonHeaders.entrySet()) {
                    String key = entry.getKey();
                    if (key == null) {
                        continue;
                    }
                    Cookie cookie = new Cookie.Builder().name(key.trim())
                            .value(entry.getValue() == null ? "" : entry.getValue().trim())
                            .domain(url.host())
                            .build();
                    cookies.add(cookie);
                }
            }

            // Without a handler, only the common-header cookies are sent.
            if (cookieHandler == null) {
                return cookies;
            }

            Map<String, List<String>> cookieHeaders = Collections.emptyMap();
            try {
                // An empty request-header map is passed, and the handler answers with the headers
                // to send.
                cookieHeaders = cookieHandler.get(url.uri(), cookieHeaders);
            } catch (IOException e) {
                Platform.get().log(Platform.WARN, "Loading cookies failed for " + url.resolve("/..."), e);
                // On failure, only the common-header cookies are sent.
                return cookies;
            }

            for (Map.Entry<String, List<String>> entry : cookieHeaders.entrySet()) {
                String key = entry.getKey();
                if (("Cookie".equalsIgnoreCase(key) || "Cookie2".equalsIgnoreCase(key))
                        && !entry.getValue().isEmpty()) {
                    for (String header : entry.getValue()) {
                        if (cookies == null) {
                            cookies = new ArrayList<>();
                        }
                        cookies.addAll(decodeHeaderAsJavaNetCookies(url, header));
                    }
                }
            }

            // Cookie equality covers all attributes, so only identical cookies collapse, and a
            // common-header cookie and a stored one with the same name but a different value both
            // remain. The HashSet loses the original order, and the returned list is unmodifiable.
            Set<Cookie> set = new HashSet<>();
            set.addAll(cookies);
            List<Cookie> list = new ArrayList<>();
            list.addAll(set);
            return Collections.unmodifiableList(list);
        }

        /**
         * Splits a Cookie header at ';' or ',' into pairs, skips names starting with '$', takes ""
         * when there is no '=', strips surrounding double quotes and scopes each cookie to the
         * request host. For example, a=1; $Path=/; b="x" gives a=1 and b=x.
         */
        private List<Cookie> decodeHeaderAsJavaNetCookies(HttpUrl url, String header) {
            List<Cookie> result = new ArrayList<>();
            for (int pos = 0, limit = header.length(), pairEnd; pos < limit; pos = pairEnd + 1) {
                pairEnd = Util.delimiterOffset(header, pos, limit, ";,");
                int equalsSign = Util.delimiterOffset(header, pos, pairEnd, '=');
                String name = Util.trimSubstring(header, pos, equalsSign);
                if (name.startsWith("$")) continue;

                // We have either name=value or just a name.
                String value = equalsSign < pairEnd
                        ? Util.trimSubstring(header, equalsSign + 1, pairEnd)
                        : "";

                if (value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                Cookie cookie = new Cookie.Builder().name(name).value(value).domain(url.host()).build();
                result.add(cookie);
            }

            return result;
        }

    }
}
