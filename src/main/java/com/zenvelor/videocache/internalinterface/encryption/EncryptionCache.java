/*
 * Keeps, for each video url, a callback that obtains encryption data, the data last obtained, and
 * a scheme that checks that data and turns it into an extra string. putCallback and putScheme
 * create the url's EncryptionSet or update the existing one, so the two may be registered in
 * either order. getEncrytionExtra reads the set. It fetches data through the callback when none is
 * stored, fetches again when the scheme rejects it or a refresh is forced, and keeps what it
 * fetched in the set. All public methods lock on the map object, so lookups, updates and fetches
 * run one at a time.
 */
package com.zenvelor.videocache.internalinterface.encryption;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zenvelor.encryptscheme.EncrytionScheme;
import com.zenvelor.videocache.HttpProxyCacheServer;
import com.zenvelor.videocache.log.LogBridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EncryptionCache<T> implements EncryptionExtraProvider {

    private static final String TAG = "";
    /**
     * Maps each url to its EncryptionSet; the map object itself is the lock every method takes, so
     * it must stay the same instance once built.
     */
    private volatile Map<String, EncryptionSet> encryptionSets;

    public EncryptionCache() {
        encryptionSets = new ConcurrentHashMap<String, EncryptionSet>();
    }

    /**
     * Registers the callback and data used to obtain the encryption data of a url.
     *
     * @param url     url of video.
     * @param encryptionCallbackT callback that obtains the encryption data
     * @param data    encryption data to store
     */
    public void putCallback(String url, HttpProxyCacheServer.EncrytionCallback<T> encryptionCallbackT,
                            T data) {
        synchronized (encryptionSets) {
            EncryptionSet encryptionSet = encryptionSets.get(url);
            LogBridge.e(TAG, "putEncryptionCallbackToMap ,url:" + url + ", encryptionSet is null:" + (encryptionSet == null));
            // Updating in place keeps any scheme already set by putScheme for this url.
            if (encryptionSet != null) {
                encryptionSet.setCallback(encryptionCallbackT);
                encryptionSet.setData(data);
            } else {
                encryptionSet = new EncryptionSet(encryptionCallbackT, data);
                encryptionSets.put(url, encryptionSet);
            }
        }

    }

    public void putScheme(String url, EncrytionScheme<T> encrytionScheme) {

        synchronized (encryptionSets) {
            EncryptionSet encryptionSet = encryptionSets.get(url);
            // A set made here has no callback or data until putCallback runs for the same url.
            if (encryptionSet == null) {
                encryptionSet = new EncryptionSet(encrytionScheme);
                encryptionSets.put(url, encryptionSet);
            } else {
                encryptionSet.setScheme(encrytionScheme);
            }

        }
    }


    @Override
    public String getEncrytionExtra(String url, boolean forceUpdateData) {
        synchronized (encryptionSets) {
            long now = SystemClock.elapsedRealtime();
            try {
                EncryptionSet<T> encryptionSet = encryptionSets.get(url);
                LogBridge.e(TAG, "getEncrytionExtra 1 enter,url:" + url + ", encryptionSet:" + encryptionSet + ", forceUpdateData:" + forceUpdateData);
                T _encrytionData;
                if (encryptionSet != null) {
                    if (encryptionSet.getData() == null) {
                        LogBridge.e(TAG, "getEncrytionExtra 2 encryptionSet != null, _encrytionData: start ");
                        _encrytionData = fetchEncryptionData(url, encryptionSet);
                    } else {
                        _encrytionData = encryptionSet.getData();
                    }
                    String _extra = "";
                    // Freshly fetched data is checked too: with forceUpdateData true and nothing
                    // stored, the callback runs twice, once in the null-data branch above and
                    // again here.
                    boolean isValid = encryptionSet.getScheme().isValid(_encrytionData);
                    if (!isValid || forceUpdateData) {
                        _encrytionData = fetchEncryptionData(url, encryptionSet);
                    }
                    _extra = encryptionSet.getScheme().getEncrytionExtra(_encrytionData);
                    LogBridge.e(TAG, "getEncrytionExtra 6。 end  result：" + _extra + "" + _encrytionData);
                    return (TextUtils.isEmpty(_extra) ? "" : _extra);
                }
                LogBridge.e(TAG, "getEncrytionExtra encryptionSet == null");
                // An unknown url yields an empty string rather than null.
                return "";
            } finally {
                LogBridge.e(TAG, "getEncrytionExtra use time millis：" + (SystemClock.elapsedRealtime() - now));
            }

        }
    }

    /**
     * Stores the callback's result in the set even when it is null, so a later call with no stored
     * data fetches again.
     */
    private T fetchEncryptionData(String url, EncryptionSet<T> encryptionSet) {
        T encrytionData = (T) encryptionSet.getCallback().obtionEncrytionData(url);
        LogBridge.e(TAG, "getEncrytionExtra 3 encryptionSet != null, _encrytionData: end。 " + encrytionData);
        encryptionSet.setData(encrytionData);
        return encrytionData;
    }

    public void clear(String url) {
        synchronized (encryptionSets) {
            encryptionSets.remove(url);
        }
    }

    public void clearAll() {
        synchronized (encryptionSets) {
            encryptionSets.clear();
        }
    }
}
