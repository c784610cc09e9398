/*
 * Forwards every action-log write from the RN configuration layer to
 * ActionLogUtils.writeActionLogWithMap with all arguments unchanged, using the application context
 * from App.getApp() as the context.
 */
package com.dortefen.wbrn.rnconfig.actionlog;

import com.dortefen.actionlog.client.ActionLogUtils;
import com.dortefen.rn.config.IWubaActionLogHandler;
import com.dortefen.wbrn.App;

import java.util.HashMap;

public class WBRNDemoActionLogHandler implements IWubaActionLogHandler {
    @Override
    public void writeActionLog(String wubaLogParams, String logParams, String otherInfo, HashMap<String, Object> DynamicParams, String... publicParams) {
        ActionLogUtils.writeActionLogWithMap(App.getApp(), wubaLogParams, logParams, otherInfo, DynamicParams, publicParams);
    }
}
