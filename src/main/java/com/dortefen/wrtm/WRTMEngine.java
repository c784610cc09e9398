/*
 * Gives the public engine API: it holds the channel parameters and configuration and hands channel
 * work to one ChannelSession that is built on first connect. Callers set parameters with
 * setWRTMParameters, may call setConfiguration, then call connectChannel. The listener setters and
 * sendMessage do nothing until connectChannel has built the session. disconnectChannel tears the
 * session down and drops this engine's registry entry, keyed by channel id. EngineProvider is the
 * registry entry that creates and hands out the engine instance.
 */
package com.dortefen.wrtm;

import android.text.TextUtils;

import com.dortefen.wrtm.bean.WRTMChannelParam;
import com.dortefen.wrtm.bean.WRTMRequestInfo;
import com.dortefen.wrtm.channel.ChannelSession;
import com.dortefen.wrtm.listener.IWRTMEngine;
import com.dortefen.wrtm.listener.WRTMEventListener;
import com.dortefen.wrtm.listener.WRTMMediaListener;
import com.dortefen.wrtm.listener.WRTMRequestListener;
import com.dortefen.wrtm.listener.WRTMSingleListener;
import com.dortefen.wrtm.net.UrlContainer;
import com.dortefen.wrtm.util.LogUtil;
import com.dortefen.wrtm.util.WRTMConfiguration;
import com.dortefen.wrtm.util.WRTMJsonUtil;

public class WRTMEngine implements IWRTMEngine {

    private WRTMChannelParam channelParam;
    private ChannelSession dispatcher;
    private WRTMConfiguration configuration;

    @Override
    public void setWRTMParameters(WRTMChannelParam channelParam) {
        this.channelParam = channelParam;
    }

    @Override
    public void connectChannel(WRTMEventListener listener) {

        // A validation failure is reported as code -99 through the passed listener only. A null or
        // empty result from validateParams counts as valid, because TextUtils.isEmpty treats null
        // as empty.
        String validError = WRTMJsonUtil.validateParams(channelParam);
        if (!TextUtils.isEmpty(validError)) {
            if (listener != null) {
                listener.onWRTMError(-99, validError);
            }
            return;
        }

        // The session is built once. On later calls the listener argument is not registered, so
        // extra listeners must be added through addWRTMEventListener.
        if (dispatcher == null) {
            dispatcher = new ChannelSession(channelParam, listener);
        }

        // Socket mode is copied only here, so setConfiguration must run before connectChannel for
        // it to reach this session.
        if (configuration != null) {
            dispatcher.setSocketMode(configuration.getSocketMode());
        }

        dispatcher.connect();
    }

    @Override
    public void addWRTMEventListener(WRTMEventListener listener) {
        if (dispatcher != null) {
            dispatcher.addWRTMEventListener(listener);
        }
    }

    @Override
    public void setWRTMMediaListener(WRTMMediaListener listener) {
        if (dispatcher != null) {
            dispatcher.setWRTMMediaListener(listener);
        }
    }

    @Override
    public void setWRTMSingleListener(WRTMSingleListener singleListener) {
        if (dispatcher != null) {
            dispatcher.setWRTMSingleListener(singleListener);
        }
    }

    @Override
    public void sendMessage(WRTMRequestInfo info, WRTMRequestListener callback) {
        if (dispatcher != null) {
            dispatcher.sendMessage(info, channelParam, callback);
        }
    }

    @Override
    public void disconnectChannel() {
        if (dispatcher != null) {
            dispatcher.disconnectChannel();
        }

        release();

        if (channelParam != null) {
            // The registry entry is looked up by channel id, so it is removed only when the engine
            // was generated under that same key.
            WRTMGeneratorManager.releaseEntity(channelParam.getChannelId());
        }
    }

    @Override
    public String sdkVersion() {
        return "1.0.0";
    }

    @Override
    public void setConfiguration(WRTMConfiguration configuration) {
        if (configuration == null) {
            return;
        }

        this.configuration = configuration;

        // These setters are static, so the URLs and log settings apply to every engine in the
        // process, not just this one.
        UrlContainer.setWsUrl(configuration.getWsUrl());
        UrlContainer.setDomain(configuration.getDomain());


        LogUtil.setEnabled(configuration.isLogEnabled());
        LogUtil.setLogLevel(configuration.getLogLevel());
    }

    private void release() { }


    /**
     * createEntity replaces any engine it already holds. getEntity returns that engine until
     * release clears it.
     */
    public static class EngineProvider implements EngineRegistry.EngineEntry {

        private WRTMEngine engine;

        @Override
        public <ENTITY> ENTITY createEntity(Object[] params) {

            engine = new WRTMEngine();

            return (ENTITY) engine;
        }

        @Override
        public void release() {
            engine = null;
        }

        @Override
        public <ENTITY> ENTITY getEntity(Object[] params) {
            if (engine == null) {
                return null;
            }
            return (ENTITY) engine;
        }
    }
}
