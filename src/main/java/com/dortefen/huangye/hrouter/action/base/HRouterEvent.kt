/*
 * Bundles the parsed entity, the calling context and the optional callback into the single
 * argument a handler receives.
 */
package com.dortefen.huangye.hrouter.action.base

import android.content.Context
import com.dortefen.huangye.hrouter.callback.CallBack
import com.dortefen.huangye.hrouter.entity.TransferEntity
import java.io.Serializable

class HRouterEvent (val context: Context,
                    val transferEntity: TransferEntity,
                    val callBack: CallBack?) : Serializable {
}
