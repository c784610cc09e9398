/*
 * Only the new state matters: binded calls o.a and then o.b with the service, and unbind reports
 * code 70000001 with a message.
 */
package com.xiaomi.push.service;

/** Reacts to push connection state changes. */
final class y implements al.b.a_2 {
    final XMPushService a;

    y(XMPushService service) {
        this.a = service;
    }

    @Override
    public final void a(al.c oldState, al.c newState, int i) {
        if (newState == al.c.binded) {
            o.a(this.a);
            o.b(this.a);
            return;
        }
        // Any other new state does nothing.
        if (newState == al.c.unbind) {
            o.a(this.a, 70000001, " the push is not connected.");
        }
    }
}
