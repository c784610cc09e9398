/*
 * Holds a receiver and a context so that running this Runnable later passes that context to the
 * receiver's a method.
 */
package com.xiaomi.push.service.receivers;

import android.content.Context;

class a_2 implements Runnable {

    final Context a_6;
    final NetworkStatusReceiver a;

    a_2(NetworkStatusReceiver receiver, Context context) {
        super();
        this.a = receiver;
        this.a_6 = context;
    }

    @Override
    public void run() {
        this.a.a(this.a_6);
    }
}
