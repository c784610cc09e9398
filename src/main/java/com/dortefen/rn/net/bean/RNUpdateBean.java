/*
 * Holds the update answer for one bundle: its version, download URL and bundle id. It also builds
 * the request that fetches this answer. Request collects query parameters and takes its URL from
 * the current host switcher state. createRxRequest turns both into an RxRequest whose CommonParser
 * fills an RNUpdateBean from the JSON reply.
 */
package com.dortefen.rn.net.bean;

import com.dortefen.commoncode.network.rx.RxRequest;
import com.dortefen.commoncode.network.rx.parser.RxParser;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.net.CommonParser;
import com.dortefen.rn.switcher.EnvURLUtils;
import com.dortefen.rn.switcher.RNHostSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * react-native 的更新消息Bean
 */
public class RNUpdateBean {

    /**
     * Gson fills these by field name, so the reply's keys must be ver, url and bundleId for them
     * to be set.
     */
    private int ver;
    private String url;
    private String bundleId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        return "RNUpdateBean{" +
                "ver=" + ver +
                ", url='" + url + '\'' +
                ", bundleId='" + bundleId + '\'' +
                '}';
    }

    /**
     * Holds the four values passed to buildRequest; the constructor is private, so buildRequest is
     * the way to make one.
     */
    public static class Request extends RNBaseRequest<RNUpdateBean> {
        private final String bundleid;
        private final String ver;
        private final String commver;
        private final String appver;

        private Request(String bundleid, String ver, String commver, String appver) {
            this.bundleid = bundleid;
            this.ver = ver;
            this.commver = commver;
            this.appver = appver;
        }

        /**
         * 构造请求RequestBuilder
         */
        public static Request buildRequest(String bundleid, String ver, String commver, String appver) {
            return new Request(bundleid, ver, commver, appver);
        }

        @Override
        public String url() {
            // Resolved on each call, so the URL follows the host switcher's state at the time the
            // request is created.
            return EnvURLUtils.getURLByState(WubaRNManager.getInstance().getAppContext(), RNHostSwitcher.getInstance().state());
        }

        @Override
        public RxRequest<RNUpdateBean> createRxRequest() {
            // setRetryTimes(1) and the method from method() apply to every update request built
            // here.
            RxRequest<RNUpdateBean> request = new RxRequest<>()
                    .setUrl(url())
                    .setRetryTimes(1)
                    .setParser(parser())
                    .setMethod(method());
            List<Param> testparams = params();
            for (Param param : testparams) {
                // Null-valued parameters are left out rather than sent as the text "null"; for
                // example, a null commver adds no commver key.
                if (param.value == null) {
                    continue;
                }

                request.addParam(param.key, String.valueOf(param.value));
            }
            return request;
        }

        @Override
        public RxParser<RNUpdateBean> parser() {
            return new CommonParser<RNUpdateBean>(RNUpdateBean.class);
        }

        @Override
        public List<Param> params() {
            List<Param> list = new ArrayList<Param>();
            list.add(new Param("bundleid", bundleid));
            list.add(new Param("ver", ver));
            list.add(new Param("commver", commver));
            list.add(new Param("appversion", appver));
            // appshort is read from WubaRNManager when the list is built, not stored in the
            // Request.
            list.add(new Param("appshort", WubaRNManager.getInstance().getAppshort()));

            int state = RNHostSwitcher.getInstance().state();
            // os=android is added for any state other than 0 and 1, so state 2 yields six
            // parameters while states 0 and 1 yield five.
            if (state != 0 && state != 1) {
                list.add(new Param("os", "android"));
            }
            return list;
        }

        @Override
        public int method() {
            return 0;
        }
    }
}
