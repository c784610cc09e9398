/*
 * Stand-in for the short-drama content SDK (com.bytedance.sdk.djx), an outside content and ad
 * service that no registry serves and that is not rebuilt here: extra data of a reply.
 */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
