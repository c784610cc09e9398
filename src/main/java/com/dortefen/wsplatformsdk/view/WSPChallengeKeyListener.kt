/*
 * Dialog key listener that turns every key event into a call to the activity's onBackPressed and
 * reports the event as consumed.
 */
package com.dortefen.wsplatformsdk.view

import android.content.DialogInterface
import android.view.KeyEvent

class WSPChallengeKeyListener(private var activity: WSPChallengeActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        activity.onBackPressed()
        return true
    }

}
