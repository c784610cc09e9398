/*
 * Decides whether a scanned QR string is a supported protocol and dispatches it. parseProtocol
 * accepts two forms: a psdk URI whose path is challenge/scan, which opens QRAuthActivity with its
 * param and subject, and an http or https URI whose host is in LoginSettings.getTrustedHosts() and
 * whose scanVersion is 2, which gets source, sdk_v and platform parameters added and is opened as
 * a business web page. Rejected input is reported to the optional IQRCallback with an error code.
 */
package com.dortefen.loginsdk.qr;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.ILoginCallback;
import com.dortefen.loginsdk.internal.BusinessTokenProvider;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.qr.ui.QRAuthActivity;
import com.dortefen.loginsdk.utils.ErrorCode;

import java.util.List;
import java.util.Set;

public class QRHandlerImpl implements IQRService {

    private static final String TAG = "QRHandlerImpl";
    
    private static final int protocolVersion = 2;
    

    /**
     * Opens the URL in UserCommonWebActivity with a callback registered through
     * BusinessTokenProvider; when that callback fires, its code and msg are forwarded to a, if one
     * was given.
     */
    private void openLoginPage(String originalUrl, final IQRCallback a) {
        UserCommonWebActivity.openBusinessPage(originalUrl, BusinessTokenProvider.register(new ILoginCallback<PassportCommonBean>() {
            @Override
            public void onResult(PassportCommonBean result) {
                if (a != null) {
                    a.onQRProcessFinished(result.getCode(), result.getMsg());
                }
            }
        }));
    }
    
    @Override
    public void handleProtocol(String protocol, IQRCallback a) {
        
        // parseProtocol never returns null, but this check also rejects a pair whose flag is true
        // while its info is null.
        Pair<Boolean, ProtocolInfo> pair = parseProtocol(protocol);
        
        if (pair == null || !pair.first || pair.second == null) {
            LOGGER.d(TAG, "handleProtocol: not support :" + protocol);
            if (a != null) {
                a.onQRProcessFinished(-4, ErrorCode.getErrorMsg(-4));
            }
            return;
        }
        
        // Without the app context no screen can be started, so this reports -4 just like an
        // unsupported protocol.
        Context context = LoginSettings.appContext;
        if (context == null) {
            LOGGER.d(TAG, "handleProtocol:context is null");
            if (a != null) {
                a.onQRProcessFinished(-4,
                        ErrorCode.getErrorMsg(-4));
            }
            return;
        }
        
        ProtocolInfo cache = pair.second;
        String action = cache.action;
        Uri uri = cache.uri;
        // parseProtocol sets only challenge or login as the action, so the -138 branch covers any
        // other value.
        if ("challenge".equalsIgnoreCase(action)) {
            // Missing param or subject query parameters arrive as null.
            QRAuthActivity.start(context, uri.getQueryParameter("param"),
                    uri.getQueryParameter("subject"), a);
        } else if ("login".equalsIgnoreCase(action)) {
            openLoginPage(uri.toString(), a);
        } else {
            if (a != null) {
                a.onQRProcessFinished(-138,
                        ErrorCode.getErrorMsg(-138));
            }
        }
    }
    
    @Override
    public boolean isSupportProtocol(String protocol) {
        // parseProtocol returns a Pair on every path, even when parsing throws, so .first can be
        // read without a null check.
        return parseProtocol(protocol).first;
    }
    
    
    /**
     * Carries the parsed action and the URI to open; for http links the URI already carries the
     * added parameters.
     */
    private static class ProtocolInfo {
        String action;
        Uri uri;
    }
    
    /**
     * 解析扫码协议
     */
    private Pair<Boolean, ProtocolInfo> parseProtocol(String protocol) {
        // Starts as unsupported; each early return uses this (false, null) pair.
        boolean isSupport = false;
        ProtocolInfo cache = null;
        
        try {
            Uri uri = Uri.parse(protocol);
            if (uri == null) {
                return new Pair<>(isSupport, cache);
            }
            
            String scheme = uri.getScheme();
            LOGGER.d(TAG, "isSupportProtocol:scheme:" + scheme);
            List<String> segments = uri.getPathSegments();
            String host = uri.getHost();
            
            if (scheme == null) {
                return new Pair<>(isSupport, cache);
            }
            
            if ("psdk".equalsIgnoreCase(scheme)) {
                if (segments == null || segments.size() < 2) {
                    return new Pair<>(isSupport, cache);
                }
                
                String type = segments.get(1);
                if (!"scan".equalsIgnoreCase(type)) {
                    return new Pair<>(isSupport, cache);
                }
                
                String action = segments.get(0);
                if ("challenge".equalsIgnoreCase(action)) {
                    // 处理路径为challenge/scan的psdk协议
                    isSupport = true;
                    cache = new ProtocolInfo();
                    cache.action = action;
                    cache.uri = uri;
                    return new Pair<>(isSupport, cache);
                } else {
                    return new Pair<>(isSupport, cache);
                }
                
            } else if ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme)) {

                // The host must be contained exactly in the set from
                // LoginSettings.getTrustedHosts(); otherwise the link is unsupported.
                if (!LoginSettings.getTrustedHosts().contains(host)) {
                    return new Pair<>(isSupport, cache);
                }

                // 判断扫码版本
                String version = uri.getQueryParameter("scanVersion");
                // Only scanVersion=2 is accepted; a missing parameter yields null and is rejected.
                if (!"2".equalsIgnoreCase(version)) {
                    return new Pair<>(isSupport, cache);
                }

                isSupport = true;
                Uri.Builder builder = uri.buildUpon();
                
                Set<String> names = uri.getQueryParameterNames();
                if (names.contains("source")) {
                    builder.appendQueryParameter("main_source", LoginSettings.appKey);
                } else {
                    builder.appendQueryParameter("source", LoginSettings.appKey);
                }

                builder.appendQueryParameter("sdk_v", "2.5.5.0");
                builder.appendQueryParameter("platform", "psdk");
                
                // 处理http://来的
                cache = new ProtocolInfo();
                // http and https links are always handled as a login page, whatever their path.
                cache.action = "login";
                cache.uri = builder.build();
            }
        } catch (Exception ee) {
            // A parse error is only logged; the method still falls through and returns a Pair
            // built from the values set so far.
            LOGGER.d(TAG, "isSupportProtocol:", ee);
        } finally {
            LOGGER.d(TAG, "isSupportProtocol: isSupport:" + isSupport + " protocol:" + protocol);
        }
        
        return new Pair<>(isSupport, cache);
    }
}
