/*
 * Plain public-field holder for one music entry, with no behavior of its own.
 */
package com.soldavik.video.bean;

public class MusicInfoBean {
     /*
     * 音乐名
     */
    public String name;
    /*
     * 封面Url
     */
    public String coverUrl;
    /*
     * 音乐Url
     */
    public String  audioUrl;
    /*
     * id
     */
    public long id;
}
