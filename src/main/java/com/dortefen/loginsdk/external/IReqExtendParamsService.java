package com.dortefen.loginsdk.external;

import java.util.Map;

/**
 * 宿主附加到每个登录请求上的请求头
 */
public interface IReqExtendParamsService {

    void addHeaderParams(Map<String, String> params);

    Map<String, String> getHeaderParams();
}
