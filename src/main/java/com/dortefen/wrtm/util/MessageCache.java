package com.dortefen.wrtm.util;

import java.util.LinkedHashSet;
import java.util.Iterator;

/**
 * Ids of the messages already delivered, so that a message the server pushes again (its ack was
 * lost) reaches the listeners once. Keeps the latest ids only.
 */
public class MessageCache {

    private static final int MAX_SIZE = 500;

    private final LinkedHashSet<String> ids = new LinkedHashSet<>();

    /**
     * Returns false when the id was seen before.
     */
    public synchronized boolean put(String msgId) {
        if (!ids.add(msgId)) {
            return false;
        }
        if (ids.size() > MAX_SIZE) {
            Iterator<String> it = ids.iterator();
            it.next();
            it.remove();
        }
        return true;
    }
}
