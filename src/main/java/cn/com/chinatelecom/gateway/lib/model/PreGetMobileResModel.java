/*
 * Response holder that adds an access code, desenPhone, an expiry, an operator type and a URL list
 * to BaseResModel.
 */
package cn.com.chinatelecom.gateway.lib.model;

import java.util.List;

public class PreGetMobileResModel extends BaseResModel {
    public String accessCode;

    public String desenPhone;

    public long expiredTime;

    public String operatorType;

    public List<String> urls;
}
