/*
 * Gives callers the ActivityWrapper an activity forwards its lifecycle events to.
 */
package com.dortefen.loginsdk.activity;

/**
 * ActivityWrapperProvider
 */
public interface ActivityWrapperProvider {

    ActivityWrapper getActivityWrapper();

}
