/*
 * Public-field holder for one video scene: text, media URLs, numeric id, integer begin time and
 * duration, and a tip; nothing here converts or checks them.
 */
package com.soldavik.video.bean;

public class VideoSceneDetailBean {
    /*
    * 场景描述
    * */
    public String sceneDescribe;
    /*
     * 名称
     */
    public String sceneName;
    /*
    * video的url
    * */
    public  String ScenevideoUrl;
    /*
    * 图片url
     */
    public  String  scenePicUrl;
    /*
    * id
    * */
    public  long  id;
    /*
    * 开始时间
    * */
    public int sceneBeginTime;
    /*
     * 持续时间
     * */
    public int sceneDuration;
    /*
    * tip
    * */
    public String sceneTip;

}
