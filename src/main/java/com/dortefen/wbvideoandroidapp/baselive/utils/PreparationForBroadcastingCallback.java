package com.dortefen.wbvideoandroidapp.baselive.utils;

/**
 * Handed to a push container's preparationForBroadcasting, which passes it on to the layer that
 * gets the broadcast ready.
 */
public interface PreparationForBroadcastingCallback {
}
