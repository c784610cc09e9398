/*
 * Base of all five config interfaces here; release defaults to a no-op.
 */
package com.dortefen.lbg.sdk.common.config

interface ReleaseAble {
    /**
     * 用于清除操作
     */
    fun release() {}
}
