/*
 * Gives access to the SDK configuration object held by the implementer.
 */
package com.dortefen.lbg.meeting.api.view;

import com.dortefen.lbg.meeting.api.MeetingSDKConfig;

public interface IConfig {

    MeetingSDKConfig getMeetingSdkConfig();

}
