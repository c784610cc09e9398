/*
 * Implements every ISPSupportMultiProcess getter and setter by calling the static SpUtils method
 * of the same name. Where values are stored, how they are shared between processes, and what they
 * default to are all decided inside SpUtils. This class holds no state of its own.
 */
package com.dortefen.wbrn.rnconfig.actionlog;

import com.utils.SpUtils;
import com.dortefen.actionlog.ISPSupportMultiProcess;

public class ISPSupportMultiProcessImpl implements ISPSupportMultiProcess {
    @Override
    public void saveMacAddress(String mac_address) {
        // Pairs with getMacAddress. Whatever SpUtils stores here is what the getter reads back.
        SpUtils.saveMacAddress(mac_address);
    }

    @Override
    public String getMacAddress() {
        return SpUtils.getMacAddress();
    }

    @Override
    public void saveLogOpeate(String operate) {
        // Pairs with getLogOpeate. The operate string is handed to SpUtils unchanged.
        SpUtils.saveLogOpeate(operate);
    }

    @Override
    public String getLogOpeate() {
        return SpUtils.getLogOpeate();
    }

    @Override
    public String getFormatSource() {
        return SpUtils.getFormatSource();
    }

    @Override
    public void saveFormatSource(String formatsource) {
        SpUtils.saveFormatSource(formatsource);
    }

    @Override
    public String getOperateInfo() {
        return SpUtils.getOperateInfo();
    }

    @Override
    public void saveOperateInfo(String operateinfo) {
        SpUtils.saveOperateInfo(operateinfo);
    }

    @Override
    public void saveClickId(String clickId) {
        SpUtils.saveClickId(clickId);
    }

    @Override
    public String getClickId() {
        return SpUtils.getClickId();
    }

    @Override
    public void saveGtId(String gtid) {
        SpUtils.saveGtId(gtid);
    }

    @Override
    public String getGtid() {
        return SpUtils.getGtid();
    }

    @Override
    public void saveActionLogHasLog(boolean hasLog) {
        // saveActionLogHasLog and getActionLogHasLog share one SpUtils flag, so a value saved here
        // is what getActionLogHasLog later returns.
        SpUtils.saveActionLogHasLog(hasLog);
    }

    @Override
    public boolean isSingleActionlog() {
        return SpUtils.isSingleActionlog();
    }

    @Override
    public void setSingleActionLog(boolean isSingle) {
        // Sets the flag that isSingleActionlog reads back through SpUtils.
        SpUtils.setSingleActionLog(isSingle);
    }

    @Override
    public boolean getActionLogHasLog() {
        return SpUtils.getActionLogHasLog();
    }


}
