/*
 * Contract for filling an object from a raw menu configuration string.
 */
package com.common.gmacs.parse.pubcontact;

interface ParseWrapPAFunctionConfig {

    /**
     * 解析菜单配置数据
     */
    void parseFromSDKPAFunctionConfig(String menuData);

}
