/*
 * Lazily created singleton that hands out endpoint URLs and holds no state of its own. Every
 * getter except getBaseUrl and getMusicliatUrl joins the base from getBaseUrl with a path
 * constant, so changing BASE_URL moves all of them together. getMusicliatUrl returns its own
 * absolute URL and is not affected by the base.
 */
package com.soldavik.video.thirdparty.common.thirdparty.network;

/***
 * url--单例域名获取管理类及接口URL
 */
public class UrlInfo {

    private static UrlInfo mInstance;
    private static final byte[] LOCK=new byte[0];
    /**
     * The second null check inside the LOCK block stops two threads that both saw null from each
     * constructing an instance.
     */
    public static UrlInfo getInstance(){
        if(mInstance==null){
            synchronized (LOCK){
                if(mInstance==null){
                    mInstance=new UrlInfo();
                }
            }
        }
        return  mInstance;
    }

    private static final String BASE_URL = "https://videoapp.example";
    private static final String TEST_URL = "https://203.0.113.10";
    private static final String GET_USER_INFO = "/user/sso_login";
    private static final String GET_WOS_TOKEN = "/wos/auth";
    private static final String GET_MUSICLIAT = "/music/list";
    private static final String GET_SHORTVIDEO_MESSAGE = "/short";
    private static final String POST_VIDEO = "/short";


    private static final String POST_SHORT_COUNT = "/short/count";
    private static final String GET_SHORT_LIST = "/short/list";

    private static final String POST_START_LIVE = "/live/start";

    private static final String HY_MUSIC_LIST = "https://hyapp.example/app/video/getsoundtrack";



    /**
     * Private so the only instance comes from getInstance.
     */
    private UrlInfo() {

    }

    /***
     *
     * @return 获取baseURL
     */
    public String getBaseUrl() {
        return BASE_URL;
    }

    /***
     *
     * @return 获取音乐列表URL
     */
    public String getMusicliatUrl(){
        return HY_MUSIC_LIST;
    }
    /***
     *
     * @return 获取用户信息URL
     */
    public  String getUserInfo(){
        return getBaseUrl()+GET_USER_INFO;
    }

    /***
     *
     * @return 获取上传的WosTokenURL
     */
    public String  getWosTokenUrl(){
        return getBaseUrl()+GET_WOS_TOKEN;
    }
 /***
     *
     * @return 获取上传视频的Url
     */
    public String  getPostUploadUrl(){
        // POST_VIDEO and GET_SHORTVIDEO_MESSAGE hold the same path, so this and getShortMessage
        // return identical URLs.
        return getBaseUrl()+POST_VIDEO;
    }

    /***
     *
     * @return 获取post count的Url
     */
    public String  getPostShortCount(){
        // The result is the base URL followed by the /short/count path.
        return  getBaseUrl()+POST_SHORT_COUNT;
    }

    /***
     *
     * @return 获取视频详情的Url
     */
    public String  getShortMessage(){
        return  getBaseUrl()+GET_SHORTVIDEO_MESSAGE;
    }
    /***
     *
     * @return 获取视频短片列表
     */
    public String getShortList(){
        return  getBaseUrl()+GET_SHORT_LIST;
    }

    /***
     *
     * @return 获取开始直播URL
     */
    public String  getPostStartLive(){
        return getBaseUrl()+POST_START_LIVE;
    }

}
