package com.dortefen.loginsdk.router;

import androidx.fragment.app.Fragment;

/**
 * Router handles login api routing
 * 
 */
public class Router {
    private static volatile Router instance;
    /**
     * Every page lookup goes through this one manager. setComponmentFactory configures the same
     * instance.
     */
    private ComponmentManager componmentManager = new ComponmentManager();

    private Router() {
    }

    public static Router get() {
        // Created lazily on the first call. The lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    /**
     * get third bind register page
     * 
     * @param accessToken accessToken
     * @param thirdLoginType thirdLoginType
     * @return page
     */
    public Fragment getThirdBindRegisterPage(String accessToken, String thirdLoginType) {
        // Both values are passed to the manager unchanged; the page has no phone or auth token yet.
        return componmentManager.getThirdBindRegisterPage(accessToken, null, thirdLoginType, null);
    }

    /**
     * get tel verify page
     * 
     * @return page
     */
    public Fragment getTelVerifyPage(String mobile, String token, String nickName, String headurl, String password,
            boolean isthird, String warnkey, String thirdlogintype, String username) {
        // All arguments are positional strings, so their order must match the manager's signature
        // exactly.
        return componmentManager.getTelVerifyPage(mobile, token, nickName, headurl, password, isthird, warnkey,
                thirdlogintype, username);
    }

    /**
     * 获取安全登录 的 动态密码输入页面
     * @param mobile 手机号
     * @param token 安全校验令牌
     * @param nickName  当前用户昵称
     * @param headUrl 当前用户头像 url
     * @param isThird 是否为第三方
     * @param warnKey 此次请求的记录 ID
     * @param thirdLoginType 当前的第三方登录方式 如果不是第三方登录 则为null
     * @param username 用户名
     * @return page
     */
    public Fragment getPassportSafeGuardFragment(String mobile, String token, String nickName, String headUrl,
                                            boolean isThird, String warnKey, String thirdLoginType, String username){
        // thirdLoginType is null when this is not a third-party login.
        return componmentManager.getPassportSafeGuardFragment(mobile,token,nickName,headUrl,isThird,warnKey,
                thirdLoginType, username);
    }
    /**
     * get phone bind page
     * 
     * @return page
     */
    public Fragment getPhoneBindFragment(String warnkey) {
        return componmentManager.getPhoneBindFragment(warnkey);
    }

    /**
     * get phone retrieve password page
     * 
     * @return page
     */
    public Fragment getPhoneRetrievePasswordPage() {
        return componmentManager.getPhoneRetrievePasswordPage();
    }

    /**
     * get gateway login page
     *
     * @return page
     */
    public Fragment getGatewayLoginFragmentPage() {
        return componmentManager.getGatewayLoginFragmentPage();
    }

    /**
     * get phone safe guard page
     * @param mobile 手机号
     * @param token 登录令牌
     * @param warnkey 登录waringkey
     * @param mobilecode 绑定字段
     * @param username 用户名
     * @return page
     */
    public Fragment getPhoneSafeGuardFragmentPage(String mobile,
                                                  String token,
                                                  String warnkey,
                                                  String mobilecode,
                                                  String username){
        return componmentManager.getPhoneSafeGuardFragmentPage(mobile,token,warnkey,mobilecode,username);
    }

    /**
     * set Component Factory
     * 
     * @param componmentFactory factory
     */
    public void setComponmentFactory(ComponmentFactory componmentFactory) {
        // The factory applies to every page requested through this router from then on.
        componmentManager.setComponmentFactory(componmentFactory);
    }

    /**
     * get FillProfile page
     * 
     * @return page
     */
    public Fragment getFillProfileFragmentPage() {
        return componmentManager.getFillProfileFragmentPage();
    }
}
