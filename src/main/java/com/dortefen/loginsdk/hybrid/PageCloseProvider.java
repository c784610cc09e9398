/*
 * Binds the "pageClose" action to PageCloseHandler through the @Action annotation, returning a new
 * handler on each call.
 */
package com.dortefen.loginsdk.hybrid;

import com.dortefen.loginsdk.bridge.Action;
import com.dortefen.loginsdk.bridge.HybridReceiverRegistry;

public class PageCloseProvider {

    @Action(action = "pageClose")
    public static HybridReceiverRegistry.ActionReceiver createPageCloseHandler() {
        return new PageCloseHandler();
    }

}
