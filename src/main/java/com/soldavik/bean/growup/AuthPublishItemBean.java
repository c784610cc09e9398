/*
 * One publish entry: a link plus the authorization-check parameters that go with it, both private
 * and reached only through their getters and setters.
 */
package com.soldavik.bean.growup;

import com.peltavan.AuthCheckParamBean;

public class AuthPublishItemBean{

    private AuthCheckParamBean authCheckParam;
    private String link;

    public AuthCheckParamBean getAuthCheckParam() {
        return authCheckParam;
    }

    public void setAuthCheckParam(AuthCheckParamBean authCheckParam) {
        this.authCheckParam = authCheckParam;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
