/*
 * Builds payment orders as string key/value parameters on an Order and hands them to the Pay58
 * singleton, through five invokePay overloads that differ in where the order data comes from: a
 * recharge type code and amount, a PayBean, a raw Map, a PayParamBean, or fixed literals. The
 * first three set balance type, the wechat switch and amount editability on the singleton, read
 * the login ticket and user id through the application from LibraryDistribute, and finish with
 * pay58Recharge. The last two set only balance type "300" and finish with pay58.
 */
package com.galsavo;

import android.app.Activity;

import com.braretec.bean.PayParamBean;
import com.ixmetro.LibraryDistribute;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.order.Order;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.Map;

public class PaySdkUtil {

    /**
     * Turns a numeric recharge type into a product name and an Order, then starts a recharge with
     * balance type "200", wechat enabled and an editable amount; for example "7" gives 房产推广币,
     * while "3", which has no case, falls to the default 示例充值.
     */
    public static void invokePay(Activity context,String rechargeType,float orderMoney,Pay58ResultCallback pay58ResultCallback){
        String productName = "";
        // rechargeType must be a decimal integer string; null or text such as "abc" makes
        // Integer.parseInt throw NumberFormatException before any payment setting is touched.
        switch (Integer.parseInt(rechargeType)) {
            case 0:
                //交易宝
                productName = "示例交易宝充值";
                break;
            case 1:
                //余额
                productName = "示例余额充值";
                break;
            case 5:
                //通用推广币
                productName = "通用推广币";
                break;
            case 6:
                //招聘推广币
                productName = "招聘推广币";
                break;
            case 7:
                //房产推广币
                productName = "房产推广币";
                break;
            case 8:
                //二手推广币
                productName = "二手推广币";
                break;
            case 9:
                //汽车推广币
                productName = "汽车推广币";
                break;
            case 10:
                //黄页推广币
                productName = "黄页推广币";
                break;
            default:
                productName = "示例充值";
                break;
        }
        Pay58.getInstance().setBalanceType("200");
        Pay58.getInstance().setPayEnable("wechat", true);
        Pay58.getInstance().setRechargeEditable(true);
        // The product name doubles as the description, and since merid is null and the
        // RechargeOrder overload never copies a merid, this path sends no merid key.
        Pay58.getInstance().pay58Recharge(context, generateOrder(null, productName, productName, orderMoney, rechargeType), pay58ResultCallback);
    }

    /**
     * Reads the "PPU" login ticket and the user id through the application held by
     * LibraryDistribute, stores them on a new RechargeOrder with the content and recharge type,
     * and lets the overload below turn that bean into an Order.
     */
    private static Order generateOrder(String merid, String productName, String productDesc, float orderMoney, String rechargeType) {
        String cookie = LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".58.com", "PPU");

        String buyer = UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication());
        RechargeOrder bean = new RechargeOrder();
        bean.setOrderContent(merid, productName, productDesc, orderMoney);
        bean.setCookie(cookie);
        bean.setBuyAccountId(buyer);
        bean.setRechargeType(rechargeType);
        return generateOrder(bean);
    }


    /**
     * The recharge type goes out under the key "accountType"; payfrom and platfrom come from
     * getters the caller above never sets, so they carry whatever RechargeOrder starts with.
     */
    private static Order generateOrder(RechargeOrder bean) {
        Order order = new Order();

        order.setParameter("productName", bean.getProductName());
        order.setParameter("productDesc", bean.getProductDesc());
        // An amount of exactly zero leaves the orderMoney key out; any other float is sent through
        // string concatenation, so 12.5f becomes "12.5" and 10f becomes "10.0".
        if (bean.getOrderMoney() != 0)
            order.setParameter("orderMoney", bean.getOrderMoney() + "");

        order.setParameter("buyAccountId", bean.getBuyAccountId());
        order.setParameter("payfrom", bean.getPayFrom());
        order.setParameter("platfrom", bean.getPlatfrom());

        order.setParameter("notifyUrl", "");

        order.setParameter("accountType", bean.getRechargeType());
        order.setParameter("cookie", bean.getCookie());
        order.setParameter("appid", "YOUR_WECHAT_APP_ID");
        return order;
    }

    /**
     * Same flow as the type-code overload, but every order field except buyer and cookie comes
     * from PayBean, balance type included; it also sends merid, and sends no notifyUrl or platfrom
     * key.
     */
    public static void invokePay(Activity context, PayBean payBean, Pay58ResultCallback pay58ResultCallback) {
        Pay58.getInstance().setBalanceType(payBean.getBalanceType());
        Pay58.getInstance().setPayEnable("wechat", true);
        Pay58.getInstance().setRechargeEditable(true);
        String cookie = LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".58.com", "PPU");

        String buyer = UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication());
        Order order = new Order();

        order.setParameter("productName", payBean.getProductName());
        order.setParameter("productDesc", payBean.getProductDesc());
        order.setParameter("orderMoney", payBean.getOrderMoney());

        order.setParameter("buyAccountId", buyer);
        order.setParameter("payfrom", payBean.getPayfrom());
        order.setParameter("accountType", payBean.getPayType());
        order.setParameter("merid", payBean.getMerId());

        order.setParameter("cookie", cookie);
        order.setParameter("appid", "YOUR_WECHAT_APP_ID");

        Pay58.getInstance().pay58Recharge(context, order, pay58ResultCallback);

    }

    /**
     * Wechat is switched off here, unlike the other recharge paths, and each map value must be a
     * String, because every get is cast and any other type throws ClassCastException; this is the
     * only recharge path that sends orderId.
     */
    public static void invokePay(Activity context, Map map, Pay58ResultCallback pay58ResultCallback) {
        Pay58.getInstance().setBalanceType((String) map.get("balanceType"));
        Pay58.getInstance().setPayEnable("wechat", false);
        // The "isMoneyEditable" key is required, since a missing key makes map.get return null and
        // equals throw NullPointerException; only the exact value "1" makes the amount editable,
        // while "0", "true" or anything else locks it.
        boolean isMoneyEditable = map.get("isMoneyEditable").equals("1");
        Pay58.getInstance().setRechargeEditable(isMoneyEditable);
        String cookie = LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(), ".58.com", "PPU");

        String buyer = UserUtils.getUserId(LibraryDistribute.getDistribute().getApplication());
        Order order = new Order();

        order.setParameter("productName", (String) map.get("productName"));
        order.setParameter("productDesc", (String) map.get("productDesc"));
        order.setParameter("orderMoney", (String) map.get("orderMoney"));

        order.setParameter("buyAccountId", buyer);
        order.setParameter("payfrom", (String) map.get("payfrom"));
        order.setParameter("accountType", (String) map.get("payType"));
        order.setParameter("merid", (String) map.get("merId"));

        order.setParameter("orderId", (String) map.get("orderId"));

        order.setParameter("cookie", cookie);
        order.setParameter("appid", "YOUR_WECHAT_APP_ID");

        Pay58.getInstance().pay58Recharge(context, order, pay58ResultCallback);

    }

    /**
     * Buyer id, sign, notify URL and the start, end and valid-pay times all come from
     * PayParamBean, and the ticket is read with the passed Activity rather than the application;
     * only balance type "300" is set before pay58, so this call does not touch the wechat or
     * editable settings.
     */
    public static void invokePay(Activity context, PayParamBean payParam, Pay58ResultCallback pay58ResultCallback){
        Order order = new Order();
        order.setParameter("productName", payParam.productName);
        order.setParameter("productDesc", payParam.productDesc);
        order.setParameter("orderMoney", payParam.orderMoney);

        order.setParameter("buyAccountId", payParam.buyAccountId);
        order.setParameter("cityId",payParam.cityId);
        order.setParameter("payfrom", payParam.payFrom);
        order.setParameter("accountType", payParam.accountType);

        order.setParameter("merid", payParam.merId);
        order.setParameter("orderId", payParam.orderId);

        order.setParameter("cookie", LoginClient.getTicket(context, ".58.com", "PPU"));
        order.setParameter("sign", payParam.sign);

        order.setParameter("notifyUrl", payParam.notifyUrl);
        order.setParameter("starttime", payParam.startTime);
        order.setParameter("endtime", payParam.endTime);
        order.setParameter("validPayTime", payParam.validPayTime);
        order.setParameter("appid", "YOUR_WECHAT_APP_ID");
        Pay58.getInstance().setBalanceType("300");
        Pay58.getInstance().pay58(context, order, pay58ResultCallback);
    }


    /**
     * Sends the same key set as the PayParamBean overload, filled from fixed literals instead of a
     * bean; only the ticket is read at call time, from the passed Activity.
     */
    public static void invokePay(Activity context, Pay58ResultCallback pay58ResultCallback) {
        //模拟数据，实际使用时请服务端下单
        Order order = new Order();
        order.setParameter("productName", "子账号推广币开通");
        order.setParameter("productDesc", "子账号推广币开通");
        order.setParameter("orderMoney", "0.01");

        order.setParameter("buyAccountId", "44252745285389");//子账号
        order.setParameter("cityId", "1");
        order.setParameter("payfrom", "5");
        order.setParameter("accountType", "1");

        order.setParameter("merid", "1562");
        order.setParameter("orderId", "3408497977804390526");

        order.setParameter("cookie", LoginClient.getTicket(context, ".58.com", "PPU"));
        order.setParameter("sign", "b3758d575287d6d910d1f69897c6c9b4");

        order.setParameter("notifyUrl", "http://pay.example/bic/pay/direct/callback");
        order.setParameter("starttime", "2020-04-18 00:00:00");
        order.setParameter("endtime", "2020-05-18 23:59:59");
        order.setParameter("validPayTime", "1h");
        order.setParameter("appid", "YOUR_WECHAT_APP_ID");
        Pay58.getInstance().setBalanceType("300");
        Pay58.getInstance().pay58(context, order, pay58ResultCallback);
    }
}
