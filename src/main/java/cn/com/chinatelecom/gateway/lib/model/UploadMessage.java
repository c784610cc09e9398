/*
 * Holds two string fields, isSwitch and time, with no behavior.
 */
package cn.com.chinatelecom.gateway.lib.model;

public class UploadMessage {
    public String isSwitch;
    public String time;
}
