/*
 * Models a response whose data carries one live channel record and a lucky-bag link, as plain
 * Serializable holders with getters and setters and no logic. GetChannelBean owns a DataDTO,
 * DataDTO owns a ChannelDTO plus the URL string, and ChannelDTO owns two empty nested types and a
 * list of DownstreamAddressesListDTO. Java serialization walks this whole graph, so every nested
 * class implements Serializable, and the list instance held at runtime must be serializable too or
 * writing fails with NotSerializableException.
 */
package com.peltavan;

import java.io.Serializable;
import java.util.List;

public class GetChannelBean implements Serializable {

    /**
     * Null until set, and each nested getter below can also return null, so callers check each
     * level (getData(), then getChannel()) before reading deeper.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * channel : {...}
         * luckyBagUrl : /subpackage/pages/luckyBag/index?channelId=7
         */

        private ChannelDTO channel;
        /**
         * The sample value is a relative path that carries channelId=7 as a query parameter, the
         * same number as the sample channelId in ChannelDTO; the path is kept as a string and is
         * never built or parsed here.
         */
        private String luckyBagUrl;

        public String getLuckyBagUrl() {
            return luckyBagUrl;
        }

        public void setLuckyBagUrl(String luckyBagUrl) {
            this.luckyBagUrl = luckyBagUrl;
        }

        public ChannelDTO getChannel() {
            return channel;
        }

        public void setChannel(ChannelDTO channel) {
            this.channel = channel;
        }

        /**
         * Flat copy of one channel's fields. Most strings in the sample are empty, and the numeric
         * fields use boxed types so they can hold null as well as values such as the sample
         * liveTime of 0.
         */
        public static class ChannelDTO implements Serializable {
            /**
             * activityImg :
             * activityUrl :
             * biz : MjAyMjEwMTEwOTE0Mjg=
             * channelId : 7
             * clientInfo : {}
             * coverUrl :
             * createTime : 1664431765000
             * describe : 27号
             * downstreamAddressesList : [{"flvDownstreamAddress":"","hlsDownstreamAddress":"","rateType":0,"rtmpDownstreamAddress":""}]
             * extJson :
             * imUserInfoMap : {}
             * liveTime : 0
             * notice :
             * onlineNum : 0
             * productImg :
             * productUrl :
             * qcloudChannelId :
             * reason :
             * releaseTime : 0
             * source : 2
             * status : LIVE
             * title : 27号
             * token :
             * totalNum : 0
             * upstreamAddress :
             * userId :
             * vodUrl : null
             */

            private String activityImg;
            private String activityUrl;
            /**
             * Kept as an opaque string and never decoded or checked in this class.
             */
            private String biz;
            /**
             * Long here, whereas LiveInfoDTO in GetLiveInfoBean stores channelId as a String, so
             * code that moves an id between the two must convert it.
             */
            private Long channelId;
            /**
             * ClientInfoDTO declares no fields, so this object carries nothing beyond whether it
             * is null.
             */
            private ClientInfoDTO clientInfo;
            private String coverUrl;
            /**
             * The sample value 1664431765000 is larger than Integer.MAX_VALUE (2147483647), so
             * this field needs a Long; releaseTime uses Long for the same width.
             */
            private Long createTime;
            private String describe;
            /**
             * Stays a raw string; nothing in this class parses it.
             */
            private String extJson;
            private ImUserInfoMapDTO imUserInfoMap;
            private Integer liveTime;
            private String notice;
            private Integer onlineNum;
            private String productImg;
            private String productUrl;
            private String qcloudChannelId;
            private String reason;
            private Long releaseTime;
            private Integer source;
            /**
             * A String here, with sample value LIVE, so comparisons use equals on strings;
             * LiveInfoDTO in GetLiveInfoBean keeps its status as an Integer instead.
             */
            private String status;
            private String title;
            private String token;
            private Integer totalNum;
            private String upstreamAddress;
            private String userId;
            /**
             * Typed Object because the sample value is null, so getVodUrl returns whatever was
             * last set and callers must check its type before casting.
             */
            private Object vodUrl;
            /**
             * One entry per set of stream addresses; the sample holds a single entry with rateType
             * 0 and empty FLV, HLS and RTMP address strings.
             */
            private List<DownstreamAddressesListDTO> downstreamAddressesList;

            public String getActivityImg() {
                return activityImg;
            }

            public void setActivityImg(String activityImg) {
                this.activityImg = activityImg;
            }

            public String getActivityUrl() {
                return activityUrl;
            }

            public void setActivityUrl(String activityUrl) {
                this.activityUrl = activityUrl;
            }

            public String getProductImg() {
                return productImg;
            }

            public void setProductImg(String productImg) {
                this.productImg = productImg;
            }

            public String getNotice() {
                return notice;
            }

            public void setNotice(String notice) {
                this.notice = notice;
            }

            public String getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(String productUrl) {
                this.productUrl = productUrl;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public String getBiz() {
                return biz;
            }

            public void setBiz(String biz) {
                this.biz = biz;
            }

            public Long getChannelId() {
                return channelId;
            }

            public void setChannelId(Long channelId) {
                this.channelId = channelId;
            }

            public ClientInfoDTO getClientInfo() {
                return clientInfo;
            }

            public void setClientInfo(ClientInfoDTO clientInfo) {
                this.clientInfo = clientInfo;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public Long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Long createTime) {
                this.createTime = createTime;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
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

            public Long getReleaseTime() {
                return releaseTime;
            }

            public void setReleaseTime(Long releaseTime) {
                this.releaseTime = releaseTime;
            }

            public Integer getSource() {
                return source;
            }

            public void setSource(Integer source) {
                this.source = source;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public Object getVodUrl() {
                return vodUrl;
            }

            public void setVodUrl(Object vodUrl) {
                this.vodUrl = vodUrl;
            }

            /**
             * Returns the held list itself, not a copy, so changes a caller makes to it show up in
             * this object.
             */
            public List<DownstreamAddressesListDTO> getDownstreamAddressesList() {
                return downstreamAddressesList;
            }

            public void setDownstreamAddressesList(List<DownstreamAddressesListDTO> downstreamAddressesList) {
                this.downstreamAddressesList = downstreamAddressesList;
            }

            /**
             * This class and ImUserInfoMapDTO both declare no fields, so instances hold no data;
             * they give the enclosing fields a Serializable type.
             */
            public static class ClientInfoDTO implements Serializable {
            }

            public static class ImUserInfoMapDTO implements Serializable {
            }

            /**
             * Plain holder for one set of stream addresses. It has the same fields as
             * DownstreamAddressListDTO in GetLiveInfoBean but is a separate class, so an instance
             * of one cannot be assigned to the other.
             */
            public static class DownstreamAddressesListDTO implements Serializable {
                /**
                 * flvDownstreamAddress :
                 * hlsDownstreamAddress :
                 * rateType : 0
                 * rtmpDownstreamAddress :
                 */

                private String flvDownstreamAddress;
                private String hlsDownstreamAddress;
                /**
                 * Boxed Integer, so unboxing it into an int while it is null throws
                 * NullPointerException; the sample value is 0.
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
}
