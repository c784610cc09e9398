/*
 * Empty marker interface that StreamInfo implements; it requires no methods.
 */
package com.dortefen.wplayer.misc;

public interface Track {
}
