/*
 * Empty marker interface implemented by WxImage, WxMini and WxWebPage.
 */
package com.utils.share

interface WxShareBaseParam
