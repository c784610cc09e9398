/*
 * Defines integer error-code constants, and an instance type that pairs a code with a description.
 * The code constructor fills the description from a fixed switch that covers only some of the
 * codes. getErrorMsg answers the negative client-flow codes directly and sends every other code
 * through that constructor. parseInt turns server code strings into ints, falling back to the
 * program-error code.
 */
package com.dortefen.loginsdk.utils;

import android.support.annotation.Keep;

@Keep
public class ErrorCode {

    /**
     * Codes fall into groups: small positive and negative client codes, three- and four-digit
     * codes, and six-digit server codes.
     */
    public static final int EC_UNKNOWN=-1;
    public static final int EC_OK=0;
    public static final int EC_SERVER_NETWORK=1;//网络访问错误
    public static final int EC_SAFE_GUARD=2;//安防接口过高危情况
    public static final int EC_TEL_VERIFY_LOGIN=3;//手机验证登陆
    public static final int EC_SERVER_AIRPLANE_ON=4;//网络不可用情况
    /**
     * Only the bounds of a range are defined here; no method in this class tests a code against
     * them.
     */
    public static final int EC_JUMP_WEB_START=2049;//跳转WEB的错误码范围开始
    public static final int EC_JUMP_WEB_END=2304;//跳转WEB的错误码范围结束
    public static final int EC_SHOW_VERIFY_CODE=785;//展示验证码的错误码
    public static final int EC_INPUT_VERIFY_CODE_FAIL=786;//验证码输入错误
    public static final int EC_THIRD_BIND_FAIL=1548;//第三方方式登录，未绑定手机失败
    public static final int EC_PHONE_HAS_BINDED=545;//已经绑定手机号码
    public static final int EC_PHONE_BIND_CODE=18;//手机绑定
    public static final int EC_RESSURE_PWD_INPUT_FAIL=772;//重设密码输入失败
    public static final int EC_RESSURE_PWD_CODE=1537;//重设密码
    public static final int EC_CHANGE_BIND_CODE=1539; // 更换手机号码
    public static final int EC_THIRD_BIND_REGISTER = 1538;//第三方方式登录，未注册

    public static final int EC_SERVER_PROGRAMS=100001;//程序代码异常
    public static final int EC_SERVER_NODATA=200001;   //没有该数据
    public static final int EC_SERVER_SAMEVERSION=200002;//有数据，因为版本号相同不需要更新
    public static final int EC_SERVER_ZEROLENGTH=200003;  //记录长度为0
    public static final int EC_SERVER_NULL=200004;    //从服务器上取返回值为空

    public static final int EC_SERVER_WRONG_PASSWORD=200101;//用户帐号或密码错误
    public static final int EC_SERVER_NOPERMISION_LOGIN=200102;//用户没有登录权限
    public static final int EC_SERVER_NOCREDIT=200103;         //用户信用度影响业务
    public static final int EC_SERVER_NOPERMISION_OPERATION=200104;//用户没有执行某项操作的权限
    public static final int EC_SERVER_SYSTEMWRONG=200105;//系统繁忙请稍后再试

    public static final int EC_SERVER_FAILTURE_REGISTER=200106;      //注册失败，请重试
    public static final int EC_SERVER_PASSWORD_LENGTH=200107;//密码长度错误
    public static final int EC_SERVER_PASSWORD_CHECK=200108;   //密码验证失败，请重试
    public static final int EC_SERVER_PASSWORD_MODIFY=200109;  //修改密码失败，请重试
    public static final int EC_SERVER_PASSWORD_NULL=200110;   //密码不能为空
    public static final int EC_SERVER_DATA_NULL=200111;     //服务器端数据为空
    public static final int EC_SERVER_PARAMETER_NULL=200112;//请求参数缺少
    public static final int EC_SERVER_USER_NOTEXIST=200113;      //用户不存在

    public static final int EC_SERVER_NET_EXCEPTION=200114;  //服务器端网络异常，请稍后再试
    public static final int EC_SERVER_DATA_OPERATION_FAILTURE=200115;  //数据操作失败，请重试
    public static final int EC_SERVER_TIME_OUT=200116;                 //请求超时
    public static final int EC_EXCEPTION=200117;//服务器内部异常

    /**
     * Only these four negative codes, plus a few others, have text in the constructor's table.
     */
    public static final int EC_CLIENT_INPUT_OVERSIZE=-2;//发送内容过大
    public static final int EC_CLIENT_EMPTY_NAME_PASS=-3;//用户名和密码不能为空
    public static final int EC_CLIENT_PARAMS=-4;//输入参数有误
    public static final int EC_CLIENT_PICTURE_OVERSIZE=-5;//上传图片过大


    /**
     * Public and mutable; the no-argument constructor leaves code 0 with an empty description.
     */
    public int errCode=0;
    public String description="";

    public ErrorCode(){
        super();
    }
    /**
     * Codes not listed fall to the default text; for example 785, 200101 and even EC_OK (0) all
     * get "未知错误！".
     */
    ErrorCode(int code){
        super();

        errCode=code;
        switch (errCode){
            case -5:
                description="上传图片过大！";
                break;
            case -4:
                description="输入参数有误！";
                break;
            case -3:
                description="用户名和密码不能为空！";
                break;
            case -2:
                description="发送内容过大！";
                break;
            case 1:
                description="网络传输错误，请重试！";
                break;
            case 2:
                description="当前用户高危!";
                break;
            case 3:
                description="回填手机号！";
                break;
            case 4:
                description="网络不可用！";
                break;
            case 545:
                description="手机号已绑定!";
                break;
            case 100001:
                description="程序代码异常！";
                break;
            case 200001:
                description="没有该数据！";
                break;
            case 200002:
                description="有数据，因为版本号相同不需要更新！";
                break;
            default:
                description="未知错误！";
                break;
        }
    }

    /**
     * The description is stored as given, with no table lookup.
     */
    ErrorCode(int code,String info){
        errCode=code;
        description=info;
    }

    /**
     * 客户端流程的提示语（-102 起的负数码）；其余码取构造函数里的表
     */
    public static String getErrorMsg(int code) {
        // -109 and -111 share one message. Codes not listed here go to the constructor table: 545
        // yields "手机号已绑定!", and -1 or 786 yields the unknown-error text.
        switch (code) {
            case -102:
                return "注册失败，请重试";
            case -107:
                return "验证码发送失败，请重试";
            case -108:
                return "登录失败，请重试";
            case -109:
            case -111:
                return "登录成功";
            case -110:
                return "手机号登录失败，请重试";
            case -113:
                return "指纹验证失败";
            case -114:
                return "指纹登录失败";
            case -116:
                return "指纹验证出错";
            case -117:
                return "指纹开通失败";
            case -124:
                return "一键登录失败，请使用其他方式登录";
            case -125:
                return "取消登录";
            case -126:
                return "取消手机号登录";
            case -135:
                return "授权失败";
            case -136:
                return "授权成功";
            case -137:
                return "授权页面已关闭";
            case -138:
                return "不支持的操作";
            case -140:
                return "取消注册";
            case -141:
                return "注册成功";
            case -777:
                return "网络请求失败，请检查网络";
            case -999:
                return "请求失败";
            default:
                return new ErrorCode(code).description;
        }
    }

    public static int parseInt(String infoCode){
        // Null or non-numeric input returns 100001 (EC_SERVER_PROGRAMS); "200101" gives 200101,
        // but " 12" also gives 100001 because parseInt does not trim.
        int iREturn=EC_SERVER_PROGRAMS;
        try {
            iREturn=Integer.parseInt(infoCode);
        } catch (NumberFormatException e) {
            return iREturn;
        }
        return iREturn;
    }
}
