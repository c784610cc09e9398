/*
 * Runnable that doDispatch posts through doChallenge; it calls PlatformDisptcher.dispatcherClient
 * with the challenge activity as both arguments.
 */
package com.dortefen.wsplatformsdk.view

import com.dortefen.wsplatformsdk.platform.PlatformDisptcher

class WSPChallengeDispatchRunnable(private var activity: WSPChallengeActivity) : Runnable {

    override fun run() {
        PlatformDisptcher.dispatcherClient(activity, activity)
    }
}
