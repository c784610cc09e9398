/*
 * Carries a footprint's numeric id and its type string, both public and mutable.
 */
package com.soldavik.hychat.eventbus;

public class DeleteVisitorsFootprintEvent {
    public long id;
    public String type;

    public DeleteVisitorsFootprintEvent(long id, String type) {
        this.id = id;
        this.type = type;
    }
}
