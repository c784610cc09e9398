/*
 * Mutable holder of two public string fields.
 */
package com.soldavik.hychat.entity;

public class AiToolsBean {
    public String text;
    public String qaLog;

    public AiToolsBean(){

    }
    /**
     * Takes qaLog first, then text.
     */
    public AiToolsBean(String qaLog, String text){
        this.text=text;
        this.qaLog=qaLog;
    }

}
