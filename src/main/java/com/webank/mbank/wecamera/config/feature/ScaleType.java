package com.webank.mbank.wecamera.config.feature;

/**
 * How a source is scaled into a destination area. FIT keeps the source aspect ratio and matches
 * the destination's width or height. CROP fills the whole destination. START, CENTER and END set
 * the alignment.
 */
public enum ScaleType {
    FIT_START, /**< Compute a scale that will maintain the original src aspect ratio,
     so that the dst matches the width/height of the <code>dst</code> exactly.
     It will be aligned at the start */
    FIT_CENTER, /**< Compute a scale that will maintain the original src aspect ratio,
     so that the dst matches the width/height of the <code>dst</code> exactly.
     It will be aligned at the center. */
    FIT_END,    /**< Compute a scale that will maintain the original src aspect ratio,
     so that the dst matches the width/height of the <code>dst</code> exactly.
     It will be aligned at the end. */
    CROP_START,  /**< Scales to fill the whole area of <code>dst</code> at the start. */
    CROP_CENTER, /**< Scales to fill the whole area of <code>dst</code> at the center. */
    CROP_END,    /**< Scales to fill the whole area of <code>dst</code> at the end. */
}
