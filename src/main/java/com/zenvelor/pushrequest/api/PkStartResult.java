package com.zenvelor.pushrequest.api;

/**
 * The answer of the PK start request: when the PK of those channels began.
 */
public class PkStartResult extends PkResult {
    public long start_time;
}
