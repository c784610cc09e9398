/*
 * Callback that receives a MeetingUserBeanWrapper when a double click is dispatched.
 */
package com.dortefen.lbg.meeting.lib.listener;

import com.dortefen.lbg.meeting.api.bean.MeetingUserBeanWrapper;

public interface DoubleClickDispatcher {
    void doubleClick(MeetingUserBeanWrapper wrapper);
}
