package com.dortefen.loginsdk.report;

import com.dortefen.loginsdk.actionlog.LoginActionLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一条埋点：事件号加若干参数，send（或 report）时经 {@link LoginActionLog} 交给宿主，
 * 模块为 "loginsdk"，动作为事件号，参数为 "key=value"
 */
public class ReportBuilder {

    static final String MODULE = "loginsdk";

    private final long eventId;

    private final Map<String, String> params = new LinkedHashMap<>();

    private final List<String> values = new ArrayList<>();

    private ReportBuilder(long eventId) {
        this.eventId = eventId;
    }

    public static ReportBuilder create(long eventId) {
        return new ReportBuilder(eventId);
    }

    public static ReportBuilder of(long eventId) {
        return new ReportBuilder(eventId);
    }

    public static ReportBuilder start(long eventId) {
        return new ReportBuilder(eventId);
    }

    public ReportBuilder put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public ReportBuilder addParam(String key, String value) {
        return put(key, value);
    }

    /**
     * 不带键的参数，按加入顺序排在键值参数之后
     */
    public ReportBuilder addParam(String value) {
        values.add(value);
        return this;
    }

    public ReportBuilder setInput(String input) {
        return put("input", input);
    }

    public ReportBuilder setPhone(String phone) {
        return put("phone", phone);
    }

    public void send() {
        List<String> all = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            all.add(entry.getKey() + "=" + entry.getValue());
        }
        all.addAll(values);
        LoginActionLog.writeClientLog(MODULE, String.valueOf(eventId), all.toArray(new String[0]));
    }

    public void report() {
        send();
    }
}
