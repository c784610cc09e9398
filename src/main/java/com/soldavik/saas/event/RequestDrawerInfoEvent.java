/*
 * Has no fields or methods, so an instance carries nothing beyond its type.
 */
package com.soldavik.saas.event;

public class RequestDrawerInfoEvent {
}
