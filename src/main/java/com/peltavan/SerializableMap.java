package com.peltavan;

import java.io.Serializable;
import java.util.Map;

/**
 * 可放进 Intent 的 Map
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public SerializableMap() {
    }

    public SerializableMap(Map<String, String> map) {
        this.map = map;
    }
}
