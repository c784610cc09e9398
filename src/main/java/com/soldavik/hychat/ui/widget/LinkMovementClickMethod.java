package com.soldavik.hychat.ui.widget;

import android.text.method.LinkMovementMethod;

/**
 * The movement method of the message texts: the link spans in them react to taps.
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    private static LinkMovementClickMethod sInstance;

    public static LinkMovementClickMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementClickMethod();
        }
        return sInstance;
    }
}
