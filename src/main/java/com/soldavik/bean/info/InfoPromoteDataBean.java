/*
 * Holds the infotabs list of InfoPromoteItemBean entries; the setter keeps the given reference and
 * the getter returns it uncopied, so a null or empty list stays as given.
 */
package com.soldavik.bean.info;

import java.util.List;

public class InfoPromoteDataBean {

    private List<InfoPromoteItemBean> infotabs;

    public List<InfoPromoteItemBean> getInfotabs() {
        return infotabs;
    }

    public void setInfotabs(List<InfoPromoteItemBean> infotabs) {
        this.infotabs = infotabs;
    }

}
