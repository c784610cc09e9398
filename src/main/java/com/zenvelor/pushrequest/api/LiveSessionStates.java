/*
 * Integer codes for the states of a live session, numbered consecutively from 101 for stop to 106
 * for finish.
 */
package com.zenvelor.pushrequest.api;

public class LiveSessionStates {
    public static final int WL_LIVE_SESSIONSTATE_Stop = 101;
    public static final int WL_LIVE_SESSIONSTATE_Starting = 102;
    public static final int WL_LIVE_SESSIONSTATE_Started = 103;
    public static final int WL_LIVE_SESSIONSTATE_Disconnect = 104;
    public static final int WL_LIVE_SESSIONSTATE_Error = 105;
    public static final int WL_LIVE_SESSIONSTATE_Finish = 106;
}
