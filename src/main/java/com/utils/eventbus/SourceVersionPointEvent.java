package com.utils.eventbus;

import java.util.Map;

/**
 * 会话页版本埋点的事件
 */
public class SourceVersionPointEvent {

    private Map<String, String> params;
    private long eventId;

    public SourceVersionPointEvent(Map<String, String> params, long eventId) {
        this.params = params;
        this.eventId = eventId;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public long getEventId() {
        return eventId;
    }
}
