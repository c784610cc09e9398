package com.peltavan;

import java.io.Serializable;
import java.util.List;

/**
 * 访客足迹分组
 */
public class TraceVisitHistory implements Serializable {

    private String title;
    private List<Trace> trace;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Trace> getTrace() {
        return trace;
    }

    public void setTrace(List<Trace> trace) {
        this.trace = trace;
    }
}
