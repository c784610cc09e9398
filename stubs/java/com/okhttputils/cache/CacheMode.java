/*
 * Stand-in for the okhttputils HTTP helper library, which no registry serves: written from the app's
 * calls, the real work is done by okhttp3.
 */
package com.okhttputils.cache;

/** How a request uses the reply stored for the same URL and parameters. */
public enum CacheMode {
    /** Network only; nothing is stored. */
    DEFAULT,
    /** Network only; nothing is stored. */
    NO_CACHE,
    /** Network first; when it fails, the stored reply is delivered (isFromCache true). */
    REQUEST_FAILED_READ_CACHE,
    /** The stored reply is delivered at once (isFromCache true), then the network reply. */
    FIRST_CACHE_THEN_REQUEST
}
