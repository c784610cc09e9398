/*
 * Adds to the API's join contract a Model interface for four join requests: room type by book id,
 * channel check, token application and room entry, each delivering its bean through an ICallback.
 */
package com.dortefen.lbg.meeting.lib.mvp.contract;

import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCheckChannelBean;
import com.dortefen.lbg.meeting.api.bean.MeetingEnterRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomTypeBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.base.IModel;

public class MeetingJoinContract extends com.dortefen.lbg.meeting.api.contract.MeetingJoinContract {
    public interface Model extends IModel {
        void checkRoomType(String bookId, ICallback<MeetingRoomTypeBean> callback);

        void checkChannel(String channelId, ICallback<MeetingCheckChannelBean> callback);

        /**
         * Token requests need both the room and channel ids, plus the from and deviceChannel
         * strings.
         */
        void applyToken(String roomId, String channelId, String from, String deviceChannel, ICallback<MeetingApplyTokenBean> callback);

        void enterRoom(String channelId, ICallback<MeetingEnterRoomBean> callback);
    }
}
