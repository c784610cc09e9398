/*
 * Stand-in for the pushed-order pop-up's part of the merchant backend (a server that can't be had): the
 * routes that the pop-up (DecorationFragment) calls on MerchantServer. It keeps the pushed orders and the
 * merchant's coupons that a run or a test adds, and what the grabs did to them:
 * - /api.example/app/fangxin/coupon: the coupons of category cateId not used yet (empty while none);
 * - /api.example/app/fangxin/graborder: grabs the order orderLogId, with the coupon couponCode when one
 *   is given: code "2" with the order's detail link when it is open (the coupon is then used), else code
 *   "1" with the reason (an unknown order, one already grabbed, a coupon that is used or not this
 *   category's).
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushRoutes {

    /** orderLogId -> cateId, grabbed */
    private static final Map<String, JSONObject> ORDERS = new ConcurrentHashMap<>();
    /** couponCode -> type, content, cateId, used */
    private static final Map<String, JSONObject> COUPONS = new ConcurrentHashMap<>();

    private PushRoutes() {
    }

    public static void install(MerchantServer server) {
        server.route("/api.example/app/fangxin/coupon", PushRoutes::coupons);
        server.route("/api.example/app/fangxin/graborder", PushRoutes::grab);
    }

    /** A pushed order open to grab. */
    public static synchronized void addOrder(String orderLogId, String cateId) throws Exception {
        ORDERS.put(orderLogId, new JSONObject().put("cateId", cateId).put("grabbed", false));
    }

    /** A coupon of the merchant for the category's orders; type "1" cuts, "2" discounts. */
    public static synchronized void addCoupon(String couponCode, String type, String content, String cateId)
            throws Exception {
        COUPONS.put(couponCode, new JSONObject().put("type", type).put("content", content).put("cateId", cateId)
                .put("used", false));
    }

    public static boolean isGrabbed(String orderLogId) {
        JSONObject order = ORDERS.get(orderLogId);
        return order != null && order.optBoolean("grabbed");
    }

    public static boolean isUsed(String couponCode) {
        JSONObject coupon = COUPONS.get(couponCode);
        return coupon != null && coupon.optBoolean("used");
    }

    private static synchronized Object coupons(MerchantServer.Call call) throws Exception {
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONObject> coupon : COUPONS.entrySet()) {
            JSONObject c = coupon.getValue();
            if (!c.getBoolean("used") && c.getString("cateId").equals(call.param("cateId"))) {
                list.put(new JSONObject().put("couponCode", coupon.getKey()).put("type", c.getString("type"))
                        .put("content", c.getString("content")));
            }
        }
        return new JSONObject().put("data", new JSONObject().put("coupon", list));
    }

    private static synchronized Object grab(MerchantServer.Call call) throws Exception {
        String orderLogId = call.param("orderLogId");
        JSONObject order = orderLogId == null ? null : ORDERS.get(orderLogId);
        if (order == null) {
            return result("1", "订单不存在");
        }
        if (order.getBoolean("grabbed")) {
            return result("1", "该单已被抢");
        }
        String code = call.param("couponCode");
        JSONObject coupon = code == null || code.isEmpty() ? null : COUPONS.get(code);
        if (code != null && !code.isEmpty() && (coupon == null || coupon.getBoolean("used")
                || !coupon.getString("cateId").equals(order.getString("cateId")))) {
            return result("1", "优惠券不可用");
        }
        order.put("grabbed", true);
        if (coupon != null) {
            coupon.put("used", true);
        }
        JSONObject answer = result("2", "抢单成功");
        answer.getJSONObject("data").put("detailurl", "https://api.example/app/fangxin/detail?orderLogId=" + orderLogId);
        return answer;
    }

    private static JSONObject result(String code, String msg) throws Exception {
        return new JSONObject().put("data", new JSONObject().put("code", code).put("msg", msg));
    }
}
