/*
 * Runnable that passes one permissions array, fixed at construction, to onRequiredPermissions of
 * each listener from push.copyListeners(), in that list's order.
 */
package com.dortefen.wbpush;

public final class RequiredPermissionsNotifier implements Runnable
{
    public final Push push;
    public final String[] permissions;

    public RequiredPermissionsNotifier(final Push push, final String[] permissions)
    {
        this.push = push;
        this.permissions = permissions;
    }

    @Override
    public final void run()
    {
        for (Push.WPushListener listener : push.copyListeners())
        {
            listener.onRequiredPermissions(permissions);
        }
    }
}
