/*
 * The customers' part of the merchant backend stand-in (MerchantServer): the customers who contacted the shop.
 * It keeps the customers that a run or a test puts in and answers from them: the customer list (app/customer/list
 * on api.example: all, or those to call back when needCallBack is "1", newest first, pageSize a page from
 * pageNum 1), a customer's number to call (app/customer/400phoneToken on hyapp.service.example, by the customer's
 * id) and a contact's footprint by phone (app/contacts/footMark on app.merchant.example: how often the contact
 * looked and called in the last 7 days, the contact's area and category; isInteract only once the contact has
 * talked with the shop).
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CustomerRoutes {

    private static final class Customer {
        final String id;
        final String name;
        final String phone;
        final int contactType;
        final boolean callBack;
        final String area;
        final String cate;
        int looks;
        int calls;
        boolean talked;

        Customer(String id, String name, String phone, int contactType, boolean callBack, String area, String cate) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.contactType = contactType;
            this.callBack = callBack;
            this.area = area;
            this.cate = cate;
        }
    }

    private final List<Customer> customers = new ArrayList<>();

    public static CustomerRoutes install(MerchantServer server) {
        CustomerRoutes r = new CustomerRoutes();
        server.route("/api.example/app/customer/list", r::list)
                .route("/hyapp.service.example/app/customer/400phoneToken", r::phone)
                .route("/app.merchant.example/app/contacts/footMark", r::footMark);
        return r;
    }

    /** Adds a customer: id, name, phone, how to contact (1 call, 2 chat), whether to call back, area and category. */
    public synchronized CustomerRoutes customer(String id, String name, String phone, int contactType, boolean callBack,
                                                String area, String cate) {
        customers.add(new Customer(id, name, phone, contactType, callBack, area, cate));
        return this;
    }

    /** The contact with this phone looked and called so often in the last 7 days, and has talked with the shop. */
    public synchronized CustomerRoutes visits(String phone, int looks, int calls) {
        Customer c = find(phone);
        c.looks = looks;
        c.calls = calls;
        c.talked = true;
        return this;
    }

    private Customer find(String phone) {
        for (Customer c : customers) {
            if (c.phone.equals(phone)) {
                return c;
            }
        }
        return null;
    }

    private synchronized Object list(MerchantServer.Call call) throws Exception {
        List<Customer> found = new ArrayList<>();
        for (int i = customers.size() - 1; i >= 0; i--) {
            if (!"1".equals(call.param("needCallBack")) || customers.get(i).callBack) {
                found.add(customers.get(i));
            }
        }
        int size = Integer.parseInt(call.param("pageSize"));
        int from = Math.max(0, Integer.parseInt(call.param("pageNum")) - 1) * size;
        JSONArray data = new JSONArray();
        for (Customer c : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            data.put(new JSONObject().put("id", c.id).put("cUserId", "u" + c.id).put("cUserName", c.name)
                    .put("contactTypeName", c.contactType == 1 ? "电话" : "微聊").put("contactTime", "")
                    .put("showContactType", new JSONArray().put(c.contactType)).put("detailUrl", ""));
        }
        return new JSONObject().put("data", data);
    }

    private synchronized Object phone(MerchantServer.Call call) throws Exception {
        for (Customer c : customers) {
            if (c.id.equals(call.param("id"))) {
                return new JSONObject().put("data", new JSONObject().put("data", c.phone));
            }
        }
        return new JSONObject().put("data", new JSONObject());
    }

    private synchronized Object footMark(MerchantServer.Call call) throws Exception {
        Customer c = find(call.param("phone"));
        JSONObject data = new JSONObject().put("isInteract", c != null && c.talked);
        if (c != null) {
            data.put("lookInfoNum", String.valueOf(c.looks)).put("phoneNum", String.valueOf(c.calls))
                    .put("localMsg", c.area).put("cateMsg", c.cate);
        }
        return new JSONObject().put("data", data);
    }
}
