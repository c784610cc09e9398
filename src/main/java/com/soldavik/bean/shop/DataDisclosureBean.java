/*
 * Models a data disclosure block with two DataDisclosureDataBean figure sets, one for yesterday
 * and one for the week. It also holds a title, a subtitle, a url, an AuthCheckParamBean and a flag
 * for showing the total call cost. All members are private fields with plain accessors and no
 * logic.
 */
package com.soldavik.bean.shop;

import com.peltavan.AuthCheckParamBean;

import java.io.Serializable;

public class DataDisclosureBean implements Serializable {
    /**
     * yesterday : {"totalCallCostTitle":"消耗额度","totalCallCost":"32","totalCallCostIncrease":"16","typeFlag":"day","date":"1月8日-1月14日","wlBusiness":" 9","actualConsume":"￥0.85","wlBusinessIncrease":"21","consumeIncrease":"23","totalCallTitle":"&nbsp;&nbsp;总通话<br/>&nbsp;&nbsp;&nbsp;&nbsp;时长","totalCall":"8768","actualConsumeTitle":"实耗<br/>&nbsp;费用","callIncrease":"33","wlBusinessTitle":"网联<br/>线索"}
     * week : {"totalCallCostTitle":"消耗额度","totalCallCost":"32","totalCallCostIncrease":"16","typeFlag":"week","date":"1月8日-1月14日","wlBusiness":" 26","actualConsume":"￥0.85","wlBusinessIncrease":"21","consumeIncrease":"23","totalCallTitle":"&nbsp;&nbsp;总通话<br/>&nbsp;&nbsp;&nbsp;&nbsp;时长","totalCall":"8768","actualConsumeTitle":"实耗<br/>&nbsp;费用","callIncrease":"33","wlBusinessTitle":"网联<br/>线索"}
     * title : 企业经纪宝支持网联线索计费，只针对拨打成功并接通的有效通话，毫不浪费每一分钱，轻松看到自己的推广效果
     * subTitle : 作为对比数据，当消耗的额度完后，将不会被分配经纪宝，不影响TOP、推广、招标的投递
     */

    private DataDisclosureDataBean yesterday;
    /**
     * Same type as yesterday. In the sample the two sets differ only in typeFlag (day versus week)
     * and in wlBusiness (" 9" versus " 26").
     */
    private DataDisclosureDataBean week;
    private String title;
    /**
     * Not part of the documented sample, and stays null when the key is absent.
     */
    private String url;
    private String subTitle;
    private AuthCheckParamBean authCheckParam;
    /**
     * A primitive boolean, so an absent key leaves it false, and a missing value cannot be told
     * apart from false.
     */
    private boolean showTotalCallCost;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public DataDisclosureDataBean getYesterday() {
        return yesterday;
    }

    public void setYesterday(DataDisclosureDataBean yesterday) {
        this.yesterday = yesterday;
    }

    public DataDisclosureDataBean getWeek() {
        return week;
    }

    public void setWeek(DataDisclosureDataBean week) {
        this.week = week;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public AuthCheckParamBean getAuthCheckParam() {
        return authCheckParam;
    }

    public void setAuthCheckParam(AuthCheckParamBean authCheckParam) {
        this.authCheckParam = authCheckParam;
    }

    public boolean isShowTotalCallCost() {
        return showTotalCallCost;
    }

    public void setShowTotalCallCost(boolean showTotalCallCost) {
        this.showTotalCallCost = showTotalCallCost;
    }
}
