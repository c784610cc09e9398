/*
 * Stand-in for the order-grabbing part of the merchant backend (a server that can't be had): the routes
 * of the grab screens on MerchantServer. It keeps the bids open to grab, the pushed clues, the merchant's
 * balance and the orders won, and answers every read from them:
 * - /api.example/app/bidlist/getUnifyBids: the bids, newest (highest pushId) first, ten a page, the page
 *   after pushId when it is not -1;
 * - /api.example/app/order/bidding and /app.example/app/order/bidding: grabs bid bidId. Status "3" with
 *   the new orderId when it is open and the balance covers its fee (the fee is then paid), "1" when
 *   another merchant has it, "4" when this merchant has it already, "2" when the balance is short,
 *   "5" for an unknown bid;
 * - /api.example/hyclue/qd/button: a pushed clue's button, with its buy link (directBuy as set);
 * - /api.example/hyclue/qd/buy: buys clue clueId. Status "0" with the clue's detail URL, "101" when it
 *   is sold, "102" when it is unknown or expired, "103" when the balance is short, each with its message.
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
    }

    /** Forgets every bid, clue and order and sets the balance. */
    public static synchronized void reset(String newBalance) {
        BIDS.clear();
        CLUES.clear();
        ORDERS.clear();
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
