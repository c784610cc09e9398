package com.dortefen.lbg.meeting.lib.bean;

/**
 * 面试间介绍视频的应答。服务端以字符串给出 code（"0" 为成功）；data.videoState 为真时才有视频，
 * videoDuration 是以秒计的字符串。
 */
public class MeetingPlayVideoBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private boolean videoState;
        private String videoUrl;
        private String videoCoverUrl;
        private String videoDuration;

        public boolean isVideoState() {
            return videoState;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getVideoCoverUrl() {
            return videoCoverUrl;
        }

        public String getVideoDuration() {
            return videoDuration;
        }
    }
}
