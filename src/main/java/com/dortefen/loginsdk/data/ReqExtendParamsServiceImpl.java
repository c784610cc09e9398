package com.dortefen.loginsdk.data;

import com.dortefen.loginsdk.external.IReqExtendParamsService;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存宿主设置的附加请求头，后设置的同名项覆盖先前的
 */
public enum ReqExtendParamsServiceImpl implements IReqExtendParamsService {

    INSTANCE;

    private final Map<String, String> headerParams = new HashMap<>();

    @Override
    public synchronized void addHeaderParams(Map<String, String> params) {
        if (params != null) {
            headerParams.putAll(params);
        }
    }

    @Override
    public synchronized Map<String, String> getHeaderParams() {
        return new HashMap<>(headerParams);
    }
}
