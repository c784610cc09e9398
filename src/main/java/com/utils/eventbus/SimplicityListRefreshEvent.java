/*
 * Event type with no fields, so subscribers can react only to its type.
 */
package com.utils.eventbus;

public class SimplicityListRefreshEvent {
}
