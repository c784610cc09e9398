/*
 * Holds a data object with identifiers, text fields, counts, time values, an upstream address and
 * a list of downstream address entries in FLV, HLS and RTMP forms. Every type here is
 * Serializable, so the whole object graph can go through Java serialization. The nested classes
 * are static, so they can be created without an outer instance. Apart from the data wrapper, all
 * state lives in DataDTO and is reached only through plain getters and setters.
 */
package com.peltavan;

import java.io.Serializable;
import java.util.List;

public class StartAtOnceBean implements Serializable {

    /**
     * This field is null until set, so callers reading nested values must check it first.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * This class is static nested, so it can be instantiated on its own. Every field starts null
     * because all of them are reference types, including the numbers.
     */
    public static class DataDTO implements Serializable {

        private String biz;
        private String channelId;
        private String channel_appid;
        private ClientInfoDTO clientInfo;

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        private String coverUrl;




        /**
         * A boxed Long, so this returns null when no time was set; unboxing it to long in a caller
         * would then throw NullPointerException.
         */
        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
        }

        private Long createTime;


        private String describe;
        private List<DownstreamAddressesListDTO> downstreamAddressesList;
        private String extJson;
        private ImUserInfoMapDTO imUserInfoMap;
        /**
         * The numeric fields from here on are Integer, not int, so a missing value stays null
         * rather than 0. Code that assigns them to int must handle null first.
         */
        private Integer liveTime;
        private String live_source;
        private String notice;
        private Integer onlineNum;
        private String qcloudChannelId;
        private String reason;
        private Integer releaseTime;
        private String source;
        private String status;
        private Integer streamStatus;
        private String title;
        private Integer totalNum;
        private String upstreamAddress;
        private String userId;

        public String getBiz() {
            return biz;
        }

        public void setBiz(String biz) {
            this.biz = biz;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        /**
         * The accessor names keep the underscore of the field, channel_appid, rather than
         * switching to camel case.
         */
        public String getChannel_appid() {
            return channel_appid;
        }

        public void setChannel_appid(String channel_appid) {
            this.channel_appid = channel_appid;
        }

        public ClientInfoDTO getClientInfo() {
            return clientInfo;
        }

        public void setClientInfo(ClientInfoDTO clientInfo) {
            this.clientInfo = clientInfo;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<DownstreamAddressesListDTO> getDownstreamAddressesList() {
            return downstreamAddressesList;
        }

        /**
         * Keeps the caller's list by reference. For Java serialization, the list implementation
         * itself must be Serializable, as ArrayList is.
         */
        public void setDownstreamAddressesList(List<DownstreamAddressesListDTO> downstreamAddressesList) {
            this.downstreamAddressesList = downstreamAddressesList;
        }

        public String getExtJson() {
            return extJson;
        }

        public void setExtJson(String extJson) {
            this.extJson = extJson;
        }

        public ImUserInfoMapDTO getImUserInfoMap() {
            return imUserInfoMap;
        }

        public void setImUserInfoMap(ImUserInfoMapDTO imUserInfoMap) {
            this.imUserInfoMap = imUserInfoMap;
        }

        public Integer getLiveTime() {
            return liveTime;
        }

        public void setLiveTime(Integer liveTime) {
            this.liveTime = liveTime;
        }

        public String getLive_source() {
            return live_source;
        }

        public void setLive_source(String live_source) {
            this.live_source = live_source;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public Integer getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(Integer onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getQcloudChannelId() {
            return qcloudChannelId;
        }

        public void setQcloudChannelId(String qcloudChannelId) {
            this.qcloudChannelId = qcloudChannelId;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public Integer getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(Integer releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Integer getStreamStatus() {
            return streamStatus;
        }

        public void setStreamStatus(Integer streamStatus) {
            this.streamStatus = streamStatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(Integer totalNum) {
            this.totalNum = totalNum;
        }

        public String getUpstreamAddress() {
            return upstreamAddress;
        }

        public void setUpstreamAddress(String upstreamAddress) {
            this.upstreamAddress = upstreamAddress;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Declares no members. It is a Serializable type so that DataDTO, which holds a field of
         * it, can still be serialized.
         */
        public static class ClientInfoDTO implements Serializable {
        }

        /**
         * Has the same shape as ClientInfoDTO: no members, only a Serializable type for the
         * imUserInfoMap field.
         */
        public static class ImUserInfoMapDTO implements Serializable {
        }

        /**
         * One element of downstreamAddressesList. It carries one address for each of the FLV, HLS
         * and RTMP forms plus a rateType code; the list can hold several of these.
         */
        public static class DownstreamAddressesListDTO implements Serializable {

            private String flvDownstreamAddress;
            private String hlsDownstreamAddress;
            /**
             * An Integer, so it is null when absent. Compare it with equals, or unbox it only
             * after a null check.
             */
            private Integer rateType;
            private String rtmpDownstreamAddress;

            public String getFlvDownstreamAddress() {
                return flvDownstreamAddress;
            }

            public void setFlvDownstreamAddress(String flvDownstreamAddress) {
                this.flvDownstreamAddress = flvDownstreamAddress;
            }

            public String getHlsDownstreamAddress() {
                return hlsDownstreamAddress;
            }

            public void setHlsDownstreamAddress(String hlsDownstreamAddress) {
                this.hlsDownstreamAddress = hlsDownstreamAddress;
            }

            public Integer getRateType() {
                return rateType;
            }

            public void setRateType(Integer rateType) {
                this.rateType = rateType;
            }

            public String getRtmpDownstreamAddress() {
                return rtmpDownstreamAddress;
            }

            public void setRtmpDownstreamAddress(String rtmpDownstreamAddress) {
                this.rtmpDownstreamAddress = rtmpDownstreamAddress;
            }
        }
    }
}
