/*
 * Holds one live channel entry as plain public fields, with nested types for its downstream play
 * addresses and client details. LiveListDataBean holds a list of these entries. The nested types
 * are inner classes, so each instance belongs to an enclosing LiveListBean.
 */
package com.soldavik.live.bean;

import android.text.TextUtils;

import java.util.ArrayList;

public class LiveListBean {
    public String biz;
    public String vodUrl;
    public String extJson;
    public String reason;
    public long channelId;
    public String userId;
    public String title;
    public String describe;
    public String status;
    public String coverUrl;
    public int onlineNum;
    public int totalNum;
    public String qcloudChannelId;
    public int releaseTime;  //开播时间
    public int liveTime;
    public String upstreamAddress;
    public ArrayList<DownStreamAddressBean> downstreamAddressesList;
    public int source;
    public ClientInfoBean clientInfo;
    public long createTime;
    public IMUserInfoMapBean imUserInfoMap;

    public class DownStreamAddressBean {
        public String rtmpDownstreamAddress;
        public String flvDownstreamAddress;
        public int rateType;
        public String hlsDownstreamAddress;

        /**
         * Returns the FLV address unless it is null or empty, then the RTMP address; for example,
         * an empty FLV and a set RTMP gives the RTMP value, and both empty gives the RTMP value as
         * it is.
         */
        public String getPlayUrl() {
            return TextUtils.isEmpty(flvDownstreamAddress) ? rtmpDownstreamAddress : flvDownstreamAddress;
        }
    }

    public class ClientInfoBean {
        public String userIp;
        public String clientType;
        public String appId;
        public String version;
        public String sdkVersion;
        public String clientVersion;
        public String osVersion;
        public String osType;
    }

    public class IMUserInfoMapBean {}
}
