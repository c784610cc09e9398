/*
 * Event whose only data is a public mutable boolean set at construction.
 */
package com.utils.eventbus;

public class ShouldRefreshGrowUpEvent {

    public boolean shouldRefresh;

    public ShouldRefreshGrowUpEvent(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }
}
