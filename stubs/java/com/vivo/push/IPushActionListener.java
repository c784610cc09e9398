// Stand-in for the vivo push SDK (not served by a registry): state callback of PushClient.turnOnPush.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
