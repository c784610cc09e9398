package com.dortefen.wbpush.parameter.bean;

/**
 * 消息到达、点击上报接口参数；op为"1"表示到达，其他表示点击
 */
public class ArriveReportParameter extends AliveReportParameter {
    public String msgid;
    public String op;
    public String pushtype;

    public enum OperateType {
        ARRIVE,
        CLICK
    }

    public ArriveReportParameter() {
        super(null, 0, null, null, null);
    }

    public ArriveReportParameter(DeviceIDInfo deviceIDInfo, UserInfo userInfo, String time, String pn, String appver,
                                 String msgid, String op, String pushtype, String alias) {
        super(deviceIDInfo, userInfo, time, pn, appver, alias);
        this.msgid = msgid;
        this.op = op;
        this.pushtype = pushtype;
    }
}
