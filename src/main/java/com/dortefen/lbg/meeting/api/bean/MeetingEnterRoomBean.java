package com.dortefen.lbg.meeting.api.bean;

/**
 * 进入房间的应答。服务端以字符串给出 code（"0" 为成功），roomSource 在 data 里
 */
public class MeetingEnterRoomBean {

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

    /**
     * 房间数据
     */
    public static class DataDTO {

        private int roomSource;

        public int getRoomSource() {
            return roomSource;
        }
    }
}
