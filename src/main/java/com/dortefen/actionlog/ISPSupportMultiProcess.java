package com.dortefen.actionlog;

/**
 * actionlog需要保存的状态，要求多进程可共享（日志写入服务和发送服务可以在不同进程）
 */
public interface ISPSupportMultiProcess {

    void saveMacAddress(String mac_address);

    String getMacAddress();

    void saveLogOpeate(String operate);

    String getLogOpeate();

    String getFormatSource();

    void saveFormatSource(String formatsource);

    String getOperateInfo();

    void saveOperateInfo(String operateinfo);

    void saveClickId(String clickId);

    String getClickId();

    void saveGtId(String gtid);

    String getGtid();

    void saveActionLogHasLog(boolean hasLog);

    boolean isSingleActionlog();

    void setSingleActionLog(boolean isSingle);

    boolean getActionLogHasLog();
}
