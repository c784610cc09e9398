/*
 * Output audio formats: AMR, or MPEG-4 audio stored as M4A.
 */
package com.utils.audio

enum class AudioOutputFormat {

    /**
     * amr
     */
    AudioOutputFormatAmr,

    /**
     * Mpeg_4 - M4A
     */
    AudioOutputFormatM4a,
}
