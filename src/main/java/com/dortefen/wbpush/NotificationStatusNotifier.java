/*
 * Runnable that forwards one integer result code to onNotificationStatus of each listener from
 * copyListeners(); the pContext field holds the Push instance, not an Android Context.
 */
package com.dortefen.wbpush;

public final class NotificationStatusNotifier implements Runnable
{
    public final Push pContext;
    public final int resultCode;

    public NotificationStatusNotifier(final Push context, final int resultCode)
    {
        pContext = context;
        this.resultCode = resultCode;
    }

    @Override
    public final void run()
    {
        for (Push.WPushListener listener : pContext.copyListeners())
        {
            listener.onNotificationStatus(resultCode);
        }
    }
}
