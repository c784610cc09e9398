/*
 * Runnable that hands one arrived PushMessage, fixed at construction, to onMessageArrived of each
 * listener returned by push.copyListeners(), in that list's order.
 */
package com.dortefen.wbpush;

public final class MessageArrivedNotifier implements Runnable
{
    public final Push        push;
    public final Push.PushMessage message;

    public MessageArrivedNotifier(final Push push, final Push.PushMessage message)
    {
        this.push = push;
        this.message = message;
    }

    @Override
    public final void run()
    {
        for (Push.WPushListener listener : push.copyListeners())
        {
            listener.onMessageArrived(message);
        }
    }
}
