/*
 * Marker type that WeComApi.share dispatches on; it ignores any unmatched implementation.
 */
package com.utils.share

interface WwShareBaseParam
