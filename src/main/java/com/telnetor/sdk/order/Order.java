/*
 * Holds the string parameters of a payment or signing request in one key-value map, and the public
 * constants are the key names that callers pass to setParameter and getParameter. setParameter
 * silently skips a pair whose key or value is null or empty. Because of that, getParameter returns
 * null both for keys never set and for keys set with an empty value. The map is created in the
 * constructor and is protected, so subclasses can read or fill it directly. Since it is a HashMap
 * of strings, it is written out along with the Order when the object is serialized.
 */
package com.telnetor.sdk.order;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

public class Order implements Serializable {

    /**
     * Fixed serial version, so a serialized Order can still be read by this class while its fields
     * stay compatible.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    /**
     * Separator for joining key-value pairs; it is protected, so only this package and subclasses
     * can use it.
     */
    protected static final String AND = "&";

    /**
     * Unlike the key constants below, these three are values rather than parameter names, and
     * nothing in this class ties them to a particular key.
     */
    public static final String V1 = "v1";
    public static final String V2 = "v2";
    public static final String V3 = "v3";

    //请求版本
    public static final String REQUEST_VERSION = "reqVs";

    //来源平台
    public static final String PLAT_FROM = "platfrom";

    //订单来源
    public static final String PAY_FROM = "payfrom";

    //接入渠道
    public static final String SDK_FROM = "sdkFrom";

    //回调地址
    public static final String NOTIFY_URL = "notifyUrl";

    //页面跳转地址
    public static final String RETURN_URL = "returnUrl";

    //手机验证码
    public static final String SMS_CODE = "smsCode";

    //渠道ID
    public static final String CHANNEL_ID = "channelId";

    //支付类型
    public static final String PAY_TYPE = "payType";

    //开始时间
    public static final String START_TIME = "starttime";

    //结束时间
    public static final String END_TIME = "endtime";

    //商户ID
    public static final String MER_ID = "merid";

    //随机串
    public static final String NONCE_STR = "nonceStr";

    //子商户ID
    public static final String SUB_MERCHANT_ID = "subMerchantId";

    //返回App
    public static final String RETURN_APP = "returnApp";

    //来源
    public static final String MER_CHANT_FROM = "merchantFrom";

    //城市
    public static final String CITY_ID = "cityId";

    //参数
    public static final String PARAM = "param";

    //拓展信息
    public static final String EXTENSION_INFO = "extensionInfo";

    //金额
    public static final String ORDER_MONEY = "orderMoney";

    //交易类型
    public static final String TRANS_TYPE = "transType";

    //有效支付时间
    public static final String VALID_PAY_TIME = "validPayTime";

    //商户订单Id
    public static final String OUT_TRADE_NO = "outTradeNo";

    //渠道
    public static final String PAY_CHANNEL = "payChannel";

    //appId
    public static final String APP_ID = "appid";

    //商品ID
    public static final String PRODUCT_ID = "productId";

    //商品名称
    public static final String PRODUCT_NAME = "productName";

    //商品描述
    public static final String PRODUCT_DESC = "productDesc";

    //金额
    public static final String SIGN_MONEY = "signMoney";

    //赠送金额
    public static final String GIFT_MONEY = "giftMoney";

    //账户支付
    public static final String ACCOUNT_PAY = "accountpay";

    //余额支付
    public static final String BALANCE_PAID = "balancePaid";

    /**
     * Key for the cash expiry date. Like every key here, its string is the exact name stored in
     * the map, so its spelling must match whatever code reads the map.
     */
    public static final String CASH_EXPIRY_DATE = "cashExpiryDate";

    //支付结果页是否显示
    public static final String PAY_RESULT_VIEW_VISIBLE = "pay_result_view_visible";

    //应用场景
    public static final String APPLY_SCENE = "applyScene";

    //usa
    public static final String USASOURCE = "usaSource";

    //usa
    public static final String USASESSIONID = "usaSessionId";

    //RequestId
    public static final String REQUESTID = "requestId";

    //未签约
    public static final String NO_AGREE = "noAgree";

    //账户名
    public static final String ACCOUNT_NAME = "accountName";

    //账户类型
    public static final String ACCOUNT_TYPE = "accountType";

    //baseSign
    public static final String BASE_SIGN = "baseSign";

    //token
    public static final String TOKEN = "token";

    //子钱包标示
    public static final String SUBWALLETIDENTIFICATION = "subWalletIdentification";

    //限制支付
    public static final String LIMIT_PAY = "limitPay";

    public static final String PAY_WAY_PAY_ID = "payWayPayId";

    //是否已安装支付宝
    public static final String INSTALLED_ALIPAY = "installedAlipay";

    //订单编号
    public static final String ORDER_ID = "orderId";

    public static final String FINANCE_CO = "financeCo";

    public static final String CONTRACT_CODE = "contractCode";

    // useId
    public static final String USER_ID = "userid";

    //payid
    public static final String PAY_ID = "payid";

    //客户真实姓名
    public static final String USER_TRUE_NAME = "userTrueName";

    //客户证件号
    public static final String USER_CRE_ID = "userCreId";

    //客户证件类型
    public static final String ID_TYPE = "idType";

    //pageType
    public static final String PAGE_TYPE = "pageType";

    //status
    public static final String STATUS = "status";

    //sign
    public static final String SIGN = "sign";

    //time stamp
    public static final String TIME_STAMP = "timeStamp";

    //用户Id
    public static final String BUY_ACCOUNT_ID = "buyAccountId";

    //合同单号
    public static final String CONTRACT_NO = "contractNo";

    //回调URL
    public static final String CONTRACT_NOTIFY_URL = "contractNotifyUrl";

    public static final String PAGE_STATE = "pageState";

    //合约信息
    public static final String CONTRACT_INFO = "contractInfo";

    //合约订单信息
    public static final String CONTRACT_ORDER_INFO = "contractOrderInfo";

    /**
     * Key for a cookie string, which is held as a plain string like every other parameter.
     */
    public static final String COOKIE = "cookie";

    //唯一标识码
    public static final String UNIQUE_NO = "uniqueNo";

    //第三方ReturnCode
    public static final String THIRD_RETURN_CODE = "thirdReturnCode";

    //第三方ReturnMsg
    public static final String THIRD_RETURN_MSG = "thirdReturnMsg";

    //判断是否是周期扣款
    public static final String IS_CYCLE_PRODUCT = "isCycleProduct";

    //计划ID
    public static final String PLAN_ID = "planId";

    //下次支付时间
    public static final String NEXT_EXECUTE_TIME = "nextExecuteTime";

    //过期时间
    public static final String EXPIRE_DATE = "expireDate";

    /**
     * Backing store for all parameters. Keys are the constants above or any other non-empty
     * string, and values added through setParameter are never empty. The constructor replaces the
     * null with a fresh map, so it is non-null for any Order built normally.
     */
    protected HashMap<String, String> mOrder = null;

    public Order() {
        mOrder = new HashMap<String, String>();
    }

    /**
     * Returns the stored value for key, or null when the key is absent. The null check covers a
     * subclass that has set mOrder to null.
     */
    public String getParameter(String key) {
        if (null != mOrder) {
            return mOrder.get(key);
        }
        return null;
    }

    public void setParameter(String key, String value) {
        // A null or empty key or value is ignored rather than stored, so setting a key to an empty
        // string does not clear it. For example, setParameter("token", "a") followed by
        // setParameter("token", "") leaves "a" in place.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        // A repeated key overwrites its earlier value, so the last non-empty value wins.
        mOrder.put(key, value);
    }

    /**
     * Turns a value into a non-null string: null and "" both give "", and anything else comes back
     * unchanged.
     */
    private String getValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        } else {
            return value;
        }
    }

}
