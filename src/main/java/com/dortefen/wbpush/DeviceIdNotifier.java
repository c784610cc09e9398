/*
 * Runnable that passes one device id to onDeviceIDAvailable of each listener returned by
 * push.copyListeners(), in that list's order; an empty list sends nothing.
 */
package com.dortefen.wbpush;

public final class DeviceIdNotifier implements Runnable
{
    public final Push      push;
    public final String deviceId;

    public DeviceIdNotifier(final Push push, final String deviceId)
    {
        this.push = push;
        this.deviceId = deviceId;
    }

    @Override
    public final void run()
    {
        for (Push.WPushListener listener : push.copyListeners())
        {
            listener.onDeviceIDAvailable(deviceId);
        }
    }
}
