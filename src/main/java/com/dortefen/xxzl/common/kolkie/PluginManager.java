/*
 * Builds plugins lazily by class name, caches them, and routes bridge calls to them. It also owns
 * the request-code map that links an activity result back to the code that started the activity.
 * startActivityForResult must run before the matching onActivityResult, because the callback is
 * looked up by request code and removed once it has run. A result with no matching callback is
 * forwarded to the page as an onActivityResult bridge event.
 */
package com.dortefen.xxzl.common.kolkie;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;
import com.dortefen.xxzl.common.kolkie.plugin.KolkieCore;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.Locale;

public class PluginManager {
    private final Engine mEngine;
    /**
     * Keyed by the string passed to getPlugin, which createPlugin treats as a fully qualified
     * class name. A failed creation stores null, and a null entry looks like a miss, so creation
     * is tried again on every lookup.
     */
    private final LinkedHashMap<String, BasePlugin> plugins = new LinkedHashMap<>();
    /**
     * Holds one pending callback per request code; registering the same code again replaces the
     * earlier callback.
     */
    private final LinkedHashMap<Integer, IActivityCallback> activityCallbacks = new LinkedHashMap<>();

    private PageInterface pageInterface;

    public PluginManager(Engine engine, PageInterface page) {
        mEngine = engine;
        pageInterface = page;
    }

    /**
     * Returns the plugin's synchronous result string. If the plugin throws, it returns the
     * exception's message, and if no plugin can be built for service, it returns "not found".
     */
    public String callPlugin(String service, String action, String args, CallBackFunction callBackFunction) {
        BasePlugin plugin = getPlugin(service);
        if (plugin != null)
            try {
                return plugin.handler(action, args, callBackFunction);
            } catch (Throwable e) {
                return e.getMessage();
            }
        else
            return "not found";
    }

    public KolkieCore getKolkieCore() {
        // Goes through the same lazy cache, using KolkieCore.NAME as the class name.
        return (KolkieCore) getPlugin(KolkieCore.NAME);
    }

    public BasePlugin getPlugin(String name) {
        BasePlugin plugin = plugins.get(name);
        if (plugin == null) {
            plugin = createPlugin(name);
            plugins.put(name, plugin);
        }
        return plugin;
    }

    // Plugins are looked up by class name and built with (Engine, PageInterface)
    private BasePlugin createPlugin(String name) {
        // Returns null when the name is empty, when the class is not a BasePlugin, when it has no
        // public (Engine, PageInterface) constructor, or when any reflection step fails.
        BasePlugin plugin = null;
        try {
            Class clazz = null;
            if (!TextUtils.isEmpty(name)) {
                clazz = Class.forName(name);
            }
            if (clazz != null && BasePlugin.class.isAssignableFrom(clazz)) {
                Constructor<BasePlugin> constructor = clazz.getConstructor(Engine.class, PageInterface.class);
                plugin = constructor.newInstance(mEngine, pageInterface);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Error adding plugin " + name + ".");
        }
        return plugin;
    }


    public void startActivityForResult(Intent intent, int requestCode, IActivityCallback callback) {
        // The callback is registered even when there is no fragment, in which case nothing is
        // launched.
        activityCallbacks.put(requestCode, callback);
        Fragment fragment = pageInterface.getFragment();
        if (fragment != null)
            fragment.startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IActivityCallback callback = activityCallbacks.get(requestCode);
        if (callback != null) {
            // Removed after it runs, so each registration handles a single result.
            callback.onActivityResult(requestCode, resultCode, data);
            activityCallbacks.remove(requestCode);
        } else {
            // For requestCode 5 and resultCode -1, this sends
            // {"requestCode":5,"resultCode":-1,"data":...}, with the Intent's data string inserted
            // as is, without quotes.
            dispatchEvent("onActivityResult", String.format(Locale.ENGLISH, "{\"requestCode\":%d,\"resultCode\":%d,\"data\":%s}",
                    requestCode, resultCode, data != null ? data.getDataString() : ""));
        }
    }

    public void dispatchEvent(String eventType, String args) {
        // Events are dropped while the page has no fragment.
        if (pageInterface.getFragment() == null)
            return;
        BridgeMessage message = new BridgeMessage();
        message.setHandlerName(eventType);
        message.setData(args);
        pageInterface.getBridgeEngine().sendMessage(message, null);
    }
}
