/*
 * Field-less marker event, where the type alone is the signal.
 */
package com.soldavik.hychat.eventbus;

public class SendHotShopEvent {
}
