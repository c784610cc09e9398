/*
 * Pairs a watcher id with the Anchor it is bound to. The constructor sets both values, and either
 * setter replaces one without any check.
 */
package com.soldavik.live.bean;

public class Watcher {
    String id;
    /*这个是一个Watcher和Anchor是多对一的关系*/
    Anchor mAnchor;


    public Watcher(String id,Anchor mAnchor) {
        this.id = id;
        this.mAnchor=mAnchor;
    }

    public Anchor getmAnchor() {
        return mAnchor;
    }

    public void setmAnchor(Anchor mAnchor) {
        this.mAnchor = mAnchor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
