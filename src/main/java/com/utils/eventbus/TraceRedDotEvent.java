/*
 * Adds nothing to BaseActionEvent; only its class sets it apart from other events.
 */
package com.utils.eventbus;

public class TraceRedDotEvent extends BaseActionEvent{
}
