/*
 * Runnable that reports one clicked-notification PushMessage, fixed at construction, to
 * onNotificationClicked of each listener from push.copyListeners(), in that list's order.
 */
package com.dortefen.wbpush;

public final class NotificationClickedNotifier implements Runnable
{
    public final Push push;
    public final Push.PushMessage message;

    public NotificationClickedNotifier(final Push push, final Push.PushMessage message)
    {
        this.push = push;
        this.message = message;
    }

    @Override
    public final void run()
    {
        for (Push.WPushListener listener : push.copyListeners())
        {
            listener.onNotificationClicked(message);
        }
    }
}
