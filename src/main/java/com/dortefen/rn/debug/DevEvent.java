/*
 * Groups the debug event types posted on the Rx bus.
 */
package com.dortefen.rn.debug;

/**
 * RN调试事件
 */
public class DevEvent {

    /**
     * A marker with no fields; DevHelper matches it by class.
     */
    public static class ReloadEvent {
    }
}
