/*
 * The account part of the merchant backend stand-in (MerchantServer): the master account's sub-accounts, the
 * account's state and the older "my" page. It keeps the platform's users that a run or a test puts in (by phone)
 * and the sub-accounts that the app adds. Adding or editing a sub-account (app/master/slave/addSubUser and
 * updateSubUser on api.example: name, phone, actions) binds a platform user at once (isNewSubUser 0, the name and
 * actions kept); a phone that no user holds would need a new account, paid for (isNewSubUser 1, verifyState 1 when
 * the master may pay with promotion coins, isNeedPay 1 with the price), which is not created here; a request
 * without phone, name or actions is refused with a msg. The account's state (app/global/cancelAccount on
 * api.example, userState "1": restored) is kept. The "my" page (app/my/home on app.example) answers the business
 * center's entries put in.
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccountRoutes {

    private final Set<String> users = new LinkedHashSet<>();
    /** phone -> {name, actions} */
    private final Map<String, String[]> subUsers = new LinkedHashMap<>();
    /** the business center's entries: {name, symbol} */
    private final List<String[]> business = new ArrayList<>();
    private boolean promoteCoins = true;
    private String price = "30";
    private String userState;

    public static AccountRoutes install(MerchantServer server) {
        AccountRoutes r = new AccountRoutes();
        server.route("/api.example/app/master/slave/addSubUser", r::subUser)
                .route("/api.example/app/master/slave/updateSubUser", r::subUser)
                .route("/api.example/app/global/cancelAccount", r::accountState)
                .route("/app.example/app/my/home", r::myHome);
        return r;
    }

    /** A user of the platform, by phone, who can be made a sub-account at once. */
    public synchronized AccountRoutes user(String phone) {
        users.add(phone);
        return this;
    }

    /** Whether the master may pay for new accounts with promotion coins, and the price of one. */
    public synchronized AccountRoutes newAccount(boolean promoteCoins, String price) {
        this.promoteCoins = promoteCoins;
        this.price = price;
        return this;
    }

    /** The sub-account of the phone: {name, actions}, or null. */
    public synchronized String[] subUser(String phone) {
        return subUsers.get(phone);
    }

    /** The account state last sent ("1": restored), or null. */
    public synchronized String userState() {
        return userState;
    }

    /** An entry of the "my" page's business center: its name and the router symbol it opens. */
    public synchronized AccountRoutes businessEntry(String name, String symbol) {
        business.add(new String[]{name, symbol});
        return this;
    }

    private synchronized Object subUser(MerchantServer.Call call) throws Exception {
        String phone = call.param("phone");
        if (isEmpty(phone) || isEmpty(call.param("name")) || isEmpty(call.param("actions"))) {
            return new JSONObject().put("msg", "手机号、名字和权限不能为空");
        }
        JSONObject data = new JSONObject();
        if (users.contains(phone) || subUsers.containsKey(phone)) {
            subUsers.put(phone, new String[]{call.param("name"), call.param("actions")});
            data.put("isNewSubUser", 0);
        } else {
            data.put("isNewSubUser", 1).put("verifyState", promoteCoins ? 1 : 0).put("isNeedPay", 1).put("needPayMoney", price);
        }
        return new JSONObject().put("data", data);
    }

    private synchronized Object accountState(MerchantServer.Call call) throws Exception {
        userState = call.param("userState");
        return new JSONObject().put("data", new JSONObject());
    }

    private synchronized Object myHome(MerchantServer.Call call) throws Exception {
        JSONObject data = new JSONObject();
        if (!business.isEmpty()) {
            JSONArray content = new JSONArray();
            for (String[] entry : business) {
                content.put(new JSONObject().put("name", entry[0]).put("symbol", entry[1]).put("state", "1").put("jumpType", "1"));
            }
            data.put("myBussiness", new JSONObject().put("content", content));
        }
        return new JSONObject().put("data", data);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
