package com.dortefen.rn.config;

import java.util.HashMap;

/**
 * action log 句柄
 */
public interface IWubaActionLogHandler {

    void writeActionLog(String event, String flTag, String category, HashMap<String, Object> params, String... originalFlTag);
}
