/*
 * The welfare part of the merchant backend stand-in (MerchantServer): exchanging the account's score (通宝)
 * for coupons. It keeps the coupons offered for exchange that a run or a test puts in and answers the
 * exchange list (app/cashcards/list on api.example: the score, today's sign-in state and streak from the
 * sign-in task of CoreRoutes, the coupons still to be had and those out of date or gone) and an exchange
 * (app/cashcards/cash: takes the coupon's price off the score, one coupon fewer left, and the coupon goes
 * to the account's coupons of MineRoutes; refused when the score is short, none are left or it is out of date).
 * And the weekly score rewards (通宝奖励, app/score/needobtainlist and lingtongbao on api.merchant.example): the
 * rewards earned are kept with their day; a week's rewards can be claimed in the week after it (Monday to Sunday),
 * once, for the exact sum, which then goes to the account's score; the list answers this week's and last
 * week's sums, the three weeks' dates, whether last week's can be claimed (state 1) and the rewards earned.
 * And the daily tasks (app/task/tasklist on api.example: the tasks put in, each done ("2") or to do ("1") today,
 * and the hour the tasks open again): a task is done today once the app reports it (app/task/donetasknew on
 * api.example, api.merchant.example and app.shop.example, by module and process code; its score is paid once
 * a day) or, for the sign-in task QD/LXQD, once today is signed in CoreRoutes.
 * And the welfare activities' prizes (app/welfare/more on api.merchant.example: an activity's name and prizes;
 * app/welfare/detail on api.example: a prize, its JSON under "result"; app/welfare/exchange and
 * isPermitExchange): a prize costs its price in score and one of those left; a coupon (virtual prize) goes to
 * the account's coupons of MineRoutes at once, a real prize is first checked (isPermitExchange) and then
 * exchanged with the address it is sent to (app/welfare/exchange on app.merchant.example), which is kept.
 */
package standin.merchant;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WelfareRoutes {

    /** A coupon offered for exchange. */
    private static final class Offer {
        final String id;
        final String name;
        final int price;
        final LocalDate until;
        final String describe;
        int left;

        Offer(String id, String name, int price, int left, LocalDate until, String describe) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.left = left;
            this.until = until;
            this.describe = describe;
        }
    }

    private final CoreRoutes core;
    private final MineRoutes mine;
    private final Map<String, Offer> offers = new LinkedHashMap<>();
    private int exchanged;

    /** A reward earned on a day (an entry of the weekly rewards). */
    private static final class Reward {
        final int score;
        final String description;
        final LocalDate day;

        Reward(int score, String description, LocalDate day) {
            this.score = score;
            this.description = description;
            this.day = day;
        }
    }

    private final List<Reward> rewards = new ArrayList<>();

    /** A daily task. */
    private static final class Task {
        final String moduleCode;
        final String processCode;
        final String name;
        final String hint;
        final int score;
        final String jump;

        Task(String moduleCode, String processCode, String name, String hint, int score, String jump) {
            this.moduleCode = moduleCode;
            this.processCode = processCode;
            this.name = name;
            this.hint = hint;
            this.score = score;
            this.jump = jump;
        }
    }

    private final List<Task> tasks = new ArrayList<>();
    /** "module/process/day" of each task done */
    private final Set<String> tasksDone = new HashSet<>();
    private String openTime = "00:00:00";
    /** the Mondays of the weeks whose rewards were claimed */
    private final Set<LocalDate> claimedWeeks = new HashSet<>();

    /** A prize of a welfare activity. */
    private static final class Prize {
        final String activityId;
        final String id;
        final String name;
        final int price;
        final String realValue;
        final boolean real;
        int left;
        String address;

        Prize(String activityId, String id, String name, int price, String realValue, int left, boolean real) {
            this.activityId = activityId;
            this.id = id;
            this.name = name;
            this.price = price;
            this.realValue = realValue;
            this.left = left;
            this.real = real;
        }
    }

    private final Map<String, String> activities = new LinkedHashMap<>();
    private final Map<String, Prize> prizes = new LinkedHashMap<>();

    private WelfareRoutes(CoreRoutes core, MineRoutes mine) {
        this.core = core;
        this.mine = mine;
    }

    /** Registers the welfare routes; the score and sign-in come from core, exchanged coupons go to mine. */
    public static WelfareRoutes install(MerchantServer server, CoreRoutes core, MineRoutes mine) {
        WelfareRoutes r = new WelfareRoutes(core, mine);
        server.route("/api.example/app/cashcards/list", r::exchangeList)
                .route("/api.example/app/cashcards/cash", r::exchange)
                .route("/api.merchant.example/app/score/needobtainlist", r::rewardList)
                .route("/api.merchant.example/app/score/lingtongbao", r::claim)
                .route("/api.example/app/task/tasklist", r::taskList)
                .route("/api.example/app/task/donetasknew", r::taskDone)
                .route("/api.merchant.example/app/task/donetasknew", r::taskDone)
                .route("/app.shop.example/app/task/donetasknew", r::taskDone)
                .route("/api.merchant.example/app/welfare/more", r::activity)
                .route("/api.example/app/welfare/detail", r::prize)
                .route("/api.example/app/welfare/isPermitExchange", r::exchangePrize)
                .route("/api.example/app/welfare/exchange", r::exchangePrize)
                .route("/app.merchant.example/app/welfare/exchange", r::exchangePrize);
        return r;
    }

    /** Offers a coupon for exchange at the given price, so many of it, until the given day. */
    public synchronized WelfareRoutes offer(String id, String name, int price, int left, LocalDate until, String describe) {
        offers.put(id, new Offer(id, name, price, left, until, describe));
        return this;
    }

    /** How many of the offered coupon are left. */
    public synchronized int left(String id) {
        return offers.get(id).left;
    }

    /** 1 score short, 2 can be had, 3 out of date, 4 none left (the app's ExchangeStateEnum). */
    private int state(Offer o) {
        if (o.until.isBefore(LocalDate.now())) {
            return 3;
        }
        if (o.left <= 0) {
            return 4;
        }
        return core.score() < o.price ? 1 : 2;
    }

    private synchronized Object exchangeList(MerchantServer.Call call) throws Exception {
        LocalDate today = LocalDate.now();
        JSONArray valid = new JSONArray();
        JSONArray invalid = new JSONArray();
        for (Offer o : offers.values()) {
            int state = state(o);
            (state <= 2 ? valid : invalid).put(new JSONObject().put("id", o.id).put("name", o.name).put("state", state)
                    .put("useScore", String.valueOf(o.price)).put("useCount", String.valueOf(Math.max(o.left, 0)))
                    .put("validDate", o.until.toString()).put("useDescribe", o.describe));
        }
        JSONObject data = new JSONObject().put("isGather", 1).put("gatherScore", core.reward(today))
                .put("gatherContinuityDay", core.streak(today)).put("score", core.score())
                .put("gatherState", core.signed(today) ? 2 : 1)
                .put("validCoupons", valid).put("invalidCoupons", invalid);
        return new JSONObject().put("code", 0).put("data", data);
    }

    private synchronized Object exchange(MerchantServer.Call call) throws Exception {
        Offer o = offers.get(call.param("id"));
        int result = 1;
        if (o != null && state(o) == 2 && core.spend(o.price)) {
            o.left--;
            exchanged++;
            if (mine != null) {
                mine.addCoupon(o.id + "-" + exchanged, o.name, o.describe, o.until.toString());
            }
            result = 0;
        }
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("cashInfoState", result));
    }

    /** Adds a reward earned on the given day. */
    public synchronized WelfareRoutes reward(int score, String description, LocalDate day) {
        rewards.add(new Reward(score, description, day));
        return this;
    }

    private int weekSum(LocalDate monday) {
        int sum = 0;
        for (Reward r : rewards) {
            if (!r.day.isBefore(monday) && r.day.isBefore(monday.plusWeeks(1))) {
                sum += r.score;
            }
        }
        return sum;
    }

    private static LocalDate monday(LocalDate day) {
        return day.with(DayOfWeek.MONDAY);
    }

    private synchronized Object rewardList(MerchantServer.Call call) throws Exception {
        LocalDate thisWeek = monday(LocalDate.now());
        LocalDate lastWeek = thisWeek.minusWeeks(1);
        int lastSum = weekSum(lastWeek);
        JSONArray data = new JSONArray();
        for (int i = rewards.size() - 1; i >= 0; i--) {
            Reward r = rewards.get(i);
            data.put(new JSONObject().put("id", String.valueOf(i + 1)).put("score", String.valueOf(r.score))
                    .put("description", r.description).put("info_complete_time", r.day + " 00:00").put("type", 1));
        }
        return new JSONObject().put("state", lastSum > 0 && !claimedWeeks.contains(lastWeek) ? 1 : 0)
                .put("currentWeekScore", String.valueOf(weekSum(thisWeek))).put("lastWeekScore", String.valueOf(lastSum))
                .put("lastWeekStartDate", lastWeek.toString()).put("lastWeekEndDate", lastWeek.plusDays(6).toString())
                .put("currentWeekStartData", thisWeek.toString()).put("currentWeekEndData", thisWeek.plusDays(6).toString())
                .put("nextWeekStartData", thisWeek.plusWeeks(1).toString()).put("nextWeekEndData", thisWeek.plusWeeks(1).plusDays(6).toString())
                .put("data", data);
    }

    /** Claims last week's rewards; an empty reply (the app's failure) when there are none, they were claimed or the sum differs. */
    private synchronized Object claim(MerchantServer.Call call) throws Exception {
        LocalDate lastWeek = monday(LocalDate.now()).minusWeeks(1);
        int sum = weekSum(lastWeek);
        if (sum == 0 || claimedWeeks.contains(lastWeek) || !String.valueOf(sum).equals(call.param("score"))) {
            return "";
        }
        claimedWeeks.add(lastWeek);
        core.earn(sum);
        return new JSONObject().put("result", String.valueOf(sum));
    }

    /** Adds a daily task: its codes, name, hint, score and the home tab it leads to (may be null). */
    public synchronized WelfareRoutes task(String moduleCode, String processCode, String name, String hint, int score, String jump) {
        tasks.add(new Task(moduleCode, processCode, name, hint, score, jump));
        return this;
    }

    /** The time of day ("HH:mm:ss") the daily tasks open again. */
    public synchronized WelfareRoutes openTime(String time) {
        openTime = time;
        return this;
    }

    private boolean done(Task t, LocalDate day) {
        if ("QD".equals(t.moduleCode) && "LXQD".equals(t.processCode)) {
            return core.signed(day);
        }
        return tasksDone.contains(t.moduleCode + "/" + t.processCode + "/" + day);
    }

    /** Whether the task was done on the given day. */
    public synchronized boolean taskDone(String moduleCode, String processCode, LocalDate day) {
        return tasksDone.contains(moduleCode + "/" + processCode + "/" + day);
    }

    private synchronized Object taskList(MerchantServer.Call call) throws Exception {
        LocalDate today = LocalDate.now();
        JSONArray list = new JSONArray();
        for (Task t : tasks) {
            list.put(new JSONObject().put("taskName", t.name).put("taskHint", t.hint).put("taskScore", String.valueOf(t.score))
                    .put("state", done(t, today) ? "2" : "1").put("moduleCode", t.moduleCode)
                    .put("processCode", t.processCode).put("jump", t.jump == null ? JSONObject.NULL : t.jump));
        }
        return new JSONObject().put("data", new JSONObject().put("opentime", openTime).put("tasklist", list));
    }

    private synchronized Object taskDone(MerchantServer.Call call) throws Exception {
        LocalDate today = LocalDate.now();
        for (Task t : tasks) {
            if (t.moduleCode.equals(call.param("module_code")) && t.processCode.equals(call.param("process_code"))) {
                if (!done(t, today)) {
                    tasksDone.add(t.moduleCode + "/" + t.processCode + "/" + today);
                    core.earn(t.score);
                    return new JSONObject().put("status", 0).put("msg", "success").put("result", String.valueOf(t.score));
                }
                return new JSONObject().put("status", 1).put("msg", "done already");
            }
        }
        return new JSONObject().put("status", 1).put("msg", "no such task");
    }

    /** Adds a welfare activity by its id and name. */
    public synchronized WelfareRoutes activity(String id, String name) {
        activities.put(id, name);
        return this;
    }

    /** Adds a prize of an activity: its id, name, price in score, value in yuan, how many are left, and whether it is sent (real). */
    public synchronized WelfareRoutes prize(String activityId, String id, String name, int price, String realValue, int left, boolean real) {
        prizes.put(id, new Prize(activityId, id, name, price, realValue, left, real));
        return this;
    }

    /** The address ("name phone address") a real prize was sent to, or null. */
    public synchronized String sentTo(String prizeId) {
        return prizes.get(prizeId).address;
    }

    private synchronized Object activity(MerchantServer.Call call) throws Exception {
        String id = call.param("activityId");
        JSONArray items = new JSONArray();
        for (Prize p : prizes.values()) {
            if (p.activityId.equals(id)) {
                items.put(new JSONObject().put("id", p.id).put("pic", "").put("title", p.name)
                        .put("realValue", p.realValue).put("equalScore", String.valueOf(p.price)));
            }
        }
        return new JSONObject().put("data", new JSONObject().put("id", id).put("name", activities.get(id)).put("items", items));
    }

    private synchronized Object prize(MerchantServer.Call call) throws Exception {
        Prize p = prizes.get(call.param("prizeId"));
        if (p == null) {
            return new JSONObject().put("msg", "奖品不存在").put("result", "");
        }
        JSONObject data = new JSONObject().put("name", p.name).put("realValue", p.realValue).put("equalValue", p.price)
                .put("condition", activities.get(p.activityId)).put("goodDes", p.name).put("exchangeDes", "")
                .put("realPrize", p.real ? 1 : 0).put("validate", p.left > 0 ? 1 : 0).put("remainAmount", p.left)
                .put("activityId", p.activityId).put("prizeId", p.id).put("activityPrizeId", p.activityId + "-" + p.id)
                .put("pics", new JSONArray()).put("picDetails", new JSONArray());
        return new JSONObject().put("msg", "").put("result", new JSONObject().put("data", data).toString());
    }

    /**
     * A coupon is exchanged at once; a real prize is only checked (isPermitExchange) until its address comes.
     * Refused (status 1, the dialog's button back to the welfare home) when none are left or the score is short.
     */
    private synchronized Object exchangePrize(MerchantServer.Call call) throws Exception {
        Prize p = prizes.get(call.param("prizeId"));
        String refused = p == null || p.left <= 0 ? "奖品已兑完" : core.score() < p.price ? "通宝不足" : null;
        if (refused != null) {
            return new JSONObject().put("data", new JSONObject().put("status", "1").put("msg", refused)
                    .put("footerMsg", "去福利中心").put("type", "1").put("symbol", "welfarehome").put("url", ""));
        }
        if (call.path.endsWith("isPermitExchange")) {
            return new JSONObject().put("data", new JSONObject().put("status", "0").put("msg", ""));
        }
        if (p.real && call.param("address") == null) {
            return new JSONObject().put("data", new JSONObject().put("status", "1").put("msg", "请填写收货地址"));
        }
        core.spend(p.price);
        p.left--;
        if (p.real) {
            p.address = call.param("name") + " " + call.param("phone") + " " + call.param("address");
        } else if (mine != null) {
            mine.addCoupon(p.id + "-" + (++exchanged), p.name, p.name, LocalDate.now().plusMonths(1).toString());
        }
        return new JSONObject().put("data", new JSONObject().put("status", "0")
                .put("msg", p.real ? "奖品将寄往您填写的地址" : "优惠券已放入您的账户"));
    }
}
