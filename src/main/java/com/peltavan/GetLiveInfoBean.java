/*
 * Carries the live-stream details from a response and lets them cross Android component boundaries
 * as a Parcelable. GetLiveInfoBean holds a DataDTO, which holds a LiveInfoDTO; each level writes
 * its child with writeParcelable and reads it back with readParcelable, which builds the child
 * through the child's CREATOR using the child's class loader. LiveInfoDTO writes its fields one by
 * one, and its constructor reads them back in exactly the same order, because a Parcel keeps no
 * field names. Its address entries are Serializable rather than Parcelable and travel inside the
 * list written by writeList.
 */
package com.peltavan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 获取直播详情
 */
public class GetLiveInfoBean implements Parcelable {

    /**
     * May be null; writeParcelable writes a null marker for it and readParcelable then returns
     * null, so the round trip keeps the null.
     */
    private DataDTO data;

    /**
     * The only declared constructor, reached by the framework through CREATOR. Passing DataDTO's
     * class loader lets readParcelable find the nested class whose name was written into the
     * parcel.
     */
    protected GetLiveInfoBean(Parcel in) {
        data = in.readParcelable(DataDTO.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name when it rebuilds the object from a
     * parcel, so renaming it or making it non-public breaks readParcelable for this type.
     */
    public static final Creator<GetLiveInfoBean> CREATOR = new Creator<GetLiveInfoBean>() {
        @Override
        public GetLiveInfoBean createFromParcel(Parcel in) {
            return new GetLiveInfoBean(in);
        }

        @Override
        public GetLiveInfoBean[] newArray(int size) {
            return new GetLiveInfoBean[size];
        }
    };

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written, which holds because only strings, numbers
        // and nested objects go into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Forwards the flags unchanged, so the nested object writes under the same rules as this
        // one.
        parcel.writeParcelable(data, i);
    }


    /**
     * Middle level of the nesting; its only content is liveInfo, handled the same way as data in
     * the outer class.
     */
    public static class DataDTO implements Parcelable {

        private LiveInfoDTO liveInfo;

        /**
         * Reads exactly one nested Parcelable, matching the single writeParcelable in
         * writeToParcel, so a field added here needs its write at the same position there.
         */
        protected DataDTO(Parcel in) {
            liveInfo = in.readParcelable(LiveInfoDTO.class.getClassLoader());
        }

        public static final Creator<DataDTO> CREATOR = new Creator<DataDTO>() {
            @Override
            public DataDTO createFromParcel(Parcel in) {
                return new DataDTO(in);
            }

            @Override
            public DataDTO[] newArray(int size) {
                return new DataDTO[size];
            }
        };

        public LiveInfoDTO getLiveInfo() {
            return liveInfo;
        }

        public void setLiveInfo(LiveInfoDTO liveInfo) {
            this.liveInfo = liveInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeParcelable(liveInfo, i);
        }


        /**
         * Holds the stream and channel details. Strings go through writeString and readString,
         * which carry null directly; the three boxed numbers cannot, so each one is preceded by a
         * flag byte.
         */
        public static class LiveInfoDTO implements Parcelable {

            private String appid;
            private String biz;
            private String channelId;
            private String coverUrl;
            /**
             * Long rather than long so that an absent time can be null, which is why the parcel
             * code writes a flag before it.
             */
            private Long createTime;
            private String describe;
            private String downstreamAddress;
            private String headPic;
            private String miniProgramWos;
            private String nickName;
            private String playUrl;
            private String playWos;
            private String pushUrl;
            private String pushWos;
            private String rtmpUrl;
            private String secret;
            private String source;
            private Integer status;
            private Integer streamStatus;
            private String title;
            private String urlSecret;
            private String userId;
            private List<DownstreamAddressListDTO> downstreamAddressList;

            /**
             * The only constructor, and it takes a Parcel. Order: four strings, createTime, twelve
             * strings, status, streamStatus, three strings, the address list; a new field goes at
             * the same spot in both methods.
             */
            protected LiveInfoDTO(Parcel in) {
                appid = in.readString();
                biz = in.readString();
                channelId = in.readString();
                coverUrl = in.readString();
                // Reads the flag that writeToParcel put before createTime: 0 means the value was
                // null and no long follows, and any other value means a long follows. Skipping
                // this read would shift every later read in the constructor.
                if (in.readByte() == 0) {
                    createTime = null;
                } else {
                    createTime = in.readLong();
                }
                describe = in.readString();
                downstreamAddress = in.readString();
                headPic = in.readString();
                miniProgramWos = in.readString();
                nickName = in.readString();
                playUrl = in.readString();
                playWos = in.readString();
                pushUrl = in.readString();
                pushWos = in.readString();
                rtmpUrl = in.readString();
                secret = in.readString();
                source = in.readString();
                // The same flag scheme covers status and then streamStatus. For example, status 3
                // is written as flag 1 followed by the int 3 and read back as 3, while a null
                // status is written as flag 0 alone and read back as null.
                if (in.readByte() == 0) {
                    status = null;
                } else {
                    status = in.readInt();
                }
                if (in.readByte() == 0) {
                    streamStatus = null;
                } else {
                    streamStatus = in.readInt();
                }
                title = in.readString();
                urlSecret = in.readString();
                userId = in.readString();
                // readArrayList rebuilds the list written by writeList as an ArrayList. Its
                // elements come back through Java serialization because DownstreamAddressListDTO
                // is Serializable, and a null list written by writeList reads back as null.
                downstreamAddressList = in.readArrayList(DownstreamAddressListDTO.class.getClassLoader());
            }

            /**
             * Used by DataDTO's readParcelable call to rebuild liveInfo, so the field must stay
             * public, static and named CREATOR.
             */
            public static final Creator<LiveInfoDTO> CREATOR = new Creator<LiveInfoDTO>() {
                @Override
                public LiveInfoDTO createFromParcel(Parcel in) {
                    return new LiveInfoDTO(in);
                }

                @Override
                public LiveInfoDTO[] newArray(int size) {
                    return new LiveInfoDTO[size];
                }
            };

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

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

            public String getDownstreamAddress() {
                return downstreamAddress;
            }

            public void setDownstreamAddress(String downstreamAddress) {
                this.downstreamAddress = downstreamAddress;
            }

            public List<DownstreamAddressListDTO> getDownstreamAddressList() {
                return downstreamAddressList;
            }

            public void setDownstreamAddressList(List<DownstreamAddressListDTO> downstreamAddressList) {
                this.downstreamAddressList = downstreamAddressList;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getMiniProgramWos() {
                return miniProgramWos;
            }

            public void setMiniProgramWos(String miniProgramWos) {
                this.miniProgramWos = miniProgramWos;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public void setPlayUrl(String playUrl) {
                this.playUrl = playUrl;
            }

            public String getPlayWos() {
                return playWos;
            }

            public void setPlayWos(String playWos) {
                this.playWos = playWos;
            }

            public String getPushUrl() {
                return pushUrl;
            }

            public void setPushUrl(String pushUrl) {
                this.pushUrl = pushUrl;
            }

            public String getPushWos() {
                return pushWos;
            }

            public void setPushWos(String pushWos) {
                this.pushWos = pushWos;
            }

            public String getRtmpUrl() {
                return rtmpUrl;
            }

            public void setRtmpUrl(String rtmpUrl) {
                this.rtmpUrl = rtmpUrl;
            }

            public String getSecret() {
                return secret;
            }

            public void setSecret(String secret) {
                this.secret = secret;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public Integer getStatus() {
                return status;
            }

            public void setStatus(Integer status) {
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

            public String getUrlSecret() {
                return urlSecret;
            }

            public void setUrlSecret(String urlSecret) {
                this.urlSecret = urlSecret;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(appid);
                parcel.writeString(biz);
                parcel.writeString(channelId);
                parcel.writeString(coverUrl);
                // A flag of 1 or 0 tells the reader whether a long follows, because writeLong
                // cannot take null and unboxing a null Long here would throw NullPointerException.
                if (createTime == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeLong(createTime);
                }
                parcel.writeString(describe);
                parcel.writeString(downstreamAddress);
                parcel.writeString(headPic);
                parcel.writeString(miniProgramWos);
                parcel.writeString(nickName);
                parcel.writeString(playUrl);
                parcel.writeString(playWos);
                parcel.writeString(pushUrl);
                parcel.writeString(pushWos);
                parcel.writeString(rtmpUrl);
                parcel.writeString(secret);
                // source is a String in this class, so it needs no flag; each of the next two
                // Integers does.
                parcel.writeString(source);
                if (status == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(status);
                }
                if (streamStatus == null) {
                    parcel.writeByte((byte) 0);
                } else {
                    parcel.writeByte((byte) 1);
                    parcel.writeInt(streamStatus);
                }
                parcel.writeString(title);
                parcel.writeString(urlSecret);
                parcel.writeString(userId);
                // writeList writes each element with writeValue; DownstreamAddressListDTO is not
                // Parcelable, so each entry goes in as a serialized Java object.
                parcel.writeList(downstreamAddressList);
            }

            @Override
            public String toString() {
                // Every field appears, in a different order from the parcel. Some values are
                // wrapped in single quotes and some are not, so a null biz prints as biz='null'
                // while a null appid prints as appid=null. The address list prints through the
                // list's own toString.
                return "LiveInfoDTO{" +
                        "appid=" + appid +
                        ", biz='" + biz + '\'' +
                        ", channelId='" + channelId + '\'' +
                        ", coverUrl='" + coverUrl + '\'' +
                        ", createTime=" + createTime +
                        ", describe='" + describe + '\'' +
                        ", downstreamAddress='" + downstreamAddress + '\'' +
                        ", downstreamAddressList=" + downstreamAddressList +
                        ", headPic='" + headPic + '\'' +
                        ", miniProgramWos=" + miniProgramWos +
                        ", nickName='" + nickName + '\'' +
                        ", playUrl=" + playUrl +
                        ", playWos=" + playWos +
                        ", pushUrl=" + pushUrl +
                        ", pushWos=" + pushWos +
                        ", rtmpUrl='" + rtmpUrl + '\'' +
                        ", secret='" + secret + '\'' +
                        ", source=" + source +
                        ", status=" + status +
                        ", streamStatus=" + streamStatus +
                        ", title=" + title +
                        ", urlSecret='" + urlSecret + '\'' +
                        ", userId='" + userId + '\'' +
                        '}';
            }

            /**
             * Plain Serializable holder for one set of stream addresses. It travels inside the
             * parcel through Java serialization rather than Parcelable, so a field added here is
             * carried without any change to writeToParcel.
             */
            public static class DownstreamAddressListDTO implements Serializable {
                /**
                 * flvDownstreamAddress :
                 * hlsDownstreamAddress :
                 * rateType : 0
                 * rtmpDownstreamAddress :
                 */

                private String flvDownstreamAddress;
                private String hlsDownstreamAddress;
                /**
                 * Boxed Integer with sample value 0; if it is never set it stays null, and
                 * unboxing it then would throw.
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
