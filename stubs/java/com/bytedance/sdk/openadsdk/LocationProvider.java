/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that no registry serves
 * and that is not rebuilt here: a location the host hands to the SDK.
 */
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
