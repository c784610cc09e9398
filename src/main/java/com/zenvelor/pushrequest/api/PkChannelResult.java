package com.zenvelor.pushrequest.api;

/**
 * The answer of the PK channel request: the channel that the pushing uid streams on.
 */
public class PkChannelResult extends PkResult {
    public String channel_id;
}
