/*
 * A single callback with no arguments or return value that signals a result.
 */
package com.dortefen.lbg.post.selector.config

interface ILbgPostImageDIfyProcessor {

    fun onDifyResult();
}
