package com.soldavik.bean.shop;

import java.io.Serializable;

public class HintCardDataBean implements Serializable {
    private String pic;
    private long timeMills;
    private String maintitle;
    private String tip;
    private int type;
    private String jumpdesc;
    private String jumapurl;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public long getTimeMills() {
        return timeMills;
    }

    public void setTimeMills(long timeMills) {
        this.timeMills = timeMills;
    }

    public String getMaintitle() {
        return maintitle;
    }

    public void setMaintitle(String maintitle) {
        this.maintitle = maintitle;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJumpdesc() {
        return jumpdesc;
    }

    public void setJumpdesc(String jumpdesc) {
        this.jumpdesc = jumpdesc;
    }

    public String getJumapurl() {
        return jumapurl;
    }

    public void setJumapurl(String jumapurl) {
        this.jumapurl = jumapurl;
    }
}
