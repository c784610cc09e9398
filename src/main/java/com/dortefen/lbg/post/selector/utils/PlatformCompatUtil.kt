/*
 * Empty singleton that serves as the receiver for the storage helper extension functions.
 */
package com.dortefen.lbg.post.selector.utils

object PlatformCompatUtil
