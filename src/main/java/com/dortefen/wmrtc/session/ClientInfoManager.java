/*
 * Keeps per-client session state keyed by client id: the active peer connection, a display name,
 * extra strings and per-index counters. putPeer does not drop a peer it replaces but moves it to a
 * retired list. release then closes and disposes both active and retired peers before clearing
 * every map. The class itself does no synchronization.
 */
package com.dortefen.wmrtc.session;

import android.text.TextUtils;

import com.dortefen.wmrtc.peer.PeerConnectionClient;
import com.dortefen.wmrtc.util.WLogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ClientInfoManager {

    private Map<String, PeerConnectionClient> peers = new HashMap<>();
    private Map<String, String> clientNames = new HashMap<>();
    private Map<String, String> clientExtras = new HashMap<>();
    private Map<String, Integer> counts = new HashMap<>();
    /**
     * Peers displaced by putPeer are kept here, so release still closes them.
     */
    private ArrayList<PeerConnectionClient> retiredPeers = new ArrayList<>();

    /**
     * An empty id returns null, whereas hasPeer does no such check.
     */
    protected PeerConnectionClient getPeer(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return null;
        }
        return peers.get(clientId);
    }

    protected boolean hasPeer(String clientId) {
        return peers.containsKey(clientId);
    }

    protected void putPeer(String clientId, PeerConnectionClient peerConnectionClient) {
        if (TextUtils.isEmpty(clientId) || peerConnectionClient == null) {
            return;
        }
        // A repeated id keeps the old client for release rather than closing it now.
        if (peers.containsKey(clientId)) {
            retiredPeers.add(peers.get(clientId));
        }
        peers.put(clientId, peerConnectionClient);
    }

    protected String getClientName(String clientId) {
        if (TextUtils.isEmpty(clientId)) {
            return null;
        }
        return clientNames.get(clientId);
    }

    protected void putClientName(String clientId, String clientName) {
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientName)) {
            return;
        }
        clientNames.put(clientId, clientName);
    }

    /**
     * Counting starts at 0: the first call for an index stores and returns 0, the second returns
     * 1, and so on. An empty index returns 0 and stores nothing.
     */
    protected int incrementCount(String index) {
        if (TextUtils.isEmpty(index)) {
            return 0;
        }
        int count = 0;
        if (counts.get(index) != null) {
            count = counts.get(index) + 1;
        }
        counts.put(index, count);
        return count;
    }

    protected void release() {
        // One try covers both loops, so an exception from a single close or dispose skips all
        // remaining peers. The maps are still cleared afterwards.
        try {
            for (Map.Entry<String, PeerConnectionClient> entry : peers.entrySet()) {
                if (entry != null && entry.getValue() != null) {
                    // Each client is closed before it is disposed.
                    entry.getValue().close();
                    entry.getValue().dispose();
                }
            }
            for (PeerConnectionClient item : retiredPeers) {
                if (item != null) {
                    item.close();
                    item.dispose();
                }
            }
        } catch (Exception e) {
            WLogUtils.e("ClientInfoManager", "peerconnection close异常" + e.toString());
        }

        peers.clear();
        clientNames.clear();
        clientExtras.clear();
        counts.clear();
        retiredPeers.clear();
    }
}
