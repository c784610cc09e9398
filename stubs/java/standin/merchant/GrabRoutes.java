/*
 * Stand-in for the order-grabbing part of the merchant backend (a server that can't be had): the routes
 * of the grab screens on MerchantServer. It keeps the bids open to grab, the pushed clues, the merchant's
 * balance and the orders won, and answers every read from them:
 * - /api.example/app/bidlist/getUnifyBids: the bids, newest (highest pushId) first, ten a page, the page
 *   after pushId when it is not -1;
 * - /api.example/app/order/bidding and /app.example/app/order/bidding: grabs bid bidId. Status "3" with
 *   the new orderId when it is open and the balance covers its fee (the fee is then paid), "1" when
 *   another merchant has it, "4" when this merchant has it already, "2" when the balance is short,
 *   "5" for an unknown bid; for the pushed-order pop-up (the router's grabOrder) also state 1 when the bid is
 *   this merchant's, else 0, with a toast when the balance is short;
 * - /api.example/hyclue/qd/button: a pushed clue's button, with its buy link (directBuy as set);
 * - /api.example/hyclue/qd/buy: buys clue clueId. Status "0" with the clue's detail URL, "101" when it
 *   is sold, "102" when it is unknown or expired, "103" when the balance is short, each with its message;
 * - /app.example/app/bid/detail: a bid's details (title, time, remark) and its fee and bidState;
 * - /app.example/app/bidorder/list: the orders won by grabbing (type "1"), newest first, paged by pageNum
 *   and pageSize, state "0" for all or one order state (1 to serve);
 * - /api.example/app/bidorder/orderdetail: an order won, with its fee and refund state: 1 while a refund
 *   may be asked, 2 once asked (evidence may be added once), 3 once the evidence is in;
 * - /api.example/app/cancelOrder: the order's id and the refund reasons to choose from;
 * - /api.example/app/submitCancelOrder: asks a refund of an order (one reason, a description and the
 *   pictures); status "0", or "1" with a message when the order is unknown or a refund was asked already;
 * - /hyapp.example/app/cancelOrder: the refund asked (reason, description, evidence, result);
 * - /hyapp.example/app/addEvidenceOrder: adds the evidence pictures once; status "0", else "1" with a message;
 * - /api.example/hyclue/refund/popup: the refunds asked so far, for the refund pop-up: their number, the sum of
 *   their orders' fees and the link to the orders list; data null while none is asked.
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GrabRoutes {

    private static final int PAGE = 10;

    private static final Map<String, JSONObject> BIDS = new ConcurrentHashMap<>();
    private static final Map<String, JSONObject> CLUES = new ConcurrentHashMap<>();
    private static final Map<String, String> ORDERS = new ConcurrentHashMap<>();
    /** orderId -> the refund asked: reasonId, detailDesc, evidence */
    private static final Map<String, JSONObject> REFUNDS = new ConcurrentHashMap<>();
    private static final String[][] REASONS = {{"1", "联系不上客户"}, {"2", "客户已找到其他商家"}, {"3", "信息不实"}};
    private static BigDecimal balance = BigDecimal.ZERO;
    private static long nextPushId = 1;
    private static long nextOrderId = 1000;

    private GrabRoutes() {
    }

    public static void install(MerchantServer server) {
        server.route("/api.example/app/bidlist/getUnifyBids", GrabRoutes::bids);
        server.route("/api.example/app/order/bidding", GrabRoutes::grab);
        server.route("/app.example/app/order/bidding", GrabRoutes::grab);
        server.route("/api.example/hyclue/qd/button", GrabRoutes::button);
        server.route("/api.example/hyclue/qd/buy", GrabRoutes::buy);
        server.route("/app.example/app/bid/detail", GrabRoutes::detail);
        server.route("/app.example/app/bidorder/list", GrabRoutes::orders);
        server.route("/api.example/app/bidorder/orderdetail", GrabRoutes::orderDetail);
        server.route("/api.example/app/cancelOrder", GrabRoutes::refundForm);
        server.route("/api.example/app/submitCancelOrder", GrabRoutes::askRefund);
        server.route("/hyapp.example/app/cancelOrder", GrabRoutes::refund);
        server.route("/hyapp.example/app/addEvidenceOrder", GrabRoutes::addEvidence);
        server.route("/api.example/hyclue/refund/popup", GrabRoutes::refundPopup);
    }

    /** Forgets every bid, clue and order and sets the balance. */
    public static synchronized void reset(String newBalance) {
        BIDS.clear();
        CLUES.clear();
        ORDERS.clear();
        REFUNDS.clear();
        balance = new BigDecimal(newBalance);
    }

    public static synchronized BigDecimal balance() {
        return balance;
    }

    /** Opens a bid to grab; takenByOther marks one that another merchant won. Returns its pushId. */
    public static synchronized long addBid(String bidId, String title, String fee, String originFee, boolean takenByOther)
            throws Exception {
        long pushId = nextPushId++;
        BIDS.put(bidId, new JSONObject()
                .put("bidId", bidId)
                .put("pushId", pushId)
                .put("cateId", 1)
                .put("bidState", takenByOther ? 1 : 0)
                .put("title", title)
                .put("createTimeKey", "发布时间")
                .put("createTimeValue", "刚刚")
                .put("remarkKey", "备注")
                .put("remarkValue", "")
                .put("priceKey", "价格")
                .put("fee", fee)
                .put("originFee", originFee));
        return pushId;
    }

    /** A clue pushed to the merchant; its order bean's buttonUrl is https://api.example/hyclue/qd/button?clueId=... */
    public static synchronized void addClue(String clueId, String price, boolean directBuy) throws Exception {
        CLUES.put(clueId, new JSONObject().put("price", price).put("directBuy", directBuy).put("sold", false));
    }

    /** The orderId that won a bid or clue, or null. */
    public static String orderOf(String id) {
        return ORDERS.get(id);
    }

    /** The refund asked for an order (reasonId, detailDesc, evidence), or null. */
    public static JSONObject refundOf(String orderId) {
        return REFUNDS.get(orderId);
    }

    private static JSONObject bidOfOrder(String orderId) {
        for (Map.Entry<String, String> order : ORDERS.entrySet()) {
            if (order.getValue().equals(orderId)) {
                return BIDS.get(order.getKey());
            }
        }
        return null;
    }

    private static int refundState(String orderId) {
        JSONObject refund = REFUNDS.get(orderId);
        return refund == null ? 1 : refund.has("evidence") ? 3 : 2;
    }

    private static JSONObject line(String title, String content) throws Exception {
        return new JSONObject().put("title", title).put("content", content);
    }

    private static JSONObject status(String status, String msg) throws Exception {
        return new JSONObject().put("data", new JSONObject().put("status", status).put("msg", msg));
    }

    private static synchronized Object detail(MerchantServer.Call call) throws Exception {
        String bidId = call.param("bidId");
        JSONObject bid = bidId == null ? null : BIDS.get(bidId);
        if (bid == null) {
            return new JSONObject().put("data", JSONObject.NULL);
        }
        return new JSONObject().put("data", new JSONObject()
                .put("base_info_area", new JSONArray()
                        .put(line("标题", bid.getString("title")))
                        .put(line(bid.getString("createTimeKey"), bid.getString("createTimeValue")))
                        .put(line(bid.getString("remarkKey"), bid.getString("remarkValue"))))
                .put("bottom_view_area", new JSONObject()
                        .put("previlage", bid.getString("fee"))
                        .put("originFee", bid.getString("originFee"))
                        .put("bidState", String.valueOf(bid.getInt("bidState")))));
    }

    private static synchronized Object orders(MerchantServer.Call call) throws Exception {
        int pageNum = Integer.parseInt(call.params.getOrDefault("pageNum", "1"));
        int pageSize = Integer.parseInt(call.params.getOrDefault("pageSize", "10"));
        String state = call.params.getOrDefault("state", "0");
        JSONArray page = new JSONArray();
        if ("1".equals(call.param("type")) && ("0".equals(state) || "1".equals(state))) {
            List<String> orderIds = new ArrayList<>(ORDERS.values());
            orderIds.sort((a, b) -> Long.compare(Long.parseLong(b), Long.parseLong(a)));
            for (int i = (pageNum - 1) * pageSize; i < orderIds.size() && i < pageNum * pageSize; i++) {
                String orderId = orderIds.get(i);
                JSONObject bid = bidOfOrder(orderId);
                if (bid == null) {
                    continue;
                }
                page.put(new JSONObject()
                        .put("id", orderId)
                        .put("type", 1)
                        .put("title", bid.getString("title"))
                        .put("orderState", 1)
                        .put("refundOrderState", refundState(orderId) == 1 ? 0 : refundState(orderId))
                        .put("refundOrderStateMsg", refundState(orderId) == 1 ? "" : "退单中")
                        .put("others", new JSONArray()
                                .put(new JSONObject().put("key", "订单号").put("value", orderId))
                                .put(new JSONObject().put("key", "抢单费用").put("value", bid.getString("fee")))));
            }
        }
        return new JSONObject().put("data", page);
    }

    private static synchronized Object orderDetail(MerchantServer.Call call) throws Exception {
        String orderId = call.param("orderId");
        JSONObject bid = orderId == null ? null : bidOfOrder(orderId);
        if (bid == null) {
            return new JSONObject().put("data", JSONObject.NULL);
        }
        return new JSONObject().put("data", new JSONObject()
                .put("title_area", new JSONArray().put(line("订单号", orderId)))
                .put("body_area", new JSONArray().put(line("标题", bid.getString("title"))))
                .put("bottom_view_area", new JSONObject()
                        .put("refundState", refundState(orderId))
                        .put("orderFee", bid.getString("fee"))
                        .put("originFee", bid.getString("originFee"))));
    }

    private static synchronized Object refundForm(MerchantServer.Call call) throws Exception {
        String orderId = call.param("orderId");
        if (orderId == null || bidOfOrder(orderId) == null) {
            return new JSONObject().put("data", JSONObject.NULL);
        }
        JSONArray reasons = new JSONArray();
        for (String[] reason : REASONS) {
            reasons.put(new JSONObject().put("id", reason[0]).put("reason", reason[1]));
        }
        return new JSONObject().put("data", new JSONObject().put("orderId", orderId).put("cancelReasons", reasons));
    }

    private static synchronized Object askRefund(MerchantServer.Call call) throws Exception {
        String orderId = call.param("orderId");
        if (orderId == null || bidOfOrder(orderId) == null) {
            return status("1", "订单不存在");
        }
        if (REFUNDS.containsKey(orderId)) {
            return status("1", "已申请过退单");
        }
        REFUNDS.put(orderId, new JSONObject()
                .put("reasonId", call.param("cancelReasons"))
                .put("detailDesc", call.param("detailDesc"))
                .put("imagePath", call.params.getOrDefault("imagePath", "")));
        return status("0", "");
    }

    private static synchronized Object refund(MerchantServer.Call call) throws Exception {
        String orderId = call.param("orderId");
        JSONObject refund = orderId == null ? null : REFUNDS.get(orderId);
        if (refund == null) {
            return new JSONObject().put("data", JSONObject.NULL);
        }
        String reason = "";
        for (String[] r : REASONS) {
            if (r[0].equals(refund.optString("reasonId"))) {
                reason = r[1];
            }
        }
        return new JSONObject().put("data", new JSONObject()
                .put("orderId", orderId)
                .put("cancelReason", reason)
                .put("detailDesc", refund.optString("detailDesc"))
                .put("evidence", refund.optString("evidence", refund.optString("imagePath")))
                .put("cancelResult", "审核中"));
    }

    private static synchronized Object addEvidence(MerchantServer.Call call) throws Exception {
        String orderId = call.param("orderId");
        JSONObject refund = orderId == null ? null : REFUNDS.get(orderId);
        if (refund == null) {
            return status("1", "未申请退单");
        }
        if (refund.has("evidence")) {
            return status("1", "证据只能补交一次");
        }
        refund.put("evidence", call.params.getOrDefault("imagePath", ""));
        return status("0", "");
    }

    private static synchronized Object refundPopup(MerchantServer.Call call) throws Exception {
        if (REFUNDS.isEmpty()) {
            return new JSONObject().put("data", JSONObject.NULL);
        }
        BigDecimal money = BigDecimal.ZERO;
        for (String orderId : REFUNDS.keySet()) {
            JSONObject bid = bidOfOrder(orderId);
            if (bid != null) {
                money = money.add(new BigDecimal(bid.getString("fee")));
            }
        }
        return new JSONObject().put("data", new JSONObject()
                .put("refundNum", String.valueOf(REFUNDS.size()))
                .put("money", money.toPlainString())
                .put("linkUrl", "https://hyapp.example/app/bidorder/list"));
    }

    private static synchronized Object bids(MerchantServer.Call call) throws Exception {
        long cursor = Long.parseLong(call.params.getOrDefault("pushId", "-1"));
        List<JSONObject> all = new ArrayList<>(BIDS.values());
        all.sort((a, b) -> Long.compare(b.optLong("pushId"), a.optLong("pushId")));
        JSONArray page = new JSONArray();
        for (JSONObject bid : all) {
            if ((cursor == -1 || bid.optLong("pushId") < cursor) && page.length() < PAGE) {
                page.put(bid);
            }
        }
        return new JSONObject().put("data", page);
    }

    private static synchronized Object grab(MerchantServer.Call call) throws Exception {
        String bidId = call.param("bidId");
        JSONObject bid = bidId == null ? null : BIDS.get(bidId);
        JSONObject data = new JSONObject().put("orderId", "");
        if (bid == null) {
            data.put("status", "5");
        } else if (ORDERS.containsKey(bidId)) {
            data.put("status", "4").put("orderId", ORDERS.get(bidId));
        } else if (bid.optInt("bidState") != 0) {
            data.put("status", "1").put("orderId", "-1");
        } else {
            BigDecimal fee = new BigDecimal(bid.getString("fee"));
            if (balance.compareTo(fee) < 0) {
                data.put("status", "2").put("orderId", "-1");
            } else {
                balance = balance.subtract(fee);
                String orderId = String.valueOf(nextOrderId++);
                ORDERS.put(bidId, orderId);
                bid.put("bidState", 1);
                data.put("status", "3").put("orderId", orderId).put("cateId", String.valueOf(bid.optInt("cateId")));
            }
        }
        String status = data.getString("status");
        data.put("state", "3".equals(status) || "4".equals(status) ? 1 : 0);
        if ("2".equals(status)) {
            data.put("toast", "余额不足，请先充值");
        }
        return new JSONObject().put("data", data);
    }

    private static synchronized Object button(MerchantServer.Call call) throws Exception {
        String clueId = call.param("clueId");
        JSONObject clue = clueId == null ? null : CLUES.get(clueId);
        if (clue == null) {
            return new JSONObject().put("data", JSONObject.NULL);
        }
        return new JSONObject().put("data", new JSONObject()
                .put("directBuy", clue.getBoolean("directBuy"))
                .put("linkUrl", "https://api.example/hyclue/qd/buy?clueId=" + clueId));
    }

    private static synchronized Object buy(MerchantServer.Call call) throws Exception {
        String clueId = call.param("clueId");
        JSONObject clue = clueId == null ? null : CLUES.get(clueId);
        JSONObject reply = new JSONObject().put("result", JSONObject.NULL);
        if (clue == null) {
            return reply.put("status", "102").put("msg", "商机已失效");
        }
        if (clue.getBoolean("sold")) {
            return reply.put("status", "101").put("msg", "手慢了，商机已被抢走");
        }
        BigDecimal price = new BigDecimal(clue.getString("price"));
        if (balance.compareTo(price) < 0) {
            return reply.put("status", "103").put("msg", "余额不足，请先充值");
        }
        balance = balance.subtract(price);
        clue.put("sold", true);
        String orderId = String.valueOf(nextOrderId++);
        ORDERS.put(clueId, orderId);
        return reply.put("status", "0").put("msg", "").put("result", new JSONObject()
                .put("mboId", orderId)
                .put("payMoney", price.toPlainString())
                .put("detailUrl", "https://hyapp.example/clue/detail?id=" + clueId));
    }
}
