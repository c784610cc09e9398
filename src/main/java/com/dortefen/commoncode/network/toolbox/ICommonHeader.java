package com.dortefen.commoncode.network.toolbox;

import java.util.Map;

/**
 * 公共请求头：按请求的 url 给出要加上的 Header，请求中已有的同名 Header 不被覆盖
 */
public interface ICommonHeader {
    Map<String, String> get(String url);
}
